/*
 * Builds a paged keyword search for frequent travelers and runs it as a suspending call. Each call
 * fetches one page for the given pageIndex, filtered by the dialog's travel type and the business
 * type.
 */
package com.module.unit.common.widget

import com.base.app.core.model.entity.user.TravelerResult
import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp

internal class TravelerListHsDialogQueryWebTraveler(
    private val searchValue: String,
    private val pageIndex: Int,
    private val dialog: TravelerListHsDialog,
    private val businessType: Int
) : suspend () -> BaseResp<TravelerResult> {
    override suspend fun invoke(): BaseResp<TravelerResult> {
        val params = mutableMapOf<String, Any>()
        params["KeyWord"] = searchValue
        params["PageIndex"] = pageIndex
        // The page size is fixed at 20, so pageIndex alone chooses which block of results comes
        // back.
        params["PageSize"] = 20
        params["TravelType"] = dialog.travelType
        // Business type -13 is sent to the server as 6
        params["OrderBusinessType"] = if (businessType == -13) 6 else businessType
        // The response is returned unchanged to whatever runs this block.
        return NetHelper.getInstance().apiKt().getFrequentTraveler(HsUtil.getRequestBody(params))
    }
}
