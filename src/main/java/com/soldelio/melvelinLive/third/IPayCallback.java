/*
 * Receives a payment state as an int.
 */
package com.soldelio.melvelinLive.third;

/**
 * 描述        支付回调
 */
public interface IPayCallback {
    void callback(int payState);
}
