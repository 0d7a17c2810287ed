/*
 * Fetches the booking or change-booking init data as a suspend call and returns the raw BaseResp
 * instead of passing it to a view. It builds the same request as the api block of refreshBookInit.
 */
package com.module.person.melvelin.mvp.presenter.flight.domestic

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightBookChangeInit
import com.base.app.core.model.params.flight.domestic.FlightBookChangeInitParams
import com.base.app.core.model.params.flight.domestic.FlightBookInitParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.lib.app.core.tool.JsonUtil
import app.api.ApiServices

/**
 * 刷新保险时请求预定或改签的初始化数据
 */
suspend fun refreshInsurancesInit(bean: QueryFlightBean?):BaseResp<FlightBookChangeInit> {
    // A null bean, or an isChange that is not true, selects the booking-init endpoint; both
    // branches are returned as BaseResp<FlightBookChangeInit>.
    return if (bean?.isChange == true) {
        val body = TravelUtils.toJsonRequestBody(
            JsonUtil.toJson3(
                FlightBookChangeInitParams(
                    bean
                )
            )
        )
        ApiServices.instance.flightService.getFlightChangeBookInitInfo(
            body
        )
    } else {
        val body = TravelUtils.toJsonRequestBody(
            JsonUtil.toJson3(
                FlightBookInitParams(
                    bean
                )
            )
        )
        ApiServices.instance.flightService.loadFlightBookingInfo(
            body
        )
    }
}
