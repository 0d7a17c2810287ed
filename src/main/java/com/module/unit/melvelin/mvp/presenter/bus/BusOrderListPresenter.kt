/*
 * Presents the bus order list: it loads pages of orders filtered by status and an optional filter,
 * and cancels a single order. Each request follows the same path: show loading, build a parameter
 * map, send it through the bus API with the scheduler helper applied, then hide loading on both
 * success and failure before reporting to the view. Subscriptions go through addSubscribe, and
 * every view call is null-safe, so responses arriving after the view has detached are ignored.
 */
package com.module.unit.melvelin.mvp.presenter.bus

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.bus.BusOrderItemEntity
import com.base.app.core.model.entity.bus.BusOrderListResult
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.bus.BusOrderListContract

/**
 * 汽车-订单列表
 */
class BusOrderListPresenter : BasePresenter<BusOrderListContract.View>(), BusOrderListContract.Presenter {

    /**
     * pageIndex is the page the view already holds; a load-more asks for the next one, so
     * pageIndex 3 with isLoadMore true requests page 4, while a refresh requests page 3 itself.
     */
    override fun getBusOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity?, isLoadMore: Boolean) {
        val requestPageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        // Only a refresh shows the blocking loader; a load-more relies on the list's own
        // indicator.
        if (!isLoadMore) {
            view?.showLoading(true)
        }

        // A null filter turns every text and date field into an empty string, but TravelType is
        // sent as null. Pages are fixed at 20 records.
        val params: MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("StartCreatDate", filter?.bookStartDate ?: "")//下单开始日期
            put("EndCreatDate", filter?.bookEndDate ?: "")//下单结束日期
            put("PageIndex", requestPageIndex)
            put("PageSize", 20)
            put("TravelType", filter?.travelType)//公私旅
            put("AppOrderStatus", orderStateType)//订单状态
            put("PassengerName", filter?.psgName ?: "")//乘车人姓名
            put("OrderNo", filter?.orderNo ?: "")//订单号
            put("StartDepartureDate", filter?.departStartDate ?: "")//出发开始日期
            put("EndDepartureDate", filter?.departEndDate ?: "")//出发结束日期
        }

        addSubscribe(NetHelper.instance.apiBus()
            .getOrderList(HsUtil.getRequestBody(params))
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<BusOrderListResult>() {
                override fun onSuccess(data: BaseResp<BusOrderListResult>) {
                    view?.hideLoading()
                    // The requested page number is handed back so the view advances its page
                    // counter only after a successful load.
                    view?.getBusOrderListSuccess(data.resultData.records, requestPageIndex, isLoadMore)
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    view?.hideLoading()
                    // No page number is returned on failure, so the view keeps its previous page
                    // and can retry the same request.
                    view?.getBusOrderListFailed(isLoadMore)
                    ToastUtils.showShort(e.message)
                }
            })
        )
    }

    override fun cancelOrder(orderItem: BusOrderItemEntity) {
        // Items with orderType 1 are cancelled through the refund endpoint by their id. Every
        // other item is cancelled by order number.
        if (orderItem != null && orderItem.orderType == 1) {
            view?.showLoading()
            val params: MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
                put("RefundId", orderItem.id)
            }

            addSubscribe(NetHelper.instance.apiBus()
                .cancelBusRefundOrder(HsUtil.getRequestBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {
                    override fun onSuccess(data: BaseResp<Boolean>) {
                        view?.hideLoading()
                        // The view receives the server's Boolean result as is, so a false result
                        // still arrives through the success callback.
                        view?.cancelOrderSuccess(data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
            )
        } else {
            view?.showLoading()
            val params: MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
                put("OrderNo", orderItem?.orderNo)
            }

            addSubscribe(NetHelper.instance.apiBus()
                .cancelBusOrder(HsUtil.getRequestBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {
                    override fun onSuccess(data: BaseResp<Boolean>) {
                        view?.hideLoading()
                        view?.cancelOrderSuccess(data.resultData)
                    }

                    // Cancellation failures only show a toast; the view gets no failure callback.
                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
            )
        }
    }

}
