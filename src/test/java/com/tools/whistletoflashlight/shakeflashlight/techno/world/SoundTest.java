/*
 * Robolectric tests of SoundMainActivity driven by the sine-wave microphone from TestSupport. Each
 * test gets a 1000 Hz tone at zero amplitude, then sets the loudness it needs. The flash camera
 * must be added before the activity is built. Tests check that a loud tone, but not a quiet one,
 * checks the toggle and lights the torch; that the seek bar switches between steady and blinking;
 * and that back or pause turn the torch off. After each test, the activity's stopped flag is set
 * and the app's threads are joined, so none of them reaches into the next test.
 */
package com.tools.whistletoflashlight.shakeflashlight.techno.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.SoundMainActivity;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    private ActivityController<SoundMainActivity> controller;

    @Before
    public void setUp() {
        // microphone() resets frequency and amplitude to 0, so the 1000 Hz has to be set after it,
        // not before.
        TestSupport.microphone();
        TestSupport.frequency = 1000;
    }

    @After
    public void tearDown() throws InterruptedException {
        // Setting stopped is the caller's share of endThreads: blinkers must end before recording
        // is cleared and each "Thread-" thread is joined for up to 3 s.
        controller.get().stopped = true;
        TestSupport.endThreads();
    }

    private SoundMainActivity start() {
        // Flash features and camera "0" must exist before setup, since the no-flash test shows the
        // check happens while the activity is being set up.
        TestSupport.camera();
        controller = Robolectric.buildActivity(SoundMainActivity.class).setup();
        return controller.get();
    }

    @Test
    public void aLoudSoundChecksTheToggleAndLightsTheTorch() throws Exception {
        SoundMainActivity sound = start();
        // A sine peaking at 30000, close to the short maximum of 32767, is expected to pass the
        // detector; the 8000 peak in the next test is expected not to.
        TestSupport.amplitude = 30000;
        TestSupport.waitFor("the loud sound", () -> sound.toggleButton.isChecked());
        TestSupport.waitFor("the torch", TestSupport::torch);
    }

    @Test
    public void aQuietSoundDoesNot() throws Exception {
        SoundMainActivity sound = start();
        TestSupport.amplitude = 8000;
        // 500 ms is about 100 microphone frames of 5 ms each, time enough for the detector to
        // react, so nothing having changed afterwards counts.
        TestSupport.runFor(500);
        assertFalse(sound.toggleButton.isChecked());
        assertFalse(TestSupport.torch());
    }

    @Test
    public void theLevelSetsSteadyOrBlinkingAndBackTurnsTheTorchOff() throws Exception {
        SoundMainActivity sound = start();
        TestSupport.assertSteadyThenBlinking(sound.toggleButton, sound.seekBar, sound.statusText,
                () -> sound.blinkThread);
        sound.backButton.performClick();
        TestSupport.assertTorchStaysOff();
        assertTrue(sound.isFinishing());
        assertEquals(null, sound.audioRecorder);
    }

    @Test
    public void pauseStopsListeningAndTurnsTheTorchOff() throws Exception {
        SoundMainActivity sound = start();
        // With the amplitude still 0, only the click turns the toggle on.
        sound.toggleButton.performClick();
        TestSupport.waitFor("the torch", TestSupport::torch);
        controller.pause();
        TestSupport.assertTorchStaysOff();
        // onPause is expected to drop the listener as well as the torch.
        assertEquals(null, sound.soundListener);
    }

    @Test
    public void aCameraWithoutAFlashToasts() {
        TestSupport.camera();
        // camera() has just set the flash feature to true, so this override has to come after it
        // and before setup.
        shadowOf(TestSupport.app().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        controller = Robolectric.buildActivity(SoundMainActivity.class).setup();
        assertEquals(TestSupport.app().getString(R.string.NO_CAMERA_ERROR),
                ShadowToast.getTextOfLatestToast());
    }
}
