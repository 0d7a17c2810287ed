/*
 * Reports a bridge request's outcome; parameters mirror RnBridgeContract's reply builders minus
 * requestId.
 */
package com.melvelin.react.host

interface RnBridgeCallback {
    fun success(
        data: Map<String, Any?> = emptyMap(),
        page: String? = null
    )

    fun error(
        errorCode: String = "BRIDGE_INTERNAL_ERROR",
        message: String
    )
}
