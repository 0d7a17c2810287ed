/*
 * Parsed bridge message; derived properties read payload fields, yielding null or defaults when
 * absent or mistyped.
 */
package com.melvelin.react.host

data class RnBridgeMessage(
    val requestId: String?,
    val action: String?,
    val payload: Map<String, Any?>?
) {
    val event: String?
        get() = payload?.get("event") as? String

    val page: String?
        get() = payload?.get("page") as? String

    val data: Map<String, Any?>
        get() = (payload?.get("data") as? Map<*, *>)?.entries
            ?.mapNotNull { (key, value) -> (key as? String)?.to(value) }
            ?.toMap()
            ?: emptyMap()

    /**
     * Only a Boolean isKeep in data can make this false; a missing or non-Boolean value gives
     * true.
     */
    val isKeep: Boolean
        get() = data["isKeep"] as? Boolean ?: true
}
