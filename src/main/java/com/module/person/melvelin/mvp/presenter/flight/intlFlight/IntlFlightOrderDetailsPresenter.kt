/*
 * Loads and acts on an international flight order by sending small JSON requests through the
 * flight service inside the retrofit DSL and handing each response's resultData to a matching view
 * callback. Every method first shows loading, builds a body keyed by "OrderId" (some add a second
 * key), and on failure hides loading and toasts the error message. Only the order-detail load also
 * swaps in an error view with a retry. All view calls go through view?, so they are skipped when
 * no view is attached.
 */
package com.module.person.melvelin.mvp.presenter.flight.intlFlight

import com.base.app.core.model.entity.flight.domestic.FlightConfirmationDetailsEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationResult
import com.base.app.core.model.entity.flight.domestic.FlightReimbursementVoucherResult
import com.base.app.core.model.entity.flight.domestic.PolicyDownloadUrlResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderDetails
import com.base.app.core.util.mapToJsonRequestBody
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.toJson
import com.module.person.melvelin.mvp.presenter.BaseOrderPresenter
import app.api.ApiServices
import com.module.person.melvelin.mvp.contract.flight.intlFlight.IntlFlightOrderDetailsContract

class IntlFlightOrderDetailsPresenter : BaseOrderPresenter<IntlFlightOrderDetailsContract.View>(),
    IntlFlightOrderDetailsContract.Presenter {

    /**
     * purposeType is never sent to the server. It is only carried into the retry lambda so that a
     * retry repeats the exact same call.
     */
    override fun getOrderDetail(orderId: String, purposeType: Int) {
        view?.showLoading(true)
        retrofit<IntlFlightOrderDetails> {
            api {
                val map = linkedMapOf(
                    "OrderId" to orderId,
                )
                val viewModel = ApiServices.instance.flightService
                viewModel.getIntlFlightOrderDetail(map.mapToJsonRequestBody())
            }
            // Success only fills the view and reveals the container. This path never calls
            // hideLoading.
            onSuccess {
                view?.getOrderDetailSuccess(it.resultData)
                view?.hideErrorView()
                view?.showContainer()
            }
            onFailed { error, isNetworkError ->
                view?.hideLoading()
                // The retry lambda calls this method again with the same arguments, so each retry
                // shows loading and issues a fresh request.
                view?.showErrorView(error) { getOrderDetail(orderId, purposeType) }
                ToastUtils.showText(error.message)

            }
        }
    }

    /**
     * 获取报销凭证列表
     */
    override fun getReimbursementVoucherList(orderId: String?) {
        view?.showLoading()
        retrofit<FlightReimbursementVoucherResult> {
            api {
                // A null orderId is replaced with an empty string, so the OrderId key is always
                // present with a string value.
                val map = linkedMapOf(
                    "OrderId" to (orderId ?: ""),
                )
                val viewModel = ApiServices.instance.flightService
                viewModel.getIntlFlightReimbursementVoucherList(map.mapToJsonRequestBody())
            }
            onSuccess { resp ->
                view?.hideLoading()
                view?.getReimbursementVoucherListSuccess(resp.resultData)
            }
            onFailed { error, isNetworkError ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * 取消订单
     */
    override fun cancelOrder(orderId: String) {
        view?.showLoading()
        retrofit<Boolean> {
            api {
                val map = linkedMapOf(
                    "OrderId" to orderId
                )
                // The body is built in two steps: the map is serialized with toJson and then
                // wrapped by toJsonRequestBody. The other methods use mapToJsonRequestBody
                // instead.
                val body = map.toJson().toJsonRequestBody()
                val viewModel = ApiServices.instance.flightService
                viewModel.cancelIntlFlightOrder(body)
            }
            onSuccess { resp ->
                view?.hideLoading()
                // The Boolean resultData is forwarded unchanged, so the view decides what a false
                // or null result means.
                view?.cancelOrderSuccess(resp.resultData)
            }

            onFailed { error, isNetworkError ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * 获取确认函详细信息
     */
    override fun getConfirmationDetails(
        orderID: String?,
        entity: FlightConfirmationItemEntity?
    ) {
        view?.showLoading()
        retrofit<FlightConfirmationDetailsEntity> {
            api {
                // Both ids fall back to empty strings when missing. A null entity therefore sends
                // an empty ConfirmationSheetInfoId rather than skipping the request.
                val map = linkedMapOf(
                    "OrderId" to (orderID ?: ""),
                    "ConfirmationSheetInfoId" to (entity?.id ?: ""),
                )
                val viewModel = ApiServices.instance.flightService
                viewModel.getIntlFlightConfirmationDetails(map.mapToJsonRequestBody())
            }

            // The lambda parameter is named it explicitly, so it behaves like the implicit one
            // used in the other success handlers.
            onSuccess { it ->
                view?.hideLoading()
                view?.getConfirmationDetailsSuccess(it.resultData)
            }

            onFailed { error, isNetworkError ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     *获取确认函列表
     */
    override fun getConfirmationList(orderID: String?) {
        view?.showLoading()

        retrofit<FlightConfirmationResult> {
            api {
                val map = linkedMapOf(
                    "OrderId" to (orderID ?: ""),
                )
                val viewModel = ApiServices.instance.flightService
                viewModel.getIntlFlightConfirmationList(map.mapToJsonRequestBody())
            }

            onSuccess {
                view?.hideLoading()
                view?.getConfirmationListSuccess(it.resultData)
            }

            onFailed { error, isNetworkError ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }
    /**
     * 获取保单下载链接
     */
    override fun getInsurancePolicyDownloadUrl(orderId: String?, policyNo: String?) {
        view?.showLoading()
        retrofit<PolicyDownloadUrlResult> {
            api {
                // Unlike the other lookups, null orderId or policyNo values go into the map
                // unchanged, with no empty-string fallback.
                val params = linkedMapOf(
                    "OrderId" to orderId,
                    "PolicyNo" to policyNo
                )
                val s = ApiServices.instance.flightService
                s.getInsurancePolicyDownloadUrl(params.mapToJsonRequestBody())
            }
            onSuccess {
                view?.hideLoading()
                // Only the download URL is forwarded, and a null resultData gives the view a null
                // URL.
                view?.getInsurancePolicyDownloadUrlSuccess(it.resultData?.downLoadUrl)
            }
            onFailed { e, network ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
