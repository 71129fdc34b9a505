/*
 * Reads a number typed by the user, multiplies it by one hundred and shows the result in a dialog,
 * with banner and interstitial handling around the screen. The calculate button's listener checks
 * the text, parses it, converts it with convertCount and shows a new dialog on each click. The
 * dialog button gets a listener built with this screen and that dialog. onResume shows a banner
 * each time the screen returns, and onBackPressed destroys it before finishing.
 * prepareInterstitial starts a load only when no ad is ready, and it sets the listener in both
 * cases.
 */
package com.priretia.fopws.Activity;

import app.ads.AdLog;
import app.ads.BannerManager;
import app.ui.ads.listeners.DoltoDivoCountClickListener;
import app.ui.ads.listeners.DoltoDivoInterstitialListener;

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

public class DoltoDivo extends AppCompatActivity {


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
        // A new BannerManager fills the bannerframe view on every resume, including the first one
        // after onCreate.
        new BannerManager(this).showBanner(findViewById(R.id.bannerframe));
    }

    public void prepareInterstitial(final Activity activity) {
        if (IronSource.isInterstitialReady()) {
            AdLog.log("IronSource inter already loaded");
        } else {
            IronSource.loadInterstitial();
        }
        // Set after either branch, so an ad that was already loaded still calls back into this
        // screen.
        IronSource.setInterstitialListener(new DoltoDivoInterstitialListener(this,activity));
    }

    @Override
    public void onBackPressed(){
        // The shared static banner is torn down before the screen closes; super.onBackPressed is
        // not called.
        IronSource.destroyBanner(BannerManager.banner);
        super.finish();
    }
     
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_didov);

        calculateButton = findViewById(R.id.btnCalculate);
        numberInput = findViewById(R.id.etNumber);


        adsProgressDialog = new ProgressDialog(DoltoDivo.this);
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
                        // Leading and trailing whitespace is accepted by Double.parseDouble, and
                        // so are forms like "2e2", which gives 200.0.
                        inputValue = Double.parseDouble(numberInput.getText().toString());
                    } catch (NumberFormatException e) {
                        // Text that is no number, such as a lone "." or "-", gets the same toast.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.number_tag_required), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Example: 3 becomes 300.0, and 2.5 becomes 250.0.
                    convertedValue = convertCount(inputValue);


                    // custom dialog
                    final Dialog dialog = new Dialog(context);


                    // The dialog layout must have button1, tv_myresult and textDialog, or the
                    // lookups below return null and the setText calls throw.
                    dialog.setContentView(R.layout.custom_dialog);


                    Button dialogButton = dialog
                            .findViewById(R.id.button1);
                    // set the custom dialog components - text and button

                    resultText = dialog.findViewById(R.id.tv_myresult);
                    dialogTitle = dialog.findViewById(R.id.textDialog);
                    dialogTitle.setText("Dollar To DIAMOND Cost");

                    // Large results print in exponent form, since Double's string form switches at
                    // ten million: an input of 100000 shows as "1.0E7".
                    resultText.setText("Buying This Much Dollars Will Cost : " + convertedValue + " DIAMOND");

                    // handler of the dialog button
                    dialogButton.setOnClickListener(new DoltoDivoCountClickListener(DoltoDivo.this, dialog));

                    dialog.show();

                } else {
                    // Shown when the trimmed text is empty.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.number_tag_required), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    Double convertCount(double i) {

        // Multiplies in double arithmetic; 0.5 gives 50.0.
        return i * 100;
    }
}
