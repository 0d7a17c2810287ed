/*
 * Reports whether a URL contains any entry of the adBlockUrl string array resource, using a plain
 * substring match.
 */
package com.custom.widget.webview;

import android.content.Context;

import com.custom.widget.R;

public class ADFilterTool {
    public static boolean hasAd(Context context, String url) {
        String[] adUrls = context.getResources().getStringArray(R.array.adBlockUrl);
        for (String adUrl : adUrls) {
            if (url.contains(adUrl)) {
                return true;
            }
        }
        return false;
    }
}
