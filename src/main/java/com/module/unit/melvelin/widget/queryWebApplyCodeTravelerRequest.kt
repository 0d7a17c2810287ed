/*
 * Builds the request for the frequent-traveler-by-application query from the dialog's apply code
 * and travel type plus the business type, then suspends on the API call and returns its response.
 */
package com.module.unit.melvelin.widget

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp

private suspend fun queryWebApplyCodeTravelerRequest(
    dialog: TravelerListHsDialog,
    businessType: Int,
): BaseResp<TravelerResult> {
    // LinkedHashMap keeps the keys in insertion order.
    val params = LinkedHashMap<String, Any?>()
    params["AuthorizationCode"] = dialog.applyCode
    params["TravelType"] = dialog.travelType
    // Business type -13 is sent to the server as 6
    params["OrderBusinessType"] = when (businessType) {
        -13 -> 6
        else -> businessType
    }
    return NetHelper.getInstance().apiKt().getFrequentTravelerByApplication(HsUtil.getRequestBody(params))
}
