/*
 * Plays a bundled splash video while an interstitial ad loads, then on video end shows the ad if
 * it is ready or goes straight to MainActivity. It also declares static native string getters,
 * which Activity_Exit reads for its URLs.
 */
package com.tools.whistletoflashlight.shakeflashlight.techno.world;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import c.b.c.h;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.MainActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.ui.splash.SplashNavigator;
import app.util.TextUtils;

/**
 * The type Splash.
 */
public class Splash extends h {

  public VideoView videoView;
  public InterstitialAd interstitialAd;
  static{
    System.loadLibrary("native-lib");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    videoView = findViewById(R.id.videoView);
    // Builds an android.resource URI from the package name and the raw resource id.
    Uri video = Uri.parse(TextUtils.newBuilder("android.resource://").append(getPackageName()).append("/").append(R.raw.splash_flashlight).toString());
    videoView.setVideoURI(video);
    videoView.requestFocus();
    videoView.start();
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.Intrestial));
    interstitialAd.loadAd(new AdRequest.Builder().build());
    interstitialAd.setAdListener(new SplashNavigator(Splash.this));
    videoView.setOnCompletionListener(new OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer arg0) {
        // If the ad has not loaded when the video ends, no ad is shown and navigation happens here
        // instead.
        if (interstitialAd.isLoaded()) {
          interstitialAd.show();
        } else {
          Intent i = new Intent(Splash.this, MainActivity.class);
          startActivity(i);
          finish();
        }
      }
    });
  }
  public static native String stringToolsPrivacy();
  public static native String stringToolsBack();
  public static native String stringToolsBackList();
  public static native String stringToolsHome();
}
