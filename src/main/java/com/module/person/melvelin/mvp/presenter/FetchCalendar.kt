/*
 * Requests calendar entries from the hs service, with StartDate and EndDate taken from
 * DateHelper.monthOffsetFromNow at offsets -12 and 12 and sent as a JSON request body.
 */
package com.module.person.melvelin.mvp.presenter

import app.api.ApiServices

import com.base.app.core.model.entity.other.CalendarInfoEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp

import app.checkin.DateHelper

suspend fun HomePresenter.fetchCalendar(): BaseResp<List<CalendarInfoEntity>> {
    val param = mapOf(
        "StartDate" to DateHelper.monthOffsetFromNow(-12),
        "EndDate" to DateHelper.monthOffsetFromNow(12)
    )
    return ApiServices.instance.hsService.getCalendar(TravelUtils.mapToJsonRequestBody(param))
}
