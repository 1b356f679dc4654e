/*
 * Robolectric tests of the launch path. The activity is taken from the manifest's launcher intent,
 * the splash video's end is simulated, and the next started activity must be MainActivity while
 * the splash finishes. One test runs this with a loaded interstitial and one with loaded cleared.
 */
package com.tools.whistletoflashlight.shakeflashlight.techno.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private Splash launch() throws Exception {
        Intent intent = TestSupport.app().getPackageManager()
                .getLaunchIntentForPackage(TestSupport.app().getPackageName());
        // The launcher class comes from the manifest, so the Splash cast below also checks that
        // the manifest launches Splash.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return (Splash) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static void videoEnds(Splash splash) {
        VideoView video = splash.findViewById(R.id.videoView);
        // The completion listener is fired by hand with a null MediaPlayer, because the video
        // never plays under Robolectric.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
    }

    private static void assertOpenedMain(Splash splash) {
        // getNextStartedActivity takes the intent that the splash passed to startActivity, so a
        // second call would not see it again.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void videoEndShowsLoadedInterstitialWhoseCloseOpensMain() throws Exception {
        Splash splash = launch();
        assertTrue(splash.interstitialAd.isLoaded());
        videoEnds(splash);
        assertOpenedMain(splash);
    }

    @Test
    public void videoEndWithoutInterstitialOpensMain() throws Exception {
        Splash splash = launch();
        // Clearing the loaded flag takes the branch where there is no interstitial to show.
        splash.interstitialAd.loaded = false;
        videoEnds(splash);
        assertOpenedMain(splash);
    }
}
