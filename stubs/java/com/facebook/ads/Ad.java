/*
 * Stand-in for the Audience Network SDK's ad type (an ad service not served here).
 */
package com.facebook.ads;

/**
 * Declares no methods, while the real Ad declares loadAd, destroy and getPlacementId.
 */
public interface Ad {
}
