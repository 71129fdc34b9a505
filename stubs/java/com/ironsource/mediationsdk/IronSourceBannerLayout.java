/*
 * Stand-in for the IronSource SDK's banner view (an ad service not served here): a frame that
 * shows a plain label once it is loaded.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {

    private BannerListener bannerListener;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    /**
     * Loading always succeeds with a text label and never calls onBannerAdLoadFailed, unlike the
     * real banner.
     */
    void loaded() {
        TextView label = new TextView(getContext());
        label.setText("Banner ad (stand-in)");
        addView(label);
        if (bannerListener != null) {
            bannerListener.onBannerAdLoaded();
        }
    }
}
