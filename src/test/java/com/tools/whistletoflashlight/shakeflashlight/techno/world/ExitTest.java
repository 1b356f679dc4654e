/*
 * Drives the exit screen. Online, its list and its grid must each hold the five promoted apps
 * exactly once, and a tap asks before opening that app's store page. Offline, an alert asks for a
 * connection. The back dialog's three buttons lead back to the main screen, out of the app, or to
 * this app's own store page, with a toast when no activity can take the store link.
 */
package com.tools.whistletoflashlight.shakeflashlight.techno.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.Activity_Exit;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.MainActivity;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    /**
     * The packages that the list and the grid must each hold once; they are compared after
     * sorting, so the order on screen does not matter.
     */
    private static final List<String> OTHER_APPS = List.of("com.example.promo.compass",
            "com.example.promo.level", "com.example.promo.soundmeter",
            "com.example.promo.qrscanner", "com.example.promo.nightclock");

    /**
     * Each call builds and sets up a fresh exit screen, so a test that needs several screens gets
     * separate instances.
     */
    private static Activity_Exit exit() {
        return Robolectric.buildActivity(Activity_Exit.class).setup().get();
    }

    /**
     * Collects the package of every adapter item and sorts them, so a duplicate shows up as an
     * extra entry against the expected list.
     */
    private static List<String> packages(ListAdapter adapter) {
        List<String> packages = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            packages.add(((AppInfo) adapter.getItem(i)).packageName);
        }
        // A null comparator sorts by the strings' natural order.
        packages.sort(null);
        return packages;
    }

    @Test
    public void onlineTheListAndGridHoldEveryOtherAppOnceAndOpenTheStore() throws Exception {
        TestSupport.promotionServer();
        Activity_Exit exit = exit();
        // Both views are assigned only once loading ends, so the test polls for them instead of
        // reading them right after setup.
        TestSupport.waitFor("the list and grid", () -> exit.listView != null && exit.gridView != null);
        // The progress dialog shown during loading must be closed once both views are filled.
        assertFalse(exit.progressDialog.isShowing());
        List<String> expected = new ArrayList<>(OTHER_APPS);
        expected.sort(null);
        assertEquals(expected, packages(exit.listView.getAdapter()));
        assertEquals(expected, packages(exit.gridView.getAdapter()));

        ListView list = exit.listView;
        AppInfo row = (AppInfo) list.getAdapter().getItem(1);
        // getView builds row 1 afresh, and clicking the card inside it is what a tap on that row
        // does.
        list.getAdapter().getView(1, null, list).findViewById(R.id.card_view1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to open " + row.name + " in Google Play Store?",
                shadowOf(dialog).getMessage().toString());
        // Confirming the dialog must start a view of the store link for that row's package.
        TestSupport.click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + row.packageName,
                shadowOf(exit).getNextStartedActivity().getDataString());

        GridView grid = exit.gridView;
        AppInfo cell = (AppInfo) grid.getAdapter().getItem(2);
        // Grid cells are clicked through card_view, not the card_view1 that list rows use.
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.card_view).performClick();
        TestSupport.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + cell.packageName,
                shadowOf(exit).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineAnAlertAsksForTheInternetAndOkClosesIt() {
        // The connection is made unavailable before exit() so the screen finds no internet while
        // it is created.
        TestSupport.offline();
        exit();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());
        TestSupport.click(alert, DialogInterface.BUTTON_POSITIVE);
        // OK only dismisses the alert.
        assertFalse(alert.isShowing());
    }

    /**
     * Presses back, clicks the given button in the dialog this opens, and returns that dialog so
     * the caller can check that it closed.
     */
    private static Dialog back(Activity_Exit exit, int button) {
        exit.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        return dialog;
    }

    @Test
    public void backDialogLeadsBackToMainOrOutOrToTheStore() {
        TestSupport.offline();
        Activity_Exit stay = exit();
        // No thanks must return to MainActivity and finish the exit screen.
        back(stay, R.id.nothanks);
        assertEquals(MainActivity.class.getName(),
                shadowOf(stay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(stay.isFinishing());

        Activity_Exit leave = exit();
        // Yes must close the dialog and finish the screen.
        assertFalse(back(leave, R.id.yes).isShowing());
        assertTrue(leave.isFinishing());

        Activity_Exit rate = exit();
        // Rate closes the dialog and opens this app's own store page, but the exit screen stays
        // open.
        assertFalse(back(rate, R.id.rate).isShowing());
        assertEquals("market://details?id=" + rate.getPackageName(),
                shadowOf(rate).getNextStartedActivity().getDataString());
        assertFalse(rate.isFinishing());

        // no store app to rate in
        shadowOf(TestSupport.app()).checkActivities(true);
        // The same rate screen is reused; a second back press shows its dialog again.
        back(rate, R.id.rate);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
