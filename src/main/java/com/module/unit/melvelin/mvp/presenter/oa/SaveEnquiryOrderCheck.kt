/*
 * Asks the server whether an international flight search is allowed for the given enquiry save
 * parameters, and returns the CanSearchResult response as it comes back.
 */
package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.oa.CanSearchResult
import com.base.app.core.model.params.apply.ApplyCheckSearchFlightParams
import com.base.app.core.model.params.enquiry.EnquirySaveParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JsonUtil

suspend fun saveEnquiryOrderCheck(enquiryOrderParams: EnquirySaveParams): BaseResp<CanSearchResult> {
    //校验是否可以查询国际机票
    val params = ApplyCheckSearchFlightParams(enquiryOrderParams)
    // The body is the JSON of the wrapper object built from the enquiry parameters, not of the
    // enquiry parameters themselves.
    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
    return NetHelper.getInstance().apiKt().checkSearchIntlFlight(body)
}
