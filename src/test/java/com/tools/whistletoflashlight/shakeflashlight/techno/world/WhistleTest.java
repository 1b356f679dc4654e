/*
 * Robolectric tests of WhistleMainActivity on the TestSupport microphone, which starts silent. A
 * 2000 Hz tone at amplitude 8000 must check the toggle and light the torch, while silence and a
 * 300 Hz tone must not. Other tests check the steady and blinking levels, and that back and pause
 * turn the torch off. Only tests that call camera() get a camera with a flash. tearDown sets
 * stopRequested before joining the app's threads.
 */
package com.tools.whistletoflashlight.shakeflashlight.techno.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.WhistleMainActivity;

@RunWith(RobolectricTestRunner.class)
public class WhistleTest {
    private ActivityController<WhistleMainActivity> controller;

    @Before
    public void setUp() {
        TestSupport.microphone();
    }

    @After
    public void tearDown() throws InterruptedException {
        controller.get().stopRequested = true;
        TestSupport.endThreads();
    }

    private WhistleMainActivity start() {
        controller = Robolectric.buildActivity(WhistleMainActivity.class).setup();
        return controller.get();
    }

    @Test
    public void aWhistleChecksTheToggleAndLightsTheTorch() throws Exception {
        TestSupport.camera();
        WhistleMainActivity whistle = start();
        // At 44100 samples a second, 2000 Hz is about 22 samples a cycle; the 300 Hz below is 147
        // samples a cycle.
        TestSupport.frequency = 2000;
        TestSupport.amplitude = 8000;
        TestSupport.waitFor("the whistle", () -> whistle.toggleButton.isChecked());
        TestSupport.waitFor("the torch", TestSupport::torch);
    }

    @Test
    public void silenceAndALowToneDoNot() throws Exception {
        TestSupport.camera();
        WhistleMainActivity whistle = start();
        // 300 ms of silence, about 60 frames, comes first, so that both silence and the low tone
        // are shown to leave the toggle off.
        TestSupport.runFor(300);
        TestSupport.frequency = 300;
        TestSupport.amplitude = 8000;
        TestSupport.runFor(500);
        assertFalse(whistle.toggleButton.isChecked());
        assertFalse(TestSupport.torch());
    }

    @Test
    public void theLevelSetsSteadyOrBlinkingAndBackTurnsTheTorchOff() throws Exception {
        TestSupport.camera();
        WhistleMainActivity whistle = start();
        // The supplier reads strobeThread at call time, after the toggle has started it.
        TestSupport.assertSteadyThenBlinking(whistle.toggleButton, whistle.seekBar,
                whistle.progressText, () -> whistle.strobeThread);
        whistle.backButton.performClick();
        TestSupport.assertTorchStaysOff();
        assertTrue(whistle.isFinishing());
    }

    @Test
    public void pauseStopsListeningAndTurnsTheTorchOff() throws Exception {
        TestSupport.camera();
        WhistleMainActivity whistle = start();
        whistle.toggleButton.performClick();
        TestSupport.waitFor("the torch", TestSupport::torch);
        controller.pause();
        TestSupport.assertTorchStaysOff();
        assertEquals(null, whistle.whistleDetector);
    }

    @Test
    public void withoutACameraItToasts() {
        // camera() is not called, so the camera features stay as the test environment sets them,
        // and the activity is expected to show the no-camera toast.
        start();
        assertEquals(TestSupport.app().getString(R.string.NO_CAMERA_ERROR),
                ShadowToast.getTextOfLatestToast());
    }
}
