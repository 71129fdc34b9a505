/*
 * A dialog button listener that finishes the HomeScreen activity instead of only closing the
 * dialog, so pressing it leaves that screen.
 */
package app.ui.ads.listeners;

import android.content.DialogInterface;

import com.priretia.fopws.Activity.HomeScreen;

public class HomeScreenExitListener implements DialogInterface.OnClickListener {
    public final HomeScreen screen;

    public HomeScreenExitListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.finish();
    }
}
