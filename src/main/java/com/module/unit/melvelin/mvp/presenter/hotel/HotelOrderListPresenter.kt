/*
 * Loads pages of hotel orders and cancels hotel orders for the attached view. Flags choose between
 * domestic, international and refund endpoints. Each method builds a parameter map, turns it into
 * a body with HsUtil.getRequestBody, and sends it through the retrofit block. The onSuccess and
 * onFailed handlers hide loading and report back through the null-safe view; their toasts show
 * even when no view is attached.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.order.HotelOrderListResult
import com.base.app.core.model.entity.order.CancelResult
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.hotel.HotelOrderListContract

/**
 * 酒店订单列表Presenter
 */
class HotelOrderListPresenter : BasePresenter<HotelOrderListContract.View>(), HotelOrderListContract.Presenter {
    override fun getHotelOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity?, isLoadMore: Boolean,
                                   isIntl: Boolean) {
        // Load-more asks for the page after the caller's current one, so pageIndex 2 requests page
        // 3. That same value goes back to the view, so the caller can keep it as its new index.
        val realPageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        // Only a fresh load shows the blocking loader; load-more relies on the list's own footer.
        if (!isLoadMore) {
            view?.showLoading(true)
        }

        retrofit<HotelOrderListResult> {
            api {
                // With a null filter every filter key is sent as null, and only status and paging
                // constrain the query. The page size is fixed at 20.
                val data = linkedMapOf<String, Any?>("StartDate" to filter?.bookStartDate,
                        "EndDate" to filter?.bookEndDate,
                        "PageIndex" to realPageIndex,
                        "PageSize" to 20,
                        "TravelType" to filter?.travelType,
                        "Status" to orderStateType,
                        "Name" to filter?.psgName,
                        "OrderNo" to filter?.orderNo,
                        "HotelName" to filter?.hotelName,
                        "CheckInStartDate" to filter?.departStartDate,
                        "CheckInEndDate" to filter?.departEndDate,
                        "BookerName" to filter?.bookerName,
                        "HotelPayType" to filter?.hotelPayType)
                val param = HsUtil.getRequestBody(data)
                if (isIntl) {
                    NetHelper.getInstance().apiHotel().getIntlHotelOrderList(param)
                } else {
                    NetHelper.getInstance().apiHotel().getHotelOrderList(param)
                }

            }
            onSuccess {
                view?.hideLoading()
                // When resultData or orders is null, loading is hidden but the view gets no list
                // callback.
                if (it.resultData != null && it.resultData.orders != null) {
                    view?.getHotelOrderListSuccess(it.resultData.orders, realPageIndex, isLoadMore)
                }
            }
            // isLoadMore is passed on so the view can undo the right kind of refresh.
            onFailed { ex, _ ->
                view?.hideLoading()
                view?.getHotelOrderListFailed(isLoadMore)
                ToastUtils.showShort(ex.message)
            }
        }
    }

    override fun cancelOrder(orderID: String?, isIntl: Boolean, isRefund: Boolean) {
        view?.showLoading()
        retrofit<CancelResult> {
            api {
                // The same ID is sent under both keys, so one map serves the plain and refund
                // cancel calls.
                val data = mutableMapOf<String, Any?>("orderID" to orderID,
                        "RefundOrderID" to orderID)
                val param = HsUtil.getRequestBody(data)
                // A refund cancel takes precedence over isIntl.
                if (isRefund) {
                    NetHelper.getInstance().apiHotel().cancelHotelRefundOrder(param)
                } else if (isIntl) {
                    NetHelper.getInstance().apiHotel().cancelIntlHotelOrder(param)
                } else {
                    NetHelper.getInstance().apiHotel().cancelHotelOrder(param)
                }
            }

            onSuccess {
                view?.hideLoading()
                // A failed business result only shows its message; cancelOrderSuccess is not
                // called.
                if (it.isSuccess) {
                    view?.cancelOrderSuccess(true)
                } else {
                    ToastUtils.showShort(it.resultData.message)
                }
            }
            onFailed { ex, _ ->
                view?.hideLoading()
                ToastUtils.showShort(ex.message)
            }
        }
    }
}
