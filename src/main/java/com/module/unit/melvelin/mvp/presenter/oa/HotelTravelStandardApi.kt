package com.module.unit.melvelin.mvp.presenter.oa

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.hs.net.base.BaseResp
import com.base.app.core.util.HsUtil

/**
 * The travel-standard request of the OA hotel query: the business type and the travellers in one
 * JSON body.
 */
internal suspend fun travelStandardApi(travelers: MutableList<TravelerEntity>, businessType: Int): BaseResp<TravelStandardResult?> {
    val params = mutableMapOf<String, Any?>()
    params["BusinessType"] = businessType
    // A null traveler list is still sent under the Travelers key.
    params["Travelers"] = travelers
    return NetHelper.getInstance().apiKt().getHotelTravelStandard(HsUtil.getRequestBody(params))
}
