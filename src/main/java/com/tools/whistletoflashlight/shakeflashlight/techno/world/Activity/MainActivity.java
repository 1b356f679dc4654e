/*
 * Runs the main screen: three buttons open the whistle, sound and shake screens, the first two
 * only once RECORD_AUDIO is granted, and onCreate also sets up a native ad and a shared
 * interstitial. When a network is connected, LoadAppsTask posts this app's package name to homeUrl
 * on a background thread, parses the reply into apps and copies up to three distinct random
 * entries into randomApps. It then messages messageHandler, which on the main thread fills
 * linkLayout with a grid backed by AppAdapter over randomApps. Each cell gets an AppClickListener
 * that offers to open that app in the store.
 */
package com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import c.b.c.h;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.R;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.ShakeReceiver;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.Splash;
import app.ui.listeners.MainEmptyListener;
import app.ui.listeners.MainLoadListener;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.listeners.MainNativeAdLoadedListener;
import app.ui.listeners.MainPolicyClickListener;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.model.AppInfo;

import d.c.b.a.a.l;
import d.c.b.a.a.s;
import d.c.b.a.a.u.d_2;
import d.c.b.a.a.x.b.l0;
import d.c.b.a.e.a.do2;
import d.c.b.a.e.a.fb;
import d.c.b.a.e.a.gm2;
import d.c.b.a.e.a.go2;
import d.c.b.a.e.a.jl2;
import d.c.b.a.e.a.qk2;
import d.c.b.a.e.a.rl2;
import d.c.b.a.e.a.s5;
import d.c.b.a.e.a.vl2;
import d.c.b.a.e.a.wk2;
import d.c.b.a.e.a.y2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends h  {

    public String packageName;
    /**
     * Static, so one interstitial object is shared by every MainActivity and is replaced each time
     * onCreate runs.
     */
    public static l interstitialAd;
    public LinearLayout nativeAdContainer;
    public CardView nativeAdCard;

    /**
     * Filled by fetchApps on the background thread and only appended to; it never holds an entry
     * for this app's own package.
     */
    public ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
    /**
     * Replaced by LoadAppsTask with its random picks before message 0 is sent; if apps stays empty
     * it keeps this empty list and the handler shows nothing.
     */
    public ArrayList<AppInfo> randomApps = new ArrayList<AppInfo>();
    /**
     * Indices into apps already picked, used to keep the picks distinct.
     */
    public ArrayList<Integer> randomIndices;

    public RelativeLayout linkLayout;
    public Context context;
    /**
     * Shared by every getView call and overwritten on each; it only holds the holder of the cell
     * being bound at that moment.
     */
    public ViewHolder viewHolder;
    /**
     * Set in onCreate before LoadAppsTask starts; fetchApps posts its request to this address.
     */
    public String homeUrl;
    /**
     * response below holds the raw body of the last successful POST; it is null until a request
     * succeeds.
     */
    @SuppressLint({"NewApi"})

    public String response;
    public ImageView whistleButton;
    public ImageView soundButton;
    public ImageView shakeButton;


    /**
     * Created in a field initializer, so it binds to the looper of the thread building the
     * activity, the main thread, and the view work for LoadAppsTask's messages runs there; 0 means
     * the fetch and pick finished, 99 means they threw.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {

                case 0:
                    // load the main content
                    if (randomApps.size() > 0) {
                        int count = randomApps.size();
                        if (count >= 0) {
                            linkLayout.setVisibility(View.VISIBLE);
                            // Inflated with no parent and then added to linkLayout; message 0 is
                            // sent once per LoadAppsTask run, so one copy is added per onCreate.
                            LayoutInflater linflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View view = linflater.inflate(R.layout.try_front_link_layout, null);
                            linkLayout.addView(view);

                            GridView bottomGrid = view.findViewById(R.id.bottom_gridview);

                            TextView adText = view.findViewById(R.id.ad_txt);
                            adText.setOnClickListener(new MainPolicyClickListener(MainActivity.this));

                            // The adapter wraps randomApps itself, so the grid shows the
                            // up-to-three picks in the order they were drawn.
                            AppAdapter appAdapter = new AppAdapter(context, R.layout.try_front_listitem, randomApps);
                            bottomGrid.setAdapter(appAdapter);
                        }
                    }

                    break;
                case 99:
                    // loading the apps failed
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        nativeAdCard = this.findViewById(R.id.cv_native_ad);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        // initialize the Mobile Ads SDK
        c.y.l.y(getApplicationContext(), getResources().getString(R.string.app_id));

        Context appContext = getApplicationContext();

        // build the native ad loader
        String nativeAdUnitId = getString(R.string.Native_ID);
        l0.g(appContext, "context cannot be null");
        jl2 adClientFactory = vl2.j.b;
        fb adapterCreator = new fb();
        gm2 builder = new rl2(adClientFactory, appContext, nativeAdUnitId, adapterCreator).b(appContext, false);

        MainNativeAdLoadedListener nativeAdLoadedListener = new MainNativeAdLoadedListener(this);
        // Each builder call sits in its own try block, so a RemoteException from one is logged and
        // the remaining setup still runs.
        try {
            builder.C6(new s5(nativeAdLoadedListener));
        } catch (RemoteException e) {
            c.y.l.d2("Failed to add google native ad listener", e);
        }

        s.a videoOptionsBuilder = new s.a();
        videoOptionsBuilder.a = false;
        s videoOptions = videoOptionsBuilder.a();
        d_2.a adOptionsBuilder = new d_2.a();
        adOptionsBuilder.f = 1;
        adOptionsBuilder.e = videoOptions;
        d_2 adOptions = adOptionsBuilder.a();
        try {
            builder.V1(new y2(adOptions));
        } catch (RemoteException e) {
            c.y.l.d2("Failed to specify native ad options", e);
        }

        MainEmptyListener adListener = new MainEmptyListener(this);
        try {
            builder.h6(new qk2(adListener));
        } catch (RemoteException e) {
            c.y.l.d2("Failed to set AdListener.", e);
        }

        d.c.b.a.a.d_2 adLoader;
        try {
            adLoader = new d.c.b.a.a.d_2(appContext, builder.H1());
        } catch (RemoteException e) {
            c.y.l.Z1("Failed to build AdLoader.", e);
            adLoader = null;
        }

        // load ads with a registered test device
        go2 adRequestBuilder = new go2();
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        do2 adRequest = new do2(adRequestBuilder);
        // A loader that failed to build is null, so no ad is loaded.
        if (adLoader != null) {
            try {
                adLoader.b.x1(wk2.a(adLoader.a, adRequest));
            } catch (RemoteException e) {
                c.y.l.Z1("Failed to load ad.", e);
            }
        }


        // Prepare the Interstitial Ad
        interstitialAd = new l(MainActivity.this);

        // Insert the Ad Unit ID
        interstitialAd.d(getString(R.string.Intrestial));

		interstitialAd.c(new MainLoadListener(this));
        d.c.b.a.a.e_2.a interstitialRequestBuilder = new d.c.b.a.a.e_2.a();
        interstitialAd.b(new d.c.b.a.a.e_2(interstitialRequestBuilder));

        try {
            linkLayout = findViewById(R.id.link_layout);

        } catch (Exception e) {
        }

        whistleButton = this.findViewById(R.id.btnwhi);
        soundButton = this.findViewById(R.id.btnsound);
        shakeButton = this.findViewById(R.id.btnshake);


        // Stops any ShakeReceiver service left running whenever the main screen is created.
        stopService(new Intent(this, ShakeReceiver.class));
        whistleButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View arg0) {

                // The permission is checked on every tap rather than once, so a grant made after
                // onCreate counts on the next tap.
                int permission = c.i.c.a.a(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
                boolean hasPermission = (permission == PackageManager.PERMISSION_GRANTED);

                if (hasPermission) {

                    // Intent
                    Intent i = new Intent(MainActivity.this, WhistleMainActivity.class);
                    startActivity(i);
                    // The next screen is started first; the interstitial call follows only when
                    // interstitialAd.a() returns true.
                    if (interstitialAd.a()) {
                        interstitialAd.f();

                    }
                } else {
                    // Without the grant nothing opens; after the user allows the request the
                    // button must be tapped again, since onRequestPermissionsResult only reacts to
                    // a denial.
                    MainActivity.requestAudioPermission(MainActivity.this);
                }
            }
        });

        soundButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Same gate as the whistle button; both use request code 7 and the one shared
                // interstitial.
                int permission = c.i.c.a.a(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
                boolean hasPermission = (permission == PackageManager.PERMISSION_GRANTED);

                if (hasPermission) {

                    // Intent
                    Intent i = new Intent(MainActivity.this, SoundMainActivity.class);
                    startActivity(i);
                    if (interstitialAd.a()) {
                        interstitialAd.f();

                    }
                } else {
                    MainActivity.requestAudioPermission(MainActivity.this);
                }
            }
        });

        shakeButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The shake screen needs no audio permission, and no interstitial is shown on this
                // path.
                Intent i = new Intent(MainActivity.this, ShakeMainActivity.class);
                startActivity(i);

            }
        });


        // context and homeUrl must be set before LoadAppsTask runs, because fetchApps reads both
        // from this activity.
        context = this;
        homeUrl = Splash.stringToolsHome();


        // check the network connectivity
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // False when there is no active network; the last two checks query the manager again for
        // the same info.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting() &&
                cm.getActiveNetworkInfo().isAvailable() &&
                cm.getActiveNetworkInfo().isConnected();

        if (isConnected) {

            LoadAppsTask loadAppsTask = new LoadAppsTask();
            loadAppsTask.execute();

        } else {
            // Offline, the suggestions area is hidden and no request is made; online it stays as
            // laid out until message 0 fills it.
            linkLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {

        // Opens the exit screen, then finishAffinity ends this activity and those below it with
        // the same affinity in the task, so back does not return here.
        Intent intent = new Intent(getApplicationContext(), Activity_Exit.class);
        startActivity(intent);
        finishAffinity();

    }


    /**
     * Code 7 ties this request to the case 7 branch of onRequestPermissionsResult.
     */
    public static void requestAudioPermission(MainActivity activity) {

        String[] permissions = {Manifest.permission.RECORD_AUDIO};

        // requestPermissions exists only from API 23, so older versions take the posted-callback
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.n(7);
            activity.requestPermissions(permissions, 7);
        } else {
            // older platforms: report the result on the main thread
            new Handler(Looper.getMainLooper()).post(new c.i.b.a(permissions, activity, 7));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 7:


                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                if (grantResults.length > 0) {
                    // Only index 0 is read because exactly one permission, RECORD_AUDIO, is
                    // requested; a grant needs no action here.
                    boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (!granted) {
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }

                break;
        }

    }

    /**
     * Keeps a grid cell's three child views in the cell's tag so a recycled cell skips
     * findViewById.
     */
    public static class ViewHolder {
        public ImageView icon;
        public TextView name;
        public LinearLayout appLayout;
    }

    public class AppAdapter extends ArrayAdapter<AppInfo> {
        public ArrayList<AppInfo> items = new ArrayList<AppInfo>();
        public Context context;
        public int layoutResId;

        public AppAdapter(Context context, int layoutResourceId, ArrayList<AppInfo> data) {
            super(context, layoutResourceId, data);
            this.layoutResId = layoutResourceId;
            this.context = context;
            // items is the very list passed in, randomApps, and AppClickListener and
            // PlayStoreOpenListener later read it by position.
            this.items = data;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // convertView is null for a new cell; a recycled cell already carries its holder in
            // its tag from the first branch.
            if (v == null) {
                LayoutInflater vi = ((Activity) context).getLayoutInflater();
                v = vi.inflate(layoutResId, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.icon = v.findViewById(R.id.bottom_icon);
                viewHolder.name = v.findViewById(R.id.bottom_name);
                viewHolder.appLayout = v.findViewById(R.id.app_lay);
                v.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) v.getTag();
            }
            AppInfo app = items.get(position);
            d.b.a.b_2.c(MainActivity.this).e(MainActivity.this).j(app.iconUrl).v(viewHolder.icon);
            viewHolder.name.setText(app.name);
            viewHolder.name.setSelected(true);
            // A new listener is attached on every bind so a recycled cell always refers to its
            // current position.
            viewHolder.appLayout.setOnClickListener(new AppClickListener (this, position));
            return v;
        }
    }

    /**
     * Runs fetchApps and the random pick off the main thread and reports back only through
     * messageHandler; onPreExecute and onPostExecute add nothing.
     */
    public class LoadAppsTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Void... params) {

            try {

                fetchApps(MainActivity.this);

                // get the apps list
                if (apps.size() > 0) {
                    Random randomGenerator = new Random();

                    randomApps = new ArrayList<AppInfo>(3);
                    randomIndices = new ArrayList<Integer>(3);
                    int k = 0;
                    // Stops at three picks or at the size of apps, whichever is smaller, so 2
                    // fetched apps give 2 picks and 5 give 3.
                    while (k < 3 && k < apps.size()) {
                        int newIndex = randomGenerator.nextInt(apps.size());
                        // A repeated index leaves k unchanged and draws again, so every pick is a
                        // different app; while k < apps.size() an unused index is always left, so
                        // the loop ends.
                        if (randomIndices.contains(newIndex)) {
                            // contains index
                            //try again
                            if (randomIndices.contains(newIndex)) {
                                continue;
                            }
                        } else {
                            randomIndices.add(newIndex);
                        }
                        AppInfo rApp = apps.get(newIndex);
                        randomApps.add(rApp);
                        k++;
                    }

                }

                // Sent even when apps is empty; the handler then finds randomApps empty and adds
                // nothing.
                messageHandler.sendMessage(messageHandler.obtainMessage(0));
            } catch (Exception e) {
                // Any exception from fetching, parsing or picking becomes message 99, which the
                // handler ignores.
                messageHandler.sendMessage(messageHandler.obtainMessage(99));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }

    /**
     * Sends a form POST whose field packagename is this app's package, keeps the body in
     * m.response and appends each entry of its data array to m.apps; it is called from
     * LoadAppsTask's background thread since execute blocks on the network.
     */
    public static void fetchApps(MainActivity m) {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(m.homeUrl);
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", m.context.getPackageName()));
            // If encoding the form fails the method returns before any request, leaving apps
            // unchanged.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
        } catch (IOException e) {
            return;
        }

        try {

            HttpResponse response = httpClient.execute(httpPost);
            // A failed request is swallowed, so m.response keeps whatever it held before, null on
            // the first run, and parsing still runs on it.
            m.response = EntityUtils.toString(response.getEntity());

        } catch (Exception ee) {
            ee.toString();
        }

        try {
            Log.i("Response : ", m.response);
            JSONObject appj = new JSONObject(m.response);
            // Expects an object whose data array holds objects with AppName, PkgName and AppIcon
            // strings; a JSONException on, say, the third entry keeps the first two already added.
            JSONArray array = appj.getJSONArray("data");

            for (int i = 0; i < array.length(); i++) {
                JSONObject appObj = array.getJSONObject(i);
                String nm = appObj.getString("AppName");
                String pk = appObj.getString("PkgName");
                String ic = appObj.getString("AppIcon");

                m.packageName = m.getApplicationContext().getPackageName().trim();

                // Skips the entry for this app itself, so the suggestions never offer the running
                // app; other repeated entries are all kept.
                if (!pk.equals(m.packageName)) {
                    AppInfo app = new AppInfo();
                    app.name = nm;
                    app.packageName = pk;
                    app.iconUrl = ic;
                    m.apps.add(app);
                }
            }
        } catch (JSONException je) {

        }
    }
}
