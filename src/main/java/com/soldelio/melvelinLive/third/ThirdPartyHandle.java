/*
 * Relays third-party responses, each a type plus a code string, to a single static listener.
 */
package com.soldelio.melvelinLive.third;

/**
 * 描述        第三方响应的处理类
 */

public class ThirdPartyHandle {
    /**
     * Holds one listener only; each setDDCallback call replaces it, and passing null clears it.
     */
    private static IThirdPartyCallback callback;

    public static void setDDCallback(IThirdPartyCallback listener) {
        callback = listener;
    }

    public static void setCode(int type, String result) {
        // Calls made while no listener is registered do nothing.
        if (null != callback) {
            callback.callback(type, result);
        }
    }
}
