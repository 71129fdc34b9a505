/*
 * Sends every ad-related message to the Android error log under one tag.
 */
package app.ads;

import android.util.Log;

public class AdLog {

    public static void log(String message) {
        Log.e("xdxd", "" + message);
    }
}
