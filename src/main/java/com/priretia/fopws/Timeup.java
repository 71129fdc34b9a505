/*
 * Shows the time-up screen with a banner and a custom font. Its FButton restarts the quiz,
 * removing the banner first and closing this screen. Back removes the banner and finishes the
 * screen.
 */
package com.priretia.fopws;

import app.ads.BannerManager;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.priretia.fopws.Activity.GameQuiz;

import info.hoang8f.widget.FButton;

public class Timeup extends AppCompatActivity {
    public FButton playAgainButton ;
    public TextView timeUpText ;

    @Override
    public void onResume() {
        super.onResume();
        // Called on each return to the front, so the banner is shown again every time.
        new BannerManager(this).showBanner(findViewById(R.id.bannerframe));
    }
    @Override
    public void onBackPressed(){
        // Skips the default back handling; it removes the banner and finishes.
        IronSource.destroyBanner(BannerManager.banner);
        super.finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time__up);

        // The field type must match the view type in the layout, here FButton, or it throws
        // ClassCastException.
        playAgainButton = findViewById(R.id.playAgainButton);
        timeUpText = findViewById(R.id.timeUpText);
        playAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner is destroyed before GameQuiz starts, and finish keeps Timeup out of
                // the back stack, so back from the quiz does not come here.
                IronSource.destroyBanner(BannerManager.banner);
                Intent i = new Intent(Timeup.this, GameQuiz.class);
                startActivity(i);
                Timeup.this.finish();
            }
        });

        // The font is loaded from assets on each onCreate, and a missing file makes
        // createFromAsset throw.
        Typeface myTypeface = Typeface.createFromAsset(this.getAssets(),
                "fonts/shablagooital.ttf");
        timeUpText.setTypeface(myTypeface);
        // FButton accepts setTypeface, so the label text is drawn in the same font as timeUpText.
        playAgainButton.setTypeface(myTypeface);
    }
}
