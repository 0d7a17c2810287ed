/*
 * Loads paged international flight order lists and cancels orders, turning each request into a
 * network call whose result goes back to the attached view. Both operations build an ordered key
 * map, wrap it as a request body, schedule the call through RxUtils and register the subscription
 * with addSubscribe. Callbacks use view?. so they do nothing if no view is attached when the
 * response arrives. A loading indicator may be shown before a call, and it is hidden in both the
 * success and failure callbacks.
 */
package com.module.unit.melvelin.mvp.presenter.intlFlight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.intlFlight.IntlFlightOrderListResult
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.intlFlight.IntlFlightOrderListContract

class IntlFlightOrderListPresenter : BasePresenter<IntlFlightOrderListContract.View>(), IntlFlightOrderListContract.Presenter {

    /**
     * For load-more, the request asks for the page after pageIndex, so pageIndex 3 requests page
     * 4. Otherwise pageIndex is sent as given. The spinner is shown only for a fresh load, though
     * hideLoading runs in every case.
     */
    override fun getFlightOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity?, isLoadMore: Boolean) {
        var curPageIndex = pageIndex
        if (isLoadMore) {
            curPageIndex = pageIndex + 1
        }
        if (!isLoadMore) {
            view?.showLoading(true)
        }
        val requestData = LinkedHashMap<String, Any?>()
        // With a null filter, every filter field is sent as null, so only page, size and status
        // carry values.
        requestData["StartDate"] = filter?.bookStartDate
        requestData["EndDate"] = filter?.bookEndDate
        requestData["PageIndex"] = curPageIndex
        // Page size is fixed at 20 per request.
        requestData["PageSize"] = 20
        requestData["TravelType"] = filter?.travelType
        requestData["Status"] = orderStateType
        requestData["Name"] = filter?.psgName
        requestData["OrderNo"] = filter?.orderNo
        requestData["DepartStartDate"] = filter?.departStartDate
        requestData["DepartEndDate"] = filter?.departEndDate
        requestData["BookerName"] = filter?.bookerName
        // A val copy lets the observer capture the page number, since curPageIndex is a var.
        val finalPageIndex = curPageIndex
        addSubscribe(NetHelper.getInstance().api().getIntlFlightOrderList(HsUtil.getRequestBody(requestData))
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<IntlFlightOrderListResult>() {

                override fun onSuccess(data: BaseResp<IntlFlightOrderListResult>) {
                    view?.hideLoading()

                    // A null result or null order list gives the view an empty page.
                    if (data.resultData == null || data.resultData.orders == null) {
                        view?.getFlightOrderListSuccess(ArrayList(), finalPageIndex, isLoadMore)
                        return
                    }
                    // The view receives the page that was actually requested, not the pageIndex
                    // argument.
                    view?.getFlightOrderListSuccess(data.resultData.orders,finalPageIndex,isLoadMore)

                }

                // On failure, the view learns only whether this was a load-more, and the error
                // message is toasted. isNetWorkError is not used.
                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    view?.hideLoading()
                    view?.getFlightOrderListFailed(isLoadMore)
                    ToastUtils.showShort(e.message)
                }
            }))
    }

    /**
     * A ticketSourceType of 99 routes to the refund-cancel endpoint keyed by ID. Any other value
     * uses the order-cancel endpoint keyed by OrderID. Both paths pass the Boolean resultData
     * straight to the view.
     */
    override fun cancelOrder(ticketSourceType: Int, orderID: String) {
        view?.showLoading()
        val requestData = LinkedHashMap<String, Any?>()
        if (ticketSourceType == 99) {
            requestData["ID"] = orderID
            // Unlike the list request, this body is built from a JSON string of the map rather
            // than from the map itself.
            val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(requestData))
            addSubscribe(NetHelper.getInstance().api().cancelIntlFlightRefundOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {

                    override fun onSuccess(data: BaseResp<Boolean>) {
                        view?.hideLoading()
                        view?.cancelOrderSuccess(data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
        } else {
            requestData["OrderID"] = orderID
            val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(requestData))
            addSubscribe(NetHelper.getInstance().api().cancelIntlFlightOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {

                    override fun onSuccess(data: BaseResp<Boolean>) {
                        view?.hideLoading()
                        view?.cancelOrderSuccess(data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        // Failure only hides loading and shows a toast. The view gets no
                        // cancel-failure callback.
                        ToastUtils.showShort(e.message)
                    }
                }))
        }
    }
}
