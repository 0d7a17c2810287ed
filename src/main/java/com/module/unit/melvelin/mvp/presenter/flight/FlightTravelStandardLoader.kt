/*
 * Builds a travel standard request from the given travelers and sends it through the Kotlin API,
 * choosing the international or domestic endpoint by isIntl. It is a suspend function, so it must
 * run inside a coroutine.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JSONTools

/**
 * 获取差旅标准
 */
suspend fun loadFlightTravelStandard(
    value: List<TravelerEntity>,
    isIntl: Boolean
): BaseResp<TravelStandardResult?> {
    // Travelers are wrapped in RankTravelerParams and serialized to JSON before becoming the
    // request body.
    val json = JSONTools.objectToJson(RankTravelerParams(value))
    val params = HsUtil.getRequestBody(json)
    // Both endpoints take the same body; only the route differs.
    return if (isIntl) {
        NetHelper.getInstance().apiKt().getIntlFlightTravelStandard(params)
    } else {
        NetHelper.getInstance().apiKt().getFlightTravelStandard(params)
    }
}
