package com.lib.app.core.listener;

public interface IWatchCallback {
    /**
     * 文字变化后回调
     * @param content 文字内容
     */
    void textChange(String content);

    /**
     * 清模式变化
     * @param b ture为执行清除模式
     */
    void clearChange(boolean b);
}
