/*
 * Shows a spinning animation for 2.5 seconds, then moves on to Pagbafir and closes itself. The
 * wait runs on its own thread so the main thread can keep drawing the animation.
 */
package com.priretia.fopws;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.ads.SpinnerAnimator;

import androidx.appcompat.app.AppCompatActivity;

public class Loiding extends AppCompatActivity {

    public SpinnerAnimator animator;
    public boolean animationStarted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loadingfirst);
        RelativeLayout animationLayout = findViewById(R.id.animationLayout);
        ImageView animationView = findViewById(R.id.animationView);
        final Intent intent = new Intent(this, Pagbafir.class);

        animator = new SpinnerAnimator(getApplicationContext(), animationView, animationLayout);
        // toggles the flag and starts the animation when it became set
        animationStarted = !animationStarted;
        if (animationStarted) {
            animator.imageView.startAnimation(animator.animation);
        }
        Thread timer = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Because these calls sit in finally, Pagbafir opens even when the sleep is
                    // interrupted.
                    startActivity(intent);
                    finish();

                }
            }
        };
        timer.start();
    }
}
