/*
 * Drives the shake screen after TestSupport.camera(). Its toggle lights and darkens the torch, and
 * moving the level stores the shake options and starts ShakeService. A strong enough accelerometer
 * reading passed through that service switches the toggle on and lights the torch each time. The
 * level chooses a steady or blinking light, back and pause turn the torch off, destroy leaves no
 * receiver for ShakeService.ACTION, and a camera without a flash gives an error toast.
 */
package com.tools.whistletoflashlight.shakeflashlight.techno.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.ShakeMainActivity;

import safety.com.br.android_shake_detector.core.ShakeService;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest {
    /**
     * Kept in a field so that tearDown and the lifecycle steps act on the same screen; every test
     * must assign it.
     */
    private ActivityController<ShakeMainActivity> controller;

    @After
    public void tearDown() throws InterruptedException {
        // Runs after each test: the screen is marked stopped before TestSupport.endThreads().
        controller.get().stopped = true;
        TestSupport.endThreads();
    }

    private ShakeMainActivity start() {
        // The camera is set up before the build so the screen finds it while it is created.
        TestSupport.camera();
        controller = Robolectric.buildActivity(ShakeMainActivity.class).setup();
        return controller.get();
    }

    @Test
    public void theToggleTurnsTheTorchOnAndOff() throws Exception {
        ShakeMainActivity shake = start();
        shake.shakeToggle.performClick();
        // The torch need not be lit when the click returns, so the test waits for it.
        TestSupport.waitFor("the torch", TestSupport::torch);
        shake.shakeToggle.performClick();
        TestSupport.assertTorchStaysOff();
    }

    @Test
    public void aLevelChangeStoresTheOptionsAndStartsTheShakeService() {
        ShakeMainActivity shake = start();
        // Drains the starts made during creation, so the next started service read is the one the
        // level change starts.
        while (shadowOf(shake).getNextStartedService() != null) {
            // the starts made while the screen was created
        }
        shake.seekBar.setProgress(4);
        // The label shows the raw progress value.
        assertEquals("4", shake.progressText.getText().toString());
        assertEquals(ShakeService.class.getName(),
                shadowOf(shake).getNextStartedService().getComponent().getClassName());
        // The options are read back through the same preferences: a level change stores BACKGROUND
        // false, SHAKE_COUNT 1, INTERVAL 100 and SENSIBILITY 2.0.
        SharedPreferences options = new e.a.a.a.a.a(shake).a;
        assertFalse(options.getBoolean("BACKGROUND", true));
        assertEquals(1, options.getInt("SHAKE_COUNT", 0));
        assertEquals(100, options.getInt("INTERVAL", 0));
        assertEquals(2.0f, options.getFloat("SENSIBILITY", 0), 0);
    }

    @Test
    public void aShakePastTheSensibilityTurnsTheToggleOnAndLightsTheTorchEachTime()
            throws Exception {
        SensorManager sensors = TestSupport.app().getSystemService(SensorManager.class);
        // The accelerometer is added before the screen starts so that ShakeService finds it.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ShakeMainActivity shake = start();
        Intent started = shadowOf(shake).getNextStartedService();
        // The service is built from the screen's own start intent, so it runs with what the screen
        // asked for.
        Robolectric.buildService(ShakeService.class, started).create().startCommand(0, 1);

        // Readings are given in multiples of standard gravity, so the resting reading is g along z
        // alone.
        float g = SensorManager.GRAVITY_EARTH;
        // at rest, then a weak jolt of 1.5 g: no shake
        for (float[] reading : new float[][] {{0, 0, g}, {1.5f * g, 0, 0}}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(reading).setTimestamp(1000000000L).build());
        }
        // Letting 100 ms pass gives any late reaction to the weak jolt time to show before the
        // toggle is checked.
        TestSupport.runFor(100);
        assertFalse(shake.shakeToggle.isChecked());

        // tapped off and the level moved (which registers a new receiver) before the second
        for (long time : new long[] {2000000000L, 3000000000L}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {2.5f * g, 0, 0})
                    .setTimestamp(time).build());
            // Idling the main looper lets the screen react to the shake before the toggle is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shake.shakeToggle.isChecked());
            TestSupport.waitFor("the torch", TestSupport::torch);
            shake.shakeToggle.performClick();
            TestSupport.waitFor("the torch to go off", () -> !TestSupport.torch());
            shake.seekBar.setProgress(1);
        }
    }

    @Test
    public void theLevelSetsSteadyOrBlinkingAndBackTurnsTheTorchOff() throws Exception {
        ShakeMainActivity shake = start();
        // The check is shared with the other torch screens; the supplier reads blinkThread at the
        // moment the check asks for it.
        TestSupport.assertSteadyThenBlinking(shake.shakeToggle, shake.seekBar, shake.progressText,
                () -> shake.blinkThread);
        // Back must leave the torch off and finish the screen.
        shake.backButton.performClick();
        TestSupport.assertTorchStaysOff();
        assertTrue(shake.isFinishing());
    }

    @Test
    public void pauseTurnsTheTorchOffAndDestroyUnregistersTheReceivers() throws Exception {
        ShakeMainActivity shake = start();
        // The level is moved off 0 before the torch is lit, so pause is tested with a level other
        // than the steady one.
        shake.seekBar.setProgress(3);
        shake.shakeToggle.performClick();
        TestSupport.waitFor("the torch", TestSupport::torch);
        controller.pause();
        TestSupport.assertTorchStaysOff();
        controller.stop().destroy();
        // After destroy, no receiver may remain for ShakeService.ACTION.
        assertTrue(shadowOf(TestSupport.app()).getReceiversForIntent(
                new Intent(ShakeService.ACTION)).isEmpty());
    }

    @Test
    public void aCameraWithoutAFlashToasts() {
        TestSupport.camera();
        // The camera is present but reports no flash feature, so creation must show the
        // NO_CAMERA_ERROR text as a toast.
        shadowOf(TestSupport.app().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        controller = Robolectric.buildActivity(ShakeMainActivity.class).setup();
        assertEquals(TestSupport.app().getString(R.string.NO_CAMERA_ERROR),
                ShadowToast.getTextOfLatestToast());
    }
}
