/*
 * Presenter for the international flight refund screen: it loads the refund setup data, checks a
 * refund request and decides whether an authorization-code setting must be fetched. Each request
 * shows the view's loading state and hides it on success or failure, passes the result to the
 * matching view callback, and shows a failure's message as a toast. The setup load uses
 * coroutine-style `retrofit` blocks, while the refund check uses an Rx observer registered through
 * `addSubscribe`.
 */
package com.module.unit.melvelin.mvp.presenter.intlFlight

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.flight.CheckFlightRefundResult
import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightBookRefundInitEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.common.AuthCodeSettingsEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.intlflight.IntlFlightRefundApprovalParams
import com.base.app.core.model.params.intlflight.IntlFlightSaveRefundParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.intlFlight.IntlFlightRefundContract
import kotlinx.coroutines.async

/**
 *  desc: 国际机票退票
 */
class IntlFlightRefundPresenter : BasePresenter<IntlFlightRefundContract.View>(),
        IntlFlightRefundContract.Presenter {

    /**
     * Two independent requests are started concurrently in the `api` block: the general settings
     * and the refund setup data for this ticket and PNR. The refund data is then configured from
     * those settings before the view receives it.
     */
    override fun getFlightRefundInitInfo(itktID: String?, pnrID: String?, travelType: Int) {
        view?.showLoading(true)

        retrofit {

            api {
                // settings and refund init info are requested in parallel
                val flightSettingDefer = async {
                    NetHelper.getInstance().apiKt().geInitSetting()
                }

                val requestBodyDefer = async {
                    val params = HashMap<String, String?>()
                    params["ItktID"] = itktID
                    params["PnrID"] = pnrID
                    NetHelper.getInstance().apiKt()
                            .getIntlFlightRefundInitInfo(HsUtil.getRequestBody(params))
                }

                // Both results must be awaited before use, because the setup entity is configured
                // with the settings response below.
                val flightSetting = flightSettingDefer.await()
                val requestBody = requestBodyDefer.await()

                // The shared settings are refreshed first, and the same settings response plus
                // `travelType` then configure the setup entity. If `resultData` is null, that step
                // is skipped but the response still goes to `onSuccess`.
                SettingManage.getInstance().refreshData(flightSetting)
                requestBody.resultData?.initSetting(flightSetting.resultData, travelType)
                // The block's last expression becomes the response that `onSuccess` receives as
                // `it`.
                requestBody
            }

            onSuccess {
                view?.hideLoading()
                view?.getFlightRefundInitInfoSuccess(it.resultData)
            }

            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }

    }

    /**
     * Only `refundApprovalParams` is serialized and sent. `params` is not sent; it is handed back
     * unchanged to `checkRefundSuccess` together with the server's check result.
     */
    override fun checkRefund(params: IntlFlightSaveRefundParams, refundApprovalParams: IntlFlightRefundApprovalParams?) {
        view?.showLoading()
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(refundApprovalParams))
        addSubscribe(NetHelper.getInstance().api().checkIntlFlightRefundInfo(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<CheckFlightRefundResult>() {
                    override fun onSuccess(data: BaseResp<CheckFlightRefundResult>) {
                        view?.hideLoading()
                        view?.checkRefundSuccess(params, data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }

    /**
     * The server is called only when an authorization-code setting exists and asks for the code to
     * be displayed. Otherwise the view gets a null setting right away.
     */
    override fun getAuthorizationCodeSetting(refundInit: IntlFlightBookRefundInitEntity?,
                                             passengers: List<FlightRefundPassengerEntity>?,
                                             authSetting: AuthCodeSettingsEntity?) {
        if (authSetting != null && authSetting.isDisplayAuthorizationCode) {
            view?.showLoading()

            retrofit {
                api {
                    val params = CheckAuthCodeSettingsParams(passengers)
                    params.businessType = 16
                    // On this path `refundInit` is required: the non-null assertion throws if it
                    // is null, and no request is made.
                    params.intlFlightRefund = refundInit!!.segmentAll

                    val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params))
                    NetHelper.getInstance().apiKt().getAuthorizationCodeSetting(requestBody)
                }

                onSuccess{
                    view?.hideLoading()
                    // The same `passengers` list passed in is returned to the view together with
                    // the fetched setting.
                    view?.getAuthorizationCodeSettingSuccess(passengers, it.resultData)
                }

                onFailed { e, _ ->
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }

        } else {
            // No loading indicator or request happens here; the view still receives the
            // passengers, so the screen can go on without an authorization code.
            view?.getAuthorizationCodeSettingSuccess(passengers, null)
        }

    }
}
