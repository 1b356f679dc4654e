/*
 * Shows an exit screen that fills a list and a grid with app entries fetched as JSON over HTTP
 * POST, and lets the user open any entry's store page or confirm leaving. onCreate reads two URLs
 * from Splash's native methods and, when a network is up, starts ListLoadTask and GridLoadTask.
 * Each task calls its static fetch method on a background thread, shuffles the results into
 * listItems or gridItems, then posts message 0 or 1 to handler, which binds ListAdapter or
 * GridAdapter on the main thread. Pressing back opens a custom dialog rather than closing the
 * screen.
 */
package com.tools.whistletoflashlight.shakeflashlight.techno.world.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.R;
import com.tools.whistletoflashlight.shakeflashlight.techno.world.Splash;

import d.b.a.b_2;
import d.b.a.l.w.c.l;

import com.tools.whistletoflashlight.shakeflashlight.techno.world.model.AppInfo;
import app.ui.listeners.ExitDialogListener;
import app.util.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Activity_Exit extends Activity {
    /**
     * Created in ListLoadTask.onPreExecute and dismissed in its onPostExecute; GridLoadTask never
     * touches it.
     */
    public ProgressDialog progressDialog;


    public GridView gridView;
    public ListView listView;
    public String packageName;
    /**
     * Reassigned on every GridAdapter.getView call and read only within that call, so it holds
     * whichever grid cell was bound last.
     */
    public GridViewHolder gridHolder;
    /**
     * Raw parsed entries from the list URL, in response order; ListLoadTask copies them in random
     * order into listItems, the list the adapter actually shows.
     */
    public ArrayList<AppInfo> backListApps = new ArrayList<AppInfo>();
    public ArrayList<AppInfo> listItems = new ArrayList<AppInfo>();
    /**
     * Raw parsed entries from the grid URL; GridLoadTask copies them in random order into
     * gridItems.
     */
    public ArrayList<AppInfo> backApps = new ArrayList<AppInfo>();
    public ArrayList<AppInfo> gridItems = new ArrayList<AppInfo>();
    /**
     * Reassigned by both load tasks to record which source indexes have already been copied during
     * a shuffle.
     */
    public ArrayList<Integer> shuffledIndices;
    /**
     * backListUrl and backUrl are set in onCreate from Splash's native methods; responseBody holds
     * the last raw HTTP body and is shared by both fetch methods.
     */
    public String backListUrl, backUrl, responseBody;

    public Context context;
    public Dialog exitDialog;
    /**
     * Same role as gridHolder, for the list: reassigned per ListAdapter.getView call and used only
     * inside it.
     */
    public ListViewHolder listHolder;

    /**
     * Runs on ListLoadTask's background thread. It POSTs one form field, packagename set to this
     * app's package, to backListUrl and appends one AppInfo per JSON data entry to backListApps.
     * An empty URL skips everything, which leaves backListApps empty, so the task binds nothing.
     */
    public static void fetchBackList(Activity_Exit obj) {
        if (!obj.backListUrl.equals("")) {
            HttpClient httpclient = new DefaultHttpClient();
            // Builds a policy that permits every operation, including network access, and applies
            // it to the calling thread before the blocking execute call.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            HttpPost httppost = new HttpPost(obj.backListUrl);
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);

                nameValuePairs.add(new BasicNameValuePair(
                        "packagename", obj.context.getPackageName()));

                // The name/value pairs are form-encoded and sent as the POST body.
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                try {
                    HttpResponse response = httpclient.execute(httppost);
                    obj.responseBody = EntityUtils.toString(response.getEntity());
                } catch (Exception e) {

                    // Request errors are swallowed here, and parsing below still runs on whatever
                    // responseBody currently holds.
                    e.toString();

                }

                try {
                    // Expected shape: an object whose data array holds objects with AppName,
                    // PkgName and AppIcon strings. A missing key throws JSONException, which ends
                    // the loop but keeps the entries already added.
                    JSONObject myJson = new JSONObject(obj.responseBody);
                    JSONArray data = myJson.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject c = data.getJSONObject(i);
                        String appName = c.getString("AppName");

                        String packageName = c.getString("PkgName");
                        String appIcon = c.getString("AppIcon");
                        // Re-read and trimmed on each pass, then compared with PkgName so this app
                        // never lists itself. For example, with own package a.b, entries a.b and
                        // c.d yield only c.d.
                        obj.packageName = obj.getApplicationContext().getPackageName();
                        obj.packageName = obj.packageName.trim();

                        if (!packageName.equals(obj.packageName)) {
                            AppInfo appInfo = new AppInfo();
                            appInfo.name = appName;
                            appInfo.packageName = packageName;
                            appInfo.iconUrl = appIcon;

                            obj.backListApps.add(appInfo);

                        }
                    }
                } catch (JSONException e) {
                    e.toString();
                }
            } catch (IOException e) {
                e.toString();
            }

        }
    }

    /**
     * Same request and parsing as fetchBackList, but sent to backUrl and appended to backApps,
     * which feeds the grid.
     */
    public static void fetchBackApps(Activity_Exit obj) {
        if (!obj.backUrl.equals("")) {
            HttpClient httpclient = new DefaultHttpClient();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            HttpPost httppost = new HttpPost(obj.backUrl);
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
                nameValuePairs.add(new BasicNameValuePair(
                        "packagename", obj.context.getPackageName()));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                // Cleared first, so a failed request leaves the grid empty instead of parsing the
                // list's response.
                obj.responseBody = null;
                try {
                    HttpResponse response = httpclient.execute(httppost);
                    obj.responseBody = EntityUtils.toString(response.getEntity());
                } catch (Exception e) {

                    e.toString();

                }

                try {
                    JSONObject myJson = new JSONObject(obj.responseBody);
                    JSONArray data = myJson.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject c = data.getJSONObject(i);
                        String appName = c.getString("AppName");

                        String packageName = c.getString("PkgName");
                        String appIcon = c.getString("AppIcon");
                        obj.packageName = obj.getApplicationContext().getPackageName();
                        obj.packageName = obj.packageName.trim();

                        if (!packageName.equals(obj.packageName)) {
                            AppInfo appInfo = new AppInfo();
                            appInfo.name = appName;
                            appInfo.packageName = packageName;
                            appInfo.iconUrl = appIcon;

                            obj.backApps.add(appInfo);

                        }
                    }
                } catch (JSONException e) {
                    e.toString();
                }
            } catch (IOException e) {
                e.toString();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.try_exit_layout);
        context = this;
        // Both URLs must be non-null, because the fetch methods call equals on them.
        backListUrl = Splash.stringToolsBackList();
        backUrl=Splash.stringToolsBack();
        ConnectivityManager cm = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Counts as online only if an active network exists and reports connecting, available and
        // connected. Otherwise nothing is fetched and an alert is shown instead.
        boolean isConnected = netInfo != null && netInfo.isConnectedOrConnecting()
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();
        if (isConnected) {
            // Both tasks are started back to back; ListLoadTask shows the progress dialog, while
            // GridLoadTask runs without one.
            new ListLoadTask().execute();
            new GridLoadTask().execute();
        }
        else {
            final AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .create();
            alertDialog.setTitle("Alert !");
            alertDialog.setMessage("Please Connect Internet !!!!");
            alertDialog.setCancelable(false);
            // The OK button is handled by ExitDialogListener, built with this activity and the
            // alert. Because the alert is not cancelable, that button is the only way to close it.
            alertDialog.setButton("OK",
                    new ExitDialogListener(this, alertDialog));
            alertDialog.show();
        }
    }

    /**
     * Created along with the activity on the main thread, so handleMessage runs there. The tasks
     * post 0 when listItems is ready and 1 when gridItems is ready; the 99 they send on exceptions
     * matches no case and is ignored.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // An adapter is built only when the shuffled list is non-empty; otherwise the
                    // ListView keeps no adapter and shows nothing.
                    if (listItems.size() > 0) {
                        if (listItems.size() >= 0) {
                            listView = findViewById(R.id.listView_exit);
                            // The adapter is given listItems itself, and both ArrayAdapter and its
                            // items field index into that same list.
                            ListAdapter listAdapter = new ListAdapter(Activity_Exit.this,
                                    R.layout.try_exit_listitem, listItems);
                            listView.setAdapter(listAdapter);

                        }
                    }
                    break;

                case 1:
                    if (gridItems.size() > 0) {
                        if (gridItems.size() >= 0) {
                            gridView = findViewById(R.id.gridview_exit);
                            GridAdapter gridAdapter = new GridAdapter(
                                    Activity_Exit.this, R.layout.try_front_listitem,
                                    gridItems);
                            gridView.setAdapter(gridAdapter);
                        }
                    }
                    break;
            }
        }
    };

    public static class ListViewHolder {
        public ImageView icon;
        public TextView name;
        public CardView card;
    }

    /**
     * Binds AppInfo rows for the list; position indexes items, the same list passed to the
     * ArrayAdapter super constructor.
     */
    public class ListAdapter extends ArrayAdapter<AppInfo> {


        public ArrayList<AppInfo> items = new ArrayList<AppInfo>();

        public int layoutId;
        public Context context;

        public ListAdapter(Context context, int layoutResourceId,
                    ArrayList<AppInfo> items) {
            super(context, layoutResourceId, items);
            this.layoutId = layoutResourceId;
            this.context = context;
            this.items = items;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // View holder reuse: a row is inflated and its holder stored as the tag only when
            // convertView is null, while recycled rows reuse the tagged holder.
            View v = convertView;
            if (v == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                v = inflater.inflate(layoutId, parent, false);
                listHolder = new ListViewHolder();
                listHolder.icon = v.findViewById(R.id.exit_page_appicon);
                listHolder.name = v.findViewById(R.id.exit_page_appname);
                listHolder.card = v.findViewById(R.id.card_view1);
                v.setTag(listHolder);
            } else {
                listHolder = (ListViewHolder) v.getTag();
            }
            AppInfo appInfo = items.get(position);
            // The entry's icon URL and the launcher foreground mipmap go into this chain, whose
            // last call receives the row's icon view.
            b_2.c(Activity_Exit.this)
                    .c(Activity_Exit.this)
                    .j(appInfo.iconUrl)
                    .p(l.c,
                            new d.b.a.l.w.c.i())
                    .i(R.mipmap.ic_launcher_foreground)
                    .v(listHolder.icon);
            listHolder.name.setText(appInfo.name);
            // The size is set to 18 on every bind, so recycled rows keep the same size.
            listHolder.name.setTextSize(18);

            // A fresh listener is attached on each bind, so a recycled card opens the entry at its
            // current position, not the one it first showed.
            listHolder.card.setOnClickListener(new ListItemClickListener(this, position));
            return v;
        }

        /**
         * Holds the adapter and position captured at bind time; onClick asks for confirmation
         * before leaving for the store.
         */
        class ListItemClickListener implements View.OnClickListener {
            private final ListAdapter adapter;
            private final int position;

            private ListItemClickListener(ListAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            @Override
            public void onClick(View v) {


                // The title is the entry's name, and the message wraps that name in a confirmation
                // question; No only dismisses.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        Activity_Exit.this,R.style.CustomDialogTheme);
                // Set Dialog Title
                builder.setTitle(adapter.items.get(position).name)
                        // Set Dialog Message
                        .setMessage(TextUtils.newBuilder("Do you want to open ")
                                .append(adapter.items.get(position).name)
                                .append(" in Google Play Store?").toString())
                        .setPositiveButton("Yes", new ListStoreOpenListener(this))
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();


            }

            /**
             * Opens the store page for the captured entry's package name.
             */
            class ListStoreOpenListener implements DialogInterface.OnClickListener {
                private final ListItemClickListener listener;

                private ListStoreOpenListener(
                        ListItemClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // First tries a market: details URI with id set to the package name. If no
                    // activity handles it, the fallback opens the web details page for the same
                    // package.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + listener.adapter.items.get(listener.position).packageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(TextUtils.newBuilder("http://play.google.com/store/apps/details?id=").append(listener.adapter.items.get(listener.position).packageName).toString())));
                        // AlertDialog buttons dismiss their dialog after onClick returns, so this
                        // explicit dismiss only matters on the fallback path.
                        dialog.dismiss();
                    }

                }
            }
        }

    }

    public static class GridViewHolder {
        public ImageView icon;
        public TextView name;
        public CardView card;
    }


    /**
     * Same binding scheme as ListAdapter, using the grid item layout's view ids and leaving the
     * text size unchanged.
     */
    public class GridAdapter extends ArrayAdapter<AppInfo> {
        public ArrayList<AppInfo> items = new ArrayList<AppInfo>();

        public int layoutId;
        public Context context;

        public GridAdapter(Context context, int layoutResourceId,
                    ArrayList<AppInfo> items) {
            super(context, layoutResourceId, items);
            this.layoutId = layoutResourceId;
            this.context = context;
            this.items = items;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View v = convertView;
            if (v == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                v = inflater.inflate(layoutId, parent, false);
                gridHolder = new GridViewHolder();
                gridHolder.icon = v.findViewById(R.id.bottom_icon);
                gridHolder.name = v.findViewById(R.id.bottom_name);
                gridHolder.card = v.findViewById(R.id.card_view);
                v.setTag(gridHolder);
            } else {
                gridHolder = (GridViewHolder) v.getTag();
            }
            AppInfo appInfo = items.get(position);
            b_2.c(Activity_Exit.this)
                    .c(Activity_Exit.this)
                    .j(appInfo.iconUrl)
                    .p(l.c,
                            new d.b.a.l.w.c.i())
                    .i(R.mipmap.ic_launcher_foreground)
                    .v(gridHolder.icon);
            gridHolder.name.setText(appInfo.name);
            // A TextView with marquee ellipsizing scrolls only while it is selected.
            gridHolder.name.setSelected(true);

            gridHolder.card.setOnClickListener(new GridItemClickListener(this, position));

            return v;
        }

        /**
         * Captures the adapter and position at bind time and asks for confirmation before leaving
         * for the store.
         */
        class GridItemClickListener implements View.OnClickListener {
            private final GridAdapter adapter;
            private final int position;

            private GridItemClickListener(GridAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            @Override
            public void onClick(View v) {


                AlertDialog.Builder builder = new AlertDialog.Builder(
                        Activity_Exit.this, R.style.CustomDialogTheme);
                // Set Dialog Title
                builder.setTitle(adapter.items.get(position).name)
                        // Set Dialog Message
                        .setMessage(TextUtils.newBuilder("Do you want to open ")
                                .append(adapter.items.get(position).name)
                                .append(" in Google Play Store?").toString())
                        .setPositiveButton("Yes", new GridStoreOpenListener(this))
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();


            }

            /**
             * Same store-opening flow as ListStoreOpenListener, reading the package name from the
             * grid adapter's items.
             */
            class GridStoreOpenListener implements DialogInterface.OnClickListener {
                private final GridItemClickListener listener;

                private GridStoreOpenListener(
                        GridItemClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + listener.adapter.items.get(listener.position).packageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(TextUtils.newBuilder("http://play.google.com/store/apps/details?id=").append(listener.adapter.items.get(listener.position).packageName).toString())));
                        dialog.dismiss();
                    }

                }
            }
        }

    }

    /**
     * Fetches the list data off the main thread, shuffles it and signals handler; the progress
     * dialog covers the whole run.
     */
    public class ListLoadTask extends AsyncTask<Void, Integer, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(Activity_Exit.this);
            progressDialog.setMessage("Please wait..");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(true);
            progressDialog.show();

        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                fetchBackList(Activity_Exit.this);
                // Shuffle by rejection: draw random indexes until each one has been used once,
                // advancing i only on a new index. With three apps, the draws 2, 2, 0, 1 copy
                // entries 2, 0 and 1, and the repeated 2 is skipped.
                if (backListApps.size() > 0) {
                    Random r = new Random();

                    // listItems is replaced rather than cleared, so the handler binds the new list
                    // object.
                    listItems = new ArrayList<AppInfo>(backListApps.size());
                    shuffledIndices = new ArrayList<Integer>(backListApps.size());
                    for (int i = 0; i < backListApps.size(); ) {
                        int rand = r.nextInt(backListApps.size());
                        if (shuffledIndices.contains(rand)) {
                            if (!shuffledIndices.contains(rand)) {
                                listItems.add(backListApps.get(rand));
                                shuffledIndices.add(rand);
                                i++;
                            }
                        } else {
                            shuffledIndices.add(rand);
                            listItems.add(backListApps.get(rand));
                            i++;
                        }
                    }
                }
                // Sent even when nothing was fetched; the handler then finds listItems empty and
                // binds nothing.
                handler.sendEmptyMessage(0);
            } catch (Exception e) {
                // Any exception sends 99, which handleMessage ignores, so the list stays unbound.
                handler.sendEmptyMessage(99);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Runs on the main thread after doInBackground. The dialog is cancelable, so the user
            // may already have closed it.
            progressDialog.dismiss();

        }

    }

    /**
     * Mirror of ListLoadTask for backApps and gridItems, posting 1 and showing no progress dialog;
     * its onPreExecute and onPostExecute only call super.
     */
    public class GridLoadTask extends AsyncTask<Void, Integer, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                fetchBackApps(Activity_Exit.this);
                if (backApps.size() > 0) {
                    Random r = new Random();

                    gridItems = new ArrayList<AppInfo>(backApps.size());
                    // Reassigns the same shuffledIndices field that ListLoadTask uses.
                    shuffledIndices = new ArrayList<Integer>(backApps.size());
                    for (int i = 0; i < backApps.size(); ) {
                        int rand = r.nextInt(backApps.size());
                        if (shuffledIndices.contains(rand)) {
                            if (!shuffledIndices.contains(rand)) {
                                gridItems.add(backApps.get(rand));
                                shuffledIndices.add(rand);
                                i++;
                            }
                        } else {
                            shuffledIndices.add(rand);
                            gridItems.add(backApps.get(rand));
                            i++;
                        }
                    }
                }
                // Posted even when the grid data is empty; the handler then skips binding.
                handler.sendEmptyMessage(1);
            } catch (Exception e) {
                handler.sendEmptyMessage(99);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

        }

    }

    /**
     * Replaces the default back behaviour, since super is never called. It shows a non-cancelable
     * dialog and leaves closing to its three buttons.
     */
    @Override
    public void onBackPressed() {

        exitDialog = new Dialog(this);

        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.custom_dialog);
        exitDialog.setCancelable(false);
        exitDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        Button nothanks = exitDialog.findViewById(R.id.nothanks);
        nothanks.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // No thanks opens MainActivity and finishes this screen, so going back from
                // MainActivity does not return here.
                Intent intent = new Intent(Activity_Exit.this, MainActivity.class);
                startActivity(intent);
                finish();


            }
        });
        Button yes = exitDialog.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes finishes the activity, then dismisses the dialog it owns.
                finish();
                exitDialog.dismiss();

            }
        });
        Button rate = exitDialog.findViewById(R.id.rate);
        rate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    // Rate opens this app's own market: details page, or shows a toast if nothing
                    // handles it. Either way the dialog closes and the activity stays open.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Activity_Exit.this,
                            "You don't have Google Play installed", Toast.LENGTH_LONG)
                            .show();
                }
                exitDialog.dismiss();


            }
        });
        exitDialog.show();
    }
}
