/*
 * Handles a tap on one suggested app in the grid by building a confirmation dialog from that app's
 * name and a question naming it. The positive button hands off to PlayStoreOpenListener, which
 * reads the adapter and position kept here, and the negative button just dismisses.
 */
package com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertController;

import c.b.c.g;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.R;

public class AppClickListener implements View.OnClickListener {
    public final MainActivity.AppAdapter adapter;
    public final int position;

    public AppClickListener(MainActivity.AppAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        g.a builder = new g.a(adapter.context,R.style.CustomDialogTheme);
        // the builder's dialog parameters: title, message and both buttons
        AlertController.b_2 params = builder.a;
        params.d = adapter.items.get(position).name;
        // For an item named Torch the message reads "Do you want to open Torch in Google Play
        // Store?".
        params.f = new StringBuilder("Do you want to open ")
                  .append(adapter.items.get(position).name)
                  .append(" in Google Play Store?")
                  .toString();
        params.g = "Yes";
        params.h = new PlayStoreOpenListener(this);
        params.i = "No";
        params.j = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.a().show();
    }
}
