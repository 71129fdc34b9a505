/*
 * Checks the Loiding splash screen's timing. After 1.5 s of looper time its image's rotate
 * animation has started and no next screen is open. After a real 3 s wait it has started Pagbafir
 * and is finishing.
 */
package com.priretia.fopws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.animation.RotateAnimation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

public class SplashTest extends AppTest {

    @Test
    public void spinsThenOpensPageAfterTwoAndAHalfSeconds() throws Exception {
        // frames run only as the clock moves, or the endless spin would never let the looper idle
        ShadowChoreographer.setPaused(true);
        Loiding splash = Robolectric.buildActivity(Loiding.class).setup().get();
        RotateAnimation spin = (RotateAnimation) splash.animator.imageView.getAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(spin.hasStarted());
        assertEquals(null, next(splash));
        // This is a real sleep, not looper time: 3 s passes the 2.5 s in the test's name before
        // idle() is called.
        Thread.sleep(3000);
        idle();
        assertEquals(Pagbafir.class.getName(), nextClass(splash));
        assertTrue(splash.isFinishing());
    }
}
