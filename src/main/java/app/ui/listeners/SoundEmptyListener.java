/*
 * Extends c_2 and overrides u with an empty body, keeping neither the int nor the
 * SoundMainActivity.
 */
package app.ui.listeners;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.SoundMainActivity;

import d.c.b.a.a.c_2;

public class SoundEmptyListener extends c_2
{
    public SoundEmptyListener(SoundMainActivity activity) {
    }

    @Override
    public void u(int i) {
    }
}
