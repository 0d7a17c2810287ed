/*
 * Drives the domestic flight order screens by turning view actions into network calls and handing
 * the results back to the view. Each public method shows loading, builds a JSON body from a small
 * key map, and calls an endpoint through the retrofit DSL. On success it hides loading and passes
 * the payload to one FlightConfirmationCallback method; on failure it hides loading and toasts the
 * error message. The view is cast to a nullable callback at every use, so when it is null those
 * calls are skipped. getOrderDetail and getReimbursementVoucherList each run two requests
 * concurrently with async and merge them before onSuccess runs.
 */
package com.module.unit.melvelin.mvp.presenter.flight.domestic

import app.remind.OrderDetailsActions
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationItemEntity
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.model.params.VettingParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import flight.FlightConfirmationCallback
import kotlinx.coroutines.async

class FlightOrderDetailsPresenter : BaseOrderPresenter<FlightConfirmationCallback>(), OrderDetailsActions {

    /**
     * Sends the travel ID under "TravelID" and passes the result to onLoadingChanged.
     */
    override fun cancelOrder(travelId: String) {
        (view as FlightConfirmationCallback?)?.showLoading()
        retrofit {
            api {
                val param = mutableMapOf<String, Any?>().apply {
                    this["TravelID"] = travelId
                }
                // Unlike the other methods here, which use mapToJsonRequestBody, this body is
                // serialized through JsonUtil.toJson3 first.
                val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(param))
                NetHelper.getInstance().apiFlight().cancelFlightOrder(requestBody)
            }
            onSuccess {
                (view as FlightConfirmationCallback?)?.hideLoading()
                (view as FlightConfirmationCallback?)?.onLoadingChanged(it.resultData)
            }
            // Loading is hidden on both outcomes, so the indicator shown at the start is dismissed
            // even when the request fails.
            onFailed { error, _ ->
                (view as FlightConfirmationCallback?)?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * If params is null, OrderId is sent as null rather than the empty string that orEmpty gives
     * in the other methods.
     */
    override fun checkVettingOrder(params: VettingParams?) {
        (view as FlightConfirmationCallback?)?.showLoading()
        retrofit {
            api {
                val param = mutableMapOf<String, Any?>().apply {
                    this["OrderId"] = params?.getID()
                }
                val requestBody = TravelUtils.mapToJsonRequestBody(param)
                // This endpoint is on apiKt, not apiFlight.
                NetHelper.getInstance().apiKt().checkVettingFlightOrder(requestBody)
            }
            // The same params object is handed back to the view with the result.
            onSuccess {
                (view as FlightConfirmationCallback?)?.hideLoading()
                (view as FlightConfirmationCallback?)?.onVettingPriceChecked(params, it.resultData)
            }
            onFailed { error, _ ->
                (view as FlightConfirmationCallback?)?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * Both IDs fall back to an empty string, so both keys are always present in the body.
     */
    override fun getConfirmationDetails(orderId: String?, confirmationItem: FlightConfirmationItemEntity?) {
        (view as FlightConfirmationCallback?)?.showLoading()
        retrofit {
            api {
                val param = mutableMapOf<String, Any?>().apply {
                    this["OrderId"] = orderId.orEmpty()
                    this["ConfirmationSheetInfoId"] = confirmationItem?.getId().orEmpty()
                }
                val requestBody = TravelUtils.mapToJsonRequestBody(param)
                NetHelper.getInstance().apiFlight().getFlightConfirmationDetails(requestBody)
            }
            onSuccess {
                (view as FlightConfirmationCallback?)?.hideLoading()
                (view as FlightConfirmationCallback?)?.onConfirmationDetails(it.resultData)
            }
            onFailed { error, _ ->
                (view as FlightConfirmationCallback?)?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    override fun getConfirmationList(orderId: String?) {
        (view as FlightConfirmationCallback?)?.showLoading()
        retrofit {
            api {
                val param = mutableMapOf<String, Any?>().apply {
                    this["OrderId"] = orderId.orEmpty()
                }
                val requestBody = TravelUtils.mapToJsonRequestBody(param)
                NetHelper.getInstance().apiFlight().getFlightConfirmationList(requestBody)
            }
            onSuccess {
                (view as FlightConfirmationCallback?)?.hideLoading()
                (view as FlightConfirmationCallback?)?.onConfirmationResult(it.resultData)
            }
            onFailed { error, _ ->
                (view as FlightConfirmationCallback?)?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * orderId and policyNo go into the body as they are, so either may be sent as null.
     */
    override fun getInsurancePolicyDownloadUrl(orderId: String?, policyNo: String?) {
        (view as FlightConfirmationCallback?)?.showLoading()
        retrofit {
            api {
                val param = mutableMapOf<String, Any?>().apply {
                    this["OrderId"] = orderId
                    this["PolicyNo"] = policyNo
                }
                val requestBody = TravelUtils.mapToJsonRequestBody(param)
                NetHelper.getInstance().apiFlight().getInsurancePolicyDownloadUrl(requestBody)
            }
            // The download URL is delivered through showErrorMessage; if resultData is null, that
            // call receives null.
            onSuccess {
                (view as FlightConfirmationCallback?)?.hideLoading()
                (view as FlightConfirmationCallback?)?.showErrorMessage(it.resultData?.getDownLoadUrl())
            }
            onFailed { error, _ ->
                (view as FlightConfirmationCallback?)?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    override fun getOrderDetail(orderId: String, type: Int) {
        (view as FlightConfirmationCallback?)?.showLoading(true)
        retrofit {
            api {
                // settings and order details are requested in parallel
                val configJob = async {
                    NetHelper.getInstance().apiKt().getSettingsAndPermission()
                }
                val orderDetailApi = async {
                    val param = mutableMapOf<String, Any?>().apply {
                        this["ID"] = orderId//订单ID
                        this["Type"] = type
                    }
                    val requestBody = TravelUtils.mapToJsonRequestBody(param)
                    NetHelper.getInstance().apiFlight().getFlightOrderDetail(requestBody)
                }
                // Settings are awaited and written into ConfigResp before the order result is
                // awaited. If the settings request throws, the order response is never returned
                // from this block.
                ConfigResp.refreshData(configJob.await())
                orderDetailApi.await().apply {
                    // Passenger statuses are recomputed on the order before it reaches onSuccess;
                    // this is skipped when resultData is null.
                    resultData?.refreshPassengerStatus()
                }
            }
            // The error view is cleared as well, so one left by an earlier failed attempt
            // disappears once the details arrive.
            onSuccess {
                (view as FlightConfirmationCallback?)?.onOrderDetails(it.resultData)
                (view as FlightConfirmationCallback?)?.dismissDialog()
                (view as FlightConfirmationCallback?)?.hideLoading()
                (view as FlightConfirmationCallback?)?.hideErrorView()
            }
            onFailed { error, _ ->
                (view as FlightConfirmationCallback?)?.hideLoading()
                (view as FlightConfirmationCallback?)?.showErrorView(error) {
                    getOrderDetail(orderId, type)
                }
                ToastUtils.showText(error.message)
            }
        }
    }

    override fun getReimbursementVoucherList(orderId: String?) {
        (view as FlightConfirmationCallback?)?.showLoading()
        retrofit {
            api {
                val userInfoApi = async {
                    NetHelper.getInstance().apiKt().getLoginUserInfo()
                }
                val voucherInitApi = async {
                    val param = mutableMapOf<String, Any?>().apply {
                        // A null orderId becomes an empty string; IsInternational and BusinessType
                        // are fixed values for every call.
                        this["Id"] = orderId.orEmpty()
                        this["IsInternational"] = false
                        this["BusinessType"] = 1
                    }
                    val requestBody = TravelUtils.mapToJsonRequestBody(param)
                    NetHelper.getInstance().apiKt().getReimbursementVoucherList(requestBody)
                }
                // The voucher result is awaited first. User info is awaited and merged only when
                // the voucher data is non-null; otherwise the null data still goes on to
                // onSuccess.
                val reimbursementVoucherResult = voucherInitApi.await()
                val data = reimbursementVoucherResult.resultData
                if (data != null) {
                    data.refreshData(userInfoApi.await().resultData)
                }
                // Returns the voucher response wrapper itself, its data now refreshed with user
                // info, so onSuccess reads resultData as it would from a single call.
                reimbursementVoucherResult
            }
            onSuccess {
                (view as FlightConfirmationCallback?)?.hideLoading()
                (view as FlightConfirmationCallback?)?.onReimbursementVoucher(it.resultData)
            }
            onFailed { error, _ ->
                (view as FlightConfirmationCallback?)?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

}
