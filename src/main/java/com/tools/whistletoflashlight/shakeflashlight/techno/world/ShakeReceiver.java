package com.tools.whistletoflashlight.shakeflashlight.techno.world;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background shake service that MainActivity stops whenever the main screen is created.
 */
public class ShakeReceiver extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
