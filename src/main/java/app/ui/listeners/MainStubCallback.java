/*
 * Extends a with an override of a whose body is empty. The MainActivity argument is not stored.
 */
package app.ui.listeners;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.MainActivity;

import d.c.b.a.a.r.a;

public class MainStubCallback extends a {
    public MainStubCallback(MainActivity activity) {

    }


    @Override
    public void a() {

    }
}
