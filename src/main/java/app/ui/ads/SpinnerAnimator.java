/*
 * Builds a spinning image: the view starts on ic_rbx_et, the rotate_around_center_point animation
 * is loaded, and a FrameAnimationListener is attached to cycle the frames. The constructor does
 * not start the animation; a caller must start it on imageView for the loop to run.
 */
package app.ui.ads;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.priretia.fopws.R;

public class SpinnerAnimator {
    public Animation animation;

    public ImageView imageView;

    public int frameIndex = 0;

    public Context context;

    public SpinnerAnimator(Context context, ImageView imageView, RelativeLayout relativeLayout) {
        this.context = context;
        this.imageView = imageView;
        // With a single entry, each cycle redraws the same image.
        int[] frames = {
                R.drawable.ic_rbx_et
        };
        imageView.setImageResource(R.drawable.ic_rbx_et);
        animation = AnimationUtils.loadAnimation(this.context, R.anim.rotate_around_center_point);
        animation.setAnimationListener(new FrameAnimationListener(this, frames));
    }
}
