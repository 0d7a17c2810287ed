/*
 * Drives the bus refund screen: it loads the refund form data together with the app's initial
 * settings, and it checks a filled-in refund request with the server before the view goes on. Each
 * call shows the view's loading state first and hides it on both success and failure. Failures
 * surface only as a short toast of the error message. All view calls go through view?, so results
 * that arrive after the view is gone are dropped.
 */
package com.module.unit.melvelin.mvp.presenter.bus

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.bus.BusRefundInitEntity
import com.base.app.core.model.entity.flight.CheckFlightRefundResult
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.bus.BusSaveRefundParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.bus.BusRefundContract
import kotlinx.coroutines.async

class BusRefundPresenter : BasePresenter<BusRefundContract.View>(), BusRefundContract.Presenter {

    /**
     * travelType is never sent to the server; it is only passed to initSetting on the returned
     * refund data.
     */
    override fun getBusRefundInitInfo(orderNo: String, travelType: Int) {
        view?.showLoading(true)
        retrofit<BusRefundInitEntity>(this) {
            api {
                // Settings and refund info are requested in parallel
                val asySetting = async {
                    NetHelper.getInstance().apiKt().geInitSetting()
                }
                val asyInitRefundInfo = async {
                    val map = HashMap<String, String>()
                    map["OrderNo"] = orderNo
                    return@async NetHelper.getInstance().apiBus().getBusRefundInitInfo(HsUtil.getRequestBody(map))
                }
                // Both requests are already running, so awaiting settings first adds no wait. If
                // either await throws, the block stops before any settings are refreshed.
                val resultSetting = asySetting.await()
                val resultTrain = asyInitRefundInfo.await()
                SettingManage.getInstance().refreshData(resultSetting)
                // When the refund response has no resultData, this step is skipped and the
                // response is still returned as the block's result.
                resultTrain.resultData?.initSetting(resultSetting.resultData, travelType)
                resultTrain
            }

            onSuccess { data ->
                view?.hideLoading()
                view?.getBusRefundInitInfoSuccess(data.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }

    }

    override fun checkRefund(refundParams: BusSaveRefundParams) {
        view?.showLoading()
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(refundParams))
        addSubscribe(
            NetHelper.getInstance().apiBus().checkBusRefundInfo(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<CheckFlightRefundResult>() {
                    override fun onSuccess(data: BaseResp<CheckFlightRefundResult>) {
                        view?.hideLoading()
                        // The original refundParams go back to the view with the check result, so
                        // the view can act on the same request it checked.
                        view?.checkRefundSuccess(refundParams, data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }
}
