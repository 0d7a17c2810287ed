package com.module.unit.melvelin.mvp.presenter.car

import android.app.Activity
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.dialog.home.book.ReasonCodeOldDialog
import com.module.unit.melvelin.mvp.contract.car.CarOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import kotlinx.coroutines.async

/**
 * 用车订单详情
 */
class CarOrderDetailsPresenter : BaseOrderPresenter<CarOrderDetailsContract.View>(),
    CarOrderDetailsContract.Presenter {

    /**
     * Starts the settings request and the order-detail request before awaiting either, so both run
     * at the same time inside the api block. The order is passed to the view only after both have
     * finished.
     */
    override fun getOrderDetail(orderId: String?) {
        view?.showLoading(true)
        retrofit {
            api {
                val settingDeferred =
                    async { NetHelper.getInstance().apiKt().geInitSetting() }
                val orderDetailDeferred = async {
                    val map = linkedMapOf<String, Any?>("orderID" to orderId)
                    NetHelper.getInstance().apiKt().getCarOrderDetail(HsUtil.getRequestBody(map))
                }
                // Each await rethrows its request's exception, so a failure in either request ends
                // the block before any settings are stored.
                val settingResult = settingDeferred.await()
                val orderResult = orderDetailDeferred.await()
                // Settings are stored in SettingManage first. They are then handed with 14 to the
                // order's initSetting. A null order resultData skips that call but keeps the
                // refreshed settings.
                SettingManage.getInstance().refreshData(settingResult)
                orderResult.resultData?.initSetting(
                    settingResult.resultData,
                    14
                )
                return@api orderResult
            }
            onSuccess {
                view?.hideLoading(true)
                // With null resultData no callback is made and the screen is left with loading
                // hidden.
                if (null != it.resultData) view?.getOrderDetailSuccess(it.resultData)
            }
            onFailed { error, isNetWork ->
                view?.hideLoading()
                // The retry lambda repeats the whole method with the same orderId, including the
                // settings request.
                view?.showErrorView(error) { getOrderDetail(orderId) }
                ToastUtils.showShort(error.message)
            }
        }
    }


    /**
     * Sends the cancel request. The response decides whether the order is finished or a reason
     * must be picked first.
     */
    override fun cancelOrder(orderId: String?, cancelReason: String?) {
        view?.showLoading()
        retrofit {
            api {
                val params = linkedMapOf<String, Any?>("orderID" to orderId, "CancelReason" to cancelReason)
                NetHelper.getInstance()
                    .apiKt().cancelCarOrder(HsUtil.getRequestBody(params))
            }
            // For example, an empty cancelReason with cancelFee 5 opens the dialog, while a reason
            // of "late" or a fee of 0 calls cancelOrderSuccess. The dialog casts view to Activity,
            // so a view of any other type throws ClassCastException here.
            onSuccess {
                view?.hideLoading()
                //取消原因为空且有取消费用时 弹出取消原因dialog
                if (!(StrUtil.isEmpty(cancelReason) && it.resultData!!.cancelFee > 0)) view?.cancelOrderSuccess(
                    it.resultData!!
                )
                else
                    ReasonCodeOldDialog(
                        view as Activity,
                        { _, reasonCode ->
                            cancelOrder(
                                orderId,
                                reasonCode
                            )
                        },
                        it.resultData?.cancelReasons
                    ).setTitle(ResUtils.getStr(R.string.CancelReason)).setBookName(
                        ResUtils.getStr(R.string.Confirm_3)
                    ).setReasonTitle(it.resultData?.cancelTips)
                        .setToastReason(ResUtils.getStr(R.string.CancelReason))
                        .build(true)
            }
            // Failures only hide loading and show a toast; unlike getOrderDetail, there is no
            // retry view.
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * Asks the server for an H5 URL for this operation type and order. An empty or null URL ends
     * the call after hiding loading, with no view callback.
     */
    override fun getOperationUrl(orderId: String?, operationType: Int) {
        view?.showLoading()
        retrofit {
            api {
                val params = linkedMapOf<String, Any?>("OperationType" to operationType, "OrderId" to orderId)
                // These params are first serialized to JSON text with JSONTools, whereas the other
                // requests pass the map straight to getRequestBody.
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params))
                NetHelper.getInstance().apiKt().getOperationUrl(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                if (StrUtil.isNotEmpty(it.resultData?.h5Url))
                    view?.skipWebUrlSuccess(it.resultData?.h5Url)
            }
            onFailed { e, isNetWork ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
