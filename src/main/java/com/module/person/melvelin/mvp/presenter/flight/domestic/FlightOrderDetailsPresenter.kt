/*
 * Fetches and acts on a domestic flight order: its details, reimbursement vouchers, confirmation
 * sheets, an insurance policy download URL, and cancellation. Each method follows the same path:
 * show loading, build an ordered string map of request keys, turn it into a JSON request body,
 * call the matching flightService endpoint inside the retrofit api block, then hand resultData to
 * the view on success or hide loading and toast the exception message on failure. All view calls
 * go through the nullable view, so they are skipped when no view is attached.
 */
package com.module.person.melvelin.mvp.presenter.flight.domestic

import app.api.ApiServices
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationItemEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.mvp.presenter.BaseOrderPresenter
import kotlinx.coroutines.async
import com.module.person.melvelin.mvp.contract.flight.domestic.FlightOrderDetailsContract

class FlightOrderDetailsPresenter : BaseOrderPresenter<FlightOrderDetailsContract.View>(), FlightOrderDetailsContract.Presenter {

    /**
     * Unlike the other methods, a failure here shows a retryable error view instead of only a
     * toast, and success reveals the page container.
     */
    override fun getOrderDetail(orderId: String) {
        view?.showLoading(true)
        retrofit {
            api {
                // The async call is awaited at once, so the request still runs one step after
                // another; the await lets resultData be changed before the api block returns it.
                val request = async {
                    val requestParams = LinkedHashMap<String, String?>()
                    // This endpoint takes the key "ID", while the voucher and confirmation
                    // endpoints take "OrderId".
                    requestParams.put("ID", orderId)
                    val requestBody = TravelUtils.mapToJsonRequestBody(requestParams)
                    ApiServices.instance.flightService.getFlightOrderDetail(requestBody)
                }
                // Passenger status is refreshed before the details reach the view
                request.await().apply {
                    resultData?.refreshPassengerStatus()
                }
            }
            onSuccess { data ->
                view?.apply {
                    // The data is delivered first, and only then is the error view hidden and the
                    // container shown, so the view already holds the details when it becomes
                    // visible.
                    getOrderDetailSuccess(data.resultData)
                }
                view?.apply {
                    hideErrorView()
                }
                view?.apply {
                    showContainer()
                }
            }
            onFailed { e, _ ->
                view?.apply {
                    hideLoading()
                    // The retry lambda calls getOrderDetail again with the same orderId, so a
                    // retry repeats the whole flow, including showLoading(true).
                    showErrorView(e) { getOrderDetail(orderId) }
                }
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun getReimbursementVoucherList(orderId: String?) {
        view?.showLoading()
        retrofit {
            api {
                val requestParams = LinkedHashMap<String, String?>().apply {
                    // A null orderId is sent as an empty string, so the "OrderId" key is always
                    // present in the body.
                    put("OrderId", orderId ?: "")
                }
                ApiServices.instance.flightService
                    .getFlightReimbursementVoucherList(
                        TravelUtils.mapToJsonRequestBody(requestParams)
                    )
            }
            onSuccess { data ->
                view?.apply {
                    hideLoading()
                    getReimbursementVoucherListSuccess(data.resultData)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun cancelOrder(travelID: String) {
        view?.showLoading()
        retrofit {
            api {
                val requestParams = LinkedHashMap<String, String?>().apply {
                    // Cancellation is keyed by the travel ID, not by the order ID used by the
                    // other requests.
                    put("TravelID", travelID)
                }
                // The body is built in two steps, serialising with JsonUtil.toJson3 and then
                // wrapping with toJsonRequestBody, rather than through mapToJsonRequestBody.
                val msgJson = JsonUtil.toJson3(requestParams)
                val requestBody = TravelUtils.toJsonRequestBody(msgJson)
                ApiServices.instance.flightService.cancelFlightOrder(requestBody)
            }
            onSuccess { data ->
                view?.apply {
                    hideLoading()
                    cancelOrderSuccess(data.resultData)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun getConfirmationDetails(
        orderId: String?,
        entity: FlightConfirmationItemEntity?,
    ) {
        view?.showLoading()
        retrofit {
            api {
                val requestParams = LinkedHashMap<String, String?>().apply {
                    put("OrderId", orderId ?: "")
                    // If entity or its id is null, an empty string is sent, so both keys are
                    // always present.
                    put("ConfirmationSheetInfoId", entity?.id ?: "")
                }
                ApiServices.instance.flightService.getFlightConfirmationDetails(
                    TravelUtils.mapToJsonRequestBody(requestParams)
                )
            }
            onSuccess { data ->
                view?.apply {
                    hideLoading()
                    getConfirmationDetailsSuccess(data.resultData)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun getConfirmationList(orderId: String?) {
        view?.showLoading()
        retrofit {
            api {
                val requestParams = LinkedHashMap<String, String?>().apply {
                    put("OrderId", orderId ?: "")
                }
                ApiServices.instance.flightService.getFlightConfirmationList(
                    TravelUtils.mapToJsonRequestBody(requestParams)
                )
            }
            onSuccess { data ->
                view?.apply {
                    hideLoading()
                    // The list result is passed to the view unchanged; a null resultData reaches
                    // getConfirmationListSuccess as null.
                    getConfirmationListSuccess(data.resultData)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }

    }

    override fun getInsurancePolicyDownloadUrl(orderId: String?, policyNo: String?) {
        view?.showLoading()
        retrofit {
            api {
                val requestParams = LinkedHashMap<String, String?>().apply {
                    // Here null orderId or policyNo values are put into the map as they are, with
                    // no empty-string fallback as in the other methods.
                    put("OrderId", orderId)
                    put("PolicyNo", policyNo)
                }
                ApiServices.instance.flightService
                    .getInsurancePolicyDownloadUrl(TravelUtils.mapToJsonRequestBody(requestParams))
            }
            onSuccess { data ->
                view?.apply {
                    hideLoading()
                    // Only the download URL is passed on; if resultData is null, the view receives
                    // null.
                    getInsurancePolicyDownloadUrlSuccess(data.resultData?.getDownLoadUrl())
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
