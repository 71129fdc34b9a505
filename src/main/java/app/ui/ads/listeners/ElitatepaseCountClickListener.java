/*
 * When the host's state counter is even, a click shows adsProgressDialog and then either shows a
 * ready interstitial under placement "Count" or requests a load. Every click then advances the
 * counter and dismisses the dialog.
 */
package app.ui.ads.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.AdLog;

import com.ironsource.mediationsdk.IronSource;
import com.priretia.fopws.Activity.Elitatepase;

public class ElitatepaseCountClickListener implements View.OnClickListener {
    public final Elitatepase host;
    public final Dialog dialog;

    public ElitatepaseCountClickListener(Elitatepase host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // An interstitial is shown on every second click.
        if (host.state % 2 == 0) {
            host.adsProgressDialog.show();
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("Count");
            } else {
                host.prepareInterstitial(host);
                AdLog.log("IronSource Interstitial loading...");
            }
            IronSource.setInterstitialListener(new ElitatepaseInterstitialListener(host, host));
        }

        // Starting from state 0, clicks 1 and 3 take the ad branch while click 2 does not.
        ++host.state;
        dialog.dismiss();
    }
}
