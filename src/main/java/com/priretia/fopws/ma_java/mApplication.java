/*
 * When this class is registered as the app's Application, it starts the Audience Network ads SDK
 * once at process start, before any activity is created.
 */
package com.priretia.fopws.ma_java;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

/*==========================
 *
 * INITIALIZING META
 *
 * ==========================*/

public class mApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(getApplicationContext());
    }

}
