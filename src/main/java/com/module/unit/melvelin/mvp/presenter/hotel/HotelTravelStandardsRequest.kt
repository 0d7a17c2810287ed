/*
 * Builds a traveler-ranking params object from the check-in city ID and the traveler list, turns
 * it into JSON once, and posts it to the domestic or the international travel-standard endpoint of
 * the Kotlin API client.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JsonUtil

/**
 * 入口：[HotelQueryNewPresenter.getHotelTravelStandards]
 * 用途：获取差旅标准
 * 所在文件：com/module/unit/melvelin/mvp/presenter/hotel/HotelQueryNewPresenter.kt
 * 说明：按入住城市和出行人员获取国内或国际酒店差旅标准
 */
internal suspend fun hotelTravelStandardsRequest(
    checkInCity: CheckInCityBean?,
    travelers: List<TravelerEntity?>?,
    isIntl: Boolean,
): BaseResp<TravelStandardResult?> {
    // A null checkInCity passes a null city ID; travelers may be null or hold null entries, as the
    // parameter types allow.
    val params = RankTravelerParams(checkInCity?.cityId, travelers)
    val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
    return if (isIntl) {
        NetHelper.getInstance().apiKt().getIntlHotelTravelStandard(requestBody)
    } else {
        NetHelper.getInstance().apiKt().getHotelTravelStandard(requestBody)
    }
}
