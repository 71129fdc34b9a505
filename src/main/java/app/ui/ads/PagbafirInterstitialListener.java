/*
 * Reacts to IronSource interstitial events for the Pagbafir screen through its loadingDialog. A
 * ready ad is shown only while that dialog is up. The dialog is dismissed when an ad fails to
 * load, opens, shows, fails to show or closes, and a close also requests the next ad for the
 * stored activity. A click on the ad is only logged.
 */
package app.ui.ads;

import android.app.Activity;

import app.ads.AdLog;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.priretia.fopws.Pagbafir;

public class PagbafirInterstitialListener implements InterstitialListener {
    public final Pagbafir host;
    public final Activity activity;

    public PagbafirInterstitialListener(Pagbafir pagbafir, Activity activity) {
        host = pagbafir;
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
        AdLog.log("IronSource Interstitial ready");
        // A click that found no ad ready still waits behind the dialog: the loaded one shows now.
        if (host.loadingDialog.isShowing()) {
            IronSource.showInterstitial("DefaultInterstitial");
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        // Five callbacks here may dismiss the same dialog; checking isShowing first turns any
        // later one into a no-op.
        if (host.loadingDialog.isShowing()) {
            host.loadingDialog.dismiss();
        }

        AdLog.log("IronSource Interstitial error " + error);
    }

    @Override
    public void onInterstitialAdOpened() {
        if (host.loadingDialog.isShowing()) {
            host.loadingDialog.dismiss();
        }

        AdLog.log("IronSource Interstitial open");
    }

    @Override
    public void onInterstitialAdClosed() {
        if (host.loadingDialog.isShowing()) {
            host.loadingDialog.dismiss();
        }

        AdLog.log("IronSource Interstitial closed");
        // Requests the next ad straight after a close, so a later click can find
        // isInterstitialReady true and show without waiting.
        host.prepareInterstitial(activity);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        if (host.loadingDialog.isShowing()) {
            host.loadingDialog.dismiss();
        }

        AdLog.log("IronSource Interstitial Show Succeeded");
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        if (host.loadingDialog.isShowing()) {
            host.loadingDialog.dismiss();
        }

        AdLog.log("IronSource Interstitial show fail" + error);
    }

    @Override
    public void onInterstitialAdClicked() {
        AdLog.log("IronSource Interstitial clicked");
    }
}
