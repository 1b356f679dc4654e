package app.ui.listeners;

import android.view.View;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.WhistleMainActivity;

import d.c.b.a.a.w.b_2;
import d.c.b.a.a.w.c_2;

/**
 * Shows a loaded native ad: hands the screen's stub callback to the ad's video callbacks, puts
 * the ad's view into nativeAdContainer and shows the card holding it.
 */
public class NativeAdListener implements c_2 {
    public final WhistleMainActivity activity;

    public NativeAdListener(WhistleMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 nativeAd) {
        nativeAd.a = new WhistleStubCallback(activity);
        activity.nativeAdContainer.removeAllViews();
        activity.nativeAdContainer.addView(nativeAd.b);
        activity.nativeAdCard.setVisibility(View.VISIBLE);
    }
}
