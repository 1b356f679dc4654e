/*
 * Runnable that switches the whistle screen on: it checks the toggle, clears stopRequested and
 * starts the strobe. It does not call setTorch itself.
 */
package app.ui.listeners;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.WhistleMainActivity;

public class WhistleEnableRunnable implements Runnable {
    public final WhistleMainActivity activity;

    public WhistleEnableRunnable(WhistleMainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // If the toggle was unchecked, setChecked first runs any attached checked-change listener,
        // which can start a strobe before the call below does.
        activity.toggleButton.setChecked(true);
        activity.stopRequested = false;
        WhistleMainActivity.startStrobe(activity);
    }

}
