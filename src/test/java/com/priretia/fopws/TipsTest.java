/*
 * Drives the tips section. The Tosptip menu must show the native banner ad's title and start
 * Activity1 to Activity4 from its four buttons. Each pager is then clicked through page by page,
 * with its dots, current page and interstitial requests checked, until Start opens Elitatepase and
 * finishes it.
 */
package com.priretia.fopws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.priretia.fopws.Activity.Elitatepase;
import com.priretia.fopws.Activity.Tosptip;
import com.priretia.fopws.tipso.Activity1;
import com.priretia.fopws.tipso.Activity2;
import com.priretia.fopws.tipso.Activity3;
import com.priretia.fopws.tipso.Activity4;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class TipsTest extends AppTest {

    @Test
    public void menuShowsNativeBannerAndOpensEachPager() {
        Tosptip menu = Robolectric.buildActivity(Tosptip.class).setup().get();
        idle();
        // This text comes from NativeBannerAd.getAdvertiserName and reaches the view only after
        // the ad's posted load answer has run.
        assertEquals("Stand-in advertiser", ((TextView) menu.findViewById(R.id.native_ad_title)).getText().toString());
        int[] buttons = {R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4};
        Class<?>[] pagers = {Activity1.class, Activity2.class, Activity3.class, Activity4.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(pagers[i].getName(), nextClass(menu));
        }
        assertFalse(menu.isFinishing());
    }

    /**
     * Gives the resource id the dot's drawable was created from, which tells the active dot from
     * the inactive ones.
     */
    private static int drawableOf(ImageView dot) {
        return shadowOf(dot.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pagersMoveDotsAskForInterstitialAndStartOpensElitePass() {
        Class<?>[] pagers = {Activity1.class, Activity2.class, Activity3.class, Activity4.class};
        // Page counts of Activity1 to Activity4 in order; each pager must show that many dots.
        int[] pages = {8, 4, 5, 4};
        for (int i = 0; i < pagers.length; i++) {
            // Clears the log so that adLog() counts only this pager's ad messages.
            ShadowLog.reset();
            AppCompatActivity pager = Robolectric.buildActivity(pagers[i].asSubclass(AppCompatActivity.class)).setup().get();
            idle();
            assertFalse(pager.getSupportActionBar().isShowing());
            LinearLayout dots = pager.findViewById(R.id.layoutOnboardingIndicators);
            TextView action = pager.findViewById(R.id.buttonOnboardingAction);
            assertEquals(pages[i], dots.getChildCount());
            assertEquals(R.drawable.onboarding_indicator_active, drawableOf((ImageView) dots.getChildAt(0)));
            long asks = 0;
            // Each click moves one page on, so after it the current item equals page.
            for (int page = 1; page < pages[i]; page++) {
                assertEquals("Next", action.getText().toString());
                action.performClick();
                idle();
                assertEquals(page, ((ViewPager2) pager.findViewById(R.id.onboardingViewPager)).getCurrentItem());
                assertEquals(R.drawable.onboarding_indicator_active, drawableOf((ImageView) dots.getChildAt(page)));
                assertEquals(R.drawable.onboarding_indicator_inactive, drawableOf((ImageView) dots.getChildAt(page - 1)));
                // pages 1, 4 and 7 ask: an ad loads, or the one that is ready shows
                long asked = adLog().stream().filter(m -> m.endsWith("loading...") || m.endsWith("open")).count();
                // asked is a running total since the reset, so it must grow by one exactly on the
                // asking pages. For example, with Activity3's 5 pages the totals after pages 1 to
                // 4 are 1, 1, 1, 2.
                assertEquals(page % 3 == 1 ? asks + 1 : asks, asked);
                asks = asked;
            }
            // After the last Next, the button's label turns to Start.
            assertEquals("Start", action.getText().toString());
            action.performClick();
            assertEquals(Elitatepase.class.getName(), nextClass(pager));
            assertTrue(pager.isFinishing());
        }
    }
}
