/*
 * Receives banner lifecycle callbacks from the IronSource SDK and only logs each event through
 * AdLog; loads, failures, clicks and screen changes trigger no further action.
 */
package app.ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class BannerAdListener implements BannerListener {

    /**
     * The BannerManager argument is accepted but not stored, so no callback can reach the manager.
     */
    public BannerAdListener(BannerManager bannerManager) {
    }

    @Override
    public void onBannerAdLoaded() {
        AdLog.log("IronSource banner loaded");
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        AdLog.log("IronSource banner failed " + ironSourceError);
    }

    @Override
    public void onBannerAdClicked() {
        AdLog.log("IronSource banner click");
    }

    @Override
    public void onBannerAdScreenPresented() {
        AdLog.log("IronSource banner Screen Presented");
    }

    @Override
    public void onBannerAdScreenDismissed() {
        AdLog.log("IronSource banner screen Dismissed");
    }

    @Override
    public void onBannerAdLeftApplication() {
        AdLog.log("IronSource banner left");
    }
}
