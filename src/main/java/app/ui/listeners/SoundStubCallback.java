/*
 * Extends a with an override of a whose body is empty. The SoundMainActivity argument is not
 * stored.
 */
package app.ui.listeners;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.SoundMainActivity;

import d.c.b.a.a.r.a;

public class SoundStubCallback extends a
{
    public SoundStubCallback(SoundMainActivity activity)
    {
    }

    @Override
    public void a() {
    }
}
