/*
 * Fetches flight index init data as a PersonFlightCabinLimitEntity from the flight service,
 * passing no request arguments.
 */
package com.module.person.melvelin.mvp.presenter

import app.api.ApiServices

import com.base.hs.net.base.BaseResp
import com.module.person.melvelin.model.entity.flight.domestic.PersonFlightCabinLimitEntity

suspend fun HomePresenter.fetchFlightIndexInit(): BaseResp<PersonFlightCabinLimitEntity> =
    ApiServices.instance.flightService.getFlightIndexInitInfo()
