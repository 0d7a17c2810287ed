/*
 * Receives a response type and an error code string.
 */
package com.soldelio.melvelinLive.third;

/**
 * 描述        第三方响应的回调
 */

public interface IThirdPartyCallback {
    void callback(int type, String errCode);
}
