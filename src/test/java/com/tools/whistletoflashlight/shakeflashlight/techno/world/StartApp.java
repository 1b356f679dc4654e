/*
 * Runs the app's start-up path as a program. main runs only the start test through JUnitCore, so
 * the Robolectric runner still applies, prints each failure's trace and exits with 0 or 1. The
 * test starts the promotion server at the port of PROMO_HOME_URL, opens the launcher, ends the
 * splash video, and opens the activity the splash started as MainActivity. It then waits for the
 * more-apps links and prints every app in the bottom grid.
 */
package com.tools.whistletoflashlight.shakeflashlight.techno.world;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity.MainActivity;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.model.AppInfo;

/**
 * Starts the app under Robolectric as Android would, from the manifest's launcher intent, with
 * the promotion server stand-in running, and prints the screens and apps it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(StartApp.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status lets a calling script tell a pass, 0, from a failure, 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static Activity open(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist when it
        // is returned.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent()
                .getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName());
        return activity;
    }

    @Test
    public void start() throws Exception {
        // PROMO_HOME_URL must be set; only its port is used, and the server starts once per JVM.
        TestSupport.promotionServer();
        Activity splash = open(TestSupport.app().getPackageManager()
                .getLaunchIntentForPackage(TestSupport.app().getPackageName()));
        VideoView video = splash.findViewById(R.id.videoView);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        System.out.println("Splash video ended; splash finishing: " + splash.isFinishing());

        // If the splash started nothing, the intent is null and open throws; any activity other
        // than MainActivity fails the cast.
        MainActivity main = (MainActivity) open(shadowOf(splash).getNextStartedActivity());
        // waitFor idles the main looper, so results the loader posts there get applied, for at
        // most 10 s.
        TestSupport.waitFor("the more-apps grid", () -> main.linkLayout.getChildCount() > 0);
        ListAdapter apps = ((GridView) main.findViewById(R.id.bottom_gridview)).getAdapter();
        for (int i = 0; i < apps.getCount(); i++) {
            AppInfo app = (AppInfo) apps.getItem(i);
            System.out.println("More apps: " + app.name + " (" + app.packageName + ")");
        }
    }
}
