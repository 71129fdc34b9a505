/*
 * Stand-in for the IronSource SDK's banner size (an ad service not served here): the one size the
 * app asks for.
 */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    /**
     * SMART is the only size here and carries no dimensions; the real class also offers BANNER,
     * LARGE, RECTANGLE and custom sizes.
     */
    public static final ISBannerSize SMART = new ISBannerSize();
}
