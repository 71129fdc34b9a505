/*
 * Shows a four-page image pager with dots, a Next/Start button and a banner frame, and inserts
 * IronSource interstitials on some page changes. onCreate builds the pages, adds one dot per page,
 * sets the adapter and registers a page callback. That callback keeps the dots current through
 * notifyPageSelected and updateIndicators and, at position 1, shows a ready ad or starts a load.
 * The button moves forward or, on the last page, opens Elitatepase. Both the button exit and back
 * destroy the banner kept in the static BannerManager.banner.
 */
package com.priretia.fopws.tipso;

import app.ads.AdLog;
import app.ads.BannerManager;
import app.listeners.TipsoInterstitialListener4;
import app.model.OnboardingPage;
import app.onboarding.OnboardingAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.ironsource.mediationsdk.IronSource;
import com.priretia.fopws.Activity.Elitatepase;
import com.priretia.fopws.R;

import java.util.ArrayList;
import java.util.Objects;

/*===============================================================================
 *
 * ONBOARDING PAGER WITH BANNER FRAME FOR ADS
 *
 * ===============================================================================*/

public class Activity4 extends AppCompatActivity {


    /**
     * Set in onCreate; the click handler and updateIndicators read its item count, so it must
     * exist before either runs.
     */
    public OnboardingAdapter adapter;
    public LinearLayout indicatorLayout;
    public MaterialButton actionButton;
    public ViewPager2 pager;


    /**
     * Loads an interstitial only when none is ready, then sets this screen's listener, which
     * replaces any earlier IronSource interstitial listener.
     */
    public static void prepareInterstitial(Activity act){
        if (IronSource.isInterstitialReady()) {
            AdLog.log("IronSource inter already loaded");
        } else {
            IronSource.loadInterstitial();
        }
        IronSource.setInterstitialListener(new TipsoInterstitialListener4(act));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        indicatorLayout = findViewById(R.id.layoutOnboardingIndicators);
        actionButton = findViewById(R.id.buttonOnboardingAction);
        // Throws NullPointerException if there is no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();
        pager = findViewById(R.id.onboardingViewPager);

        ArrayList<OnboardingPage> onboardingPages = new ArrayList<>();

        OnboardingPage p1 = new OnboardingPage();
        p1.imageResId = R.drawable.z1;

        OnboardingPage p2 = new OnboardingPage();
        p2.imageResId = R.drawable.z2;

        OnboardingPage p3 = new OnboardingPage();
        p3.imageResId = R.drawable.z3;

        OnboardingPage p4 = new OnboardingPage();
        p4.imageResId = R.drawable.z4;


        // Added in display order, z1 at position 0 through z4 at position 3.
        onboardingPages.add(p1);
        onboardingPages.add(p2);
        onboardingPages.add(p3);
        onboardingPages.add(p4);

        adapter = new OnboardingAdapter(onboardingPages);

        // The dot array length follows the adapter's item count.
        ImageView[] indicators = new ImageView[adapter.getItemCount()];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Values are in pixels: 8 px left and right of each dot.
        layoutParams.setMargins(8, 0, 8, 0);
        for (int i = 0; i < indicators.length; i++) {
            indicators[i] = new ImageView(getApplicationContext());
            indicators[i].setImageDrawable(ContextCompat.getDrawable(
                    getApplicationContext(),
                    R.drawable.onboarding_indicator_inactive
            ));
            indicators[i].setLayoutParams(layoutParams);
            indicatorLayout.addView(indicators[i]);
        }

        pager.setAdapter(adapter);
        // Sets the initial dot and the button label for position 0.
        updateIndicators(0);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                notifyPageSelected(Activity4.this, position);
                // Positions run from 0 to 3, so only position 1 meets 1 % 3 = 1 and asks for an
                // ad.
                if(position % 3 == 1){
                    if (IronSource.isInterstitialReady()) {
                        // "Tip" is the IronSource placement name.
                        IronSource.showInterstitial("Tip");
                    } else {
                        // Nothing is ready, so a load starts; it can show only if position 1 is
                        // selected again.
                        Activity4.prepareInterstitial(Activity4.this);
                        AdLog.log("IronSource Interstitial loading...");
                    }
                    IronSource.setInterstitialListener(new TipsoInterstitialListener4(Activity4.this));
                }
            }
        });
        actionButton.setOnClickListener(view -> {
            // At position 2, 3 < 4 and the pager advances; at position 3, 4 < 4 fails and the
            // screen exits.
            if (pager.getCurrentItem() + 1 < adapter.getItemCount()) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else {
                // Removes the banner before moving on.
                IronSource.destroyBanner(BannerManager.banner);
                startActivity(new Intent(Activity4.this, Elitatepase.class));
                // Takes this screen off the back stack.
                finish();
            }
        });
    }

    /*=============================
     *
     * ONRESUME METHOD FOR ONBOARDING
     *
     * =============================*/
    @Override
    public void onResume() {
        super.onResume();

        // Fills bannerframe with a new BannerManager on every resume.
        BannerManager bannerManager = new BannerManager(this);
        bannerManager.showBanner(findViewById(R.id.bannerframe));
    }
    /*==============================
     *
     * PAGE CONTROL METHODS
     *
     * ==============================*/

    public static void notifyPageSelected(Activity4 act, int position) {
        act.updateIndicators(position);
    }
    /*==============================
     *
     * INDICATOR UPDATE METHOD
     *
     * ==============================*/

    public final void updateIndicators(int position) {
        // Casts each child to ImageView, so the layout must contain only the dots added in
        // onCreate.
        int childCount = indicatorLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) indicatorLayout.getChildAt(i);
            imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                            getApplicationContext(),
                            i == position ? R.drawable.onboarding_indicator_active :
                                    R.drawable.onboarding_indicator_inactive
                    )
            );
        }

        // Position 3 shows Start; positions 0 to 2 show Next.
        if (position == adapter.getItemCount() - 1) {
            actionButton.setText("Start");
        } else {
            actionButton.setText("Next");
        }
    }

    /*===================================
     *
     * DESTROY BANNER ON ANDROID BACK
     *
     * ==================================*/

    @Override
    public void onBackPressed() {
        // The same banner teardown as the Start path, then the screen closes.
        IronSource.destroyBanner(BannerManager.banner);
        super.finish();
    }
}
