/*
 * Loads a bus refund order's details and cancels a refund, reporting each result to the attached
 * view. getOrderDetail fetches the init settings and the refund details at the same time, stores
 * the settings in SettingManage, and applies them to the detail result before the view receives
 * it. cancelOrder sends one RxJava request and passes the subscription to addSubscribe. Both paths
 * show loading first and hide it on success and on failure.
 */
package com.module.unit.melvelin.mvp.presenter.bus

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.bus.BusRefundOrderDetails
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.bus.BusRefundOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import kotlinx.coroutines.async

/**
 * Describe: 汽车退票订单详情 Presenter
 */
class BusRefundOrderDetailsPresenter : BaseOrderPresenter<BusRefundOrderDetailsContract.View>(), BusRefundOrderDetailsContract.Presenter {

    override fun getOrderDetail(refundId: String) {
        view?.showLoading(true)
        retrofit<BusRefundOrderDetails> {
            api {
                // Settings and refund details are requested in parallel
                val settingApi = async { NetHelper.getInstance().apiKt().geInitSetting() }

                val orderDetailApi = async {
                    val requestData = LinkedHashMap<String, String>()
                    requestData["RefundId"] = refundId
                    NetHelper.getInstance().apiBus().getRefundOrderDetail(HsUtil.getRequestBody(requestData))
                }
                // The settings are awaited first so they can be refreshed globally and passed into
                // the detail result before the block returns; if resultData is null, initSetting
                // is skipped.
                val settingResp = settingApi.await()
                orderDetailApi.await().apply {
                    SettingManage.getInstance().refreshData(settingResp)
                    this.resultData?.initSetting(settingResp.resultData, -7)
                }
            }

            onSuccess { data ->
                view?.hideLoading(true)

                // When resultData is null, loading is hidden but no callback fires, so the view
                // shows nothing new.
                if (data.resultData != null) {
                    view?.getOrderDetailSuccess(data.resultData)
                }
            }

            onFailed { error, _ ->
                view?.hideLoading()
                // The retry action runs the whole parallel request again with the same refundId.
                view?.showErrorView(error) { getOrderDetail(refundId) }
                ToastUtils.showShort(error.message)
            }

        }
    }

    override fun cancelOrder(refundId: String) {
        view?.showLoading()

        val requestData = LinkedHashMap<String, String>()
        requestData["RefundId"] = refundId
        // The request body holds only the RefundId field, the same one getOrderDetail sends.
        val serial = NetHelper.getInstance().apiBus().cancelBusRefundOrder(HsUtil.getRequestBody(requestData))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Boolean>() {
                    override fun onSuccess(data: BaseResp<Boolean>) {
                        view?.hideLoading()
                        view?.cancelOrderSuccess(data.resultData)
                    }

                    override fun onFailure(error: HSThrowable, wasNetError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(error.message)
                    }
                })
        addSubscribe(serial)
    }
}
