/*
 * Callback for a dialog that offers only a confirm action.
 */
package com.lib.app.core.listener;

public interface IAlertListener {
    void onConfirm();
}
