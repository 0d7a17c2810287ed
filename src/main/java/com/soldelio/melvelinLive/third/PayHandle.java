/*
 * Relays payment results to a single static listener.
 */
package com.soldelio.melvelinLive.third;

/**
 * 描述        支付回调
 */
public class PayHandle {
    /**
     * Holds one listener only; each setPayCallback call replaces it, and passing null clears it.
     */
    private static IPayCallback callback;
    public static void setPayCallback(IPayCallback listener) {
        callback = listener;
    }

    public static void setPayResult(int payResult) {
        // A result that arrives while no listener is set is dropped.
        if (null != callback) {
            callback.callback(payResult);
        }
    }
}
