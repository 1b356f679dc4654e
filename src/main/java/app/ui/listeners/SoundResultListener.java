/*
 * Implements the c_2 interface from the w package. Its a method receives a b_2 value and does
 * nothing with it.
 */
package app.ui.listeners;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.SoundMainActivity;

import d.c.b.a.a.w.b_2;
import d.c.b.a.a.w.c_2;

public class SoundResultListener implements c_2
{
    public SoundResultListener(SoundMainActivity activity) {
    }

    @Override
    public void a(b_2 nativeAd) {
    }
}
