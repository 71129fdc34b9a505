/*
 * Home screen that loads a native banner ad, checks for a network connection and then sends the
 * user on to other screens. With no connection it shows an alert that cannot be cancelled. With a
 * connection, a "firstStart" flag in the "prefs" preferences decides whether the welcome dialog
 * appears. onCreate ends by comparing the package name with a string built from three fields, and
 * throws when they differ. The screen also handles rating callbacks and builds a rating dialog in
 * rate. Each navigation handler removes the banner, calls AdLoader.show and starts its target
 * screen.
 */
package com.priretia.fopws.Activity;

import common.ads.AdLoader;
import app.ui.ads.listeners.DialogDismissListener;
import app.ui.ads.listeners.HomeScreenExitListener;
import app.ui.ads.listeners.HomeScreenNativeAdListener;
import app.ui.ads.listeners.PrivacyClickListener;
import app.ui.ads.listeners.TermsClickListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.ironsource.mediationsdk.IronSource;
import com.priretia.fopws.R;

import app.ads.BannerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeScreen extends AppCompatActivity implements a.a.a.l.b_2 {

    /**
     * The three parts are joined in onCreate and compared with getPackageName().
     */
    public String packageHead = "com.";
    public String packageMid = "priretia.fo";
    public String packageTail = "pws";

    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);

        // Starts loading the native banner ad; HomeScreenNativeAdListener receives the load
        // results.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.FB_NativeBanner));
        NativeAdListener nativeAdListener = new HomeScreenNativeAdListener(this);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        // connection function
        boolean connected = false;
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
        // The device counts as connected only when the active network is connected or connecting
        // and either mobile or wifi is. Since && binds tighter than ||, each network is checked
        // for null before it is queried.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobile != null && mobile.isConnectedOrConnecting() || wifi != null && wifi.isConnectedOrConnecting()) {
                connected = true;
            }
        }

        // With no connection, the alert's only button is OK, handled by HomeScreenExitListener.
        if (connected == false) {
            AlertDialog.Builder alert = new AlertDialog.Builder(HomeScreen.this);
            alert.setTitle("No Internet Connection");
            alert.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");
            alert.setCancelable(false);

            alert.setPositiveButton(" OK", new HomeScreenExitListener(this));
            alert.show();
        } else {

            SharedPreferences preferences = getSharedPreferences("prefs", MODE_PRIVATE);
            // The flag defaults to true when the key is missing, so a fresh install sees the
            // welcome dialog.
            boolean firstStart = preferences.getBoolean("firstStart", true);

            if (firstStart) {

                AlertDialog.Builder builder = new AlertDialog.Builder(HomeScreen.this);
                builder.setIcon(R.drawable.gdpr);
                builder.setTitle("Welcome!");
                builder.setMessage("Thank you for installing our App! In order to protect your rights, please review our Privacy Policy and Terms of use.\n\nBy tapping Accept and continue you are accept our EULA, CCPA, and Privacy policy.");
                builder.setCancelable(false);

                builder.setNeutralButton(Html.fromHtml("<font color='#20B30D'>Accept and Continue</font>"), new DialogDismissListener(this));
                builder.setNegativeButton(" Privacy Policy", new PrivacyClickListener(this));
                builder.setPositiveButton(" Terms of services", new TermsClickListener(this));

                // The flag is cleared before the dialog is shown, so it appears only once, even if
                // the user leaves without picking a button.
                SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
                editor.putBoolean("firstStart", false);
                editor.apply();

                builder.show();
            }
            // This toast shows on every connected start, whether or not the welcome dialog
            // appeared.
            Toast.makeText(HomeScreen.this, "Welcome", Toast.LENGTH_SHORT).show();

        }

        // crash when running under a different package name
        if (getPackageName().compareTo(packageHead+packageMid+packageTail) != 0) {
            // Throwing null raises a NullPointerException. The check comes after both connection
            // branches, so it runs even while the no-connection alert is showing.
            throw null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new BannerManager is made on every resume and shows its banner inside the bannerframe
        // layout.
        BannerManager bannerManager = new BannerManager(HomeScreen.this);
        FrameLayout bannerFrame = findViewById(R.id.bannerframe);
        bannerManager.showBanner(bannerFrame);
    }

    public void rate(View v) {

        int defNoteValue = 0;
        // the rating dialog's settings are written straight into its data object
        a.a.a.b_2 config = new a.a.a.b_2(0, 0, 0, 0, 0, 0, null, null, null, null, null, null, null, false, 0, 0, 0, 0, 0, 0, 0, 0 , 0, null, null, null, 67108863);
        a.a.a.j sendButton = config.h;
        sendButton.b = R.string.send_review;
        sendButton.a = null;
        a.a.a.j cancelButton = config.i;
        cancelButton.b = R.string.cancel;
        cancelButton.a = null;
        a.a.a.j laterButton = config.j;
        laterButton.b = R.string.later;
        laterButton.a = null;
        // Five labels. The following checks' messages require the list to be non-null, non-empty
        // and no longer than 6, which five entries meet.
        List<String> noteDescriptions = Arrays.asList("Very Bad", "Not good", "Quite ok", "Very Good", "LOVE IT!");
        a.a.a.k.a_2.b(noteDescriptions, "list cannot be null");
        a.a.a.k.a_2.a(!noteDescriptions.isEmpty(), "list cannot be empty");
        a.a.a.k.a_2.a(noteDescriptions.size() <= 6, "size of the list can be maximally 6");
        // Copied into an ArrayList, since Arrays.asList gives a fixed-size view of the array.
        config.y = new ArrayList<>(noteDescriptions);
        a.a.a.k.a_2.a(true, "max rating value should be between 1 and 6");
        config.a_4 = 5;
        a.a.a.k.a_2.a(true, "default rating value should be between 0 and " + config.a_4);
        config.b = defNoteValue;
        a.a.a.k.a_2.a(true, "threshold value should be more than 0");
        config.c = 2;
        a.a.a.j titleText = config.k;
        titleText.b = R.string.title;
        titleText.a = null;
        config.r = R.color.titleTextColor;
        a.a.a.j descriptionText = config.l;
        descriptionText.b = R.string.description;
        descriptionText.a = null;
        a.a.a.j hintText = config.n;
        hintText.b = R.string.defaultHint;
        hintText.a = null;
        config.p = R.color.starColor2;
        config.s = R.color.descriptionTextColor2;
        config.q = R.color.noteDescriptionTextColor2;
        config.u = R.color.commentTextColor2;
        config.v = R.color.commentBackgroundColor2;
        config.t = R.color.hintTextColor2;
        config.x = R.style.MyDialogSlideVerticalAnimation;
        a.a.a.k.a_2.b(this, "FragmentActivity cannot be null");
        a.a.a.a_2 ratingDialog = new a.a.a.a_2();
        Bundle bundle = new Bundle();
        // The settings reach the dialog as a serializable "data" entry in its Bundle.
        bundle.putSerializable("data", config);
        ratingDialog.u0(bundle);
        // Shown through the support fragment manager with an empty tag.
        ratingDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Rating callback left empty.
     */
    @Override
    public void e() {
    }

    /**
     * Rating callback left empty.
     */
    @Override
    public void m() {
    }

    @Override
    public void d(int rate) {
        Uri storeUri = Uri.parse("https://play.app.goo.gl/?link=https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, storeUri);
        startActivity(storeIntent);
    }

    @Override
    public void f(int rate, String review) {
        Toast toast = Toast.makeText(HomeScreen.this,"THANKS FOR RATING",Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP,271,190);
        toast.show();
    }

    @Override
    public void onBackPressed() {
        // Back removes the banner and finishes this screen.
        IronSource.destroyBanner(BannerManager.banner);
        super.finish();
    }

    /**
     * Opens the privacy policy page with an ACTION_VIEW intent.
     */
    public void privacy(View v) {
        Intent privacy = new Intent();
        privacy.setAction(Intent.ACTION_VIEW);
        privacy.setData(Uri.parse("https://policies.example/privacy-policy"));
        startActivity(privacy);
    }

    /**
     * Opens the terms page with an ACTION_VIEW intent.
     */
    public void term(View v) {
        Intent terms = new Intent();
        terms.setAction(Intent.ACTION_VIEW);
        terms.setData(Uri.parse("https://policies.example/terms-and-conditions"));
        startActivity(terms);
    }

    /**
     * Each of these handlers does the same steps in order: remove the banner, show an ad through
     * AdLoader, then start the target. HomeScreen is not finished, so back returns here.
     */
    public void dtodm (View view) {
        IronSource.destroyBanner(BannerManager.banner);
        AdLoader.show(this);
        startActivity(new Intent(this, DoltoDivo.class));
    }

    public void dmtod (View view) {
        IronSource.destroyBanner(BannerManager.banner);
        AdLoader.show(this);
        startActivity(new Intent(this, DiavoDo.class));
    }

    public void elitpa (View view) {
        IronSource.destroyBanner(BannerManager.banner);
        AdLoader.show(this);
        startActivity(new Intent(this, Elitatepase.class));
    }

    public void tips (View view) {
        IronSource.destroyBanner(BannerManager.banner);
        AdLoader.show(this);
        startActivity(new Intent(this, Tosptip.class));
    }

    /**
     * Starts the quiz in the same way as the other screens.
     */
    public void playGame(View view) {
        IronSource.destroyBanner(BannerManager.banner);
        AdLoader.show(this);
        startActivity(new Intent(this, GameQuiz.class));
    }
}
