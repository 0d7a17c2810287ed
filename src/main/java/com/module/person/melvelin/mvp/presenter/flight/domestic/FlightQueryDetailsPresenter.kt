/*
 * Drives a flight-details screen through three server calls: checking remaining seats for a chosen
 * flight, fetching that cabin's rules, and loading the cabin list. Each public method first puts
 * the view into a loading state. It then hands a retrofit DSL block to a private builder, which
 * serializes parameters into a JSON body, issues the request through ApiServices, and registers
 * success and failure callbacks. The callbacks clear the loading state and either forward the
 * response's resultData to the view or toast the error message. Every view call is null-safe, so
 * while view is null no view is updated, but a failure toast still shows.
 */
package com.module.person.melvelin.mvp.presenter.flight.domestic

import app.api.ApiServices
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightCheckCabinResult
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.params.flight.domestic.FlightCabinRuleParams
import com.base.app.core.model.params.flight.domestic.FlightCheckCabinParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.model.params.flight.domestic.PersonFlightQueryCabinParams
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.flight.domestic.FlightQueryDetailsContract
import okhttp3.RequestBody

class FlightQueryDetailsPresenter : BasePresenter<FlightQueryDetailsContract.View>(), FlightQueryDetailsContract.Presenter {

    /**
     * 检查座位信息
     */
    override fun checkLeftSeat(queryFlight: QueryFlightBean, selectedFlight: SelectedFlightBean) {
        view?.showLoading()

        // The block's receiver is the RetrofitDSL, passed on as this so the private builder can
        // attach the request and callbacks to it.
        retrofit {
            checkLeftSeatRequest(queryFlight, selectedFlight, this)
        }
    }

    override fun getFlightCabinRule(queryFlight: QueryFlightBean, selectedFlight: SelectedFlightBean) {
        view?.showLoading()

        retrofit {
            getFlightCabinRuleRequest(selectedFlight, queryFlight, this)
        }
    }

    override fun getFlightCabins(queryFlight: QueryFlightBean, params: PersonFlightQueryCabinParams?, isMore: Boolean) {
        if (isMore) {
            view?.showLoadingView(true)
        } else {
            view?.showLoadingView(true)
        }

        retrofit {
            getFlightCabinsRequest(params, isMore, this)
        }
    }

    //region 网络请求
    private fun checkLeftSeatRequest(queryFlight: QueryFlightBean, selectedFlight: SelectedFlightBean?, dsl: RetrofitDSL<FlightCheckCabinResult>) {
        dsl.apply {
            api {
                val params = FlightCheckCabinParams(queryFlight, selectedFlight, null)
                // Copies the change-order flag from the query so the serialized body carries it
                // alongside the selected flight.
                params.isChangeOrder = queryFlight.isChange
                val body: RequestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                return@api ApiServices.instance.flightService.checkLeftTicket(body)
            }

            // The selected flight is handed back with the result, so the view gets both the flight
            // that was checked and the seat data.
            onSuccess { onCheckLeftSeatSuccess(selectedFlight, it) }

            // The second callback argument is ignored, and isRefresh is always false here.
            onFailed { e, _ ->
                onCheckLeftSeatFailed(e, false)
            }
        }
    }

    private fun onCheckLeftSeatSuccess(selectedFlight: SelectedFlightBean?, data: BaseResp<FlightCheckCabinResult>) {
        view?.hideLoading()
        view?.checkLeftSeatSuccess(selectedFlight, data.resultData)
    }

    private fun onCheckLeftSeatFailed(e: HSThrowable, isRefresh: Boolean) {
        view?.hideLoading()
        ToastUtils.showText(e.message)
    }

    private fun getFlightCabinRuleRequest(selectedFlight: SelectedFlightBean?, queryFlight: QueryFlightBean, dsl: RetrofitDSL<FlightCabinRuleResult>) {
        dsl.apply {
            api {
                val params = FlightCabinRuleParams(selectedFlight)
                // Uses the same change-order flag as the seat check, so both requests for one
                // flight agree.
                params.isChangeOrder = queryFlight.isChange
                val body: RequestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                return@api ApiServices.instance.flightService.getFlightCabinRule(body)
            }

            onSuccess { onFlightCabinRuleSuccess(it) }

            onFailed { e, _ ->
                onFlightCabinRuleFailed(e, false)
            }
        }
    }

    private fun onFlightCabinRuleSuccess(data: BaseResp<FlightCabinRuleResult>) {
        view?.hideLoading()
        // The rules are shown only when resultData is non-null; otherwise the loading indicator
        // simply clears.
        data.resultData?.let { view?.showFlightCabinRule(it) }
    }

    private fun onFlightCabinRuleFailed(e: HSThrowable, isRefresh: Boolean) {
        view?.hideLoading()
        ToastUtils.showText(e.message)
    }

    private fun getFlightCabinsRequest(params: PersonFlightQueryCabinParams?, isMore: Boolean, dsl: RetrofitDSL<FlightCabinResult>) {
        dsl.apply {
            api {
                // For a first load (isMore false) the list type is 1, and for loading more (isMore
                // true) it is 0. If params is null, nothing is set and null is what gets
                // serialized.
                params?.searchCabinListType = if (!isMore) 1 else 0
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                return@api ApiServices.instance.flightService.getFlightCabins(body)
            }

            onSuccess { onFlightCabinsSuccess(isMore, it) }

            onFailed { e, _ ->
                onFlightCabinsFailed(e, false)
            }
        }
    }

    private fun onFlightCabinsSuccess(isMore: Boolean, data: BaseResp<FlightCabinResult>) {
        // resultData is passed through even when null, together with isMore, before the loading
        // view is switched off.
        view?.getFlightCabinsSuccess(data.resultData, isMore)
        view?.showLoadingView(false)
        view?.hideLoading()
    }

    private fun onFlightCabinsFailed(e: HSThrowable, isRefresh: Boolean) {
        // Undoes both loading states set before the request, so a failed load does not leave the
        // list spinner visible.
        view?.showLoadingView(false)
        view?.hideLoading()
        ToastUtils.showText(e.message)
    }
    //endregion
}
