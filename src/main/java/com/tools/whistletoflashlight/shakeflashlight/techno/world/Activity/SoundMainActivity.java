/*
 * Turns the camera torch on in response to sound. startListening builds a fresh AudioRecorder and
 * SoundListener thread with this activity as the callback, and onSoundDetected passes each
 * detection to the UI thread. Listening restarts on create, on resume and on every seek bar
 * change, and stops on pause and Back. When the seek bar touch ends with the toggle on, a
 * BlinkerAlgorithm thread keeps the torch lit or blinks it; the UI and blinker threads share
 * stopped, blinkThread, progress and settings.level. onCreate also sets up a banner ad and a
 * native ad loader, and setTorch works only on API 23 and up after initCamera has run on a device
 * with a flash.
 */
package com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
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
import d.c.b.a.a.s;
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
import app.ui.listeners.SoundResultListener;
import app.flash.core.ui.main.common.listeners.SoundNativeListener;
import app.ui.listeners.SoundEmptyListener;
import app.ui.listeners.SoundEnableRunnable;
import app.ui.listeners.SoundToggleListener;
import app.flash.core.ui.main.common.sound.detection.SoundListener;
import app.flash.core.ui.main.common.sound.detection.AudioRecorder;
import app.flash.core.ui.main.common.settings.SoundSettings;

public class SoundMainActivity extends Activity implements SoundListener.Callback {

    /**
     * Level at which the blinker keeps the torch lit instead of blinking; the loop compares it
     * with progress.
     */
    public static final int DEFAULT_VALUE = 0;
    public ImageButton backButton;
    public ToggleButton toggleButton;
    public AudioRecorder audioRecorder;
    public SoundListener soundListener;
    /**
     * Updated on each bar change. The blink timing is taken from settings.level, which
     * startBlinkThread sets.
     */
    public int level;
    public String levelText;
    /**
     * Read by the blinker thread on every pass, so it is volatile. Only onStopTrackingTouch sets
     * it back to false after pause or Back.
     */
    public volatile boolean stopped=false;

    public d.c.b.a.a.h bannerAdView;
    public FrameLayout bannerFrameLayout;
    public CardView nativeAdCard;
    public LinearLayout nativeAdContainer;
    public int progress;
    /**
     * Identity of the one blinker allowed to run. A new thread makes the previous loop exit, and
     * null stops the current loop and has it turn the torch off.
     */
    public volatile Thread blinkThread;
    public BlinkerAlgorithm blinker;
    public TextView statusText;
    public SeekBar seekBar;
    public SoundSettings settings=new SoundSettings();
    public Context context;
    public CameraManager cameraManager;
    /**
     * First id from getCameraIdList; stays null if listing the cameras failed.
     */
    public String cameraId;

    /**
     * Copies the seek bar level into progress and settings.level before starting a new thread.
     * Replacing blinkThread ends the old loop after its current pass, which can take up to 2 s at
     * level 1.
     */
    public static void startBlinkThread(SoundMainActivity activity) {

        activity.progress = activity.seekBar.getProgress();
        activity.settings.level = activity.progress;
        activity.blinker = activity.new BlinkerAlgorithm();
        activity.blinkThread = new Thread(activity.blinker);
        activity.blinkThread.start();

    }


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_main);


        // Native Ad Load
        nativeAdCard = findViewById(R.id.cv_native_ad);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        l.x(this, new SoundResultListener(this));

        bannerFrameLayout = findViewById(R.id.ad_view_container);
        bannerAdView = new d.c.b.a.a.h(this);

        bannerAdView.setAdUnitId(getString(R.string.Banner));
        bannerFrameLayout.addView(bannerAdView);
        e_2.a builder = new e_2.a();
        builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        e_2 adRequest = new e_2(builder);
        final Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp, truncated by the cast: 720 px at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        f adSize = f.a(this, adWidth);
        bannerAdView.setAdSize(adSize);
        bannerAdView.a(adRequest);


        l.y(getApplicationContext(),getResources().getString(R.string.app_id));
        Context context = getApplicationContext();
        String nativeAdUnitId = getString(R.string.Native_ID);
        l0.g(context, "context cannot be null");
        jl2 adClientFactory = vl2.j.b;
        fb adapterCreator = new fb();
        gm2 loaderBuilder = new rl2(adClientFactory, context, nativeAdUnitId, adapterCreator).b(context, false);
        SoundNativeListener nativeAdListener = new SoundNativeListener(this);
        // Each builder call has its own try, so a RemoteException in one is logged and the later
        // steps still run.
        try {
            loaderBuilder.C6(new s5(nativeAdListener));
        } catch (RemoteException e) {
            l.d2("Failed to add google native ad listener", e);
        }
        s.a videoOptionsBuilder = new s.a();
        videoOptionsBuilder.a = false;
        s videoOptions = videoOptionsBuilder.a();

        d_2.a nativeAdOptionsBuilder = new d_2.a();
        nativeAdOptionsBuilder.f = 1;
        nativeAdOptionsBuilder.e = videoOptions;
        d_2 nativeAdOptions = nativeAdOptionsBuilder.a();
        try {
            loaderBuilder.V1(new y2(nativeAdOptions));
        } catch (RemoteException e) {
            l.d2("Failed to specify native ad options", e);
        }
        SoundEmptyListener adListener = new SoundEmptyListener(this);
        try {
            loaderBuilder.h6(new qk2(adListener));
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
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        do2 nativeRequest=new do2(requestBuilder);
        // A loader that failed to build is null, so no ad is loaded.
        if (adLoader != null) {
            try {
                adLoader.b.x1(wk2.a(adLoader.a, nativeRequest));
            } catch (RemoteException e) {
                l.Z1("Failed to load ad.", e);
            }
        }


        // The field holds the activity itself; the local context above is the application context.
        this.context = this;

        toggleButton = findViewById(R.id.ivOnOFF);
        // With the text and both state texts cleared, the toggle shows no label when on or off.
        toggleButton.setText(null);
        toggleButton.setTextOn(null);
        toggleButton.setTextOff(null);
        seekBar=findViewById(R.id.sound_seekBar);
        backButton=findViewById(R.id.back);
        statusText = findViewById(R.id.stxt);



        boolean hasCameraFlash = getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        // Without a camera flash, cameraManager stays null, setTorch does nothing and the toggle
        // gets no listener.
        if (!hasCameraFlash) {
            Toast.makeText(getApplicationContext(), getString(R.string.NO_CAMERA_ERROR),
                    Toast.LENGTH_SHORT).show();
        } else {
            // initCamera sets cameraManager for setTorch before the toggle listener is attached.
            // Listening below starts whether or not a flash exists.
            initCamera();
            toggleButton.setOnCheckedChangeListener(new SoundToggleListener(this));
        }


        // Starts the first recorder and listener. onResume starts listening again and replaces
        // this pair.
        startListening();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only this handler starts blinking. With the toggle on, it lights the torch,
                // clears stopped, and starts a thread that reads the released level and replaces
                // any thread already running.
                if (toggleButton.isChecked()) {
                    setTorch(true);
                    stopped = false;
                    startBlinkThread(SoundMainActivity.this);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                // Fires for every change, including changes made from code, so each step tears
                // down and rebuilds the recorder and listener thread.
                level=progress;
                levelText=String.valueOf(progress);
                statusText.setText(levelText);
                startListening();

            }
        });
    }
    /**
     * Loops until stopped is set or another thread replaces it as blinkThread. While the toggle
     * is on, level 0 keeps the torch lit and any other level blinks it.
     */
    public class BlinkerAlgorithm implements Runnable {

        @Override
        public void run() {

            try {
                // Both conditions are checked on every pass. While the toggle is off, a pass does
                // nothing and the loop checks again.
                while (!stopped && blinkThread == Thread.currentThread()) {

                    if (toggleButton.isChecked()) {
                        if (progress != DEFAULT_VALUE) {
                            // A higher level gives a shorter blink interval
                            setTorch(true);
                            // Each half lasts (11 - level) * 100 ms. Level 10 gives 100 ms on and
                            // 100 ms off, and level 3 gives 800 ms each.
                            Thread.sleep((11 - settings.level) * 100);
                            setTorch(false);
                            Thread.sleep((11 - settings.level) * 100);
                        } else {
                            // Lights the torch on every pass, so it stays on while the toggle is
                            // checked.
                            setTorch(true);
                        }
                    }
                }

                // A pass that read the flag just before it was set can light the torch again after
                // onPause or Back turned it off, so a loop that was stopped, not replaced, ends
                // with the torch off.
                if (blinkThread == null) {
                    setTorch(false);
                }
            } catch (Exception e) {

                // An interrupt during a sleep, or any other error, ends the loop and leaves the
                // torch as it was.
                e.printStackTrace();
            }

        }


    }
    @Override
    public void onDestroy() {
        // Only the torch is handled here. In the usual lifecycle, onPause has already stopped
        // listening and the blinker.
        setTorch(false);
        super.onDestroy();
    }

    /**
     * Clears any previous listener and recorder first, so these fields hold only the new pair. A
     * failure to start recording is only printed, and the listener thread is still created and
     * started.
     */
    public final void startListening() {
        try {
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
        soundListener = new SoundListener(audioRecorder);
        soundListener.callback = this;
        soundListener.start();
    }

    /**
     * Called on the listener's thread, so the torch, toggle and blinker are changed on the UI
     * thread.
     */
    @Override
    public void onSoundDetected() {
        runOnUiThread(new SoundEnableRunnable(this));
    }

    /**
     * Clears the old listener's recorder and callback before dropping it, so it holds no reference
     * to this activity or the recorder through those fields. The recorder is then stopped, with
     * any failure only printed, and the field is cleared. The null checks make repeated calls
     * harmless.
     */
    public final void stopListening()  {
        if (soundListener != null) {
            soundListener.recorder = null;
            soundListener.callback = null;
            soundListener = null;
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

    /**
     * setTorchMode exists from API 23, so older devices and devices without a flash (cameraManager
     * null) get no torch change. Called from both the UI thread and the blinker thread.
     */
    public final void setTorch(boolean on) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cameraManager != null)
            try {

                cameraManager.setTorchMode(cameraId, on);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }

    }



    /**
     * Stops listening, turns the torch off and stops the blinker as onPause does, then finishes.
     * Clearing blinkThread makes the ending loop switch the torch off once more.
     */
    @Override
    public void onBackPressed() {
        stopListening();
        setTorch(false);
        stopped = true;

        if (blinkThread != null) {
            blinkThread = null;
        }

        finish();
    }
    /**
     * Stops the listener and recorder, then the torch, then the blinker. stopped stays true until
     * the seek bar is released with the toggle on.
     */
    @Override
    public void onPause() {

        stopListening();
        setTorch(false);
        stopped = true;

        if (blinkThread != null) {
            blinkThread = null;
        }

        super.onPause();
    }
    /**
     * Builds a fresh recorder and listener, since onPause dropped the previous pair.
     */
    @Override
    public void onResume() {
        startListening();
        super.onResume();
    }

    /**
     * Uses the first camera id the system lists; if listing throws, cameraId stays null. Called
     * only when the device reports a flash.
     */
    @TargetApi(23)
    public final void initCamera() {


        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);



        try {
            cameraId = cameraManager.getCameraIdList()[0];
        } catch (CameraAccessException e) {
            e.printStackTrace();

        }




    }

}
