/*
 * Loads paged hotel order lists and cancels hotel orders, reporting each result to the attached
 * view. Both calls put their fields into a map, turn it into a request body with HsUtil, and
 * choose a domestic, international or refund endpoint by flag. The view may be absent, so every
 * view call is null-safe.
 */
package com.module.person.melvelin.mvp.presenter.hotel

import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.api.NetPersonHelper
import com.module.person.melvelin.mvp.contract.hotel.HotelOrderListContract

/**
 * describe:酒店订单列表
 */
class HotelOrderListPresenter : BasePresenter<HotelOrderListContract.View>(),
    HotelOrderListContract.Presenter {
    override fun getHotelOrderList(
        orderStateType: Int,
        pageIndex: Int,
        filter: OrderFilterEntity?,
        isLoadMore: Boolean,
        isIntl: Boolean
    ) {
        // A load-more call fetches the next page: pageIndex 3 requests page 4, and 4 is also the
        // page reported back on success.
        val finalPageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        // Only a fresh load shows the loading indicator, but hideLoading runs on every outcome.
        if (!isLoadMore)
            view?.showLoading(true)

        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()

                // A null filter leaves each filter field mapped to null.
                map["StartDate"] = filter?.bookStartDate
                map["EndDate"] = filter?.bookEndDate
                map["PageIndex"] = finalPageIndex
                // Every request asks for 20 orders per page.
                map["PageSize"] = 20
                map["Status"] = orderStateType
                map["Name"] = filter?.psgName
                map["OrderNo"] = filter?.orderNo
                map["HotelName"] = filter?.hotelName
                map["CheckInStartDate"] = filter?.departStartDate
                map["CheckInEndDate"] = filter?.departEndDate
                map["HotelPayType"] = filter?.hotelPayType

                val requestBody = HsUtil.getRequestBody(map)

                if (isIntl) NetPersonHelper.getInstance().apiHotel().getIntlHotelOrderList(requestBody)
                else NetPersonHelper.getInstance().apiHotel().getHotelOrderList(requestBody)
            }

            onSuccess {
                view?.hideLoading()
                // If resultData or orders is null, the view gets no success callback.
                it.resultData?.orders?.let {
                    view?.getHotelOrderListSuccess(it, finalPageIndex, isLoadMore)
                }
            }

            onFailed { e, isNetWorkError ->
                view?.hideLoading()
                // isLoadMore tells the view which kind of load failed.
                view?.getHotelOrderListFailed(isLoadMore)
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun cancelOrder(
        orderID: String,
        isIntl: Boolean,
        isRefund: Boolean
    ) {
        view?.showLoading()
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                // The same id goes under both keys, so one body serves all three cancel endpoints.
                map["orderID"] = orderID
                map["RefundOrderID"] = orderID

                val requestBody = HsUtil.getRequestBody(map)
                // A refund cancel takes precedence over isIntl.
                if (isRefund) NetPersonHelper.getInstance().apiHotel().cancelHotelRefundOrder(requestBody)
                else if (isIntl) NetPersonHelper.getInstance().apiHotel().cancelIntlHotelOrder(requestBody)
                else NetPersonHelper.getInstance().apiHotel().cancelHotelOrder(requestBody)
            }

            onSuccess {
                view?.hideLoading()
                // A delivered response can still report failure, and then its message is shown
                // instead.
                if (it.isSuccess()) {
                    view?.cancelOrderSuccess(true)
                } else {
                    ToastUtils.showShort(it.resultData.message)
                }
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
