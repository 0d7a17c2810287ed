/*
 * Builds the paged frequent-traveler query from the search keyword, page index, fixed page size
 * and the dialog's travel type and business type, then suspends on the API call and returns its
 * response.
 */
package com.module.unit.melvelin.widget

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp

internal suspend fun queryWebTravelerRequest(
    searchValue: String?,
    finalPageIndex: Int,
    dialog: TravelerListHsDialog,
    businessType: Int,
): BaseResp<TravelerResult> {
    val params = LinkedHashMap<String, Any?>()
    // A null searchValue is stored as a null entry rather than left out.
    params["KeyWord"] = searchValue
    params["PageIndex"] = finalPageIndex
    // Every page asks for 20 items; callers vary only PageIndex.
    params["PageSize"] = 20
    params["TravelType"] = dialog.travelType
    // Business type -13 is sent to the server as 6
    params["OrderBusinessType"] = when (businessType) {
        -13 -> 6
        else -> businessType
    }
    return NetHelper.getInstance().apiKt().getFrequentTraveler(HsUtil.getRequestBody(params))
}
