/*
 * Opens the store page of the app chosen in an AppClickListener dialog, finding its package name
 * through that listener's adapter items and position.
 */
package com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class PlayStoreOpenListener implements DialogInterface.OnClickListener {
    public final AppClickListener listener;

    public PlayStoreOpenListener(AppClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // First tries a market: URI; if no installed app can handle it, the
            // ActivityNotFoundException branch opens the same details page over http instead.
            listener.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + listener.adapter.items.get(listener.position).packageName)));
        } catch (ActivityNotFoundException anfe) {
            listener.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=")
                .append(listener.adapter.items.get(listener.position).packageName).toString())));
            dialog.dismiss();
        }
    }

}
