/*
 * Lights the camera torch when the device is shaken. startShakeDetection builds a shake detector
 * whose callback checks the toggle, and it runs again on create, on resume and on every seek bar
 * change. When the seek bar touch ends with the toggle on, a ShakeBlinker thread either keeps the
 * torch lit or blinks it at a speed set by a level from 0 to 10. The UI thread and the blinker
 * thread share stopped, blinkThread, progress and settings.level, and onPause and Back set stopped
 * and clear blinkThread so the running loop ends. setTorch works only on API 23 and up, and only
 * after initCamera has run on a device that reports a flash. onCreate also sets up a banner ad and
 * a native ad loader.
 */
package com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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

import c.b.c.h;
import c.y.l;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.R;

import d.c.b.a.a.e_2;
import d.c.b.a.a.f;
import d.c.b.a.a.s;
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
import app.ui.listeners.ShakeResultListener;
import app.ui.listeners.ShakeEmptyListener;
import app.ui.listeners.ShakeToggleListener;
import app.flash.core.ui.main.common.listeners.ShakeNativeListener;
import app.flash.core.ui.main.common.settings.ShakeSettings;

import e.a.a.a.a.c_2;

import safety.com.br.android_shake_detector.core.ShakeService;

public class ShakeMainActivity extends h {
    /**
     * Level at which the blinker keeps the torch lit instead of blinking. The loop compares it
     * with progress, not with settings.level.
     */
    public static final int DEFAULT_VALUE = 0;

    public Context context;
    public CameraManager cameraManager;
    public ToggleButton shakeToggle;
    public SeekBar seekBar;
    /**
     * Read by the blinker thread on every pass, so it is volatile; true ends the loop. Only
     * onStopTrackingTouch in this activity sets it back to false after onPause or Back has set it.
     */
    public volatile boolean stopped=false;
    /**
     * Seek bar level copied when a blink thread starts. Moving the bar does not change a running
     * loop until startBlinkThread copies the level again.
     */
    public int progress;
    /**
     * Identity of the one blinker allowed to run. Assigning a new thread makes the previous loop
     * exit, and null stops the current loop and has it turn the torch off.
     */
    public volatile Thread blinkThread;
    public ShakeBlinker blinker;
    public TextView progressText;
    /**
     * Latest detector. Its receiver is unregistered before the next detector's receiver is
     * registered, and again in onDestroy.
     */
    public e.a.a.a.a.d_2 shakeDetector;
    /**
     * First id from getCameraIdList; stays null if listing the cameras failed.
     */
    public String cameraId;
    public ImageButton backButton;
    public ShakeSettings settings=new ShakeSettings();

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_main);

        nativeAdCard = findViewById(R.id.cv_native_ad);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        l.x(this, new ShakeResultListener(this));

        adContainer = findViewById(R.id.ad_view_container);
        adView = new d.c.b.a.a.h(this);
        adView.setAdUnitId(getString(R.string.Banner));
        adContainer.addView(adView);
        e_2.a builder = new e_2.a();
        builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        e_2 adRequest = new e_2(builder);
        final Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Width in dp is the pixel width divided by density, and the cast truncates it: 1080 px at
        // density 2.75 gives 392.7, passed as 392.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        f adSize = f.a(this, (int) (widthPixels / density));
        adView.setAdSize(adSize);
        adView.a(adRequest);

        l.y(getApplicationContext(),getResources().getString(R.string.app_id));
        Context context = getApplicationContext();
        String nativeAdUnitId = getString(R.string.Native_ID);
        l0.g(context, "context cannot be null");
        jl2 adClientFactory = vl2.j.b;
        fb adapterCreator = new fb();
        gm2 loaderBuilder = new rl2(adClientFactory, context, nativeAdUnitId, adapterCreator).b(context, false);
        ShakeNativeListener nativeAdListener = new ShakeNativeListener(this);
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

        d.c.b.a.a.u.d_2.a nativeAdOptionsBuilder = new d.c.b.a.a.u.d_2.a();
        nativeAdOptionsBuilder.f = 1;
        nativeAdOptionsBuilder.e = videoOptions;
        d.c.b.a.a.u.d_2 nativeAdOptions = nativeAdOptionsBuilder.a();
        try {
            loaderBuilder.V1(new y2(nativeAdOptions));
        } catch (RemoteException e) {
            l.d2("Failed to specify native ad options", e);
        }
        ShakeEmptyListener adListener = new ShakeEmptyListener(this);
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

        shakeToggle = findViewById(R.id.shakeOnOFF);
        // With the text and both state texts cleared, the toggle shows no label when on or off.
        shakeToggle.setText(null);
        shakeToggle.setTextOn(null);
        shakeToggle.setTextOff(null);
        seekBar=findViewById(R.id.shake_seekBar);
        progressText=findViewById(R.id.shaketextView1);
        backButton=findViewById(R.id.backval);


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Fires on every change, including changes made from code, so each step rebuilds
                // shake detection with a new detector and receiver.
                progressText.setText(String.valueOf(progress));
                startShakeDetection();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Only this handler starts blinking. With the toggle on, it lights the torch at
                // once, clears stopped, and starts a thread that reads the released level and
                // replaces any thread already running.
                if (shakeToggle.isChecked()) {

                    setTorch(true);
                    stopped = false;
                    startBlinkThread(ShakeMainActivity.this);

                }

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        boolean hasCameraFlash = getPackageManager().
                hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        // Without a camera flash, initCamera is skipped. cameraManager then stays null, so setTorch
        // does nothing and the toggle gets no listener.
        if (!hasCameraFlash) {
            Toast.makeText(getApplicationContext(), getString(R.string.NO_CAMERA_ERROR),
                    Toast.LENGTH_SHORT).show();

        } else {

            // initCamera sets cameraManager, which setTorch needs. The toggle listener is attached
            // only on this branch.
            initCamera();
            startShakeDetection();

            shakeToggle.setOnCheckedChangeListener(new ShakeToggleListener(this));
        }

        // This limits the level to 0..10, the range the blink delay in ShakeBlinker is built for.
        // setMin exists from API 26, and 0 is the default minimum below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBar.setMin(0);
        }
        seekBar.setMax(10);

        // Runs on every device, and on flash devices it is the second call. It replaces the
        // detector from the call above with one built from the same options.
        startShakeDetection();
    }

    /**
     * Builds detector options, registers a receiver for both shake actions, stores the options in
     * shared preferences and starts ShakeService. It is called from onCreate, onResume and every
     * seek bar change, so each call makes a new detector and receiver, and unregisters the
     * previous receiver.
     */
    public final void startShakeDetection() {

        // Fixed detector settings. The preference writes below read the stored values from
        // detector.a under BACKGROUND, SHAKE_COUNT, INTERVAL and SENSIBILITY.
        e.a.a.a.a.f options = new e.a.a.a.a.f();
        options.a = false;
        options.c = 100;
        options.b = 1;
        options.d = 2.0f;

        e.a.a.a.a.d_2 detector = new e.a.a.a.a.d_2(options);
        detector.c = new e.a.a.a.a.b_2(new c_2() {
            // A shake turns the toggle on, whose listener lights the torch.
            @Override
            public void a() {
                shakeToggle.setChecked(true);
            }
        });

        // Null only on the first call. Later calls remove the receiver of the detector being
        // replaced.
        if (shakeDetector != null) {
            unregisterReceiver(shakeDetector.c);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("shake.detector");
        intentFilter.addAction("private.shake.detector");
        // Both broadcast actions reach the same receiver.
        registerReceiver(detector.c, intentFilter);

        detector.b = new e.a.a.a.a.a(this);
        try {
            // commit writes synchronously, so the value is stored before ShakeService is started
            // below. A failure is only printed.
            SharedPreferences.Editor editor = detector.b.a.edit();
            editor.putBoolean("BACKGROUND", detector.a.a);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        detector.b.a("SHAKE_COUNT",detector.a.b);
        detector.b.a("INTERVAL",detector.a.c);
        try {
            SharedPreferences.Editor editor = detector.b.a.edit();
            editor.putFloat("SENSIBILITY", detector.a.d);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs on every rebuild. startService on a service that is already running sends it
        // another start request instead of creating a second instance.
        startService(new Intent(this, ShakeService.class));

        // Assigned last, so the next call's unregister step sees this detector.
        shakeDetector = detector;
    }

    @Override
    public void onDestroy() {
        // Depends on onCreate having set shakeDetector through startShakeDetection. Receivers of
        // earlier detectors were already removed as each one was replaced, so this removes only
        // the latest.
        e.a.a.a.a.d_2 detector=shakeDetector;
        Context context = getBaseContext();
        if(detector.c!=null){
            context.unregisterReceiver(detector.c);
        }
        super.onDestroy();
    }

    /**
     * Copies the seek bar level into both progress and settings.level, then replaces blinkThread.
     * The old loop sees it is no longer blinkThread and ends after its current pass, which can
     * include two sleeps: up to 2 s at level 1.
     */
    public static void startBlinkThread(ShakeMainActivity activity) {

        activity.progress = activity.seekBar.getProgress();
        activity.settings.level = activity.progress;
        activity.blinker = activity.new ShakeBlinker();
        activity.blinkThread = new Thread(activity.blinker);
        activity.blinkThread.start();

    }

    public d.c.b.a.a.h adView;
    public FrameLayout adContainer;
    public CardView nativeAdCard;
    public LinearLayout nativeAdContainer;

    /**
     * Unchecks the toggle, turns the torch off and stops the blinker before finishing. Clearing
     * blinkThread makes the ending loop switch the torch off once more.
     */
    @Override
    public void onBackPressed() {
        shakeToggle.setChecked(false);
        setTorch(false);
        stopped = true;

        if (blinkThread != null) {
            blinkThread = null;
        }

        finish();
    }

    /**
     * Same stop steps as Back, but the toggle stays checked. Nothing in this activity restarts the
     * blinker until the seek bar is released again.
     */
    @Override
    public void onPause() {
        setTorch(false);
        stopped = true;

        if (blinkThread != null) {
            blinkThread = null;
        }

        super.onPause();
    }

    /**
     * Detection is rebuilt on every resume, which also unregisters the previous detector's
     * receiver.
     */
    @Override
    public void onResume() {
        startShakeDetection();

        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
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
     * Loops until stopped is set or another thread replaces it as blinkThread. While the toggle
     * is on, level 0 keeps the torch lit and any other level blinks it.
     */
    public class ShakeBlinker implements Runnable{

        @Override
        public void run() {

            try {
                // Both conditions are checked on every pass. While the toggle is off, a pass does
                // nothing and the loop checks again.
                while (!stopped && blinkThread == Thread.currentThread()) {

                    if (shakeToggle.isChecked()) {
                        if (progress != DEFAULT_VALUE) {
                            // A higher level gives a shorter blink interval
                            setTorch(true);
                            // Each half lasts (11 - level) * 100 ms. Level 10 gives 100 ms and
                            // level 1 gives 1000 ms, so a full cycle takes 0.2 s to 2 s.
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

}
