/*
 * Handles IronSource interstitial events for the DiavoDo screen, using its adsProgressDialog as
 * the sign that a click is waiting for an ad. A ready ad shows under placement "Count" only while
 * that dialog is up. A failed load, a shown ad, a failed show and a close each dismiss the dialog,
 * and a close also requests the next ad for the stored activity. Opening an ad leaves the dialog
 * alone.
 */
package app.ui.ads.listeners;

import android.app.Activity;

import app.ads.AdLog;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.priretia.fopws.Activity.DiavoDo;

public class DiavoDoInterstitialListener implements InterstitialListener {
    public final DiavoDo host;
    public final Activity activity;

    public DiavoDoInterstitialListener(DiavoDo host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
        AdLog.log("IronSource Interstitial ready");
        // A click that found no ad ready still waits behind the dialog: the loaded one shows now.
        if (host.adsProgressDialog.isShowing()) {
            IronSource.showInterstitial("Count");
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        // Closing the dialog on a failed load keeps it from waiting for an ad that did not arrive.
        if (host.adsProgressDialog.isShowing()) {
            host.adsProgressDialog.dismiss();
        }
        AdLog.log("IronSource Interstitial error " + error);
    }

    @Override
    public void onInterstitialAdOpened() {
        AdLog.log("IronSource Interstitial open");
    }

    @Override
    public void onInterstitialAdClosed() {
        if (host.adsProgressDialog.isShowing()) {
            host.adsProgressDialog.dismiss();
        }

        AdLog.log("IronSource Interstitial closed");
        // Loads a fresh ad once this one closes, so the next even-count click can find one ready.
        host.prepareInterstitial(activity);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        if (host.adsProgressDialog.isShowing()) {
            host.adsProgressDialog.dismiss();
        }

        AdLog.log("IronSource Interstitial Show Succeeded");
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        if (host.adsProgressDialog.isShowing()) {
            host.adsProgressDialog.dismiss();
        }
        AdLog.log("IronSource Interstitial show fail" + error);
    }

    @Override
    public void onInterstitialAdClicked() {
        AdLog.log("IronSource Interstitial clicked");
    }
}
