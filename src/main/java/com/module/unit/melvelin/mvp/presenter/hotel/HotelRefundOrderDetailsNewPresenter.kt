/*
 * Loads and cancels a hotel refund order for a screen behind HotelRefundOrderDetailsView. Loading
 * starts two requests at once, for settings and permissions and for the refund detail. It waits
 * for the settings first and refreshes ConfigResp with them, then hands the detail to the view and
 * clears the loading, dialog and error states. On failure it shows an error view whose retry
 * re-enters getHotelRefundOrderDetail with the same ID. Cancelling posts the refund order ID and
 * tells the view only when the response reports success. Every view call uses a safe cast, so it
 * is skipped when the view is absent or of another type.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.order.HotelRefundOrderDetails
import com.base.app.core.model.entity.order.CancelResult
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.model.manage.setting.SettingAndPermissionResult
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import app.remind.VettingPresenter
import hotelview.HotelRefundOrderDetailsView
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import com.lib.app.core.base.activity.mvp.BasePresenter

/**
 * 酒店退款详情
 * */
class HotelRefundOrderDetailsNewPresenter : BaseOrderPresenter<HotelRefundOrderDetailsView>(), VettingPresenter {

    companion object {
        @JvmField
        val REQUEST_CODE = BasePresenter.REQUEST_CODE
    }

    /**
     * Loading is shown here and hidden by both the success and failure handlers.
     */
    fun cancelOrder(refundOrderID: String) {
        (view as? HotelRefundOrderDetailsView)?.showLoading()
        retrofitCancelOrder(refundOrderID)
    }

    /**
     * 查询 酒店退款详情
     * */
    fun getHotelRefundOrderDetail(refundOrderID: String) {
        (view as? HotelRefundOrderDetailsView)?.showLoading(true)
        // Retries also come through here, so each one shows loading again and repeats both
        // requests.
        retrofitRefundOrderDetail(refundOrderID)
    }

    /**
     * 请求酒店取消订单
     * */
    private fun retrofitCancelOrder(refundOrderID: String) {
        retrofit {

            api {
                // The body is a JSON object whose only key is RefundOrderID.
                val map = mutableMapOf<String, Any?>()
                map["RefundOrderID"] = refundOrderID
                map.mapToJsonRequestBody().let {
                    NetHelper.getInstance().apiHotel().cancelHotelRefundOrder(it)
                }
            }

            onSuccess {
                handleCancelOrderSuccess(it)
            }

            onFailed { e, dismissProgress ->
                handleCancelOrderError(e, dismissProgress)
            }
        }
    }

    /**
     * 取消成功
     * */
    private fun handleCancelOrderSuccess(result: BaseResp<CancelResult>) {
        (view as? HotelRefundOrderDetailsView)?.hideLoading()
        // When isSuccess is false, the view is not notified and only the server message is shown,
        // so onCancelResult only ever receives true.
        if (result.isSuccess) {
            (view as? HotelRefundOrderDetailsView)?.onCancelResult(true)
        } else {
            ToastUtils.showText(result.resultData.message)
        }
    }

    /**
     * 取消失败
     * */
    private fun handleCancelOrderError(e: HSThrowable, dismissProgress: Boolean) {
        (view as? HotelRefundOrderDetailsView)?.hideLoading()
        // dismissProgress is not used; loading is hidden in every case.
        ToastUtils.showText(e.message)
    }

    /**
     * 请求 酒店退款详情
     * */
    private fun retrofitRefundOrderDetail(refundOrderID: String) = retrofit {

        api {
            // Both async blocks start at once, so the settings call and the detail call run
            // concurrently.
            val deferredConfig: Deferred<BaseResp<SettingAndPermissionResult?>> = async {
                NetHelper.getInstance().apiKt().getSettingsAndPermission()
            }

            val deferredOrderDetail: Deferred<BaseResp<HotelRefundOrderDetails>> = async {
                val map = mutableMapOf<String, Any?>()
                map["RefundOrderID"] = refundOrderID
                // The map source is read from SettingsStore at the moment of each request.
                map["MapSource"] = SettingsStore.getMapSource()
                map.mapToJsonRequestBody().let {
                    NetHelper.getInstance().apiHotel().getHotelRefundOrderDetail(it)
                }
            }

            // 先刷新配置，再返回退款详情
            val baseResp: BaseResp<SettingAndPermissionResult?> = deferredConfig.await()
            // The settings response is passed on as received. If that call threw, await rethrows
            // its exception and the detail is never returned.
            ConfigResp.refreshData(baseResp)
            // As the block's last expression, the detail response becomes the value given to
            // onSuccess.
            deferredOrderDetail.await()
        }

        onSuccess {
            handleRefundOrderDetailSuccess(it)
        }

        // refundOrderID is captured so that the retry reloads the same order.
        onFailed { e, dismissProgress ->
            handleRefundOrderDetailError(refundOrderID, e, dismissProgress)
        }
    }

    /**
     * 请求 酒店退款详情成功
     * */
    private fun handleRefundOrderDetailSuccess(result: BaseResp<HotelRefundOrderDetails>) {
        (view as? HotelRefundOrderDetailsView)?.onOrderDetailsResult(result.resultData)
        (view as? HotelRefundOrderDetailsView)?.dismissDialog()
        (view as? HotelRefundOrderDetailsView)?.hideLoading()
        (view as? HotelRefundOrderDetailsView)?.hideErrorView()
    }

    /**
     * 请求 酒店退款详情失败
     * */
    private fun handleRefundOrderDetailError(refundOrderID: String, e: HSThrowable, dismissProgress: Boolean) {
        (view as? HotelRefundOrderDetailsView)?.hideLoading()
        (view as? HotelRefundOrderDetailsView)?.showErrorView(e) { retryRefundOrderDetail(refundOrderID) }
        // The user gets a toast as well as the error view.
        ToastUtils.showText(e.message)
    }

    /**
     * 请求 酒店退款详情 重试方法
     * */
    private fun retryRefundOrderDetail(refundOrderID: String) {
        // Retrying repeats the full load, including the settings refresh.
        getHotelRefundOrderDetail(refundOrderID)
    }

}
