package app.shared.config;

/**
 * Process-wide configuration switch, turned on by App at start.
 */
public final class ConfigFlags {

    /**
     * Plain static field, not volatile; setEnabled is the only writer here.
     */
    private static boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
