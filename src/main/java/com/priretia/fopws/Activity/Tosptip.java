/*
 * Menu screen with four buttons, each opening one of four tip screens. A native banner ad is
 * loaded on create, and a banner is shown on each resume. The activity itself listens for clicks:
 * onClick maps the tapped button's id to a target class and launchActivity starts it after
 * removing the banner.
 */
package com.priretia.fopws.Activity;

import app.ui.ads.listeners.TosptipNativeAdListener;
import app.ads.BannerManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.ironsource.mediationsdk.IronSource;
import com.priretia.fopws.R;
import com.priretia.fopws.tipso.Activity1;
import com.priretia.fopws.tipso.Activity2;
import com.priretia.fopws.tipso.Activity3;
import com.priretia.fopws.tipso.Activity4;

public class Tosptip extends AppCompatActivity implements View.OnClickListener {

    public Button firstButton, secondButton, thirdButton, fourthButton;

    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle saveInstanceState) {

        super.onCreate(saveInstanceState);

        setContentView(R.layout.activity_titotipso);

        firstButton = findViewById(R.id.bt1);
        secondButton = findViewById(R.id.bt2);
        thirdButton = findViewById(R.id.bt3);
        fourthButton = findViewById(R.id.bt4);

        // All four buttons share this one listener, so onClick tells them apart by view id.
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        fourthButton.setOnClickListener(this);

        // Starts loading the native banner ad; TosptipNativeAdListener receives the load results.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.FB_NativeBanner));
        NativeAdListener nativeAdListener = new TosptipNativeAdListener(this);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new BannerManager is made on every resume and shows its banner inside the bannerframe
        // layout.
        BannerManager bannerManager = new BannerManager(Tosptip.this);
        FrameLayout bannerFrame = findViewById(R.id.bannerframe);
        bannerManager.showBanner(bannerFrame);
    }

    /** Releases the native banner, so that the ad and its listener let this screen go. */
    @Override
    public void onDestroy() {
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back removes the banner and finishes this screen.
        IronSource.destroyBanner(BannerManager.banner);
        super.finish();
    }

    @Override
    public void onClick(View v) {

        // Stays null for any id not listed below, so the null check ignores clicks from other
        // views.
        Class target = null;

        switch(v.getId()){
            case R.id.bt1:
                target = Activity1.class;
                break;
            case R.id.bt2:
                target = Activity2.class;
                break;
            case R.id.bt3:
                target = Activity3.class;
                break;
            case R.id.bt4:
                target = Activity4.class;
                break;
        }

        if (target != null) {
            launchActivity(target);
        }

    }

    /**
     * Removes the banner, then starts the target screen from the application context. Tosptip is
     * not finished, so back returns here.
     */
    public final void launchActivity(Class target){
        IronSource.destroyBanner(BannerManager.banner);
        startActivity(new Intent(getApplicationContext(),target));

    }
}
