/*
 * Requests international flight query init data from the flight service, posting a JSON request
 * body that TravelUtils builds from an empty LinkedHashMap.
 */
package com.module.person.melvelin.mvp.presenter

import app.api.ApiServices

import com.base.app.core.model.entity.flight.FlightQueryInit
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp

import java.util.LinkedHashMap

suspend fun HomePresenter.fetchIntlFlightQueryInit(): BaseResp<FlightQueryInit> =
    ApiServices.instance.flightService.getIntlFlightQueryInit(
        TravelUtils.mapToJsonRequestBody(LinkedHashMap<String, Any>())
    )
