/*
 * Adds one no-argument loginSuccess callback to BaseView's loading pair.
 */
package com.zenvevan.melvelin.interfaces;

/**
 * 描述：登录接口类
 */

public interface ILoginView extends BaseView {

    void loginSuccess();
}
