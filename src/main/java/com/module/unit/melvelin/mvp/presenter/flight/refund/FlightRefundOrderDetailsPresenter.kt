/*
 * Presenter for the flight refund order details screen. Each method shows loading on the view and
 * sends a request through the retrofit api/onSuccess/onFailed block, picking the domestic or
 * international endpoint by isIntl, then hides loading in both branches and toasts the failure
 * message. After an attachment upload succeeds, the presenter reloads the whole detail through
 * getRefundOrderDetail. A failed detail load shows an error view whose retry calls the same method
 * again with the same arguments.
 */
package com.module.unit.melvelin.mvp.presenter.flight.refund

import ai.RefundOrderDetailsView
import com.base.app.core.api.NetHelper
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.model.params.VettingParams
import com.base.app.core.model.params.flight.refundChange.DeleteRefundAttachFileParams
import com.base.app.core.model.params.flight.UploadRefundAttachFileParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import kotlinx.coroutines.async
import app.remind.RefundOrderDetailsContract

class FlightRefundOrderDetailsPresenter : BaseOrderPresenter<RefundOrderDetailsView>(), RefundOrderDetailsContract {
    override fun checkVettingOrder(vettingParams: VettingParams?) {
        (view as RefundOrderDetailsView?)?.showLoading()
        // Captured so the callbacks below reach this presenter's view through an explicit
        // reference.
        val presenter = this
        retrofit {
            api {
                val map = mutableMapOf<String, Any?>()
                // A null vettingParams sends RefundNo as null rather than skipping the request.
                map["RefundNo"] = vettingParams?.id
                map["LanguageType"] = AppPreferences.instance.language
                NetHelper.instance.apiKt().checkVettingFlightRefundFee(TravelUtils.mapToJsonRequestBody(map))
            }
            onSuccess { data ->
                (presenter.view as RefundOrderDetailsView?)?.hideLoading()
                (presenter.view as RefundOrderDetailsView?)?.checkVettingPriceResult(vettingParams, data.resultData)
            }
            onFailed { msg, _ ->
                (presenter.view as RefundOrderDetailsView?)?.hideLoading()
                ToastUtils.show(msg.message)
            }
        }
    }

    override fun deleteOrderAttachFile(isIntl: Boolean, position: Int, deleteParams: DeleteRefundAttachFileParams?) {
        (view as RefundOrderDetailsView?)?.showLoading()
        val presenter = this
        retrofit {
            api {
                // The whole params object is serialized to JSON as the body, and the same body is
                // used for both endpoints.
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(deleteParams))
                if (isIntl) NetHelper.instance.apiKt()
                    .deleteIntlFlightRefundOrderAttachFile(body)
                else NetHelper.instance.apiKt().deleteFlightRefundOrderAttachFile(body)
            }
            // The response body is not read; only the position is passed back to the view.
            onSuccess {
                (presenter.view as RefundOrderDetailsView?)?.hideLoading()
                (presenter.view as RefundOrderDetailsView?)?.uploadAttachFileError(position)
            }
            onFailed { msg, _ ->
                (presenter.view as RefundOrderDetailsView?)?.hideLoading()
                ToastUtils.show(msg.message)
            }
        }
    }

    override fun getRefundOrderDetail(isIntl: Boolean, orderId: String?) {
        val presenter = this
        (view as RefundOrderDetailsView?)?.showLoading(true)
        retrofit {
            api {
                // Both requests start at once: settings through presenter.async and the detail
                // through the block's own async. If either call throws, its await rethrows, so no
                // result is returned.
                val configJob = presenter.async {
                    NetHelper.instance.apiKt().getSettingsAndPermission()
                }

                val orderDetailApi = async {
                    val map = mutableMapOf<String, String?>()
                    // Detail requests use the key ID, while cancelOrder sends lowercase id; each
                    // key is sent exactly as written.
                    map["ID"] = orderId
                    if (isIntl) NetHelper.instance.apiFlight().getIntlFlightRefundOrderDetail(
                        TravelUtils.mapToJsonRequestBody(map)
                    )
                    else NetHelper.instance.apiFlight().getFlightRefundOrderDetail(
                        TravelUtils.mapToJsonRequestBody(map)
                    )
                }
                // Settings are applied before the order detail is handed back
                ConfigResp.refreshData(configJob.await())
                // As the last expression, this awaited detail response is the block's result and
                // arrives in onSuccess as data.
                orderDetailApi.await()
            }
            // Details are loaded before the dialog, loading indicator and error view are cleared.
            onSuccess { data ->
                (presenter.view as RefundOrderDetailsView?)?.loadRefundOrderDetails(data.resultData)
                (presenter.view as RefundOrderDetailsView?)?.dismissDialog()

                (presenter.view as RefundOrderDetailsView?)?.hideLoading()
                (presenter.view as RefundOrderDetailsView?)?.hideErrorView()
            }
            onFailed { msg, _ ->
                (presenter.view as RefundOrderDetailsView?)?.hideLoading()
                (presenter.view as RefundOrderDetailsView?)?.showErrorView(msg) { presenter.getRefundOrderDetail(isIntl, orderId) }
                ToastUtils.show(msg.message)
            }
        }
    }

    override fun uploadOrderAttachFile(isIntl: Boolean, uploadParams: UploadRefundAttachFileParams?) {
        (view as RefundOrderDetailsView?)?.showLoading()
        val presenter = this
        retrofit {
            api {
                // The upload params are serialized whole, like the delete body, and the success
                // response is not read.
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(uploadParams))
                if (isIntl) NetHelper.instance.apiKt()
                    .uploadIntlFlightRefundOrderAttachFile(body)
                else NetHelper.instance.apiKt().uploadFlightRefundOrderAttachFile(body)
            }
            onSuccess {
                (presenter.view as RefundOrderDetailsView?)?.hideLoading()
                // Reloads the detail using uploadParams.id as the order id; a null uploadParams
                // passes null as orderId.
                presenter.getRefundOrderDetail(isIntl, uploadParams?.id)
            }
            onFailed { msg, _ ->
                (presenter.view as RefundOrderDetailsView?)?.hideLoading()
                ToastUtils.show(msg.message)
            }
        }
    }

    override fun cancelOrder(isIntl: Boolean, orderId: String?) {
        (view as RefundOrderDetailsView?)?.showLoading()
        val presenter = this
        retrofit {
            api {
                val map = mutableMapOf<String, String?>()
                map["id"] = orderId
                // The map is turned into JSON by JsonUtil and then wrapped, whereas the other map
                // requests go through mapToJsonRequestBody.
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(map))
                if (isIntl) NetHelper.instance.apiFlight().cancelIntlFlightRefundOrder(body)
                else NetHelper.instance.apiFlight().cancelFlightRefundOrder(body)
            }
            onSuccess { data ->
                (presenter.view as RefundOrderDetailsView?)?.hideLoading()
                (presenter.view as RefundOrderDetailsView?)?.cancelOrderResult(data.resultData)
            }
            onFailed { msg, _ ->
                (presenter.view as RefundOrderDetailsView?)?.hideLoading()
                ToastUtils.show(msg.message)
            }
        }
    }
}
