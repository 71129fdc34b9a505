/*
 * Base class for every Robolectric test. Before each test, it leaves the remote config pointing at
 * a closed local port, registers Picasso's provider, and uses up any interstitial left ready by an
 * earlier test. After each test, it waits for queued AsyncTask work. Its helpers idle the main
 * looper, read AdLog output and fetch the activity started last.
 */
package com.priretia.fopws;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.ironsource.mediationsdk.IronSource;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

/** Starts each test as the app starts: Picasso's provider, and no interstitial left from before. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startApp() throws IOException {
        // the remote config is down unless a test serves it
        new ConfigServer().close();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Clears the listener first, so that using up a leftover ad below reaches no listener from
        // an earlier test.
        IronSource.setInterstitialListener(null);
        if (IronSource.isInterstitialReady()) {
            // Showing the ready ad consumes it, so every test starts with no interstitial ready;
            // the tests' loading expectations depend on this.
            IronSource.showInterstitial("");
        }
        // Runs any callbacks the leftover show queued before the test body begins.
        idle();
    }

    /** Lets the remote-config fetches started so far finish on their thread and report back. */
    @After
    public void awaitConfig() throws InterruptedException {
        CountDownLatch fetched = new CountDownLatch(1);
        // The serial executor runs tasks one at a time in order, so this countdown runs only after
        // every fetch queued before it has finished; idling then delivers their results on the
        // main thread.
        AsyncTask.SERIAL_EXECUTOR.execute(fetched::countDown);
        fetched.await();
        idle();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** What the app's ad code logged through AdLog. */
    static List<String> adLog() {
        // Keeps only the message texts, in logging order, from the tag AdLog writes under.
        return ShadowLog.getLogsForTag("xdxd").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static Intent next(Activity activity) {
        // Removes and returns the next started intent from the shadow's queue, or null when none
        // is left, so each started activity can be checked only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String nextClass(Activity activity) {
        // Throws NullPointerException when no activity was started.
        return next(activity).getComponent().getClassName();
    }
}
