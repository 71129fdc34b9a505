/*
 * Logs each IronSource interstitial event, and after an ad closes calls the static
 * GameQuiz.prepareInterstitial with the stored activity so another ad loads. It touches no dialog
 * and never shows an ad itself.
 */
package app.ui.ads.listeners;

import android.app.Activity;

import app.ads.AdLog;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.priretia.fopws.Activity.GameQuiz;

public final class GameQuizInterstitialListener implements InterstitialListener {
    /**
     * The listener's only state, handed to GameQuiz.prepareInterstitial after each close; because
     * that call is static, no GameQuiz instance is held.
     */
    public final Activity activity;

    public GameQuizInterstitialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
        AdLog.log("IronSource Interstitial ready");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        AdLog.log("IronSource Interstitial error " + error);
    }

    @Override
    public void onInterstitialAdOpened() {
        AdLog.log("IronSource Interstitial open");
    }

    @Override
    public void onInterstitialAdClosed() {
        AdLog.log("IronSource Interstitial closed");
        GameQuiz.prepareInterstitial(activity);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        AdLog.log("IronSource Interstitial Show Succeeded");
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        AdLog.log("IronSource Interstitial show fail" + error);
    }

    @Override
    public void onInterstitialAdClicked() {
        AdLog.log("IronSource Interstitial clicked");
    }
}
