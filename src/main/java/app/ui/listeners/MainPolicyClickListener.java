/*
 * Opens the policy screen. A click on whichever view this listener is attached to starts
 * Activity_Policy from the MainActivity kept at construction.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.Activity_Policy;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.MainActivity;

public class MainPolicyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainPolicyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No finish call follows, so MainActivity stays on the back stack beneath the policy
        // screen.
        activity.startActivity(new Intent(activity, Activity_Policy.class));
    }
}
