package com.tools.whistletoflashlight.shakeflashlight.techno.world;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.MainActivity;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.ShakeMainActivity;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.SoundMainActivity;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.WhistleMainActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static Activity assertNativeAdShown(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_native_ad).getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
        return activity;
    }

    @Test
    public void everyScreenShowsItsNativeAdAndTheTorchScreensABanner() throws Exception {
        TestSupport.microphone();
        assertNativeAdShown(MainActivity.class);
        for (Class<? extends Activity> screen : java.util.List.of(WhistleMainActivity.class,
                SoundMainActivity.class, ShakeMainActivity.class)) {
            ViewGroup banner = assertNativeAdShown(screen).findViewById(R.id.ad_view_container);
            d.c.b.a.a.h bannerView = (d.c.b.a.a.h) banner.getChildAt(0);
            assertEquals(TestSupport.app().getString(R.string.Banner), bannerView.unitId);
        }
        TestSupport.endThreads();
    }
}
