/*
 * Casts any object to Toast.Callback, and a value of another type throws ClassCastException.
 */
package com.coder.vincent.smart_toast.compact;

import android.widget.Toast;

public abstract class ToastCallbacks {

    public static Toast.Callback toCallback(Object callback) {
        return (Toast.Callback) callback;
    }

}
