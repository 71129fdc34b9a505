/*
 * A dialog button listener whose only effect is dismissing the dialog that was clicked.
 */
package app.ui.ads.listeners;

import android.content.DialogInterface;

import com.priretia.fopws.Activity.HomeScreen;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(HomeScreen screen) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
