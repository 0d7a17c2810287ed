/*
 * Calls initPayment on the Alipay-code API, passing the enterprise-code payment number as a JSON
 * body.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils

/**
 * A null payment number is sent as an empty string, so the key is always present.
 */
suspend fun getEnterpriseCodePayLinkRequest(enterpriseCodePayNo: String?) =
    NetHelper.getInstance().apiAlipayCode().initPayment(
        TravelUtils.mapToJsonRequestBody(
            mapOf(
                "EnterpriseCodePaymentNo" to (enterpriseCodePayNo ?: "")
            )
        )
    )
