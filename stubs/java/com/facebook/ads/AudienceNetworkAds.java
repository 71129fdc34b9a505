/*
 * Stand-in for the Audience Network SDK, an ad service that no registry here serves. Ads load
 * only after initialize, as the real service requires.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    static boolean initialized;

    /**
     * Sets the flag at once and ignores the context; the real SDK initializes asynchronously.
     */
    public static void initialize(Context context) {
        initialized = true;
    }
}
