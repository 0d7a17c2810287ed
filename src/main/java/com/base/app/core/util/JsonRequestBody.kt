package com.base.app.core.util

import com.lib.app.core.tool.JsonUtil
import okhttp3.RequestBody

/**
 * The extension form of TravelUtils.toJsonRequestBody that 22 callers import from this package.
 * A String is taken as JSON already; any other value (a map, a params object) is written to JSON
 * first.
 */
fun Any?.toJsonRequestBody(): RequestBody =
    TravelUtils.toJsonRequestBody(if (this is String) this else JsonUtil.toJson3(this))

/**
 * The extension form of TravelUtils.mapToJsonRequestBody that callers import from this package.
 */
fun Map<out Any?, Any?>?.mapToJsonRequestBody(): RequestBody = TravelUtils.mapToJsonRequestBody(this)
