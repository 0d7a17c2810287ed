// Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk), which no Maven registry here serves.
// WeChat is not rebuilt: registering the app with WeChat does not succeed here.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return id -> false;
    }
}
