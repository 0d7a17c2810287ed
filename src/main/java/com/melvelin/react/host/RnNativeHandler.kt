/*
 * Single-method interface for handling a bridge message; Kotlin callers may pass a lambda.
 */
package com.melvelin.react.host

import android.content.Context

fun interface RnNativeHandler {

    fun handle(context: Context, message: RnBridgeMessage, callback: RnBridgeCallback)
}
