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
import contract.IIntlFlightOrderDetailsPresenter
import view.IIntlFlightOrderDetailsView

/**
 * Presenter for the international flight order details screen. Each loader shows a loading state
 * first and clears it in both the success and failure callbacks.
 */
class IntlFlightOrderDetailsPresenter : BaseOrderPresenter<IIntlFlightOrderDetailsView>(),
    IIntlFlightOrderDetailsPresenter {

    override fun loadOrderDetail(orderId: String, purposeType: Int) {
        view?.setLoadingState(isLoading = true)
        retrofit<BaseResp<IntlFlightOrderDetails>> {
            api {
                // linkedMapOf keeps insertion order, so the keys go into the JSON body in the
                // order listed.
                val map = linkedMapOf(
                    "OrderId" to orderId,
                )
                val viewModel = ApiServices.instance.flightService
                viewModel.getIntlFlightOrderDetail(map.mapToJsonRequestBody())
            }
            onSuccess {
                view?.showOrderDetail(it.resultData)
                // Success clears the content loading state and reveals the content, while the
                // failure path calls hideLoading instead.
                view?.hideContentLoading()
                view?.setContentVisible(true)
            }
            onFailed { error, isNetworkError ->
                view?.hideLoading()
                // The retry action re-runs the load with the same orderId and purposeType,
                // although purposeType is not part of the request body.
                view?.showError(error) { loadOrderDetail(orderId, purposeType) }
                // The error message is shown as a toast as well as in the error view.
                ToastUtils.showText(error.message)

            }
        }
    }

    /**
     * 获取报销凭证列表
     */
    override fun loadReimbursementVoucherList(orderId: String?) {
        view?.showLoading()
        retrofit<BaseResp<FlightReimbursementVoucherResult>> {
            api {
                val map = linkedMapOf(
                    "OrderId" to (orderId ?: ""),
                )
                val viewModel = ApiServices.instance.flightService
                viewModel.getIntlFlightReimbursementVoucherList(map.mapToJsonRequestBody())
            }
            onSuccess { resp ->
                view?.hideLoading()
                view?.showReimbursementVoucherList(resp.resultData)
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
        retrofit<BaseResp<Boolean>> {
            api {
                val map = linkedMapOf(
                    "OrderId" to orderId
                )
                // This body is built by first serializing the map to a JSON string, not through
                // mapToJsonRequestBody.
                val body = map.toJson().toJsonRequestBody()
                val viewModel = ApiServices.instance.flightService
                viewModel.cancelIntlFlightOrder(body)
            }
            onSuccess { resp ->
                view?.hideLoading()
                // The Boolean resultData goes to the view as is, including when it is null.
                view?.setCancelResult(resp.resultData)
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
    override fun loadConfirmationDetails(
        orderID: String?,
        entity: FlightConfirmationItemEntity?
    ) {
        view?.showLoading()
        retrofit<BaseResp<FlightConfirmationDetailsEntity>> {
            api {
                val map = linkedMapOf(
                    "OrderId" to (orderID ?: ""),
                    "ConfirmationSheetInfoId" to (entity?.id ?: ""),
                )
                val viewModel = ApiServices.instance.flightService
                viewModel.getIntlFlightConfirmationDetails(map.mapToJsonRequestBody())
            }

            onSuccess { it ->
                view?.hideLoading()
                view?.showConfirmationDetails(it.resultData)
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
    override fun loadConfirmationList(orderID: String?) {
        view?.showLoading()

        retrofit<BaseResp<FlightConfirmationResult>> {
            api {
                val map = linkedMapOf(
                    "OrderId" to (orderID ?: ""),
                )
                val viewModel = ApiServices.instance.flightService
                viewModel.getIntlFlightConfirmationList(map.mapToJsonRequestBody())
            }

            onSuccess {
                view?.hideLoading()
                view?.showConfirmationList(it.resultData)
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
    override fun loadInsurancePolicyDownloadUrl(orderId: String?, policyNo: String?) {
        view?.showLoading()
        retrofit<BaseResp<PolicyDownloadUrlResult>> {
            api {
                // Unlike the other loaders, a null orderId or policyNo goes into the map unchanged
                // instead of becoming an empty string.
                val params = linkedMapOf(
                    "OrderId" to orderId,
                    "PolicyNo" to policyNo
                )
                val s = ApiServices.instance.flightService
                s.getInsurancePolicyDownloadUrl(params.mapToJsonRequestBody())
            }
            onSuccess {
                view?.hideLoading()
                // When resultData is null, the view receives a null URL.
                view?.setPolicyDownloadUrl(it.resultData?.downLoadUrl)
            }
            onFailed { e, network ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
