/*
 * A presenter that sends three flight requests through the retrofit block: the cabin list, the
 * cabin rules, and a check of remaining seats and lowest price. Each method turns its parameters
 * into JSON and wraps that in a request body before calling the flight API. On success it hides
 * the loading indicator and passes resultData to the view. On failure it hides loading and shows
 * the throwable's message as a short toast. Every view call uses a safe call, so it is skipped
 * while the view is null.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.params.flight.CabinQueryFilterParams
import com.base.app.core.model.params.flight.FlightCheckCabinParams
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.flight.FlightQueryDetailsContract

class FlightQueryDetailsPresenter : BasePresenter<FlightQueryDetailsContract.View>(), FlightQueryDetailsContract.Presenter {

    override fun getFlightCabins(queryCabinInfo: CabinQueryFilterParams?, isMore: Boolean) {
        // The isMore flag picks the loading indicator: true uses showLoading(true) and false uses
        // customloading(true). Both the success and failure paths dismiss both indicators, so
        // whichever one was shown is cleared.
        if (isMore) {
            view?.showLoading(true)
        } else {
            view?.customloading(true)
        }
        // The list type is 1 for the first query and 0 for a "more" query. If queryCabinInfo is
        // null, this call is skipped.
        queryCabinInfo?.setSearchCabinListType(if (!isMore) 1 else 0)
        retrofit {
            api {
                val json = JSONTools.objectToJson(queryCabinInfo)
                val requestBody = HsUtil.getRequestBody(json)
                NetHelper.getInstance().apiFlight().getFlightCabins(requestBody)
            }
            onSuccess { bean ->
                view?.customloading(false)
                view?.hideLoading()
                val resultData = bean.resultData
                // The isMore flag is passed back with the result, so the view gets both together.
                view?.getFlightCabinsSuccess(resultData, isMore)
            }
            onFailed { throwable, code ->
                view?.customloading(false)
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    override fun getFlightCabinRule(selectedFlight: SelectedFlightBean?) {
        view?.showLoading()
        retrofit {
            api {
                val paramsBean = SelectedBaseFlightParams(selectedFlight)
                val json = JSONTools.objectToJson(paramsBean)
                val requestBody = HsUtil.getRequestBody(json)
                NetHelper.getInstance().apiFlight().getFlightCabinRuleNew(requestBody)
            }
            onSuccess { bean ->
                view?.hideLoading()
                val resultData = bean.resultData
                view?.showFlightCabinRule(resultData)
            }
            onFailed { throwable, code ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    override fun checkLeftSeat(selectedFlight: SelectedFlightBean?, lastSelectedFlight: SelectedBaseFlightParams?) {
        view?.showLoading()
        val paramsBean = FlightCheckCabinParams(selectedFlight, lastSelectedFlight)
        val json = JSONTools.objectToJson(paramsBean)
        val requestBody = HsUtil.getRequestBody(json)
        retrofit {
            api {
                NetHelper.getInstance().apiFlight().checkLeftSeatAndLowestPrice(requestBody)
            }
            onSuccess { bean ->
                view?.hideLoading()
                // The selectedFlight argument is sent to the view with the response, so the result
                // arrives paired with the flight it was checked for.
                view?.checkLeftSeatSuccess(selectedFlight,bean.resultData)
            }
            onFailed { throwable, code ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }
}
