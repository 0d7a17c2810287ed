/*
 * Asks the apiKt client for a short form of the payment response's Alipay pay URL, sent under the
 * key Url.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.alipayCode.EnterpriseCodePaymentResponse
import com.base.app.core.util.TravelUtils
import com.lib.app.core.tool.JsonUtil

/**
 * A null payResult or pay URL leaves Url null, and the map is turned into JSON by toJson3 before
 * being wrapped.
 */
suspend fun fetchShortUrlRequest(payResult: EnterpriseCodePaymentResponse?) =
    NetHelper.getInstance().apiKt().getShortUrl(
        mapOf("Url" to payResult?.alipayPayUrl)
        .let { TravelUtils.toJsonRequestBody(JsonUtil.toJson3(it)) }
    )
