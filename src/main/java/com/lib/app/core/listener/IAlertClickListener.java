/*
 * Two-button dialog callback, with one method for cancel and one for confirm.
 */
package com.lib.app.core.listener;

public interface IAlertClickListener {
    void onCancel();
    void onConfirm();
}
