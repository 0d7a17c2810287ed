/*
 * One method with no arguments and no result, used to pass an action to run.
 */
package com.base.hs.net.listener;

/**
 * <br/>描述：任务回调
 */
public interface RxCallback {
    void callback();
}
