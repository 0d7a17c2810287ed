/*
 * Callback for reporting message counts by code and choosing tab pages.
 */
package com.base.app.core.listener;

/**
 * 发送消息回调
*/
public interface SendCallBack {

    void setMsgCount(int msgCode, int msgCount);

    void showTabPage(int page);

    void setTabPage(int page);
}
