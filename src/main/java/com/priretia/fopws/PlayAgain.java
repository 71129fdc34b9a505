/*
 * Shows the wrong-answer screen with a banner and a custom font. The play-again button removes the
 * banner, opens GameQuiz and closes this screen. Back removes the banner and closes the screen.
 */
package com.priretia.fopws;

import app.ads.BannerManager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ironsource.mediationsdk.IronSource;
import com.priretia.fopws.Activity.GameQuiz;

public class PlayAgain extends Activity {
    public Button playAgainButton ;
    public TextView wrongAnswerText ;

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate on first display and again every time the screen returns.
        new BannerManager(this).showBanner(findViewById(R.id.bannerframe));
    }
    @Override
    public void onBackPressed(){
        IronSource.destroyBanner(BannerManager.banner);
        super.finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_again);
        playAgainButton = findViewById(R.id.playAgainButton);
        wrongAnswerText = findViewById(R.id.wrongAns);
        playAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner is removed before GameQuiz starts, and finishing keeps this screen
                // out of the back stack.
                IronSource.destroyBanner(BannerManager.banner);
                Intent i = new Intent(PlayAgain.this, GameQuiz.class);
                startActivity(i);
                PlayAgain.this.finish();
            }
        });

        // Typeface.createFromAsset throws if the font file is missing from assets, and onCreate
        // fails with it.
        Typeface myTypeface = Typeface.createFromAsset(this.getAssets(),
                "fonts/shablagooital.ttf");
        // The same typeface object is shared by both views.
        playAgainButton.setTypeface(myTypeface);
        wrongAnswerText.setTypeface(myTypeface);
    }
}
