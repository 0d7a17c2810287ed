/*
 * A single-method callback through which host code receives an Activity's result, usable as a
 * lambda.
 */
package com.melvelin.react.host

import android.app.Activity
import android.content.Intent

/** Activity 结果的宿主侧处理器 */
fun interface RnActivityResultHandler {
    fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    )
}
