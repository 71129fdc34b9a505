/*
 * Robolectric tests for the interstitial listeners and the banner. A failed load or show must
 * dismiss the screen's progress dialog and log the error through AdLog. Closing an ad must start
 * loading the next one, and the home screen's banner must come back on resume.
 */
package com.priretia.fopws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import app.ads.InterstitialAdListener;
import app.ui.ads.PagbafirInterstitialListener;
import app.ui.ads.listeners.DoltoDivoInterstitialListener;
import app.ui.ads.listeners.GameQuizInterstitialListener;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.priretia.fopws.Activity.DoltoDivo;
import com.priretia.fopws.Activity.HomeScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdsTest extends AppTest {

    @Test
    public void failuresDismissProgressAndLogTheError() {
        IronSourceError error = new IronSourceError(509, "no fill");
        DoltoDivo counter = Robolectric.buildActivity(DoltoDivo.class).setup().get();
        counter.adsProgressDialog.show();
        // The expected log line is the prefix followed by the error's string form.
        new DoltoDivoInterstitialListener(counter, counter).onInterstitialAdLoadFailed(error);
        assertFalse(counter.adsProgressDialog.isShowing());
        assertTrue(adLog().contains("IronSource Interstitial error " + error));

        Pagbafir page = Robolectric.buildActivity(Pagbafir.class).setup().get();
        new PagbafirInterstitialListener(page, page).onInterstitialAdShowFailed(error);
        assertFalse(page.loadingDialog.isShowing());
        // The show-fail text has no space before the error, unlike the load-error text above, so
        // the match must be exact.
        assertTrue(adLog().contains("IronSource Interstitial show fail" + error));

        new GameQuizInterstitialListener(page).onInterstitialAdShowFailed(error);
        // GameQuizInterstitialListener logs the same show-fail text, so together with the entry
        // from Pagbafir the count reaches two.
        assertEquals(2, adLog().stream().filter(m -> m.equals("IronSource Interstitial show fail" + error)).count());
    }

    @Test
    public void closeLoadsTheNextAndBannerFollowsResume() {
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).setup();
        HomeScreen home = controller.get();
        new InterstitialAdListener(home).onInterstitialAdClosed();
        // The close has started a load, but the ad only becomes ready once the main looper runs
        // the queued callbacks.
        assertFalse(IronSource.isInterstitialReady());
        idle();
        assertTrue(IronSource.isInterstitialReady());

        ViewGroup frame = home.findViewById(R.id.bannerframe);
        // Destroying the banner empties the frame; a pause and resume cycle must then put exactly
        // one banner back.
        IronSource.destroyBanner(app.ads.BannerManager.banner);
        assertEquals(0, frame.getChildCount());
        controller.pause().resume();
        assertEquals(1, frame.getChildCount());
    }
}
