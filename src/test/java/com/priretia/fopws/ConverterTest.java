/*
 * Robolectric tests for the two converter screens. The dollar screen multiplies the entered number
 * by 100 and the diamond screen divides it by 100, each showing the result in a dialog. Blank or
 * non-numeric input only shows a toast. The last two tests follow the result dialog's button
 * through the interstitial request and the progress dialog that covers it.
 */
package com.priretia.fopws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.priretia.fopws.Activity.DiavoDo;
import com.priretia.fopws.Activity.DoltoDivo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ConverterTest extends AppTest {

    /**
     * Starts the screen fully, then drains the main looper so start-up callbacks, such as the
     * banner load, have run before any view is inspected.
     */
    private static <T extends AppCompatActivity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /**
     * Types the input and presses calculate, then returns the newest dialog. If the input was
     * rejected, that is an older dialog or null.
     */
    private static Dialog count(AppCompatActivity screen, String input) {
        ((EditText) screen.findViewById(R.id.etNumber)).setText(input);
        screen.findViewById(R.id.btnCalculate).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String result(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_myresult)).getText().toString();
    }

    @Test
    public void dollarsToDiamondsTimesHundredWithBanner() {
        DoltoDivo screen = start(DoltoDivo.class);
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.bannerframe)).getChildCount());
        Dialog dialog = count(screen, "3");
        assertEquals("Dollar To DIAMOND Cost", ((TextView) dialog.findViewById(R.id.textDialog)).getText().toString());
        // 3 times 100 gives 300.0; the value is printed as a double, so a whole result still ends
        // in .0.
        assertEquals("Buying This Much Dollars Will Cost : 300.0 DIAMOND", result(dialog));
        // Surrounding spaces are accepted: " 2.5 " is read as 2.5 and converted to 250.0.
        assertEquals("Buying This Much Dollars Will Cost : 250.0 DIAMOND", result(count(screen, " 2.5 ")));
    }

    @Test
    public void diamondsToDollarsDividedByHundred() {
        DiavoDo screen = start(DiavoDo.class);
        // 250 divided by 100 gives 2.5 dollars.
        Dialog dialog = count(screen, "250");
        assertEquals("DIAMOND To Dollar Cost", ((TextView) dialog.findViewById(R.id.textDialog)).getText().toString());
        assertEquals("Buying This Much DIAMOND Will Cost : 2.5 Dollars", result(dialog));
    }

    @Test
    public void blankOrNoNumberShowsToastAndNoDialog() {
        DoltoDivo screen = start(DoltoDivo.class);
        // Input of whitespace only counts as blank.
        count(screen, "   ");
        assertEquals("Please enter a number", ShadowToast.getTextOfLatestToast());
        // A lone dot or minus sign is not a number, so it also gets the toast instead of a dialog.
        count(screen, ".");
        DiavoDo other = start(DiavoDo.class);
        count(other, "");
        count(other, "-");
        // Four rejected inputs across both screens give four toasts, and no dialog is ever
        // created.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void everySecondDialogClickAsksForInterstitialBehindProgress() {
        DiavoDo screen = start(DiavoDo.class);
        // first click: no ad ready, so one loads while the progress dialog waits, and shows
        Dialog dialog = count(screen, "100");
        dialog.findViewById(R.id.button1).performClick();
        // The result dialog closes on its button, while the progress dialog stays up until an ad
        // callback dismisses it.
        assertFalse(dialog.isShowing());
        assertTrue(screen.adsProgressDialog.isShowing());
        // state counts result-dialog clicks, and an ad is requested on odd counts only: click 1
        // asks, 2 skips, 3 asks.
        assertEquals(1, screen.state);
        // Idling lets the load finish and the loaded ad show; the ad's callbacks then take the
        // progress dialog down.
        idle();
        assertTrue(adLog().contains("IronSource Interstitial loading..."));
        assertFalse(screen.adsProgressDialog.isShowing());
        assertTrue(adLog().contains("IronSource Interstitial Show Succeeded"));

        // second click: no ad asked for
        count(screen, "100").findViewById(R.id.button1).performClick();
        // At state 2 no ad is requested, so there is no progress dialog to check.
        assertEquals(2, screen.state);

        // third click: the ad loaded after the first one's close shows, and its callbacks dismiss
        // the progress dialog
        count(screen, "100").findViewById(R.id.button1).performClick();
        // The third click finds an ad ready, loaded after the first ad closed, and shows it behind
        // the progress dialog.
        assertTrue(screen.adsProgressDialog.isShowing());
        idle();
        assertFalse(screen.adsProgressDialog.isShowing());
        // Two successful shows in total, from the first and third clicks.
        assertEquals(2, adLog().stream().filter(m -> m.equals("IronSource Interstitial Show Succeeded")).count());
    }

    @Test
    public void dollarsToDiamondsProgressDismissedAfterShow() {
        DoltoDivo screen = start(DoltoDivo.class);
        // Loading an ad ahead of time makes one ready before the click, so this test covers the
        // show path rather than the load path.
        screen.prepareInterstitial(screen);
        idle();
        count(screen, "1").findViewById(R.id.button1).performClick();
        assertTrue(screen.adsProgressDialog.isShowing());
        idle();
        assertFalse(screen.adsProgressDialog.isShowing());
        assertTrue(adLog().contains("IronSource Interstitial closed"));
    }
}
