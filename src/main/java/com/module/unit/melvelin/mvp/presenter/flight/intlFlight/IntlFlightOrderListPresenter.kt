/*
 * Loads pages of international flight orders and cancels orders for a list screen. Each request
 * goes through the retrofit helper bound to this presenter, and the outcome is reported back to
 * the view. Both methods hide the loading indicator in their success and failure callbacks, and
 * failures also show the error message as a short toast. Every view call is skipped when the view
 * is null.
 */
package com.module.unit.melvelin.mvp.presenter.flight.intlFlight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderListResult
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.module.unit.melvelin.mvp.contract.flight.intlFlight.IntlFlightOrderListContract

class IntlFlightOrderListPresenter : BasePresenter<IntlFlightOrderListContract.View>(), IntlFlightOrderListContract.Presenter {
    override fun getFlightOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity?, isLoadMore: Boolean) {
        // For load-more, the next page is requested, so a view holding page 3 asks for page 4; a
        // refresh sends the given index unchanged.
        val finalPageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        // Only a first load or a refresh shows the loading indicator, so appending rows does not
        // block the list; hideLoading still runs on every outcome.
        if (!isLoadMore) view?.showLoading(true)
        retrofit<IntlFlightOrderListResult>(this) {
            api {
                // Each filter field goes out as null when no filter is given, while status, page
                // index and the fixed page size of 20 are always sent.
                HsUtil.getRequestBody(mutableMapOf(
                        "StartDate" to filter?.bookStartDate,
                        "EndDate" to filter?.bookEndDate,
                        "PageIndex" to finalPageIndex,
                        "PageSize" to 20,
                        "TravelType" to filter?.travelType,
                        "Status" to orderStateType,
                        "Name" to filter?.psgName,
                        "OrderNo" to filter?.orderNo,
                        "DepartStartDate" to filter?.departStartDate,
                        "DepartEndDate" to filter?.departEndDate,
                        "BookerName" to filter?.bookerName
                )).let {
                    NetHelper.getInstance().apiFlight().getIntlFlightOrderList(it)
                }

            }
            onSuccess {
                view?.hideLoading()
                // The effective page index is returned so the view can keep it for the next
                // load-more. When no orders list arrives, the view gets an empty page.
                view?.getFlightOrderListSuccess(it.resultData?.orders, finalPageIndex, isLoadMore)
            }
            onFailed { t, _ ->
                view?.hideLoading()
                // isLoadMore is passed back so the view can tell a failed append from a failed
                // refresh.
                view?.getFlightOrderListFailed(isLoadMore)
                ToastUtils.showShort(t.message)
            }
        }
    }

    override fun cancelOrder(ticketSourceType: Int, orderID: String?) {
        // Unlike the list load, cancelling always shows the loading indicator.
        view?.showLoading()
        retrofit<Boolean>(this) {
            api {
                // Source type 99 cancels a refund order instead of a booking order
                if (ticketSourceType == 99) {
                    // Both branches turn the map into JSON first; the request bodies differ only
                    // in the key name, ID versus OrderID.
                    HsUtil.getRequestBody(JSONTools.objectToJson(mutableMapOf("ID" to orderID))).let {
                        NetHelper.getInstance().apiFlight().cancelIntlFlightRefundOrder(it)
                    }
                } else {
                    HsUtil.getRequestBody(JSONTools.objectToJson(mutableMapOf("OrderID" to orderID))).let {
                        NetHelper.getInstance().apiFlight().cancelIntlFlightOrder(it)
                    }
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.cancelOrderSuccess(it.resultData!!)
            }
            onFailed { t, _ ->
                view?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }
}
