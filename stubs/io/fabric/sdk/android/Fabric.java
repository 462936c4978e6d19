// Stand-in for Fabric (crash reporting set-up, not served): the kits need no set-up; it logs them.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    private Fabric() {
    }

    /**
     * Returns nothing here, unlike the real Fabric.with, which returns the Fabric instance.
     */
    public static void with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i("Fabric", "kit " + kit.getClass().getSimpleName() + " (stand-in, logs to Logcat)");
        }
    }
}
