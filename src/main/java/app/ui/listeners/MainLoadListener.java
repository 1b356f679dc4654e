/*
 * Extends c_2 with empty A and u overrides. Only p acts: it hands a new e_2, built from a fresh
 * e_2.a, to the static MainActivity.interstitialAd through b.
 */
package app.ui.listeners;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.MainActivity;

import d.c.b.a.a.c_2;
import d.c.b.a.a.e_2;

public class MainLoadListener  extends c_2
{
    public MainLoadListener(MainActivity activity) {
    }

    @Override
    public void A() {
    }

    @Override
    public void u(int i) {
    }

    @Override
    public void p() {
        MainActivity.interstitialAd.b(new e_2(new e_2.a()));
    }
}
