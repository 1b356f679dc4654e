package app.ui.listeners;

import android.widget.CompoundButton;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.ShakeMainActivity;

public class ShakeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final ShakeMainActivity activity;

    public ShakeToggleListener(ShakeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // startListening runs for both states, before the branch.
        activity.startListening();
        if (isChecked) {
            // startStrobe always sees stopRequested already false.
            activity.stopRequested = false;
            ShakeMainActivity.startStrobe(activity);
        } else {
            activity.setMicOnOff(Boolean.FALSE);
            activity.stopRequested = true;
            // The thread is neither interrupted nor joined here; only the flag is set and the
            // reference dropped.
            if (activity.thread != null) {
                activity.stopRequested = true;
                activity.thread = null;
            }
        }
    }
}
