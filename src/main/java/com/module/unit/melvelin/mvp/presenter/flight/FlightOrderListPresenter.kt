/*
 * Loads paged flight order lists and cancels flight orders, reporting results to the attached
 * view. The list request turns the order state, page number and filter into a request body, sends
 * it through the retrofit DSL and hands the orders back with the page index used. Cancellation
 * picks one of two cancel endpoints by ticket source type, each through an Rx chain handed to
 * addSubscribe. Both paths hide the loading indicator on success and on failure, and a failure
 * message is shown as a toast.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.flight.FlightOrderListContract

class FlightOrderListPresenter : BasePresenter<FlightOrderListContract.View>(), FlightOrderListContract.Presenter {
    override fun getFlightOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity, isLoadMore: Boolean) {
        // A load-more asks for the next page, and a refresh asks for the given one: pageIndex 2
        // with isLoadMore true requests page 3, and 3 is passed back to the view.
        val index = if (isLoadMore) pageIndex + 1 else pageIndex
        // Only a refresh shows the loading indicator, but both callbacks still call hideLoading.
        if (!isLoadMore) {
            view?.showLoading(true)
        }
        retrofit {
            api {
                // Null filter strings are sent as empty strings, and the page size is fixed at 20.
                NetHelper.getInstance().apiFlight().getFlightOrderList(HsUtil.getRequestBody(linkedMapOf(
                    Pair("StartDate", filter.bookStartDate ?: ""),
                    Pair("EndDate", filter.bookEndDate ?: ""),
                    Pair("PageIndex", index),
                    Pair("PageSize", 20),
                    Pair("TravelType", filter.travelType),
                    Pair("Status", orderStateType),
                    Pair("Name", filter.psgName ?: ""),//乘机人
                    Pair("OrderNo", filter.orderNo ?: ""),//订单号
                    Pair("DepartStartDate", filter.departStartDate ?: ""),//起飞开始时间
                    Pair("DepartEndDate", filter.departEndDate ?: ""),//起飞结束时间
                    Pair("BookerName", filter.bookerName),//预订人
                )))
            }
            onSuccess {
                view?.hideLoading()
                // If resultData or its orders is null, the view gets no list callback after the
                // indicator is hidden.
                if (it.resultData != null && it.resultData.orders != null) {
                    view?.getFlightOrderListSuccess(it.resultData.orders, index, isLoadMore)
                }
            }
            onFailed { error, isNetWorkError ->
                view?.hideLoading()
                // The isLoadMore flag tells the view which kind of load failed.
                view?.getFlightOrderListFailed(isLoadMore)
                ToastUtils.showShort(error.message)
            }
        }
    }

    override fun cancelOrder(ticketSourceType: Int, travelID: String) {
        view?.showLoading()
        val hashMap = linkedMapOf<String, Any>()
        // A ticketSourceType of 99 goes to the refund-order cancel call keyed "id", and any other
        // value goes to the regular cancel call keyed "TravelID".
        if (ticketSourceType == 99) {
            hashMap["id"] = travelID
            addSubscribe(
                NetHelper.getInstance().api().cancelFlightRefundOrder(HsUtil.getRequestBody(JSONTools.objectToJson(hashMap)))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(object : BaseObserver<Boolean>() {
                        override fun onSuccess(data: BaseResp<Boolean>) {
                            view?.hideLoading()
                            // The Boolean result is passed to the view unchanged.
                            view?.cancelOrderSuccess(data.resultData)
                        }

                        // Unlike a failed list load, a failed cancel has no view failure callback,
                        // only the toast.
                        override fun onFailure(error: HSThrowable, isNetWorkError: Boolean) {
                            view?.hideLoading()
                            ToastUtils.showShort(error.message)
                        }
                    })
            )
        } else {
            hashMap["TravelID"] = travelID
            addSubscribe(
                NetHelper.getInstance().api().cancelFlightOrder(HsUtil.getRequestBody(JSONTools.objectToJson(hashMap)))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(object : BaseObserver<Boolean>() {
                        override fun onSuccess(data: BaseResp<Boolean>) {
                            view?.hideLoading()
                            view?.cancelOrderSuccess(data.resultData)
                        }

                        override fun onFailure(error: HSThrowable, isNetWorkError: Boolean) {
                            view?.hideLoading()
                            ToastUtils.showShort(error.message)
                        }
                    })
            )
        }

    }
}
