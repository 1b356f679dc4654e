/*
 * c_2 subclass that leaves the splash screen. When p is invoked it starts MainActivity and
 * finishes the Splash activity, while A and u stay empty.
 */
package app.ui.splash;

import android.content.Intent;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.MainActivity;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.Splash;

import d.c.b.a.a.c_2;

public class SplashNavigator extends c_2 {
    public final Splash splash;

    public SplashNavigator(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void A() {}

    @Override
    public void p() {
        Intent intent = new Intent(splash, MainActivity.class);
        splash.startActivity(intent);
        // Finishing after startActivity removes the splash from the back stack, so pressing back
        // in MainActivity does not return to it.
        splash.finish();
    }

    @Override
    public void u(int i) {}}
