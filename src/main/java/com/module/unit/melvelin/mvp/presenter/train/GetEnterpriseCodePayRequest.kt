/*
 * Calls the train API's startEnterpriseCodePay for one order, sending its ID as a JSON body.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils

/**
 * A null orderId is sent as an empty string instead of being left out.
 */
suspend fun getEnterpriseCodePayRequest(orderId: String?) =
    NetHelper.getInstance().apiTrain().startEnterpriseCodePay(
        TravelUtils.mapToJsonRequestBody(
            mapOf(
                "OrderId" to (orderId ?: "")
            )
        )
    )
