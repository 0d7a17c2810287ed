/*
 * Listener with one method for a successful permission request and one for a failed one.
 */
package com.lib.app.core.permission;

public interface PermissionListener {
    void onSuccess();
    void onFail();
}
