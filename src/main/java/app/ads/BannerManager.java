/*
 * Creates an IronSource smart-size banner for the activity, places it in a frame supplied by the
 * caller, attaches a logging listener and starts loading it.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class BannerManager {
    public final Activity activity;
    /**
     * Static, so each showBanner call replaces the one banner shared by all instances.
     */
    public static IronSourceBannerLayout banner;

    public BannerManager(Activity activity) {
        this.activity = activity;
    }

    public void showBanner(FrameLayout frameBanner) {
        banner = IronSource.createBanner(activity, ISBannerSize.SMART);
        frameBanner.addView(banner);
        BannerListener bannerListener = new BannerAdListener(this);
        // The listener is attached before loadBanner so that the load result callbacks reach it.
        banner.setBannerListener(bannerListener);
        IronSource.loadBanner(banner, "DefaultBanner");
    }
}
