package app.ui.common;

/**
 * Tells from a MIME type whether a file is an image.
 */
public class ImageTypeHelper {

    public static boolean isImage(String mime) {
        // Case-sensitive prefix test: null and "IMAGE/PNG" are both not images.
        return mime != null && mime.startsWith("image/");
    }
}
