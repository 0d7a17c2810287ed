/*
 * Presenter for the international flight submit screen. It makes three independent network calls:
 * cabin and refund/change rule lookup, order save-and-submit, and travel standard lookup for the
 * passengers. Each call shows loading, turns its parameter object into a JSON request body, and
 * registers the subscription through addSubscribe. On success it hides loading and passes
 * resultData to a matching view callback. On failure it hides loading and toasts the error
 * message. The presenter keeps no state between calls, so their order is left to the view.
 */
package com.module.unit.melvelin.mvp.presenter.intlFlight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.FlightPassengerEntity
import com.base.app.core.model.entity.flight.FlightSaveResult
import com.base.app.core.model.entity.intlFlight.IntlFlightCabinRuleEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightSubmitBean
import com.base.app.core.model.entity.intlFlight.QueryIntlBean
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.intlflight.IntlFlightCabinParams
import com.base.app.core.model.params.intlflight.IntlFlightOrderParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.intlFlight.IntlFlightSubmitContract

class IntlFlightSubmitPresenter : BasePresenter<IntlFlightSubmitContract.View>(),
        IntlFlightSubmitContract.Presenter {

    /**
     * 查询国机舱位、退改签规则
     */
    override fun getFlightCabinRule(intlFlightQuery: QueryIntlBean?) {
        view?.showLoading()

        val cabinParams = IntlFlightCabinParams(intlFlightQuery)
        // The fare ID is copied from the query onto the params after construction. When
        // intlFlightQuery is null, the constructor gets null and this ID stays null.
        cabinParams.selectedFareInfoID = intlFlightQuery?.selectedFareInfoID
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(cabinParams))

        addSubscribe(
                NetHelper.instance.api()
                        .getIntlFlightCabinRule(requestBody)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(object : BaseObserver<IntlFlightCabinRuleEntity>() {
                            override fun onSuccess(data: BaseResp<IntlFlightCabinRuleEntity>) {
                                view?.hideLoading()
                                // The price comes from the original query, not the response, so
                                // the view pairs the rules with the fare the user selected.
                                view?.showFlightCabinRule(intlFlightQuery?.farePrce, data.resultData)
                            }

                            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                                view?.hideLoading()
                                // isNetWorkError is ignored, so network and server failures both
                                // end in the same toast, with no retry. The toast still appears
                                // even when the view is already null.
                                ToastUtils.showShort(e.message)
                            }
                        }))
    }

    /**
     * 提交订单
     */
    override fun submitOrder(orderParams: IntlFlightOrderParams?) {
        // Loading is hidden in both callbacks, so every finished request clears the indicator on
        // its own path.
        view?.showLoading()

        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(orderParams))

        addSubscribe(
                NetHelper.instance.api()
                        .saveIntlOrderAndSubmit(requestBody)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(object : BaseObserver<FlightSaveResult>() {
                            override fun onSuccess(data: BaseResp<FlightSaveResult>) {
                                view?.hideLoading()
                                // resultData is passed on without a null check. The view must
                                // handle a save result that the server left empty.
                                view?.submitOrderSuccess(data.resultData)
                            }

                            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                                view?.hideLoading()
                                ToastUtils.showShort(e.message)
                            }
                        }))
    }

    /**
     * Asks the server for the travel standard that applies to the passengers currently on the
     * submit bean.
     */
    override fun getFlightTravelStandard(submitBean: IntlFlightSubmitBean?) {
        view?.showLoading()

        val params = RankTravelerParams()
        // A null bean or null passenger list becomes an empty list, so the request is still sent,
        // with no passengers, instead of failing.
        params.setFlightPassengers(submitBean?.passengers ?: ArrayList<FlightPassengerEntity>())
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params))

        addSubscribe(
                NetHelper.instance.api()
                        .getIntlFlightTravelStandard(requestBody)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(object : BaseObserver<TravelRankResult>() {
                            override fun onSuccess(data: BaseResp<TravelRankResult>) {
                                view?.hideLoading()
                                // The rank result goes to the view unchanged. Any choice between
                                // standards happens in the view.
                                view?.getFlightTravelStandardSuccess(data.resultData)
                            }

                            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                                view?.hideLoading()
                                ToastUtils.showShort(e.message)
                            }
                        }))
    }
}
