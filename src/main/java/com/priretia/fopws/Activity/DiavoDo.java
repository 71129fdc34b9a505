/*
 * Reads a number typed by the user, divides it by one hundred and shows the result in a dialog,
 * with ad handling around the screen. onCreate wires the calculate button, and each click checks
 * the text, parses it, runs convertCount and builds a new dialog whose button gets its own
 * listener. onResume shows a banner in the bannerframe view every time the screen returns.
 * onBackPressed removes that banner before closing. prepareInterstitial loads an interstitial when
 * none is ready, then installs the listener in both cases.
 */
package com.priretia.fopws.Activity;

import app.ads.AdLog;
import app.ads.BannerManager;
import app.ui.ads.listeners.DiavoDoCountClickListener;
import app.ui.ads.listeners.DiavoDoInterstitialListener;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.priretia.fopws.R;

public class DiavoDo extends AppCompatActivity {


    public final Context context = this;

    public Button calculateButton;

    public EditText numberInput;

    public Double inputValue;

    public double convertedValue;


    public String inputText;

    public TextView dialogTitle;

    public TextView resultText;

    public ProgressDialog adsProgressDialog;

    public int state = 0;

    @Override
    public void onResume() {
        super.onResume();
        // A new BannerManager is made on every resume, so the banner is placed again each time the
        // screen comes back to the front.
        new BannerManager(this).showBanner(findViewById(R.id.bannerframe));
    }

    /**
     * The listener is set after either branch, so an ad that was already loaded still reports to
     * this screen.
     */
    public void prepareInterstitial(final Activity activity) {
        if (IronSource.isInterstitialReady()) {
            AdLog.log("IronSource inter already loaded");
        } else {
            IronSource.loadInterstitial();
        }
        IronSource.setInterstitialListener(new DiavoDoInterstitialListener(this,activity));
    }

    @Override
    public void onBackPressed(){
        // The shared static banner is destroyed first; the default back handling is not called,
        // and the screen simply finishes.
        IronSource.destroyBanner(BannerManager.banner);
        super.finish();
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diavodo);

        calculateButton = findViewById(R.id.btnCalculate);
        numberInput = findViewById(R.id.etNumber);


        adsProgressDialog = new ProgressDialog(DiavoDo.this);
        adsProgressDialog.setMessage("Ads Loading Please Wait....");
        adsProgressDialog.setCancelable(false);
        adsProgressDialog.setCanceledOnTouchOutside(false);


        // On click listener of the button -> Calculate
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Get value from the number input edit text.
                inputText = numberInput.getText().toString();


                if (!inputText.trim().equals("") && inputText.trim() != null) {


                    try {
                        // Double.parseDouble also accepts forms such as "1e3" or "Infinity", so
                        // those pass this step and reach the conversion.
                        inputValue = Double.parseDouble(numberInput.getText().toString());
                    } catch (NumberFormatException e) {
                        // Text that is no number, such as a lone "." or "-", gets the same toast.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.number_tag_required), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The boxed inputValue is unboxed for the call and the Double result is
                    // unboxed again into the field; for example, 250 gives 2.5.
                    convertedValue = convertCount(inputValue);


                    // custom dialog
                    final Dialog dialog = new Dialog(context);


                    dialog.setContentView(R.layout.custom_dialog);


                    Button dialogButton = dialog
                            .findViewById(R.id.button1);
                    // set the custom dialog components - text and button

                    resultText = dialog.findViewById(R.id.tv_myresult);
                    // Each click builds its own dialog, so these fields always point at the newest
                    // one.
                    dialogTitle = dialog.findViewById(R.id.textDialog);


                    dialogTitle.setText("DIAMOND To Dollar Cost");

                    // Concatenation prints the double the Java way: 2.5 shows as "2.5", and 0.01 /
                    // 100 shows in exponent form as "1.0E-4".
                    resultText.setText("Buying This Much DIAMOND Will Cost : " + convertedValue + " Dollars");


                    // handler of the dialog button
                    dialogButton.setOnClickListener(new DiavoDoCountClickListener(DiavoDo.this, dialog));

                    dialog.show();

                } else {
                    // Reached when the field is empty or holds only whitespace.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.number_tag_required), Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    /**
     * Divides in double arithmetic, so nothing is truncated: 150 gives 1.5 and 7 gives 0.07.
     */
    Double convertCount(double i) {

        return i / 100;
    }
}
