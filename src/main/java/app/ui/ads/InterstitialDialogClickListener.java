package app.ui.ads;

import android.content.DialogInterface;

import app.ads.AdLog;

import com.ironsource.mediationsdk.IronSource;
import com.priretia.fopws.Pagbafir;

public class InterstitialDialogClickListener implements DialogInterface.OnClickListener {
    public final Pagbafir host;

    public InterstitialDialogClickListener(Pagbafir pagbafir) {
        host = pagbafir;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When no ad is ready, this click only starts a load. The ready callback shows it while the
        // loading dialog is still up.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial("DefaultInterstitial");
        } else {
            host.prepareInterstitial(host);
            AdLog.log("IronSource Interstitial loading...");
        }

        // This replaces the global IronSource listener on each click. Its closed callback preloads
        // the next interstitial for this host.
        IronSource.setInterstitialListener(new PagbafirInterstitialListener(host, host));

        dialog.dismiss();
    }
}
