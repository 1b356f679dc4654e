/*
 * Drives the main screen. Creating it stops ShakeReceiver, and its three buttons open the whistle,
 * sound and shake screens once microphone permission is granted or request it with code 7
 * otherwise. The more-apps grid shows three distinct apps other than this one, asks before opening
 * an app's store page, and falls back to the web page when no store app can open the link.
 * Offline, that area is hidden. The privacy link opens the policy page, and back opens the exit
 * screen.
 */
package com.tools.whistletoflashlight.shakeflashlight.techno.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.Activity_Exit;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.Activity_Policy;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.MainActivity;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.ShakeMainActivity;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.SoundMainActivity;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.WhistleMainActivity;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.model.AppInfo;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each call builds a fresh main screen and takes it through resume.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks the button and returns the class name of the activity the click started, or null when
     * it started none.
     */
    private static String started(MainActivity main, int button) {
        main.findViewById(button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheScreensAndCreatingStopsTheShakeReceiver() {
        // Granting RECORD_AUDIO first lets the buttons open their screens directly instead of
        // asking.
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = main();
        // The stop is recorded during creation, so it is the first stopped service to be read.
        assertEquals(ShakeReceiver.class.getName(),
                shadowOf(main).getNextStoppedService().getComponent().getClassName());
        assertEquals(WhistleMainActivity.class.getName(), started(main, R.id.btnwhi));
        assertEquals(SoundMainActivity.class.getName(), started(main, R.id.btnsound));
        assertEquals(ShakeMainActivity.class.getName(), started(main, R.id.btnshake));
        // the interstitial shown with a screen is loaded again once it closes
        assertTrue(MainActivity.interstitialAd.a());
    }

    @Test
    public void withoutRecordAudioTheButtonsAskAndADenialToasts() {
        // With the permission denied, a button must request it instead of opening its screen.
        shadowOf(TestSupport.app()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = main();
        main.findViewById(R.id.btnsound).performClick();
        // Code 7 is the request code that the calls to onRequestPermissionsResult below must pass
        // back.
        assertEquals(7, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        String[] asked = {Manifest.permission.RECORD_AUDIO};
        main.onRequestPermissionsResult(7, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        // A grant shows no toast; only the denial that follows does.
        assertNull(ShadowToast.getLatestToast());
        main.onRequestPermissionsResult(7, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    private static GridView moreApps(MainActivity main) throws InterruptedException {
        // The grid is added to linkLayout some time after creation, so the test polls until the
        // layout has a child.
        TestSupport.waitFor("the more-apps grid", () -> main.linkLayout.getChildCount() > 0);
        return main.linkLayout.findViewById(R.id.bottom_gridview);
    }

    @Test
    public void moreAppsShowsUpToThreeOtherAppsOnce() throws Exception {
        TestSupport.promotionServer();
        MainActivity main = main();
        ListAdapter apps = moreApps(main).getAdapter();
        assertEquals(View.VISIBLE, main.linkLayout.getVisibility());
        // Five apps qualify but only three cells are shown.
        assertEquals(3, apps.getCount());
        Set<String> packages = new HashSet<>();
        for (int i = 0; i < apps.getCount(); i++) {
            packages.add(((AppInfo) apps.getItem(i)).packageName);
        }
        // The packages are collected into a set, so a size of three means no app appears twice.
        assertEquals(3, packages.size());
        // This app's own package must not be offered.
        assertFalse(packages.contains(main.getPackageName()));
        // the five catalog apps that are not this one
        assertEquals(5, main.apps.size());
        assertTrue(packages.stream().allMatch(p -> p.startsWith("com.example.promo.")));
    }

    @Test
    public void tappingAnAppAsksThenOpensItsStorePageOrTheWebPage() throws Exception {
        TestSupport.promotionServer();
        MainActivity main = main();
        GridView grid = moreApps(main);
        // Cell 0 is built once and clicked three times below; each click opens a new dialog.
        View cell = grid.getAdapter().getView(0, null, grid);
        AppInfo app = (AppInfo) grid.getAdapter().getItem(0);
        assertEquals(app.name, ((TextView) cell.findViewById(R.id.bottom_name)).getText());
        ImageView icon = cell.findViewById(R.id.bottom_icon);
        // The icon arrives later than the cell, so the test waits for the drawable.
        TestSupport.waitFor("the icon", () -> icon.getDrawable() != null);

        cell.findViewById(R.id.app_lay).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to open " + app.name + " in Google Play Store?",
                shadowOf(dialog).getMessage().toString());
        // The negative button closes the dialog and starts nothing.
        TestSupport.click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // no store app: the market link fails and the web page opens instead
        shadowOf(TestSupport.app()).checkActivities(true);
        // Only this web link is given a resolving activity, so with activity checks on, the store
        // link fails and this link is started instead.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + app.packageName));
        shadowOf(TestSupport.app().getPackageManager()).addResolveInfoForIntent(web,
                new ResolveInfo());
        cell.findViewById(R.id.app_lay).performClick();
        TestSupport.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());

        // With checks off again, the store link itself starts, so it is the first choice whenever
        // it can open.
        shadowOf(TestSupport.app()).checkActivities(false);
        cell.findViewById(R.id.app_lay).performClick();
        TestSupport.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + app.packageName,
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineTheMoreAppsAreaIsHidden() {
        TestSupport.offline();
        // Created without a connection, the more-apps layout must be GONE, not merely empty.
        assertEquals(View.GONE, main().linkLayout.getVisibility());
    }

    @Test
    public void privacyLinkOpensThePolicyPageOrToastsOffline() throws Exception {
        TestSupport.promotionServer();
        MainActivity main = main();
        moreApps(main);
        // ad_txt lives inside the loaded more-apps layout, which is why moreApps is awaited first.
        main.linkLayout.findViewById(R.id.ad_txt).performClick();
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_Policy.class.getName(), policy.getComponent().getClassName());

        Activity_Policy page = Robolectric.buildActivity(Activity_Policy.class, policy).setup().get();
        // The page must load exactly the address given in the PROMO_PRIVACY_URL environment
        // variable of the test run.
        assertEquals(System.getenv("PROMO_PRIVACY_URL"),
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // Building the same intent while offline must show a toast instead of a page.
        TestSupport.offline();
        Robolectric.buildActivity(Activity_Policy.class, policy).setup();
        assertEquals("Please Check Your Network Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensTheExitScreen() {
        MainActivity main = main();
        // Back must open the exit screen and finish the main screen.
        main.onBackPressed();
        assertEquals(Activity_Exit.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
