/*
 * Builds the low-price query for a route and sends it through one of two API services chosen by
 * login type, returning the response as received.
 */
package com.base.app.core.widget.calendar.view

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.other.CalendarInfoEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.SettingsStore

import app.checkin.DateHelper

/**
 * 查詢航班最低價格
 */
internal suspend fun requestFlightLowPrice(
    departCode: String?,
    arrivalCode: String?,
    curDate: Long,
    isRoundTrip: Boolean,
): BaseResp<List<CalendarInfoEntity>> {
    // LinkedHashMap keeps the fields in insertion order, and values may be null because the codes
    // are nullable.
    val hashMap = LinkedHashMap<String, String?>()
    hashMap["DepartCode"] = departCode
    hashMap["ArrivalCode"] = arrivalCode
    hashMap["StartDate"] = DateHelper.formatMillis(curDate)
    // The queried window runs from curDate to one month after it, both formatted by DateHelper.
    val formatAddMonths = DateHelper.formatAddMonths(curDate, 1)
    hashMap["EndDate"] = formatAddMonths
    // Round trips also send the outbound date, which equals StartDate.
    if (isRoundTrip) {
        hashMap["GoDepartDate"] = DateHelper.formatMillis(curDate)
    }
    // apiCore is used when SettingsStore.isLoginTypeOne() is true, apiPerson otherwise; both
    // receive the same JSON body built from the map.
    return if (SettingsStore.isLoginTypeOne()) {
        NetHelper.instance.apiCore().getRouteLowestPrice(TravelUtils.mapToJsonRequestBody(hashMap))
    } else {
        NetHelper.instance.apiPerson().getRouteLowestPrice(TravelUtils.mapToJsonRequestBody(hashMap))
    }
}
