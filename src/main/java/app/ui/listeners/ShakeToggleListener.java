/*
 * Maps the toggle's checked state onto the ShakeMainActivity's blink state. Checking clears
 * stopped and starts the blink thread. Unchecking turns the torch off, sets stopped and drops the
 * thread reference.
 */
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
        // startShakeDetection runs for both states, before the branch.
        activity.startShakeDetection();
        if (isChecked) {
            // startBlinkThread always sees stopped already false.
            activity.stopped = false;
            ShakeMainActivity.startBlinkThread(activity);
        } else {
            activity.setTorch(false);
            // stopped is set true on every uncheck, even when no blink thread exists. The sound
            // toggle instead sets it only when blinkThread is non-null.
            activity.stopped = true;
            // The thread is not interrupted or joined here. Its reference is only cleared.
            if (activity.blinkThread != null) {
                activity.blinkThread = null;
            }
        }
    }
}
