/*
 * Builds a native banner row into the Tosptip screen when its ad finishes loading. The
 * nativebanner layout is inflated and added to native_banner_ad_container, the ad choices slot,
 * texts and call-to-action button are filled from the ad, and the ad is bound to the new views
 * last. The other callbacks are empty, so a failed load adds nothing. Each load replaces the
 * screen's nativeAdLayout and adContainer fields.
 */
package app.ui.ads.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.priretia.fopws.Activity.Tosptip;
import com.priretia.fopws.R;

import java.util.ArrayList;

public class TosptipNativeAdListener implements NativeAdListener {
    public final Tosptip tosptip;

    public TosptipNativeAdListener(Tosptip tosptip) {
        this.tosptip = tosptip;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeBannerAd bannerAd = tosptip.nativeBannerAd;
        // Ignores loads for any ad other than the one stored on the screen, including any that
        // come while that field is null.
        if (bannerAd != null && bannerAd == ad) {
            // Releases an earlier binding before the ad is registered again on the new views.
            bannerAd.unregisterView();
            tosptip.nativeAdLayout = tosptip.findViewById(R.id.native_banner_ad_container);
            LayoutInflater inflater = LayoutInflater.from(tosptip);
            // Passing false keeps the inflater from attaching the row, which is added once by the
            // addView call below.
            tosptip.adContainer = (LinearLayout) inflater.inflate(R.layout.nativebanner, tosptip.nativeAdLayout, false);
            tosptip.nativeAdLayout.addView(tosptip.adContainer);

            AdOptionsView adOptionsView;
            RelativeLayout adChoicesContainer;
            TextView titleView;
            TextView socialContextView;
            TextView sponsoredLabelView;
            MediaView iconView;
            Button callToActionButton;
            ArrayList<View> clickableViews;
            adChoicesContainer = tosptip.adContainer.findViewById(R.id.ad_choices_container);
            adOptionsView = new AdOptionsView(tosptip, bannerAd, tosptip.nativeAdLayout);
            // Removing old children first leaves this AdOptionsView as the only one, at index 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            titleView = tosptip.adContainer.findViewById(R.id.native_ad_title);
            socialContextView = tosptip.adContainer.findViewById(R.id.native_ad_social_context);
            sponsoredLabelView = tosptip.adContainer.findViewById(R.id.native_ad_sponsored_label);
            iconView = tosptip.adContainer.findViewById(R.id.native_icon_view);
            callToActionButton = tosptip.adContainer.findViewById(R.id.native_ad_call_to_action);
            // Set regardless of hasCallToAction; the visibility chosen below controls whether the
            // text is shown.
            callToActionButton.setText(bannerAd.getAdCallToAction());
            int visibility;
            if (bannerAd.hasCallToAction()) {
                // INVISIBLE keeps the button's space, so the row does not shift.
                visibility = View.VISIBLE;
            } else {
                visibility = View.INVISIBLE;
            }
            callToActionButton.setVisibility(visibility);
            titleView.setText(bannerAd.getAdvertiserName());
            socialContextView.setText(bannerAd.getAdSocialContext());
            sponsoredLabelView.setText(bannerAd.getSponsoredTranslation());

            // Just the title and the button become tap targets; the icon goes in as its own
            // argument.
            clickableViews = new ArrayList<>();
            clickableViews.add(titleView);
            clickableViews.add(callToActionButton);

            bannerAd.registerViewForInteraction(tosptip.adContainer, iconView, clickableViews);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
