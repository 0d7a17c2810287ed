/*
 * Answers whether the device has a network by asking the connectivity service through the object
 * XUtils.getHsApp returns.
 */
package com.zenvevan.melvelin.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.custom.util.XUtils;

/**
 * Network state of the old app, missing from the tree; written from its callers.
 */
public class NetWorkUtil {

    private static NetworkInfo activeNetwork() {
        // Without that object, or without a connectivity service, both checks report no network
        // instead of failing.
        if (XUtils.getHsApp() == null) return null;
        ConnectivityManager manager = (ConnectivityManager) XUtils.getHsApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetWorkConnected() {
        NetworkInfo info = activeNetwork();
        // Connected means ready for traffic; available, below, is looser and can hold while a
        // connection is still being set up.
        return info != null && info.isConnected();
    }

    public static boolean isNetWordAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isAvailable();
    }
}
