/*
 * Handles IronSource interstitial callbacks for one activity. Most events are only logged, while a
 * closed ad calls AdLoader.show with the stored activity. Load and show failures are logged, with
 * no retry.
 */
package app.ads;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import common.ads.AdLoader;

public final class InterstitialAdListener
        implements InterstitialListener {

    /**
     * Kept so the close callback can hand it to AdLoader.
     */
    public final Activity activity;

    public InterstitialAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
        AdLog.log("IronSource Interstitial ready");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

        AdLog.log("IronSource Interstitial error " + ironSourceError);

    }

    @Override
    public void onInterstitialAdOpened() {
        AdLog.log("IronSource Interstitial open");

    }

    @Override
    public void onInterstitialAdClosed() {
        AdLog.log("IronSource Interstitial closed");
        // Runs after every close, so whatever AdLoader.show does is chained to each dismissed
        // interstitial.
        AdLoader.show(activity);
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        AdLog.log("IronSource Interstitial show fail" + ironSourceError);
    }

    @Override
    public void onInterstitialAdClicked() {
        AdLog.log("IronSource Interstitial clicked");
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        AdLog.log("IronSource Interstitial Show Succeeded");
    }

}
