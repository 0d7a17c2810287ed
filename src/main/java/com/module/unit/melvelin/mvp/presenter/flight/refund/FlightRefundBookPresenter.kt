/*
 * Loads refund approval data and refund init data for a flight order, and submits the refund, for
 * domestic or international flights. Each method shows loading on the view, runs a retrofit block
 * whose api result goes to onSuccess or onFailed, and hides loading in both paths. A failed call
 * shows the error message as a toast. The init call also refreshes ConfigResp settings before its
 * refund data reaches the view.
 */
package com.module.unit.melvelin.mvp.presenter.flight.refund

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.model.params.flight.FlightRefundApprovalParams
import com.base.app.core.model.params.flight.FlightSaveRefundParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import kotlinx.coroutines.async
import com.base.app.core.util.mapToJsonRequestBody
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.flight.refund.FlightRefundBookContract

class FlightRefundBookPresenter : BasePresenter<FlightRefundBookContract.View>(), FlightRefundBookContract.Presenter {

    /**
     * 航班退票审批信息
     */
    override fun getApprovalInitInfo(bean: QueryRefundBean, requestParams: FlightRefundApprovalParams) {
        view?.showLoading()
        retrofit {
            api {
                val requestBody = TravelUtils.createRequestBody(JsonUtil.toJson(requestParams))
                // The international endpoint is used only when isIntl is exactly true; false or
                // null both take the domestic endpoint.
                if (bean?.isIntl == true) {
                    NetHelper.getInstance().apiFlight().getIntlFlightRefundApprovalInitInfo(requestBody)
                } else {
                    NetHelper.getInstance().apiFlight().getFlightRefundApprovalInitInfo(requestBody)
                }
            }
            onSuccess {
                view?.hideLoading()
                // The response's resultData is handed to the view as it stands.
                view?.getApprovalInitInfoSuccess(it.resultData)
            }
            onFailed { error, showToast ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * 航班退票初始化信息
     */
    override fun getFlightRefundInitInfo(bean: QueryRefundBean) {
        view?.showLoading(true)
        retrofit {
            api {
                // Settings and refund init data are requested in parallel; settings are applied first
                val getSettings = async { NetHelper.getInstance().apiKt().getSettingsAndPermission() }
                // Runs alongside the settings request, so the two network calls overlap instead of
                // running one after the other.
                val flightRefundInit = async {
                    // The same key names serve both endpoints; null bean fields are still put in
                    // the map as null values.
                    val params = HashMap<String, Any?>().apply {
                        this["OrderId"] = bean?.orderId
                        this["PassengerIds"] = bean?.passengerIds
                        this["RefundType"] = bean?.refundType
                    }
                    if (bean?.isIntl == true) {
                        NetHelper.getInstance().apiFlight().getIntlFlightRefundInitInfo(params.mapToJsonRequestBody())
                    } else {
                        // Only the domestic request carries SegmentIds; the international body has
                        // just OrderId, PassengerIds and RefundType.
                        params["SegmentIds"] = bean?.segmentIds
                        NetHelper.getInstance().apiFlight().getFlightRefundInitInfo(params.mapToJsonRequestBody())
                    }
                }
                // Settings are awaited and stored before the refund result, so ConfigResp already
                // holds the new data when onSuccess runs.
                ConfigResp.refreshData(getSettings.await())
                // As the block's last expression, this response is what onSuccess receives as it.
                flightRefundInit.await()
            }
            onSuccess {
                view?.hideLoading()
                view?.getFlightRefundInitInfoSuccess(it.resultData)
            }
            onFailed { error, showToast ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * 航班退票提交订单
     */
    override fun submitRefundOrder(bean: QueryRefundBean, requestParams: FlightSaveRefundParams) {
        view?.showLoading()
        retrofit {
            api {
                val requestBody = TravelUtils.createRequestBody(JsonUtil.toJson(requestParams))
                if (bean?.isIntl == true) {
                    NetHelper.getInstance().apiFlight().saveIntlFlightRefundOrder(requestBody)
                } else {
                    NetHelper.getInstance().apiFlight().saveFlightRefundOrder(requestBody)
                }
            }
            onSuccess {
                view?.hideLoading()
                // Passes back the submitted request parameters, not the save response, so the view
                // works from what it sent.
                view?.submitRefundOrderSuccess(requestParams)
            }
            onFailed { error, showToast ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

}
