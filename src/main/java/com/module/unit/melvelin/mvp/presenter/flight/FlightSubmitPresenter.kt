/*
 * Drives the flight booking submit screen: it submits the order, checks for a repeat booking,
 * loads the cabin rules and loads the travel standard. Every request shows the view's loading
 * state, sends its parameters as a JSON request body, hides the loading state on either outcome
 * and hands the response's resultData to a matching view callback. submitOrder uses the retrofit
 * DSL on apiKt() and reports failures to the view. The other three use an Rx chain on api(),
 * register their subscription with addSubscribe and only show a toast on failure. All view calls
 * go through view?, so they are skipped when no view is attached.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.FlightCabinRuleEntity
import com.base.app.core.model.entity.flight.FlightSaveResult
import com.base.app.core.model.entity.flight.FlightSubmitBean
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.flight.FlightCheckRepeatBookParams
import com.base.app.core.model.params.flight.FlightOrderParams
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
import com.module.unit.melvelin.mvp.contract.flight.FlightSubmitContract

import java.util.ArrayList

/**
 * 功能：机票预订提交
 */
class FlightSubmitPresenter : BasePresenter<FlightSubmitContract.View>(), FlightSubmitContract.Presenter {
    /**
     * 提交订单
     * @param orderParams
     */
    override fun submitOrder(orderParams: FlightOrderParams?) {
        // Both the success and the failure branch call hideLoading, so a request that completes
        // either way clears the loading state.
        view?.showLoading()
        retrofit<FlightSaveResult> {

            api {
                // The params are turned into JSON by JSONTools and wrapped into a request body by
                // HsUtil; a null orderParams is passed to the serializer as it is.
                NetHelper.getInstance().apiKt().submitFlightBook(
                        HsUtil.getRequestBody(JSONTools.objectToJson(orderParams)))
            }
            onSuccess {
                view?.hideLoading()
                view?.submitOrderSuccess(it.resultData)
            }
            // Unlike the other requests, a failed submission goes to the view as the exception
            // instead of a toast, so the view decides how to report it; isNetWorkError is not
            // used.
            onFailed { e, isNetWorkError ->
                view?.hideLoading()
                view?.submitOrderFail(e)
            }
        }
    }

    /**
     * 重复检测
     * @param submitBean
     */
    override fun checkOrderRepeat(submitBean: FlightSubmitBean?) {
        view?.showLoading()

        // The whole submit bean is handed to the check params, so the repeat check sees the same
        // booking data the user is about to submit.
        val flightCheckRepeatBookParams = FlightCheckRepeatBookParams(submitBean)

        // rxSchedulerHelper is composed in before subscribing, and subscribeWith returns the
        // observer itself, which serves as the disposable kept below.
        val repeatDisposable = NetHelper.getInstance().api().checkRepeatBooking(HsUtil.getRequestBody(JSONTools.objectToJson(flightCheckRepeatBookParams)))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<CheckOrderRepeatResult>() {
                    override fun onSuccess(data: BaseResp<CheckOrderRepeatResult>) {
                        view?.hideLoading()
                        view?.checkOrderRepeatSuccess(data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        // On failure the view gets no callback, only the toast, so
                        // checkOrderRepeatSuccess is the only signal the view receives from this
                        // check.
                        ToastUtils.showShort(e.message)
                    }
                })
        // The subscription is registered with the base presenter through addSubscribe, as in the
        // two methods below.
        addSubscribe(repeatDisposable)
    }

    /** 获取规则 */
    override fun getFlightCabinRule(flightCabinRule: SelectedBaseFlightParams?) {
        view?.showLoading()

        val flightCabinRuleEntity = NetHelper.getInstance().api().getFlightCabinRule(
                HsUtil.getRequestBody(JSONTools.objectToJson(flightCabinRule)))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<FlightCabinRuleEntity>() {
                    override fun onSuccess(data: BaseResp<FlightCabinRuleEntity>) {
                        view?.hideLoading()
                        view?.showFlightCabinRule(data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        addSubscribe(flightCabinRuleEntity)
    }

    /** 获取差标 */
    override fun getFlightTravelStandard(submitBean: FlightSubmitBean?) {
        view?.showLoading()
        val params = RankTravelerParams()
        // A null bean or a null passenger list falls back to an empty list, so the request is
        // still sent, with no passengers.
        params.setFlightPassengers(submitBean?.passengers
                ?: ArrayList())
        val getStandardDisposable = NetHelper.getInstance().api()
                .getFlightTravelStandard(HsUtil.getRequestBody(JSONTools.objectToJson(params)))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<TravelRankResult>() {
                    override fun onSuccess(data: BaseResp<TravelRankResult>) {
                        view?.hideLoading()
                        view?.getFlightTravelStandardSuccess(data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        // As with the other Rx requests, a failure only shows the message;
                        // getFlightTravelStandardSuccess is not called.
                        ToastUtils.showShort(e.message)
                    }
                })
        addSubscribe(getStandardDisposable)
    }

}
