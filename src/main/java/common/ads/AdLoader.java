/*
 * Requests an interstitial through IronSource. When one is ready, it shows it under the
 * DefaultInterstitial placement; otherwise it starts a load and logs that. In both cases it then
 * installs a new InterstitialAdListener bound to the given activity.
 */
package common.ads;

import android.app.Activity;

import app.ads.AdLog;
import app.ads.InterstitialAdListener;

import com.ironsource.mediationsdk.IronSource;

/**
 * The home screen's interstitial request: shows one when it is ready, else starts a load.
 */
public final class AdLoader {

    public static void show(Activity activity) {
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial("DefaultInterstitial");
        } else {
            IronSource.loadInterstitial();
            AdLog.log("IronSource Interstitial loading...");
        }
        IronSource.setInterstitialListener(new InterstitialAdListener(activity));
    }
}
