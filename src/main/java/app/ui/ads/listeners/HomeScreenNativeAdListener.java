/*
 * Builds a native banner row into the HomeScreen once its ad has loaded. The nativebanner layout
 * is inflated into native_banner_ad_container, the ad choices view, texts and call-to-action
 * button are filled from the ad, and the ad is then bound to those views. Only onAdLoaded does
 * anything, so after an error the screen gets no row. The screen's nativeAdLayout and adContainer
 * fields are overwritten on each load.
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
import com.priretia.fopws.Activity.HomeScreen;
import com.priretia.fopws.R;

import java.util.ArrayList;

public class HomeScreenNativeAdListener implements NativeAdListener {
    public final HomeScreen screen;

    public HomeScreenNativeAdListener(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeBannerAd bannerAd = screen.nativeBannerAd;
        // Acts only for the ad object held by the screen; a callback for another ad, or one that
        // comes while the field is still null, is ignored.
        if (bannerAd != null && bannerAd == ad) {
            // Clears any earlier binding so the ad can be registered on the freshly inflated views
            // below.
            bannerAd.unregisterView();

            AdOptionsView adOptionsView;
            RelativeLayout adChoicesContainer;
            TextView titleView;
            TextView socialContextView;
            TextView sponsoredLabelView;
            MediaView iconView;
            Button callToActionButton;
            ArrayList<View> clickableViews;

            screen.nativeAdLayout = screen.findViewById(R.id.native_banner_ad_container);
            LayoutInflater inflater = LayoutInflater.from(screen);
            // attachToRoot is false, so the parent only supplies layout params; the row is
            // attached by addView on the next line.
            screen.adContainer = (LinearLayout) inflater.inflate(R.layout.nativebanner, screen.nativeAdLayout, false);
            screen.nativeAdLayout.addView(screen.adContainer);
            adChoicesContainer = screen.adContainer.findViewById(R.id.ad_choices_container);
            adOptionsView = new AdOptionsView(screen, bannerAd, screen.nativeAdLayout);
            // Emptied first so that this AdOptionsView, placed at index 0, is the container's only
            // child.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            titleView = screen.adContainer.findViewById(R.id.native_ad_title);
            socialContextView = screen.adContainer.findViewById(R.id.native_ad_social_context);
            sponsoredLabelView = screen.adContainer.findViewById(R.id.native_ad_sponsored_label);
            iconView = screen.adContainer.findViewById(R.id.native_icon_view);
            callToActionButton = screen.adContainer.findViewById(R.id.native_ad_call_to_action);
            // The text is set even when there is no call to action; the visibility below decides
            // whether it is seen.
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

            // Only the title and the button take taps; the icon is handed over separately as the
            // media view.
            clickableViews = new ArrayList<>();
            clickableViews.add(titleView);
            clickableViews.add(callToActionButton);

            bannerAd.registerViewForInteraction(screen.adContainer, iconView, clickableViews);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
