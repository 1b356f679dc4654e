/*
 * Extends c_2 and overrides u with an empty body, keeping neither the int nor the
 * ShakeMainActivity.
 */
package app.ui.listeners;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.ShakeMainActivity;

import d.c.b.a.a.c_2;

public class ShakeEmptyListener extends c_2
{
    public ShakeEmptyListener(ShakeMainActivity activity)
    {

    }

    @Override
    public void u(int i) {

    }

}
