/*
 * Confirm and cancel callback where confirm carries a typed value and cancel carries none.
 */
package com.lib.app.core.listener;

public interface IMyClickListener<T> {
    void onConfirm(T t);
    void onCancel();
}
