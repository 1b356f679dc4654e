// Stand-in for AppCompat's AlertDialog: its builder a makes a platform AlertDialog.
package c.b.c;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g {
    public static class a {
        /** Title, message and both buttons of the dialog to build. */
        public final AlertController.b_2 a = new AlertController.b_2();
        public final Context context;
        public final int theme;

        public a(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public AlertDialog a() {
            AlertController.b_2 params = this.a;
            return new AlertDialog.Builder(context, theme)
                    .setTitle(params.d)
                    .setMessage(params.f)
                    .setPositiveButton(params.g, params.h)
                    .setNegativeButton(params.i, params.j)
                    .create();
        }
    }
}
