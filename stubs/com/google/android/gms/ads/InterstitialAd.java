// Stand-in for the ad SDK's public InterstitialAd, on the stand-in interstitial d.c.b.a.a.l.
package com.google.android.gms.ads;

import android.content.Context;

import d.c.b.a.a.c_2;
import d.c.b.a.a.l;

public class InterstitialAd extends l {
    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        d(unitId);
    }

    public void setAdListener(c_2 listener) {
        c(listener);
    }

    public void loadAd(AdRequest request) {
        b(request);
    }

    public boolean isLoaded() {
        return a();
    }

    public void show() {
        f();
    }
}
