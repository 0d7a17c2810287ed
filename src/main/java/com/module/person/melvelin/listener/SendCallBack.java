/*
 * Callbacks that report a message count for a position and select or show a tab by position.
 */
package com.module.person.melvelin.listener;

/**
 * 描述        我的首页item返回
 */

public interface SendCallBack {

    void setMsgCount(int position, int msgCount);

    void setTabPage(int position);

    void showTabPage(int position);
}
