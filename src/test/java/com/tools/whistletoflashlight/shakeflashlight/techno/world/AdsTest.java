/*
 * Opens each of the four screens and checks that its native ad card is visible with exactly one ad
 * view in its container and that the named controls are not cut off by the window. It also checks
 * that the main screen's more-apps grid spans most of the window's width and that each of the
 * three torch screens holds a banner whose unitId is the Banner string resource.
 */
package com.tools.whistletoflashlight.shakeflashlight.techno.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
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

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** The ad is shown and the screen's controls still lie whole inside the window. */
    private static Activity assertNativeAdShown(Class<? extends Activity> screen, int... controls) {
        // setup() takes the screen through resume, and visible() attaches its window so that
        // on-screen rectangles can be measured.
        Activity activity = Robolectric.buildActivity(screen).setup().visible().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_native_ad).getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_ad_container)).getChildCount());
        for (int id : controls) {
            View control = activity.findViewById(id);
            Rect shown = new Rect();
            // The call returns false for a control that is wholly off screen, and a partly clipped
            // control gives a rectangle shorter than its height, so an equal height means the
            // control is whole.
            assertTrue(control.getGlobalVisibleRect(shown));
            assertEquals(control.getHeight(), shown.height());
        }
        return activity;
    }

    @Test
    public void everyScreenShowsItsNativeAdAndTheTorchScreensABanner() throws Exception {
        TestSupport.promotionServer();
        TestSupport.microphone();
        MainActivity main = (MainActivity) assertNativeAdShown(MainActivity.class, R.id.btnwhi,
                R.id.btnsound, R.id.btnshake);
        // The grid is added some time after setup, so the test polls until the layout has a child.
        TestSupport.waitFor("the more-apps grid", () -> main.linkLayout.getChildCount() > 0);
        // Advancing the main looper 100 ms lets pending layout passes run before the width is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int grid = main.linkLayout.findViewById(R.id.bottom_gridview).getWidth();
        // The grid must be more than three quarters of the window's width: with a 1080 px window
        // it must exceed 810 px.
        assertTrue(grid + " px", grid > main.getWindow().getDecorView().getWidth() * 3 / 4);

        Map.of(WhistleMainActivity.class, R.id.WToggleButton, SoundMainActivity.class,
                R.id.ivOnOFF, ShakeMainActivity.class, R.id.shakeOnOFF).forEach((screen, toggle) -> {
            ViewGroup banner = assertNativeAdShown(screen, toggle).findViewById(R.id.ad_view_container);
            // The first child of the banner container is the banner view whose unit id is
            // compared.
            d.c.b.a.a.h bannerView = (d.c.b.a.a.h) banner.getChildAt(0);
            assertEquals(TestSupport.app().getString(R.string.Banner), bannerView.unitId);
        });
        TestSupport.endThreads();
    }
}
