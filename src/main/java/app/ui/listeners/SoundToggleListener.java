package app.ui.listeners;

import android.widget.CompoundButton;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.SoundMainActivity;

/**
 * Listener to react on toggle button
 */
public class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SoundMainActivity activity;

    public SoundToggleListener(SoundMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            activity.stopped = false;
            SoundMainActivity.startBlinkThread(activity);
        } else {
            // The torch goes off first. When blinkThread is already null, stopped keeps its
            // previous value.
            activity.setTorch(false);
            if (activity.blinkThread != null) {
                activity.stopped = true;
                activity.blinkThread = null;
            }
        }
    }
}
