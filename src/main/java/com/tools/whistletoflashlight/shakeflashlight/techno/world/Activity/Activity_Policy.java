/*
 * Shows a policy web page inside this screen. onCreate checks for a connected active network, and
 * only then sets up the WebView for wide, zoomable pages and loads policyUrl through
 * refreshWebView. Without a network it shows a short toast and leaves the page blank.
 */
package com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.R;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.Splash;

public class Activity_Policy extends Activity {
    /**
     * Computed once when the class is initialized, so every instance in the process loads the same
     * address.
     */
    public static final String policyUrl = Splash.stringToolsPrivacy();
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Short-circuits to false when there is no active network, so the later calls never see a
        // null NetworkInfo; the last two checks query the manager again.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting() &&
                cm.getActiveNetworkInfo().isAvailable() &&
                cm.getActiveNetworkInfo().isConnected();

        if (isConnected) {
            webView = findViewById(R.id.webView);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            refreshWebView(webView);
        } else {
            Toast.makeText(getApplicationContext(), "Please Check Your Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The argument is not used; webView must already be set, which only happens on the connected
     * path of onCreate.
     */
    public void refreshWebView(View v) {
        webView.loadUrl(policyUrl);
    }
}
