/*
 * Multiplies a typed number by one hundred and shows the result in a dialog, like the other
 * calculator screens. It also lays out two image buttons from remote settings. onCreate first
 * wires the calculate button, then starts a RemoteConfigTask. That task's onPostExecute reads the
 * turnOn and gameModeOn flags and the countUp and countDown image addresses. From these it shows
 * both buttons leading to Loiding, or only the lower button opening a store page, or hides both.
 * onResume, onBackPressed and prepareInterstitial handle banner and interstitial ads in the same
 * way as the other screens.
 */
package com.priretia.fopws.Activity;

import app.ads.AdLog;
import app.ads.BannerManager;
import app.database.RemoteConfigTask;
import app.ui.ads.listeners.ElitatepaseCountClickListener;
import app.ui.ads.listeners.ElitatepaseInterstitialListener;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.priretia.fopws.Loiding;
import com.priretia.fopws.R;

public class Elitatepase extends AppCompatActivity {


    public final Context context = this;

    public Button calculateButton;

    public double convertedValue;

    public EditText numberInput;

    public Double inputValue;

    public TextView dialogTitle;

    public TextView resultText;

    public String inputText;

    public ProgressDialog adsProgressDialog;

    public ImageView topImage;
    public ImageView bottomImage;

    public int state = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain btnCalculate, etNumber, ButtonView1, ButtonView2 and
        // bannerframe, because each is looked up by id below.
        setContentView(R.layout.activity_elitopaseto);

        calculateButton = findViewById(R.id.btnCalculate);
        numberInput = findViewById(R.id.etNumber);


        adsProgressDialog = new ProgressDialog(Elitatepase.this);
        adsProgressDialog.setMessage("Ads Loading Please Wait....");
        adsProgressDialog.setCancelable(false);
        adsProgressDialog.setCanceledOnTouchOutside(false);


        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                inputText = numberInput.getText().toString();


                if (!inputText.trim().equals("") && inputText.trim() != null) {


                    try {
                        // The text is read from the field a second time here rather than reusing
                        // inputText; both reads happen in the same click, so they hold the same
                        // text.
                        inputValue = Double.parseDouble(numberInput.getText().toString());
                    } catch (NumberFormatException e) {
                        // Text that is no number, such as a lone "." or "-", gets the same toast.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.number_tag_required), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Example: 4 gives 400.0, which the dialog shows as "400.0".
                    convertedValue = convertCount(inputValue);


                    final Dialog dialog = new Dialog(context);


                    dialog.setContentView(R.layout.custom_dialog);


                    Button dialogButton = dialog
                            .findViewById(R.id.button1);


                    resultText = dialog.findViewById(R.id.tv_myresult);
                    dialogTitle = dialog.findViewById(R.id.textDialog);


                    // The title and message strings are set independently of each other, so
                    // changing one does not change the other.
                    dialogTitle.setText("Dollar To DIAMOND Cost");

                    resultText.setText("Buying This Much ELITE PASS Will Cost : " + convertedValue + " DIAMOND");

                    // The dialog button's listener is given both this screen and the dialog, so it
                    // can act on either.
                    dialogButton.setOnClickListener(new ElitatepaseCountClickListener(Elitatepase.this, dialog));

                    dialog.show();

                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.number_tag_required), Toast.LENGTH_SHORT).show();
                }


            }
        });
        // Runs after the click listener is set. The fetch runs off the main thread, and the flags
        // below are read in onPostExecute, once it completes; doInBackground returns the task.
        new RemoteConfigTask() {
            @Override
            public void onPostExecute(Object task) {
                RemoteConfigTask remoteConfigTask = (RemoteConfigTask) task;
                // turnOn decides whether the image buttons appear at all; gameModeOn then chooses
                // between the two-button layout and the single store-link button.
                if (remoteConfigTask.turnOn) {
                    if (remoteConfigTask.gameModeOn) {
                        // The same ids are looked up again below as ImageButton; ImageButton
                        // extends ImageView, so both lookups return the same view.
                        topImage = findViewById(R.id.ButtonView1);

                        // Picasso loads the image from the remote address into the view off the
                        // main thread; the null callback means load failures are not reported
                        // here.
                        Picasso.get().load(remoteConfigTask.countUp).into(topImage, null);

                        bottomImage = findViewById(R.id.ButtonView2);

                        Picasso.get().load(remoteConfigTask.countDown).into(bottomImage, null);

                        ImageButton buttonTop = findViewById(R.id.ButtonView1);

                        ImageButton buttonBottom = findViewById(R.id.ButtonView2);


                        buttonTop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IronSource.destroyBanner(BannerManager.banner);
                                Intent intent = new Intent(getApplicationContext(), Loiding.class);
                                // finish only marks the screen to close, so startActivity on the
                                // next line still runs from this context.
                                finish();
                                Elitatepase.this.startActivity(intent);

                            }
                        });

                        buttonBottom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both buttons do the same thing: remove the banner, close this
                                // screen and open Loiding.
                                IronSource.destroyBanner(BannerManager.banner);
                                Intent intent = new Intent(getApplicationContext(), Loiding.class);
                                finish();
                                Elitatepase.this.startActivity(intent);

                            }
                        });
                    }
                    // When turnOn is set but gameModeOn is not, only the lower image is loaded;
                    // the upper view keeps whatever its layout gives it.
                    if (!remoteConfigTask.gameModeOn) {
                        bottomImage = findViewById(R.id.ButtonView2);

                        Picasso.get().load(remoteConfigTask.countDown).into(bottomImage, null);

                        ImageButton buttonBottom = findViewById(R.id.ButtonView2);

                        buttonBottom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The address ends with this app's own package name, taken at run
                                // time from getPackageName.
                                String url = "https://play.app.goo.gl/?link=https://play.google.com/store/apps/details?id=" + getPackageName();
                                Uri uri = Uri.parse(url);
                                // ACTION_VIEW hands the address to whatever installed app claims
                                // it, such as a store app or a browser.
                                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                Elitatepase.this.startActivity(it);
                            }
                        });
                    }
                }
                if (!remoteConfigTask.turnOn) {
                    topImage = findViewById(R.id.ButtonView1);
                    // INVISIBLE hides both views but keeps their space in the layout, unlike GONE.
                    topImage.setVisibility(View.INVISIBLE);

                    bottomImage = findViewById(R.id.ButtonView2);
                    bottomImage.setVisibility(View.INVISIBLE);
                }
            }
        }.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A banner is shown on every resume, after the remote settings may have changed the image
        // buttons.
        new BannerManager(this).showBanner(findViewById(R.id.bannerframe));
    }

    public void prepareInterstitial(final Activity activity) {
        if (IronSource.isInterstitialReady()) {
            AdLog.log("IronSource inter already loaded");
        } else {
            IronSource.loadInterstitial();
        }
        // Installed whether or not a load was started, so an ad that is already ready still
        // reports to this screen.
        IronSource.setInterstitialListener(new ElitatepaseInterstitialListener(this, activity));
    }

    @Override
    public void onBackPressed() {
        // Removes the static banner, then finishes without the default back handling.
        IronSource.destroyBanner(BannerManager.banner);
        super.finish();
    }

    Double convertCount(double i) {
        // Multiplies in double arithmetic; 1.5 gives 150.0.
        return i * 100;
    }
}
