/*
 * Shows the game-won layout with a banner. PlayAgain removes the banner, opens GameQuiz and closes
 * this screen. Back also removes the banner before finishing.
 */
package com.priretia.fopws;

import app.ads.BannerManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ironsource.mediationsdk.IronSource;
import com.priretia.fopws.Activity.GameQuiz;

public class GameWon extends Activity {

    @Override
    public void onResume() {
        super.onResume();
        new BannerManager(this).showBanner(findViewById(R.id.bannerframe));
    }
    /**
     * The public void method taking a View has the form that an android:onClick layout attribute
     * needs; finishing afterwards keeps this screen out of the back stack.
     */
    public void PlayAgain(View view){
        IronSource.destroyBanner(BannerManager.banner);
        Intent i = new Intent(GameWon.this, GameQuiz.class);
        startActivity(i);
        GameWon.this.finish();
    }
    @Override
    public void onBackPressed(){
        IronSource.destroyBanner(BannerManager.banner);
        super.finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_won);
    }
}
