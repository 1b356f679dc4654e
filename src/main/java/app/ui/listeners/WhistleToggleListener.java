/*
 * Drives the whistle screen from its toggle, and every change first calls startListening. Checking
 * turns the torch on, clears stopRequested and starts the strobe. Unchecking turns the torch off
 * and drops the strobe thread.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.WhistleMainActivity;

public class WhistleToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final WhistleMainActivity activity;

    public WhistleToggleListener(WhistleMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.startListening();
        if (isChecked) {
            activity.setTorch(true);
            activity.stopRequested = false;
            WhistleMainActivity.startStrobe(activity);
        } else {
            activity.setTorch(false);
            // stopRequested is set only when a strobe thread reference exists. If strobeThread is
            // already null, the flag keeps its previous value.
            if (activity.strobeThread != null) {
                activity.stopRequested = true;
                activity.strobeThread = null;
            }
        }
    }
}
