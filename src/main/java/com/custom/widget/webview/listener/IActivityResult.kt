/*
 * Callback contract for receiving an activity result's request code, result code and intent.
 */
package com.custom.widget.webview.listener

import android.content.Intent

interface IActivityResult {

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

}
