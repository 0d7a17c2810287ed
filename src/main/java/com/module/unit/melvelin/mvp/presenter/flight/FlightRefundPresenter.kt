/*
 * Drives the flight refund screen: it loads refund initialization data, pre-checks a refund, and
 * fetches authorization-code settings, reporting each result to the view. Every request shows the
 * view's loading state first and hides it on both success and failure, and failures show their
 * message as a toast. Initialization runs two requests concurrently inside a `retrofit` block and
 * merges the settings into the refund data before the view sees it. The pre-check uses an RxJava
 * observer instead. Each view call is skipped when `getView()` returns null.
 */
package com.module.unit.melvelin.mvp.presenter.flight

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.flight.CheckFlightRefundResult
import com.base.app.core.model.entity.flight.FlightRefundBookInitEntity
import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.common.AuthCodeSettingsEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.flight.FlightRefundApprovalParams
import com.base.app.core.model.params.flight.FlightSaveRefundParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.flight.FlightRefundContract
import kotlinx.coroutines.async

class FlightRefundPresenter : BasePresenter<FlightRefundContract.View>(), FlightRefundContract.Presenter {

    /**
     * 获取退票初始化信息
     *
     * @param itktID 票号ID
     * @param pnrID PNR ID
     * @param travelType 差旅类型
     */
    override fun getFlightRefundInitInfo(itktID: String?, pnrID: String?, travelType: Int) {
        getView()?.showLoading(true)
        retrofit(this) {
            api {
                // Both `async` tasks start before either is awaited, so the settings and
                // refund-init requests run at the same time and the wait lasts as long as the
                // slower one.
                val settingTask = async {
                    NetHelper.getInstance().apiKt().geInitSetting()
                }
                val flightRefundInitTask = async {
                    val parameters: MutableMap<String?, String?> = HashMap()
                    parameters["ItktID"] = itktID
                    parameters["PnrID"] = pnrID
                    NetHelper.getInstance().apiFlight().getFlightRefundInitInfo(HsUtil.getRequestBody(parameters))
                }

                // If either await throws, the block ends here and neither the global settings nor
                // the init entity are updated.
                val setting = settingTask.await()
                val flightRefundInit = flightRefundInitTask.await()

                // The shared settings are refreshed from this response even when the refund-init
                // result has no data.
                SettingManage.getInstance().refreshData(setting)
                //将SettingEntity的配置赋值给FlightRefundInitEntity
                flightRefundInit.resultData?.apply {
                    initSetting(setting.resultData, travelType)
                }

                // The block's result is the refund-init response, so `it` in `onSuccess` is that
                // response, not the settings response.
                flightRefundInit
            }
            onSuccess {
                getView()?.apply {
                    hideLoading()
                    getFlightRefundInitInfoSuccess(it.resultData)
                }
            }
            onFailed { t, _ ->
                getView()?.hideLoading()
                ToastUtils.showShort(t.message)
            }
        }
    }

    /**
     * 退票预检查
     *
     * @param params 保存退票接口所需的参数
     * @param refundApprovalParams 退票预检查接口参数
     */
    override fun checkRefund(params: FlightSaveRefundParams, refundApprovalParams: FlightRefundApprovalParams) {
        getView()?.showLoading()
        // Only `refundApprovalParams` is sent; `params` is not used in the request and is handed
        // back untouched to `checkRefundSuccess`.
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(refundApprovalParams))
        addSubscribe(NetHelper.getInstance().api().checkRefundInfo(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<CheckFlightRefundResult?>() {
                    override fun onSuccess(response: BaseResp<CheckFlightRefundResult?>) {
                        getView()?.apply {
                            hideLoading()
                            checkRefundSuccess(params, response.resultData)
                        }
                    }

                    // `isNetWorkError` is ignored, so network and server failures are handled the
                    // same way.
                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        getView()?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }

    /**
     * 获取授权码/工号显示信息
     */
    override fun getAuthorizationCodeSetting(refundInit: FlightRefundBookInitEntity?, passengers: MutableList<FlightRefundPassengerEntity?>?, authSetting: AuthCodeSettingsEntity?) {
        // This is false when `authSetting` is null or the flag is false or null, and both cases
        // take the `else` branch.
        if (authSetting?.isDisplayAuthorizationCode == true) {
            getView()?.showLoading()
            retrofit(this) {
                api {
                    val params = CheckAuthCodeSettingsParams(passengers).apply {
                        businessType = 12
                        flightRefund = refundInit?.segmentAll
                    }
                    NetHelper.getInstance().apiKt().getAuthorizationCodeSetting(HsUtil.getRequestBody(JSONTools.objectToJson(params)))
                }
                onSuccess {
                    getView()?.apply {
                        hideLoading()
                        // A null passenger list is replaced by an empty one, so the callback
                        // always gets a non-null list.
                        getAuthorizationCodeSettingSuccess(passengers ?: arrayListOf(), it.resultData)
                    }
                }
                onFailed { t, _ ->
                    getView()?.hideLoading()
                    ToastUtils.showShort(t.message)
                }
            }
        } else {
            // Without a request, the view is answered at once with null settings and no loading
            // state is shown.
            getView()?.getAuthorizationCodeSettingSuccess(passengers ?: arrayListOf(), null)
        }
    }
}
