package app.ui.listeners;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.SoundMainActivity;

public class SoundEnableRunnable implements Runnable {
    public final SoundMainActivity activity;

    public SoundEnableRunnable(SoundMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // setChecked fires any checked-change listener if the state changes, and startBlinkThread
        // is called here as well.
        activity.setTorch(true);
        // This touches a view, so run it on the main thread.
        activity.toggleButton.setChecked(true);
        activity.stopped = false;
        SoundMainActivity.startBlinkThread(activity);
    }
}
