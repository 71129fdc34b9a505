/*
 * Keeps a frame loop running: every time the spinner's animation ends, the image view gets the
 * next frame and the same animation is started again.
 */
package app.ui.ads;

import android.view.animation.Animation;

public class FrameAnimationListener implements Animation.AnimationListener {
    public final SpinnerAnimator spinner;

    public final int[] frames;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public FrameAnimationListener(SpinnerAnimator animator, int[] frames) {
        spinner = animator;
        this.frames = frames;
    }

    // Shows the next frame and restarts the animation, wrapping around after the last frame.
    @Override
    public void onAnimationEnd(Animation animation) {
        if (spinner.frameIndex == frames.length) {
            spinner.frameIndex = 0;
        }
        spinner.imageView.setImageResource(frames[spinner.frameIndex]);
        spinner.imageView.startAnimation(spinner.animation);
        // The index is advanced after use, so it can reach frames.length; the next call resets it
        // to 0 before indexing. With one frame it goes 0, 1, then back to 0. An empty array would
        // fail at the lookup.
        spinner.frameIndex++;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
