/*
 * Extends a with an empty override of a. The ShakeMainActivity argument is not stored.
 */
package app.ui.listeners;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.ShakeMainActivity;

import d.c.b.a.a.r.a;

public class ShakeStubCallback extends a {
    public ShakeStubCallback(ShakeMainActivity activity) {
    }

    @Override
    public void a() {
    }
}
