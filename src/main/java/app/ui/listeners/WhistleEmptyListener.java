/*
 * Extends c_2 and overrides u with an empty body, keeping neither the int nor the
 * WhistleMainActivity.
 */
package app.ui.listeners;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.WhistleMainActivity;

import d.c.b.a.a.c_2;

public class WhistleEmptyListener extends c_2
{
    public WhistleEmptyListener(WhistleMainActivity activity)
    {

    }

    @Override
    public void u(int i) {

    }
}
