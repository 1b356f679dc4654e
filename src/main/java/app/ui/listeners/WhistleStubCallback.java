/*
 * Extends a with an override of a whose body is empty. The WhistleMainActivity argument is not
 * stored.
 */
package app.ui.listeners;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.WhistleMainActivity;

import d.c.b.a.a.r.a;

public class WhistleStubCallback extends a
{

    public WhistleStubCallback(WhistleMainActivity activity) {
    }

    @Override
    public void a() {
    }
}
