/*
 * Serializes the enquiry save parameters to JSON, posts them through the enquiry API's save call
 * and returns the server's response unchanged; callers must run it inside a coroutine.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.base.app.core.api.NetHelper
import com.base.app.core.model.params.enquiry.EnquirySaveParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JsonUtil

suspend fun saveEnquiryOrder(enquiryOrderParams: EnquirySaveParams): BaseResp<String> {
    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(enquiryOrderParams))
    return NetHelper.getInstance().apiEnquiry().saveEnquiryOrder(body)
}
