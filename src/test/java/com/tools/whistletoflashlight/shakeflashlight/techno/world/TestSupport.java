package com.tools.whistletoflashlight.shakeflashlight.techno.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.net.URI;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import promo.PromotionServer;

/** What the tests share: the promotion server, the torch, the microphone and the network. */
public final class TestSupport {
    private static boolean serverStarted;

    /** The microphone's sound: a sine of this frequency and amplitude; 0 is silence. */
    public static volatile double frequency;
    public static volatile double amplitude;
    /** Cleared to end the recording, which ends every detector thread. */
    public static volatile boolean recording;

    private TestSupport() {
    }

    public static synchronized void promotionServer() throws Exception {
        if (!serverStarted) {
            PromotionServer.start(URI.create(System.getenv("PROMO_HOME_URL")).getPort());
            serverStarted = true;
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A camera with a flash, as the torch screens look for. */
    public static void camera() {
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameraManager = app().getSystemService(CameraManager.class);
        shadowOf(cameraManager)
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        try {
            cameraManager.setTorchMode("0", false);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static boolean torch() {
        return shadowOf(app().getSystemService(CameraManager.class)).getTorchMode("0");
    }

    public static void offline() {
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** Starts a microphone that plays the current sound in real time, 5 ms a frame. */
    public static void microphone() {
        frequency = 0;
        amplitude = 0;
        recording = true;
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            long position;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                if (!recording) {
                    return 0;
                }
                for (int i = 0; i < size; i++, position++) {
                    data[offset + i] = (short) (amplitude
                            * Math.sin(2 * Math.PI * frequency * position / 44100));
                }
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
    }

    /** Clicks a dialog's button and runs the click, which the dialog posts to the main looper. */
    public static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Ends the recording and waits for the app's threads (detectors, blinkers, loaders) to end,
     * so none touches the next test; the caller has stopped the blinkers.
     */
    public static void endThreads() throws InterruptedException {
        recording = false;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Thread-")) {
                thread.join(3000);
            }
        }
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Turns the toggle on at level 0, where the torch stays lit, then moves the seek bar to 10,
     * which the label shows and where the torch blinks, driven by the new thread alone.
     */
    public static void assertSteadyThenBlinking(ToggleButton toggle, SeekBar seekBar,
            TextView label, Supplier<Thread> blinkThread) throws InterruptedException {
        toggle.performClick();
        waitFor("the torch", TestSupport::torch);
        for (long end = System.currentTimeMillis() + 300; System.currentTimeMillis() < end; ) {
            assertTrue("steady at level 0", torch());
        }
        seekBar.setProgress(10);
        assertEquals("10", label.getText().toString());
        Thread steady = blinkThread.get();
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        steady.join(2000);
        assertFalse("the steady thread ends", steady.isAlive());
        waitFor("the torch to go off while blinking", () -> !torch());
        waitFor("the torch to come on while blinking", TestSupport::torch);
    }

    /** The torch goes off and stays off. */
    public static void assertTorchStaysOff() throws InterruptedException {
        waitFor("the torch to go off", () -> !torch());
        runFor(300);
        assertFalse(torch());
    }

    /** Runs the main looper for the given time, for things that must not happen. */
    public static void runFor(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
