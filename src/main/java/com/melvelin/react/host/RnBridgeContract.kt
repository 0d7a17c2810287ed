/*
 * Parses incoming bridge JSON into RnBridgeMessage and builds reply strings stamped with VERSION.
 * Both reply builders share one envelope: version, requestId, success, message and a payload
 * object holding data. An error reply puts its errorCode inside payload.data rather than at the
 * top level. Nested JSON objects and arrays are turned into Kotlin maps and lists recursively,
 * with JSON null becoming Kotlin null.
 */
package com.melvelin.react.host

import org.json.JSONArray
import org.json.JSONObject

object RnBridgeContract {
    const val VERSION = "1.0"

    fun parseMessage(json: String): RnBridgeMessage {
        // Malformed input makes the JSONObject constructor throw JSONException, which propagates
        // to the caller.
        val root = JSONObject(json)
        // optString yields an empty string for a missing key, so an absent or empty requestId or
        // action both become null.
        return RnBridgeMessage(
            requestId = root.optString("requestId").takeIf { it.isNotEmpty() },
            action = root.optString("action").takeIf { it.isNotEmpty() },
            payload = root.optJSONObject("payload")?.toMap()
        )
    }

    fun success(
        requestId: String,
        data: Map<String, Any?> = emptyMap(),
        page: String? = null
    ): String = JSONObject()
        .put("version", VERSION)
        .put("requestId", requestId)
        .put("success", true)
        .put("message", "")
        .put(
            "payload",
            JSONObject().apply {
                // The page key is left out when page is null, not written as JSON null.
                page?.let { put("page", it) }
                put("data", JSONObject(data))
            }
        )
        .toString()

    fun error(
        requestId: String,
        errorCode: String = "BRIDGE_INTERNAL_ERROR",
        message: String
    ): String = JSONObject()
        .put("version", VERSION)
        .put("requestId", requestId)
        .put("success", false)
        .put("message", message)
        .put("payload", JSONObject().put("data", JSONObject().put("errorCode", errorCode)))
        .toString()

    fun toJson(message: RnBridgeMessage): String {
        return JSONObject().apply {
            message.requestId?.let { put("requestId", it) }
            message.action?.let { put("action", it) }
            message.payload?.let { put("payload", JSONObject(it)) }
        }.toString()
    }

    private fun JSONObject.toMap(): Map<String, Any?> {
        return keys().asSequence().associateWith { key ->
            when (val value = opt(key)) {
                // Explicit JSON nulls arrive as JSONObject.NULL and become Kotlin null here.
                JSONObject.NULL -> null
                is JSONObject -> value.toMap()
                is JSONArray -> value.toList()
                else -> value
            }
        }
    }

    private fun JSONArray.toList(): List<Any?> {
        return (0 until length()).map { index ->
            when (val value = opt(index)) {
                JSONObject.NULL -> null
                is JSONObject -> value.toMap()
                is JSONArray -> value.toList()
                else -> value
            }
        }
    }
}
