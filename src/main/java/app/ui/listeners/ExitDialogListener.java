/*
 * Click handler for an AlertDialog button. Any press, whatever index arrives in i, dismisses the
 * dialog stored at construction rather than the dialogInterface passed in.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.Activity_Exit;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public ExitDialogListener(Activity_Exit activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
