/*
 * Requests the list of confirmation sheets for a train order, sending the order ID as a JSON body.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils

/**
 * A null orderID is sent as an empty string.
 */
suspend fun getConfirmationListRequest(orderID: String?) =
    NetHelper.getInstance().apiTrain().getTrainConfirmationList(
        TravelUtils.mapToJsonRequestBody(
            mapOf(
                "OrderId" to (orderID ?: "")
            )
        )
    )
