/*
 * Generic one-method callback that delivers a single value of type T.
 */
package com.lib.app.core.listener;

public interface IHsCallback<T> {
    void callback(T t);
}
