package com.priretia.fopws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import com.priretia.fopws.Activity.HomeScreen;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void firstStartShowsConsentWelcomeAndAds() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Welcome!", shadowOf(consent).getTitle().toString());
        assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertEquals("Sponsored", ((TextView) home.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        assertTrue(((android.view.ViewGroup) home.findViewById(R.id.bannerframe)).getChildCount() > 0);
    }
}
