package com.lib.app.core.tool;

import com.custom.util.ResUtils;
import com.custom.util.ToastUtils;
import com.lib.app.core.R;

/**
 * Toast for a failed AMap search: the request-failed text with the map's error code.
 */
public final class GdToast {
    private GdToast() {
    }

    public static void showMaperror(int rCode) {
        ToastUtils.show(ResUtils.getStr(R.string.NetworkRequestFailed) + " (" + rCode + ")");
    }
}
