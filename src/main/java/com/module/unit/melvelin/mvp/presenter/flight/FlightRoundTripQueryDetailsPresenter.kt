/*
 * Sends the three network requests of the round-trip flight details screen and hands each result
 * to the attached view: the cabin list for an outbound/return pair, the fare rule of one selected
 * flight, and a remaining-seat check for both legs. Each method serializes its parameters to JSON
 * as a request body, shows a loading indicator and calls the API. On success or failure it hides
 * that indicator before reporting, and a failure reaches the user only as a short toast of the
 * error message. The methods share no state, and the view is reached null-safely, so a detached
 * view simply receives nothing.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightCheckCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinResult
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.params.flight.CabinRoundTripFilterParams
import com.base.app.core.model.params.flight.FlightRoundTripCheckCabinParams
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.flight.FlightRoundTripQueryDetailsContract
import okhttp3.RequestBody

class FlightRoundTripQueryDetailsPresenter : BasePresenter<FlightRoundTripQueryDetailsContract.View>(),
    FlightRoundTripQueryDetailsContract.Presenter {
    /**
     * 获取往返航班舱位
     */
    override fun getFlightCabins(
        queryCabinInfo: CabinRoundTripFilterParams,
        isMore: Boolean
    ) {
        // The isMore flag picks which indicator appears; both callbacks call customloading(false)
        // and hideLoading(), so whichever one was shown gets cleared.
        if (isMore) {
            view?.showLoading(true)
        } else {
            view?.customloading(true)
        }
        // The same flag sets the request type: isMore sends 0 and a first load sends 1. This has
        // to be set before the serialization below, or the request carries whatever value the
        // object held before.
        queryCabinInfo!!.searchCabinListType = if (isMore) 0 else 1
        val requestBody: RequestBody =
            HsUtil.getRequestBody(JSONTools.objectToJson(queryCabinInfo))
        addSubscribe(
            NetHelper.getInstance().api().searchRoundTripCabins(
                requestBody
            )
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<FlightRoundTripCabinResult?>() {
                    override fun onSuccess(data: BaseResp<FlightRoundTripCabinResult?>) {
                        view?.customloading(false)
                        view?.hideLoading()
                        // The second argument is true on every success, whatever isMore was, and
                        // resultData may be null.
                        view?.getFlightCabinsSuccess(data.resultData, true)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.customloading(false)
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }

    /**
     * 获取舱位规则
     */
    override fun getFlightCabinRule(selectedFlight: SelectedFlightBean?) {
        view?.showLoading()
        val requestBody: RequestBody =
            HsUtil.getRequestBody(JSONTools.objectToJson(SelectedBaseFlightParams(selectedFlight)))
        // Goes through the retrofit DSL instead of addSubscribe, and wraps the selected flight in
        // SelectedBaseFlightParams before serializing it.
        retrofit<FlightCabinRuleResult> {
            api { NetHelper.getInstance().apiFlight().getFlightCabinRuleNew(requestBody) }
            onSuccess {
                view?.hideLoading()
                view?.showFlightCabinRule(it.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun checkLeftSeat(
        selectedFlightGo: SelectedFlightBean,
        selectedFlightBack: SelectedFlightBean
    ) {
        view?.showLoading()
        val requestBody: RequestBody = HsUtil.getRequestBody(
            JSONTools.objectToJson(
                FlightRoundTripCheckCabinParams(
                    selectedFlightGo,
                    selectedFlightBack
                )
            )
        )
        addSubscribe(
            NetHelper.getInstance().api().checkRoundTripLeftSeat(
                requestBody
            )
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<FlightCheckCabinResult?>() {
                    override fun onSuccess(data: BaseResp<FlightCheckCabinResult?>) {
                        view?.hideLoading()
                        // Both input flights are passed back with the result, so the view can act
                        // on the exact pair that was checked without keeping its own copy.
                        view?.checkLeftSeatSuccess(selectedFlightGo, selectedFlightBack, data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }
}
