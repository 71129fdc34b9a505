/*
 * Builds whatever activity the package manager's launch intent names, rather than a fixed class,
 * and brings it to resumed with that same intent. Once the main looper drains, it prints the
 * screen's visible texts and the latest toast. If a dialog is still showing, it also prints that
 * dialog's title, message and three buttons. Nothing is asserted; the run fails only if a step
 * throws.
 */
package com.priretia.fopws;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android does at launch, under Robolectric: the manifest's Application, then
 * Picasso's provider, then the launcher activity. Prints what the first screen and its dialog show.
 * Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // PicassoProvider gives Picasso.get() its context, so it is set up before any screen can
        // call Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // launch is null when the manifest declares no launcher activity, and this line then
        // throws NullPointerException.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();

        System.out.println("== " + screen.getClass().getSimpleName() + " (application " + app.getClass().getSimpleName() + ")");
        print(screen.getWindow().getDecorView());
        System.out.println("== Toast: " + ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog stays reachable after it is dismissed, so isShowing filters out a
        // closed one.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog: " + shadowOf(dialog).getTitle());
            System.out.println(shadowOf(dialog).getMessage());
            for (int which : new int[]{AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
                System.out.println("[" + dialog.getButton(which).getText().toString().trim() + "]");
            }
        }
    }

    /**
     * Walks the views depth first in child order. A shown TextView prints its text, in brackets
     * when it is a Button. isShown also needs every ancestor to be visible, so texts under a
     * hidden group print nothing.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println((view instanceof android.widget.Button ? "[" : "") + ((TextView) view).getText()
                    + (view instanceof android.widget.Button ? "]" : ""));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
