/*
 * Sends the order ID to the train API's cancelZalraLio call, wrapped as a one-key JSON request
 * body.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils

/**
 * A null orderID goes into the map as null rather than being replaced by an empty string.
 */
suspend fun cancelOrderRequest(orderID: String?) = NetHelper.getInstance().apiTrain().cancelZalraLio(
    mapOf("orderID" to orderID).let { TravelUtils.mapToJsonRequestBody(it) }
)
