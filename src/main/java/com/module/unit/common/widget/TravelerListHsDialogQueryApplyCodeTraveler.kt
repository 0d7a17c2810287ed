/*
 * Builds the request for frequent travelers tied to the dialog's application code, travel type and
 * business type, then calls the suspending API with it.
 */
package com.module.unit.common.widget

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.user.TravelerResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp

internal class TravelerListHsDialogQueryApplyCodeTraveler(private val dialog: TravelerListHsDialog, private val businessType: Int) : suspend () -> BaseResp<TravelerResult> {
    override suspend fun invoke(): BaseResp<TravelerResult> {
        val params: MutableMap<String, Any?> = mutableMapOf()
        params["AuthorizationCode"] = dialog.applyCode
        params["TravelType"] = dialog.travelType
        // Business type -13 is sent to the server as 6
        params["OrderBusinessType"] = if (businessType == -13) 6 else businessType
        // HsUtil turns the map into a request body, and the API call's response is returned
        // unchanged.
        return NetHelper.getInstance().apiKt().getFrequentTravelerByApplication(HsUtil.getRequestBody(params))
    }
}
