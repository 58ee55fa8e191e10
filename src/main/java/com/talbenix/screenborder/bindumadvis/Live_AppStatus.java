/*
 * Keeps one shared connectivity checker: getInstance builds it once over the application context
 * and reuses it after that, and isOnline asks the connectivity service for the active network on
 * each call.
 */
package com.talbenix.screenborder.bindumadvis;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Holds one instance over the application context, and tells whether the active network is
 * connected.
 */
public class Live_AppStatus {
    /**
     * Package-visible and non-final; tests set it to null so the next getInstance builds afresh.
     */
    static Live_AppStatus instance;
    private final Context context;

    private Live_AppStatus(Context context) {
        this.context = context;
    }

    public static Live_AppStatus getInstance(Context context) {
        if (instance == null) {
            instance = new Live_AppStatus(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null and so false, and a network that exists but is not
        // connected is also false.
        return info != null && info.isConnected();
    }
}
