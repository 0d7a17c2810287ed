/*
 * Top-level helpers for the hotel query screen: a suspend function posts an authorization code and
 * route ID as a JSON body to either the international or the domestic OA hotel query-init
 * endpoint, and a plain function turns hotel city results into city entities via CityDataParser.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.oa.OAHotelQueryInit
import com.base.app.core.util.CityDataParser
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.base.BaseResp

suspend fun fetchOaHotelQueryInit(
    authCode: String?,
    routeId: String?,
    isIntl: Boolean
): BaseResp<OAHotelQueryInit> {
    // Both keys are always put, even when a value is null, and LinkedHashMap keeps them in
    // insertion order.
    val req = LinkedHashMap<String, String?>()
    req["AuthorizationCode"] = authCode
    req["RouteId"] = routeId
    // The same body goes to both endpoints; only isIntl chooses which one is called.
    return if (isIntl) {
        NetHelper.instance.apiHotel().getOAIntlHotelQueryInit(req.toJsonRequestBody())
    } else {
        NetHelper.instance.apiHotel().getOAHotelQueryInit(req.toJsonRequestBody())
    }
}

fun buildHotelCityList(isIntl: Boolean, cityCarList: List<CityHotelResult>): List<CityEntity> {
    return CityDataParser.hotelCityEntities(isIntl, cityCarList)
}
