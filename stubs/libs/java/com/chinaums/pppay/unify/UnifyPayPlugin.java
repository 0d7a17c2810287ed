// Stand-in for the China UMS unified pay plug-in (com.chinaums.pppay), which no Maven registry here serves.
// Payment is not rebuilt: every pay request comes back unpaid, with a non-success code and a
// resultMsg saying why; WeChat answers handed on to it are dropped.
package com.chinaums.pppay.unify;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class UnifyPayPlugin {

    /** Takes WeChat's answers to payments this plug-in started; it starts none here. */
    public interface WXListener {
        void onResponse(Context context, BaseResp resp);
    }

    private static UnifyPayPlugin instance;

    private UnifyPayListener listener;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        if (listener != null) {
            listener.onResult("1000", "{\"resultMsg\":\"Payment channel " + request.payChannel + " is not available\"}");
        }
    }

    public WXListener getWXListener() {
        return (context, resp) -> {
        };
    }
}
