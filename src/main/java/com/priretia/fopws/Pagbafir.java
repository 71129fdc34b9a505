/*
 * Shows a loading dialog, then starts two separate RemoteConfigTask runs. When the first
 * completes, it shows a welcome alert built from mainText. When the second completes, it loads
 * clickUrl into a WebView. The two tasks are independent, so they can finish in either order.
 * onResume, onBackPressed and prepareInterstitial handle banner and interstitial ads.
 */
package com.priretia.fopws;

import app.ads.AdLog;
import app.ads.BannerManager;
import app.database.RemoteConfigTask;
import app.ui.ads.InterstitialDialogClickListener;
import app.ui.ads.PagbafirInterstitialListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;

public class Pagbafir extends AppCompatActivity {
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firstpage);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Ads Loading Please Wait....");
        // This dialog can be closed by back or by an outside touch, unlike the non-cancelable
        // progress dialogs on the calculator screens.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.show();

        new RemoteConfigTask() {
            @Override
            public void onPostExecute(Object task) {
                // Runs once the fetch off the main thread completes, so mainText is read only
                // after it; a failed fetch leaves it empty. A screen already left shows no dialog.
                RemoteConfigTask remoteConfigTask = (RemoteConfigTask) task;
                if (isFinishing()) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(Pagbafir.this);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setTitle("Welcome!");
                builder.setMessage(remoteConfigTask.mainText);
                // Not cancelable, so the alert can only be closed through the neutral button,
                // whose listener gets this screen.
                builder.setCancelable(false);
                builder.setNeutralButton(" Accept and Continue", new InterstitialDialogClickListener(Pagbafir.this));
                builder.show();
            }
        }.execute();

        // A second, separate task instance. Its clickUrl becomes the address loaded in the
        // WebView.
        new RemoteConfigTask() {
            @Override
            public void onPostExecute(Object task) {
                RemoteConfigTask remoteConfigTask = (RemoteConfigTask) task;
                String url =remoteConfigTask.clickUrl;
                WebView browser = findViewById(R.id.webView);
                // JavaScript is turned on before loadUrl so that scripts on the first page run.
                browser.getSettings().setJavaScriptEnabled(true);
                browser.loadUrl(url);
            }
        }.execute();

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new BannerManager places the banner on every resume.
        new BannerManager(this).showBanner(findViewById(R.id.bannerframe));
    }

    public void prepareInterstitial(final Activity activity) {
        if (IronSource.isInterstitialReady()) {
            AdLog.log("IronSource inter already loaded");
        } else {
            IronSource.loadInterstitial();
        }
        // Set in both cases, after a load may have been started.
        IronSource.setInterstitialListener(new PagbafirInterstitialListener(this,activity));
    }

    @Override
    public void onBackPressed() {
        // Destroys the static banner, then finishes directly.
        IronSource.destroyBanner(BannerManager.banner);
        super.finish();
    }

}
