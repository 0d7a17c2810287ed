/*
 * Forwards an activity's result and permission-result callbacks, using the same parameters as the
 * Activity methods.
 */
package com.lib.app.core.listener;

import android.content.Intent;

public interface IActivityCallBack {
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
