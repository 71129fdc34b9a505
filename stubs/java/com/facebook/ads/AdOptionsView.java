/*
 * Stand-in for the Audience Network SDK's ad choices label (an ad service not served here).
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, Ad ad, NativeAdLayout layout) {
        super(context);
        // A fixed text label; the real view shows the clickable AdChoices icon.
        setText("AdChoices");
    }
}
