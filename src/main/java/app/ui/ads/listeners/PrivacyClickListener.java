/*
 * Dialog button callback that sends every click, whatever its button index, to the held home
 * screen's privacy method, passing null as that method's argument.
 */
package app.ui.ads.listeners;

import android.content.DialogInterface;

import com.priretia.fopws.Activity.HomeScreen;

/**
 * Opens the page that HomeScreen.privacy opens; the dialog closes with the click.
 */
public class PrivacyClickListener implements DialogInterface.OnClickListener {
    public final HomeScreen screen;

    public PrivacyClickListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.privacy(null);
    }
}
