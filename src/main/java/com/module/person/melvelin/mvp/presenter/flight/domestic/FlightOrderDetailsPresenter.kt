package com.module.person.melvelin.mvp.presenter.flight.domestic

import app.api.ApiServices
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationItemEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.mvp.presenter.BaseOrderPresenter
import kotlinx.coroutines.async
import le.FlightOrderDetailsContract
import oe.FlightOrderDetailsView

class FlightOrderDetailsPresenter : BaseOrderPresenter(), FlightOrderDetailsContract {

    override fun loadOrderDetail(orderId: String) {
        (D() as? FlightOrderDetailsView)?.setProgressVisible(true)
        retrofit {
            api {
                // The request is awaited immediately below, so it finishes before the passenger
                // status refresh.
                val request = async {
                    // LinkedHashMap keeps the keys in insertion order.
                    val requestParams = LinkedHashMap<String, String?>()
                    requestParams.put("ID", orderId)
                    val requestBody = TravelUtils.mapToJsonRequestBody(requestParams)
                    ApiServices.instance.flightService.getFlightOrderDetail(requestBody)
                }
                // Passenger status is refreshed before the details reach the view
                request.await().apply {
                    // The refresh runs inside the api block, so it happens before onSuccess and is
                    // skipped when resultData is null.
                    resultData?.refreshPassengerStatus()
                }
            }
            onSuccess { data ->
                (D() as? FlightOrderDetailsView)?.apply {
                    // The order details are shown before the content state is switched on.
                    showOrderDetails(data.resultData)
                }
                (D() as? FlightOrderDetailsView)?.apply {
                    showContent()
                }
                (D() as? FlightOrderDetailsView)?.apply {
                    setContentVisible(true)
                }
            }
            onFailed { e, _ ->
                (D() as? FlightOrderDetailsView)?.apply {
                    hideLoading()
                    // The retry callback runs the whole load again with the same orderId, progress
                    // indicator included.
                    showRetryError(e) { loadOrderDetail(orderId) }
                }
                // The toast is shown even when the view cast yields null.
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun loadReimbursementVoucherList(orderId: String?) {
        (D() as? FlightOrderDetailsView)?.showLoading()
        retrofit {
            api {
                val requestParams = LinkedHashMap<String, String?>().apply {
                    // A null orderId is sent as an empty string, so the key is always present.
                    put("OrderId", orderId ?: "")
                }
                ApiServices.instance.flightService
                    .getFlightReimbursementVoucherList(
                        TravelUtils.mapToJsonRequestBody(requestParams)
                    )
            }
            onSuccess { data ->
                (D() as? FlightOrderDetailsView)?.apply {
                    hideLoading()
                    showReimbursementVoucherList(data.resultData)
                }
            }
            onFailed { e, _ ->
                (D() as? FlightOrderDetailsView)?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun cancelOrder(travelID: String) {
        (D() as? FlightOrderDetailsView)?.showLoading()
        retrofit {
            api {
                val requestParams = LinkedHashMap<String, String?>().apply {
                    put("TravelID", travelID)
                }
                // This request is built as a JSON string and then wrapped, unlike the others,
                // which go through mapToJsonRequestBody.
                val msgJson = JsonUtil.toJson3(requestParams)
                val requestBody = TravelUtils.toJsonRequestBody(msgJson)
                ApiServices.instance.flightService.cancelFlightOrder(requestBody)
            }
            onSuccess { data ->
                (D() as? FlightOrderDetailsView)?.apply {
                    hideLoading()
                    showCancelResult(data.resultData)
                }
            }
            onFailed { e, _ ->
                (D() as? FlightOrderDetailsView)?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun loadConfirmationDetails(
        orderId: String?,
        entity: FlightConfirmationItemEntity?,
    ) {
        (D() as? FlightOrderDetailsView)?.showLoading()
        retrofit {
            api {
                val requestParams = LinkedHashMap<String, String?>().apply {
                    put("OrderId", orderId ?: "")
                    // With no entity, ConfirmationSheetInfoId is sent as an empty string, not left
                    // out.
                    put("ConfirmationSheetInfoId", entity?.id ?: "")
                }
                ApiServices.instance.flightService.getFlightConfirmationDetails(
                    TravelUtils.mapToJsonRequestBody(requestParams)
                )
            }
            onSuccess { data ->
                (D() as? FlightOrderDetailsView)?.apply {
                    hideLoading()
                    showConfirmationDetails(data.resultData)
                }
            }
            onFailed { e, _ ->
                (D() as? FlightOrderDetailsView)?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun loadConfirmationList(orderId: String?) {
        (D() as? FlightOrderDetailsView)?.showLoading()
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
                (D() as? FlightOrderDetailsView)?.apply {
                    hideLoading()
                    showConfirmationList(data.resultData)
                }
            }
            onFailed { e, _ ->
                (D() as? FlightOrderDetailsView)?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }

    }

    override fun loadInsurancePolicyDownloadUrl(orderId: String?, policyNo: String?) {
        (D() as? FlightOrderDetailsView)?.showLoading()
        retrofit {
            api {
                val requestParams = LinkedHashMap<String, String?>().apply {
                    // Unlike the other requests, null orderId and policyNo are put into the map as
                    // null, not replaced with an empty string.
                    put("OrderId", orderId)
                    put("PolicyNo", policyNo)
                }
                ApiServices.instance.flightService
                    .getInsurancePolicyDownloadUrl(TravelUtils.mapToJsonRequestBody(requestParams))
            }
            onSuccess { data ->
                (D() as? FlightOrderDetailsView)?.apply {
                    hideLoading()
                    // A null resultData passes a null URL to the view, so showPolicyDownloadUrl
                    // must accept null.
                    showPolicyDownloadUrl(data.resultData?.getDownLoadUrl())
                }
            }
            onFailed { e, _ ->
                (D() as? FlightOrderDetailsView)?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
