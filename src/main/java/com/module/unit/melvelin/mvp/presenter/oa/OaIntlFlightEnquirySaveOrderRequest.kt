/*
 * Serializes the enquiry save parameters to JSON, wraps them as a request body and passes it to
 * the enquiry API's saveEnquiryOrder call.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.params.enquiry.EnquirySaveParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JsonUtil

internal suspend fun saveOrderRequest(enquiryOrderParams: EnquirySaveParams): BaseResp<String> =
    TravelUtils.toJsonRequestBody(JsonUtil.toJson3(enquiryOrderParams))
        .run { NetHelper.getInstance().apiEnquiry().saveEnquiryOrder(this) }
