/*
 * Runs the car order screen's network actions: paged list loading, order cancellation and fetching
 * an operation web page URL. Each action builds a parameter map, sends it through the retrofit
 * block, hides the loading indicator on success or failure, and either reports the result to the
 * view or shows the error message as a toast. Cancellation can run twice: a first attempt without
 * a reason that returns a fee opens a reason dialog, and the chosen reason starts a second, forced
 * attempt.
 */
package com.module.unit.melvelin.mvp.presenter.car

import android.app.Activity
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.car.CarCancelResult
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.dialog.home.book.ReasonCodeOldDialog
import com.module.unit.melvelin.mvp.contract.car.CarOrderListContract

class CarOrderListPresenter : BasePresenter<CarOrderListContract.View>(), CarOrderListContract.Presenter {

    override fun getCarOrderList(orderStateType: Int, pageIndex: Int, filter: OrderFilterEntity?, isLoadMore: Boolean) {
        // Load-more asks for the page after the one given, while a refresh reuses it. For example,
        // pageIndex 3 with isLoadMore sends 4, and that same 4 is passed back to the view.
        val finalPageIndex = if (isLoadMore) pageIndex + 1 else pageIndex

        // Only a refresh shows the loading indicator, but both callbacks still call hideLoading.
        if (!isLoadMore) {
            view?.showLoading(true)
        }

        retrofit {
            api {

                //获取订单列表
                val params: MutableMap<String, Any?> = mutableMapOf()
                // A null filter sends empty strings for every filter field.
                params["StartDate"] = filter?.bookStartDate ?: ""
                params["EndDate"] = filter?.bookEndDate ?: ""
                params["PageIndex"] = finalPageIndex
                params["PageSize"] = 20
                params["TravelType"] = 0
                params["Status"] = orderStateType
                params["Name"] = filter?.psgName ?: ""
                params["OrderNo"] = filter?.orderNo ?: ""
                params["DepartStartDate"] = filter?.departStartDate ?: ""
                params["DepartEndDate"] = filter?.departEndDate ?: ""

                NetHelper.getInstance().apiKt().getCarOrderList(HsUtil.getRequestBody(params))
            }
            onSuccess { data ->
                view?.hideLoading()
                // Null entries are dropped from the list, and the list itself may still be null.
                view?.getCarOrderListSuccess(data.resultData?.filterNotNull(), finalPageIndex, isLoadMore)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                view?.getCarOrderListFailed(isLoadMore)
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun cancelOrder(orderID: String?, cancelReason: String?) {
        view?.showLoading()

        retrofit {

            api {

                val params: MutableMap<String, Any?> = mutableMapOf()
                params["OrderId"] = orderID
                params["CancelReason"] = cancelReason
                // Force is true only when a reason is given, so the first attempt from the list
                // carries no reason and is not forced.
                params["Force"] = StrUtil.isNotEmpty(cancelReason)

                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params))
                NetHelper.getInstance().apiKt().cancelCarOrder(requestBody)
            }

            onSuccess { data ->
                view?.hideLoading()

                // 未填写取消原因且产生取消费用时，重新拉起取消订单弹窗
                if (StrUtil.isEmpty(cancelReason) && data.resultData!!.cancelFee > 0) {
                    // The dialog's chosen reason calls cancelOrder again, which is now forced and
                    // skips this branch. The result then goes to cancelOrderSuccess, unless the
                    // reason is empty, which sends it back here.
                    reCancelOrder(orderID, data.resultData!!)
                } else {
                    view?.cancelOrderSuccess(data.resultData!!)
                }

            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * The view must be an Activity, or the cast throws. The dialog's reasons and tips come from
     * the fee-bearing cancel result.
     */
    fun reCancelOrder(orderID: String?, cancelResult: CarCancelResult) {
        // 重新申请取消原因
        ReasonCodeOldDialog(view as Activity, { _, reason ->
            cancelOrder(orderID, reason)
        }, cancelResult.cancelReasons).setTitle(view?.getMyStr(R.string.CancelReason))
            .setBookName(view?.getMyStr(R.string.Confirm_3))
            .setReasonTitle(cancelResult.cancelTips)
            .setToastReason(view?.getMyStr(R.string.CancelReason))
            .build(true)
    }

    override fun getOperationUrl(orderId: String?, operationType: Int) {

        view?.showLoading()

        retrofit {

            api {

                val params: MutableMap<String, Any?> = mutableMapOf()
                params["OperationType"] = operationType
                params["OrderId"]       = orderId

                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params))
                NetHelper.getInstance().apiKt().getOperationUrl(requestBody)
            }

            onSuccess { data ->
                view?.hideLoading()

                // An empty or missing URL only hides the loading indicator, and the view is given
                // nothing.
                if (StrUtil.isNotEmpty(data.resultData?.h5Url)) {
                    view?.skipCarWebUrlSuccess(orderId, data.resultData.h5Url)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }

        }
    }
}
