/*
 * Runs the invoice screen's network requests through the retrofit block and reports the results to
 * the view, which may be null and is only reached through safe calls. Each request shows loading
 * first and hides it in both outcomes. Failures show the error message as a toast. Loading the
 * details also refreshes the shared settings configuration in the same request.
 */
package com.module.unit.melvelin.mvp.presenter.invoice

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.invoice.InvoiceDetailsEntity
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.model.params.invoice.InvoiceApplyParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.presenter.BaseOrderPresenter
import constant.InvoiceConstants
import contract.InvoiceCallback
import contract.InvoiceDetailsContract
import kotlinx.coroutines.async
import app.navigation.AppNavigator
import app.util.ResourceHelper
import app.util.StringUtils

class InvoiceDetailsPresenter : BaseOrderPresenter<InvoiceCallback>(), InvoiceDetailsContract {

    /**
     * Opens the instructions web page only when the returned URL is non-empty; otherwise the call
     * ends after hiding the loading indicator.
     */
    override fun getInvoiceInstructions() {
        view?.showLoading()
        retrofit<String> {
            api { NetHelper.getInstance().apiInvoice().getInvoiceInstructions() }
            onSuccess {
                view?.hideLoading()
                val url = it.resultData
                if (StringUtils.isNotEmpty(url)) {
                    AppNavigator.openWebWithTitle(url, ResourceHelper.getString(R.string.InvoiceInst))
                }
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
            }
        }
    }

    /**
     * The id may be null and is put into the request body as it stands, together with the email
     * under the keys "Id" and "Email".
     */
    override fun repeatApply(id: String?, email: String) {
        view?.showLoading()
        retrofit<Any> {
            api {
                val map = mutableMapOf<String, Any?>().apply {
                    put("Id", id)
                    put("Email", email)
                }
                NetHelper.getInstance().apiInvoice().getInvoiceRepeat(TravelUtils.mapToJsonRequestBody(map))
            }
            onSuccess { view?.hideLoading(); view?.onSendSuccess() }
            onFailed { error, _ -> view?.hideLoading(); ToastUtils.showText(error.message);  }
        }
    }

    override fun applyInvoice(applyParams: InvoiceApplyParams) {
        view?.showLoading()
        retrofit<Any> {
            api {
                // The whole parameter object is serialized to JSON as the request body, so any
                // field it holds is sent.
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(applyParams))
                NetHelper.getInstance().apiInvoice().getInvoiceApply(body)
            }
            onSuccess { view?.hideLoading(); view?.onSubmitSuccess() }
            onFailed { error, _ -> view?.hideLoading(); ToastUtils.showText(error.message); }
        }
    }

    override fun getInvoiceDetail(businessType: Int, orderId: String) {
        view?.showLoading()
        retrofit<InvoiceDetailsEntity> {
            api {
                // Both requests start at once inside the api block, so their network time
                // overlaps.
                val configJob = async { NetHelper.getInstance().apiKt().getSettingsAndPermission() }
                val invoiceJob = async {
                    val map = mutableMapOf<String, Any>().apply {
                        put("BusinessType", businessType)
                        put("OrderNo", orderId)
                    }
                    NetHelper.getInstance().apiInvoice().getInvoiceDetails(TravelUtils.mapToJsonRequestBody(map))
                }
                // The settings response is passed to ConfigResp before the invoice response is
                // returned, so the configuration is refreshed before onSuccess receives the
                // details.
                ConfigResp.refreshData(configJob.await())
                invoiceJob.await()
            }
            onSuccess {
                view?.hideLoading()
                view?.hideErrorView()
                view?.onDetailsLoaded(it.resultData)
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showText(error.message)
                // The retry action calls this method again with the same arguments, which repeats
                // both requests.
                view?.showErrorView(error) { getInvoiceDetail(businessType, orderId) }
            }
        }
    }

    companion object {
        /**
         * Exposes the value as a static field to Java callers.
         */
        @JvmField
        val INVOICE_BUSINESS_TYPE = InvoiceConstants.BUSINESS_TYPE
    }
}
