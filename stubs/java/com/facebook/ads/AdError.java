/*
 * Stand-in for the Audience Network SDK's error (an ad service not served here).
 */
package com.facebook.ads;

public class AdError {
    /**
     * Public fields here; the real class exposes getErrorCode and getErrorMessage instead.
     */
    public final int code;
    public final String message;

    AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
