/*
 * Robolectric tests for the remote config. They cover RemoteConfigTask reading keys from a
 * ConfigServer, the elite pass screen whose image buttons depend on the turnon and togm keys, and
 * the page screen that shows the config's welcome text and loads its click address. Screens fetch
 * in the background on start, so each test waits with awaitConfig before checking what the result
 * changed.
 */
package com.priretia.fopws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.webkit.WebView;

import app.database.RemoteConfigTask;

import com.priretia.fopws.Activity.Elitatepase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class RemoteConfigTest extends AppTest {

    /**
     * Starts the elite pass screen and waits for its config fetch to report back before returning
     * it.
     */
    private Elitatepase elitePass() throws InterruptedException {
        Elitatepase screen = Robolectric.buildActivity(Elitatepase.class).setup().get();
        awaitConfig();
        return screen;
    }

    @Test
    public void taskReadsEveryKeyAndKeepsEarlierValuesPastAMissingOne() throws Exception {
        RemoteConfigTask task = new RemoteConfigTask();
        try (ConfigServer server = new ConfigServer()) {
            // doInBackground is called directly on the test thread, so the fetch is complete
            // before the assertions, with no executor involved.
            task.doInBackground();
            assertTrue(task.turnOn);
            assertTrue(task.gameModeOn);
            // The image and click links keep their file names; only their port was rewritten to
            // this server's.
            assertTrue(task.countUp.endsWith("/countup.png"));
            assertTrue(task.countDown.endsWith("/countdw.png"));
            assertTrue(task.clickUrl.endsWith("/page.html"));
            assertTrue(task.mainText.startsWith("Welcome!"));
        }
        // Two replacement pairs: turnon changes from 1 to 0, and the icp key is renamed none,
        // which removes it from this response.
        try (ConfigServer server = new ConfigServer("\"turnon\": \"1\"", "\"turnon\": \"0\"", "\"icp\"", "\"none\"")) {
            // A marker value shows whether the missing key overwrote the field.
            task.countUp = "earlier";
            task.doInBackground();
            assertFalse(task.turnOn);
            assertTrue(task.gameModeOn);
            // The missing icp key leaves countUp at its marker, while turnon's new value of 0
            // still gets through.
            assertEquals("earlier", task.countUp);
        }
        // the server is down now: every value stays
        task.turnOn = true;
        // No server answers now, so the failed fetch changes nothing: both the true set just above
        // and the marker survive.
        task.doInBackground();
        assertTrue(task.turnOn);
        assertEquals("earlier", task.countUp);
    }

    @Test
    public void elitePassCountsAndBothButtonsOpenSplash() throws Exception {
        try (ConfigServer server = new ConfigServer()) {
            Elitatepase screen = elitePass();
            EditText number = screen.findViewById(R.id.etNumber);
            // A lone dot is rejected with the toast, as on the converter screens.
            number.setText(".");
            screen.findViewById(R.id.btnCalculate).performClick();
            assertEquals("Please enter a number", ShadowToast.getTextOfLatestToast());
            number.setText("2");
            screen.findViewById(R.id.btnCalculate).performClick();
            // Two elite passes cost 2 times 100, shown as 200.0.
            assertEquals("Buying This Much ELITE PASS Will Cost : 200.0 DIAMOND",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_myresult)).getText().toString());
            // no ad is ready: the one that loads shows, and its callbacks take the progress down
            ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
            assertTrue(screen.adsProgressDialog.isShowing());
            // Idling lets the load finish and the ad show, and the ad's callbacks dismiss the
            // progress dialog.
            idle();
            assertFalse(screen.adsProgressDialog.isShowing());
            assertTrue(adLog().contains("IronSource Interstitial Show Succeeded"));
            ImageButton top = screen.findViewById(R.id.ButtonView1);
            ImageButton bottom = screen.findViewById(R.id.ButtonView2);
            // Picasso fetches the two images on its own threads and batches the results in time
            for (int i = 0; i < 50 && (top.getDrawable() == null || bottom.getDrawable() == null); i++) {
                // Each pass sleeps 100 ms for Picasso's threads and then runs 100 ms of the main
                // looper, for up to 50 passes, about five seconds in all.
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            assertTrue(top.getDrawable() != null && bottom.getDrawable() != null);
            // With game mode on, both buttons are visible and each one starts Loiding.
            for (int button : new int[]{R.id.ButtonView1, R.id.ButtonView2}) {
                assertEquals(View.VISIBLE, screen.findViewById(button).getVisibility());
                screen.findViewById(button).performClick();
                assertEquals(Loiding.class.getName(), nextClass(screen));
            }
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void elitePassGameModeOffLeavesOnlyStoreButton() throws Exception {
        // Setting togm to 0 turns game mode off.
        try (ConfigServer server = new ConfigServer("\"togm\": \"1\"", "\"togm\": \"0\"")) {
            Elitatepase screen = elitePass();
            // The top button gets no listener, while the bottom one opens the store page and
            // leaves the screen running.
            assertFalse(screen.findViewById(R.id.ButtonView1).hasOnClickListeners());
            screen.findViewById(R.id.ButtonView2).performClick();
            assertTrue(next(screen).getDataString().endsWith("details?id=com.priretia.fopws"));
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void elitePassHidesButtonsWhenTurnedOffOrUnreachable() throws Exception {
        // turnon set to 0 hides both buttons as INVISIBLE, so they still keep their space in the
        // layout.
        try (ConfigServer server = new ConfigServer("\"turnon\": \"1\"", "\"turnon\": \"0\"")) {
            Elitatepase screen = elitePass();
            assertEquals(View.INVISIBLE, screen.findViewById(R.id.ButtonView1).getVisibility());
            assertEquals(View.INVISIBLE, screen.findViewById(R.id.ButtonView2).getVisibility());
        }
        // The server is closed here, so the fetch fails and the bottom button stays hidden with no
        // listener, just as when turnon is off.
        Elitatepase screen = elitePass();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ButtonView2).getVisibility());
        assertFalse(screen.findViewById(R.id.ButtonView2).hasOnClickListeners());
    }

    @Test
    public void elitePassAndPageOpenWhileTheConfigIsOnItsWay() throws Exception {
        try (ConfigServer server = new ConfigServer()) {
            // A closed latch holds back every response, so the screens start with their fetch
            // still pending.
            server.hold = new CountDownLatch(1);
            Elitatepase screen = Robolectric.buildActivity(Elitatepase.class).setup().get();
            Pagbafir page = Robolectric.buildActivity(Pagbafir.class).setup().get();
            // Before the config arrives, the top button has no listener, and the page screen's
            // loading dialog is the newest alert.
            assertFalse(screen.findViewById(R.id.ButtonView1).hasOnClickListeners());
            assertEquals(page.loadingDialog, ShadowAlertDialog.getLatestAlertDialog());
            // Opening the latch releases the responses; awaitConfig then waits for both fetches
            // and delivers their results.
            server.hold.countDown();
            awaitConfig();
            assertTrue(screen.findViewById(R.id.ButtonView1).hasOnClickListeners());
            // Once the config is delivered, the newest alert is the page's welcome dialog, built
            // from the config text.
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Welcome!"));
        }
    }

    @Test
    public void pageShowsWelcomeTextAndLoadsClickAddress() throws Exception {
        try (ConfigServer server = new ConfigServer()) {
            Pagbafir page = Robolectric.buildActivity(Pagbafir.class).setup().get();
            awaitConfig();
            AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Welcome! Tap Accept and Continue to open the page.", shadowOf(welcome).getMessage().toString());
            // Takes the click value straight out of the served JSON: the text between the opening
            // quote after the click key and the next quote.
            String click = server.config.split("\"click\": \"")[1].split("\"")[0];
            // The WebView loads exactly that address.
            assertEquals(click, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
            // The loading dialog stays up while the page loads and the welcome dialog shows.
            assertTrue(page.loadingDialog.isShowing());

            // no ad is ready: the one that loads shows, and its callbacks take the loading down
            welcome.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            idle();
            // The neutral button closes the welcome dialog and starts the ad request; after
            // idling, the ad's callbacks have also taken the loading dialog down.
            assertFalse(welcome.isShowing());
            assertFalse(page.loadingDialog.isShowing());
            assertTrue(adLog().contains("IronSource Interstitial closed"));
        }
    }

    @Test
    public void pageOpensOnDefaultsWithServerDown() throws Exception {
        // Without a ConfigServer, the address still points at the port closed in startApp, so the
        // fetch fails.
        Pagbafir page = Robolectric.buildActivity(Pagbafir.class).setup().get();
        awaitConfig();
        // With the fetch failed, the screen still shows its dialog and loads the WebView, both
        // with empty text.
        assertEquals("", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
