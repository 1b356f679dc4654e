package com.tools.whistletoflashlight.shakeflashlight.techno.world.listeners;

import android.view.View;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.MainActivity;
import app.ui.listeners.MainStubCallback;

import d.c.b.a.a.w.b_2;
import d.c.b.a.a.w.c_2;

/**
 * Shows a loaded native ad: hands the screen's stub callback to the ad's video callbacks, puts
 * the ad's view into nativeAdContainer and shows the card holding it.
 */
public class MainNativeAdLoadedListener implements c_2 {
    public final MainActivity activity;

    public MainNativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 nativeAd) {
        nativeAd.a = new MainStubCallback(activity);
        activity.nativeAdContainer.removeAllViews();
        activity.nativeAdContainer.addView(nativeAd.b);
        activity.nativeAdCard.setVisibility(View.VISIBLE);
    }
}
