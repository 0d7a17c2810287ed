/*
 * Presenter for a round-trip domestic flight cabin screen. It posts cabin-list and cabin-rule
 * queries as JSON bodies through the shared flight service and hands the results back to the view.
 * Seat selection is built locally, without a network call. Each request shows a loading state
 * first and clears it in both its success and failure callbacks.
 */
package com.module.person.melvelin.mvp.presenter.flight.domestic

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinEntity
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightSelectInfoBean
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.params.flight.domestic.CabinRoundTripFilterParams
import com.base.app.core.model.params.flight.domestic.FlightCabinRuleParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.flight.domestic.FlightRoundTripQueryDetailsContract
import app.api.ApiServices

class FlightRoundTripQueryDetailsPresenter : BasePresenter<FlightRoundTripQueryDetailsContract.View>(), FlightRoundTripQueryDetailsContract.Presenter {

    /**
     * 查询往返舱位列表
     */
    override fun getFlightCabins(
        queryFlight: QueryFlightBean,
        params: CabinRoundTripFilterParams?,
        isMore: Boolean,
    ) {
        if (isMore) {
            view?.customloading(true)
        } else {
            view?.customloading(true)
        }
        retrofit {
            api {
                if (params != null) {
                    // isMore maps to SearchCabinListType 0, otherwise 1. This mutates the caller's
                    // params object, so a retry sends the same type again. When params is null, it
                    // is serialized as is, with no type set.
                    params.SearchCabinListType = if (isMore) 0 else 1
                }
                val json = JsonUtil.toJson3(params)
                val body = TravelUtils.toJsonRequestBody(json)
                ApiServices.instance.flightService.searchRoundTripCabins(body)
            }
            onSuccess { data: BaseResp<FlightRoundTripCabinResult> ->
                view?.getFlightCabinsSuccess(data.resultData, isMore)
                view?.customloading(false)
                view?.hideLoading()
            }
            onFailed { e, b ->
                view?.customloading(false)
                view?.hideLoading()
                // The retry closure captures the original arguments, so tapping retry repeats
                // exactly the same query.
                view?.showLoadFailed { getFlightCabins(queryFlight, params, isMore) }
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 查询往返 退改签
     */
    override fun getFlightCabinRule(queryFlight: QueryFlightBean, bean: SelectedFlightBean?) {
        view?.showLoading()
        retrofit {
            api {
                // bean may be null, and it is wrapped into FlightCabinRuleParams without a check.
                val json = JsonUtil.toJson3(FlightCabinRuleParams(bean))
                val body = TravelUtils.toJsonRequestBody(json)
                ApiServices.instance.flightService.getFlightCabinRule(body)
            }
            onSuccess { data: BaseResp<FlightCabinRuleResult> ->
                view?.hideLoading()
                view?.showFlightCabinRule(data.resultData)
            }
            onFailed { e, b ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * 往返选定航班
     */
    override fun checkLeftSeat(
        queryFlight: QueryFlightBean,
        bean: FlightSelectInfoBean?,
        entity: FlightRoundTripCabinEntity?,
    ) {
        // The go leg is built with index 1 and the return leg with index 2. If bean is null, both
        // legs are null.
        val goFlight = bean?.buildSelectedFlight(1, entity?.goCabin)
        val backFlight = bean?.buildSelectedFlight(2, entity?.backCabin)
        // The view is notified even when both legs are null, and the third argument is always null
        // here.
        view?.checkLeftSeatSuccess(goFlight, backFlight, null)
    }
}
