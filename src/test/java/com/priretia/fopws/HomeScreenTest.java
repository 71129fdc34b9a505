/*
 * Robolectric tests for the home screen: the one-time consent dialog, the welcome toast, the
 * native ad and banner, the offline dialog, the menu buttons that open the other screens, and the
 * rating dialog. start idles the main looper, so dialogs and ads created during start-up exist
 * before any check runs.
 */
package com.priretia.fopws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.priretia.fopws.Activity.DiavoDo;
import com.priretia.fopws.Activity.DoltoDivo;
import com.priretia.fopws.Activity.Elitatepase;
import com.priretia.fopws.Activity.GameQuiz;
import com.priretia.fopws.Activity.HomeScreen;
import com.priretia.fopws.Activity.Tosptip;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends AppTest {

    private HomeScreen start() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        idle();
        return home;
    }

    @Test
    public void firstStartShowsConsentWelcomeAndAdsAndBackCloses() {
        HomeScreen home = start();
        // On a first start, the newest alert dialog is the consent dialog, titled Welcome!.
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Welcome!", shadowOf(consent).getTitle().toString());
        assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
        // The native ad's label and call-to-action texts being set shows the ad was bound into its
        // views.
        assertEquals("Sponsored", ((TextView) home.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        assertEquals("Open", ((Button) home.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.bannerframe)).getChildCount());

        // The neutral button only closes the consent dialog and opens no page.
        consent.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(!consent.isShowing());
        // Back finishes the home screen directly, with no exit prompt.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void consentButtonsOpenPolicyPagesAndShowOnlyOnce() {
        HomeScreen home = start();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        // The same consent dialog object is clicked twice: negative opens the privacy page and
        // positive the terms page, both as ACTION_VIEW intents.
        consent.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Intent privacy = next(home);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policies.example/privacy-policy", privacy.getDataString());
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("https://policies.example/terms-and-conditions", next(home).getDataString());

        // Resetting the shadows keeps the second start's dialog and toast apart from the first
        // start's.
        ShadowAlertDialog.reset();
        ShadowToast.reset();
        start();
        // The second start shows no consent dialog, so its seen state outlives the first activity
        // instance, while the welcome toast appears on every start.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsDialogWhoseOkCloses() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeScreen home = start();
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(offline).getTitle().toString());
        // When offline, the screen shows this dialog instead of the welcome toast.
        assertNull(ShadowToast.getLatestToast());
        offline.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The dialog's OK button finishes the home screen.
        assertTrue(home.isFinishing());
    }

    @Test
    public void menuDropsBannerAsksForInterstitialAndOpensScreens() {
        HomeScreen home = start();
        // The two arrays are parallel: button i must start screens[i].
        int[] buttons = {R.id.dtodm, R.id.dmtod, R.id.elitpa, R.id.tips, R.id.playGame};
        Class<?>[] screens = {DoltoDivo.class, DiavoDo.class, Elitatepase.class, Tosptip.class, GameQuiz.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Every menu click removes the banner from its frame before the next screen starts.
            assertEquals(0, ((ViewGroup) home.findViewById(R.id.bannerframe)).getChildCount());
            assertEquals(screens[i].getName(), nextClass(home));
            idle();
            // no ad is ready at first, so the request loads one; then it shows it, and its close loads the next
            assertTrue(adLog().contains(i == 0 ? "IronSource Interstitial loading..." : "IronSource Interstitial closed"));
            // Calls onResume directly to restore what resume restores, such as the banner, before
            // the next click.
            home.onResume();
        }
        // These buttons open the same two pages as the consent dialog's buttons.
        home.findViewById(R.id.privacy).performClick();
        assertEquals("https://policies.example/privacy-policy", next(home).getDataString());
        home.findViewById(R.id.term).performClick();
        assertEquals("https://policies.example/terms-and-conditions", next(home).getDataString());
    }

    /**
     * Opens the rating dialog with the rate button, finds it as the dialog of the fragment added
     * under the empty tag, and fills in the stars and comment. The custom view's first child is a
     * LinearLayout whose children are, in order: title, subtitle, rating bar, rating label and
     * comment field.
     */
    private AlertDialog rate(HomeScreen home, int stars, String comment) {
        home.findViewById(R.id.rate).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("")).getDialog();
        LinearLayout layout = (LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((RatingBar) layout.getChildAt(2)).setRating(stars);
        ((EditText) layout.getChildAt(4)).setText(comment);
        return dialog;
    }

    @Test
    public void rateShowsDialogAndSendsByThreshold() {
        HomeScreen home = start();
        AlertDialog dialog = rate(home, 4, "");
        LinearLayout layout = (LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals("Rate this app", ((TextView) layout.getChildAt(0)).getText().toString());
        assertEquals("Tell us how you like it", ((TextView) layout.getChildAt(1)).getText().toString());
        assertEquals(5, ((RatingBar) layout.getChildAt(2)).getNumStars());
        // Four stars reads Very Good; the label follows the bar as it changes, and five stars
        // gives LOVE IT!.
        assertEquals("Very Good", ((TextView) layout.getChildAt(3)).getText().toString());
        ((RatingBar) layout.getChildAt(2)).setRating(5);
        assertEquals("LOVE IT!", ((TextView) layout.getChildAt(3)).getText().toString());
        assertEquals("Write your comment here", ((EditText) layout.getChildAt(4)).getHint().toString());
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

        // above the threshold of 2: the store page
        ((RatingBar) layout.getChildAt(2)).setRating(3);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = next(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link ends with the app's own package name.
        assertTrue(store.getDataString().endsWith("details?id=com.priretia.fopws"));

        // at the threshold: thanks, and no store page
        ShadowToast.reset();
        // Two stars with a comment gets the thanks toast and starts no activity.
        rate(home, 2, "meh").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("THANKS FOR RATING", ShadowToast.getTextOfLatestToast());
        // next returns null because the store intent was already taken off the queue above.
        assertNull(next(home));

        // Neither the negative button nor Later starts an activity. Toasts are not reset before
        // these clicks, so the final toast check is also met by the earlier two-star submit.
        rate(home, 1, "").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        rate(home, 1, "").getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertNull(next(home));
        assertEquals("THANKS FOR RATING", ShadowToast.getTextOfLatestToast());
    }
}
