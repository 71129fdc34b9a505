/*
 * Stand-in for the Audience Network SDK's native banner ad, an ad service that no registry here
 * serves. It loads no ad: loadAd answers later on the main looper with plain labels that say
 * they come from a stand-in, and the views registered for interaction report clicks.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd implements Ad {

    private final String placementId;
    private final List<View> clickableViews = new ArrayList<>();

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    private NativeAdListener listener;

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        // Answers once the main looper runs and fetches nothing. It never calls onMediaDownloaded
        // or onLoggingImpression, which the real SDK calls as the ad's media arrives and the ad is
        // seen.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return; // destroyed before the answer
            }
            if (AudienceNetworkAds.initialized) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError(1002, "Audience Network is not initialized"));
            }
        });
    }

    public void registerViewForInteraction(View view, MediaView icon, List<View> clickable) {
        unregisterView();
        clickableViews.addAll(clickable);
        for (View v : clickableViews) {
            // A click only calls onAdClicked; a click on the real ad also opens the advertiser's
            // destination.
            v.setOnClickListener(c -> listener.onAdClicked(this));
        }
    }

    public void unregisterView() {
        for (View v : clickableViews) {
            v.setOnClickListener(null);
        }
        clickableViews.clear();
    }

    /** Lets the views and the listener go; no answer comes after this. */
    public void destroy() {
        unregisterView();
        listener = null;
    }

    public String getAdvertiserName() {
        return "Stand-in advertiser";
    }

    public String getAdSocialContext() {
        return "Ad stand-in for " + placementId;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public boolean hasCallToAction() {
        return true;
    }

    /** What loadAd needs: the listener to answer. */
    public static class LoadConfig {
        private NativeAdListener listener;

        public LoadConfig withAdListener(NativeAdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
