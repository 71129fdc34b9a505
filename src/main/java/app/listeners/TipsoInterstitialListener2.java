package app.listeners;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.priretia.fopws.tipso.Activity2;

import app.ads.AdLog;

/**
 * Interstitial callbacks tied to Activity2; every event is logged and only a close does more.
 */
public final class TipsoInterstitialListener2
        implements InterstitialListener {

    public final Activity activity;

    public TipsoInterstitialListener2(final Activity activity) {
        this.activity = activity;
    }

    //When an ad is ready to be shown.
    public void onInterstitialAdReady() {
        AdLog.log("IronSource Interstitial ready");
    }

    //When an ad fails to load.
    public void onInterstitialAdLoadFailed(final IronSourceError ironSourceError) {

        AdLog.log("IronSource Interstitial error " + ironSourceError);

    }

    //When the ad successfully opens.
    public void onInterstitialAdOpened() {
        AdLog.log("IronSource Interstitial open");

    }

    //When the ad successfully closes.
    public void onInterstitialAdClosed() {
        AdLog.log("IronSource Interstitial closed");
        // Each close calls prepareInterstitial with the construction-time activity; failed loads
        // or shows never do, so no retry follows them.
        Activity2.prepareInterstitial(activity);
    }

    //When the ad fails to be shown.
    public void onInterstitialAdShowFailed(final IronSourceError ironSourceError) {
        AdLog.log("IronSource Interstitial show fail" + ironSourceError);
    }

    //When an ad is clicked.
    public void onInterstitialAdClicked() {
        AdLog.log("IronSource Interstitial clicked");
    }

    //When an ad is shown.
    public void onInterstitialAdShowSucceeded() {
        AdLog.log("IronSource Interstitial Show Succeeded");
    }

}
