/*
 * Screen that listens for a whistle and drives the camera torch, steady or blinking, from a toggle
 * and a seekbar. startListening pairs a new AudioRecorder with a WhistleDetector that reports to
 * this activity, and onResume and onPause start and stop that pair. Releasing the seekbar while
 * the toggle is on starts a new StrobeTask thread, which the UI thread stops through two volatile
 * fields, stopRequested and strobeThread, that the loop checks on each pass. onCreate also sets up
 * a view sized to the screen width and a loader with listeners, and Back, onPause and onDestroy
 * all turn the torch off.
 */
package com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import c.y.l;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.R;

import d.c.b.a.a.e_2;
import d.c.b.a.a.f;
import d.c.b.a.a.h;
import d.c.b.a.a.u.d_2;
import d.c.b.a.a.x.b.l0;
import d.c.b.a.e.a.do2;
import d.c.b.a.e.a.fb;
import d.c.b.a.e.a.gm2;
import d.c.b.a.e.a.go2;
import d.c.b.a.e.a.jl2;
import d.c.b.a.e.a.qk2;
import d.c.b.a.e.a.rl2;
import d.c.b.a.e.a.s5;
import d.c.b.a.e.a.vl2;
import d.c.b.a.e.a.wk2;
import d.c.b.a.e.a.y2;
import app.ui.listeners.WhistleResultListener;
import app.ui.listeners.NativeAdListener;
import app.ui.listeners.WhistleEmptyListener;
import app.ui.listeners.WhistleEnableRunnable;
import app.ui.listeners.WhistleToggleListener;
import app.ui.splash.audio.WhistleDetector;
import app.flash.core.ui.main.common.sound.detection.AudioRecorder;
import app.ui.splash.settings.Settings;

public class WhistleMainActivity extends Activity implements WhistleDetector.Listener {

    /**
     * settings.progress is the value the strobe loop times its blinks by; startStrobe copies it
     * from the seekbar.
     */
    public Settings settings = new Settings();

    public StrobeTask strobeTask;
    /**
     * Volatile because the UI thread writes it while the strobe loop reads it; a loop that finds a
     * different thread here ends, so starting a new thread replaces the old loop and setting null
     * stops it.
     */
    public volatile Thread strobeThread;
    public ToggleButton toggleButton;
    public SeekBar seekBar;
    public FrameLayout adContainer;

    public h adView;
    public Context context;
    public TextView progressText;
    public ImageButton backButton;
    public CameraManager cameraManager;
    public String cameraId;
    /**
     * Set in onPause and onBackPressed; within this class it is cleared only in
     * onStopTrackingTouch, just before a new strobe starts.
     */
    public volatile boolean stopRequested = false;
    /**
     * lastProgress is written on every seekbar change but not read in this class; progress is
     * captured only when a strobe starts.
     */
    public int lastProgress;
    public int progress;

    public LinearLayout nativeAdContainer;
    public CardView nativeAdCard;

    //whistle
    public AudioRecorder audioRecorder;
    public WhistleDetector whistleDetector;

    public final void startListening() {
        try {
            // Any earlier pair is released first, so a second call, such as onResume after
            // onCreate, stops the earlier AudioRecord before a new one is made.
            stopListening();
        } catch (Exception e) {
            e.printStackTrace();
        }
        audioRecorder = new AudioRecorder();
        try {
            audioRecorder.audioRecord.startRecording();
        } catch (Exception e) {
            e.printStackTrace();
        }

        whistleDetector = new WhistleDetector(audioRecorder);
        // The listener is set before start, so a detection right after start already reaches
        // onWhistleDetected.
        whistleDetector.listener = this;
        whistleDetector.start();
    }

    /**
     * Called on the detector's thread, so the toggle and the strobe are changed on the UI thread.
     */
    @Override
    public void onWhistleDetected() {
        runOnUiThread(new WhistleEnableRunnable(this));
    }

    public final void stopListening() {
        if (whistleDetector != null) {
            // The detector's fields are cleared before the reference is dropped; the recorder is
            // stopped afterwards, and a failed stop is only printed, so the reference is still
            // cleared.
            whistleDetector.recorder = null;
            whistleDetector.listener = null;
            whistleDetector = null;
        }
        if (audioRecorder != null) {
            try {
                audioRecorder.audioRecord.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            audioRecorder = null;
        }
    }

    public static final int DEFAULT_VALUE = 0;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whistle_main);


        //NativeAd

        nativeAdCard = findViewById(R.id.cv_native_ad);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        l.x(WhistleMainActivity.this, new WhistleResultListener(WhistleMainActivity.this));


        //End NativeAd


        //Banner
        adContainer = findViewById(R.id.ad_view_container);
        adView = new h(this);
        adView.setAdUnitId(getString(R.string.Banner));

        adContainer.addView(adView);

        e_2.a builder = new e_2.a();
        builder.a.d.add("YOUR_TEST_DEVICE_ID");
        final e_2 adRequest = new e_2(builder);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Screen width is converted from pixels to density-independent units and truncated; for
        // example 1080 px at density 2.625 gives 411.
        int adWidth = (int) (adWidthPixels / density);
        f adSize = f.a(this, adWidth);
        adView.setAdSize(adSize);
        adView.a(adRequest);

        //End Banner

        //Native

        l.y(getApplicationContext(), getResources().getString(R.string.app_id));

        Context context = getApplicationContext();
        String adUnitId = getString(R.string.Native_ID);
        l0.g(context, "context cannot be null");
        jl2 loaderFactory = vl2.j.b;
        fb adapterCreator = new fb();
        gm2 loaderBuilder = new rl2(loaderFactory, context, adUnitId, adapterCreator).b(context, false);
        try {
            // Each builder call here and below can throw RemoteException; a failure is only
            // logged, and the rest of setup continues.
            loaderBuilder.C6(new s5(new NativeAdListener(this)));
        } catch (RemoteException e) {
            l.d2("Failed to add google native ad listener", e);
        }

        d.c.b.a.a.s.a videoOptionsBuilder = new d.c.b.a.a.s.a();
        videoOptionsBuilder.a = false;
        final d.c.b.a.a.s videoOptions = videoOptionsBuilder.a();

        d_2.a nativeAdOptionsBuilder = new d_2.a();
        nativeAdOptionsBuilder.f = 1;
        nativeAdOptionsBuilder.e = videoOptions;

        d_2 nativeAdOptions = nativeAdOptionsBuilder.a();

        try {
            loaderBuilder.V1(new y2(nativeAdOptions));
        } catch (RemoteException e) {
            l.d2("Failed to specify native ad options", e);
        }
        try {
            loaderBuilder.h6(new qk2(new WhistleEmptyListener(WhistleMainActivity.this)));
        } catch (RemoteException e) {
            l.d2("Failed to set AdListener.", e);
        }

        d.c.b.a.a.d_2 adLoader = null;
        try {
            adLoader = new d.c.b.a.a.d_2(context, loaderBuilder.H1());

        } catch (RemoteException e) {
            l.Z1("Failed to build AdLoader.", e);
        }
        go2 requestBuilder = new go2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        do2 nativeRequest = new do2(requestBuilder);
        // A loader that failed to build is null, so no ad is loaded.
        if (adLoader != null) {
            try {
                adLoader.b.x1(wk2.a(adLoader.a, nativeRequest));
            } catch (RemoteException e) {
                l.Z1("Failed to load ad.", e);
            }
        }


        // End Native


        this.context = WhistleMainActivity.this;

        // WToggle & WSeekBar ids
        toggleButton = findViewById(R.id.WToggleButton);
        seekBar = findViewById(R.id.WhseekBar);
        progressText = findViewById(R.id.txtwhseekbar);

        // Back Button id

        backButton = findViewById(R.id.adtxtrbackval);


        //whistle code below


        // Try to obtain the flash

        if (!this.context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) {

            // Without the camera feature, cameraManager stays null and the toggle gets no
            // listener, so later setTorch calls fail inside their own catch.
            Toast.makeText(getApplicationContext(), getString(R.string.NO_CAMERA_ERROR),
                    Toast.LENGTH_SHORT).show();

        } else {

            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);

            try {
                // The first listed camera is used; an empty list throws here and leaves cameraId
                // null.
                cameraId = cameraManager.getCameraIdList()[0];

            } catch (Exception e) {
                e.printStackTrace();
            }


            toggleButton.setOnCheckedChangeListener(new WhistleToggleListener(WhistleMainActivity.this));
        }

        // Turn On Whistle Instantly On Entering The Screen


        startListening();

        // Seekbar Code for Whistle

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar is tracked on every move, but a running strobe picks up a new value only
                // on release, through startStrobe.
                lastProgress = progress;

                progressText.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Each release with the toggle on starts a fresh thread: the previous loop sees it
                // has been replaced as strobeThread and exits, and stopRequested is reset so that
                // an earlier pause does not stop the new loop.
                if (toggleButton.isChecked()) {
                    setTorch(true);
                    stopRequested = false;
                    startStrobe(WhistleMainActivity.this);
                }
            }
        });


        // Back Button Functionality

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    public class StrobeTask implements Runnable {


        @Override
        public void run() {
            try {
                // The loop ends only when it reads stopRequested, finds another thread has replaced
                // it as strobeThread, or an exception escapes. The check runs once per pass, so a
                // stop can lag by up to two sleeps.
                while (true) {

                    if (stopRequested || strobeThread != Thread.currentThread()) {
                        break;
                    }

                    if (toggleButton.isChecked()) {

                        // A progress of 0 keeps the torch steady: continue skips both sleeps and
                        // goes straight back to the checks.
                        if (progress != DEFAULT_VALUE) {
                            // Blink interval gets shorter as the seekbar value grows
                            setTorch(true);
                            // Each half of a blink lasts (11 - settings.progress) * 100 ms; for
                            // example, progress 6 gives 500 ms on and 500 ms off, a one-second
                            // cycle.
                            Thread.sleep((11 - settings.progress) * 100);
                            setTorch(false);
                        } else {
                            setTorch(true);
                            continue;
                        }
                        Thread.sleep((11 - settings.progress) * 100);

                    }
                }
                // A pass that read the flag just before it was set can light the torch again after
                // onPause or Back turned it off, so a loop that was stopped, not replaced, ends
                // with the torch off.
                if (strobeThread == null) {
                    setTorch(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        setTorch(false);
        super.onDestroy();
    }

    public final void setTorch(boolean on) {

        // Torch control is only attempted from API 23 (M); below that this method does nothing. A
        // null manager or camera id throws, and the exception is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode(cameraId, on);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onBackPressed() {
        stopListening();
        // Unchecking the toggle makes a loop that is still running skip its blink branch on its
        // next pass, even before it reads the stop fields.
        toggleButton.setChecked(false);
        setTorch(false);
        stopRequested = true;
        if (strobeThread != null) {
            strobeThread = null;
        }
        finish();
    }

    public static void startStrobe(WhistleMainActivity whistleActivity) {
        whistleActivity.progress = whistleActivity.seekBar.getProgress();
        // Both values come from one seekbar reading: progress picks steady or blinking, and
        // settings.progress sets the timing.
        whistleActivity.settings.progress = whistleActivity.progress;
        whistleActivity.strobeTask = whistleActivity.new StrobeTask();
        // strobeThread is assigned before start, so the new loop passes its identity check on its
        // first pass while any older loop fails its next one.
        whistleActivity.strobeThread = new Thread(whistleActivity.strobeTask);
        whistleActivity.strobeThread.start();
    }

    @Override
    public void onPause() {
        stopListening();

        setTorch(false);
        stopRequested = true;
        if (strobeThread != null) {
            // Clearing strobeThread along with the flag sends a stopped loop through its final
            // torch-off branch; onResume restarts only listening, not the strobe.
            strobeThread = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        startListening();
        super.onResume();
    }
}
