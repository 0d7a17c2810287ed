/*
 * Presenter for invoice screens whose four requests all follow one pattern: show loading, send the
 * call through the retrofit DSL, and hide loading on either outcome. On success each result goes
 * to the view, except the instructions address, which this class opens as a web page itself. On
 * failure the error message is toasted, and only the detail request also offers a retry. Every
 * view call uses ?., so with no view attached those updates are skipped.
 */
package com.module.person.melvelin.mvp.presenter.invoice

import app.api.ApiServices
import com.base.app.core.R
import com.base.app.core.model.entity.invoice.InvoiceDetailsEntity
import com.base.app.core.model.params.invoice.InvoiceApplyParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.mvp.presenter.BaseOrderPresenter
import com.module.person.melvelin.mvp.contract.invoice.InvoiceDetailsContract
import app.navigation.AppNavigator
import app.util.ResourceHelper
import app.util.StringUtils

class InvoiceDetailsPresenter : BaseOrderPresenter<InvoiceDetailsContract.View>(),
    InvoiceDetailsContract.Presenter {

    companion object {

        /**
         * Inside getInvoiceDetail, the parameter of the same name shadows this constant.
         */
        const val businessType = -15

    }

    // 发票申请
    override fun applyInvoice(applyParams: InvoiceApplyParams) {
        view?.showLoading()
        // The response payload is typed Any and never read, so success alone triggers the
        // callback.
        retrofit<Any> {
            // The params object is serialized to JSON and wrapped as the request body.
            api { ApiServices.instance.invoiceService.getInvoiceApply(TravelUtils.toJsonRequestBody(JsonUtil.toJson(applyParams))) }
            onSuccess {
                view?.hideLoading()
                view?.applyInvoiceSuccess()
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    // 发票详情
    override fun getInvoiceDetail(businessType: Int, orderId: String) {
        view?.showLoading()
        retrofit<InvoiceDetailsEntity> {
            api {
                // with returns its last expression, the built request body. LinkedHashMap keeps
                // insertion order, so BusinessType is written before OrderNo.
                ApiServices.instance.invoiceService.getInvoiceDetails(with(LinkedHashMap<String, Any>()) {
                    put("BusinessType", businessType)
                    put("OrderNo", orderId)
                    TravelUtils.mapToJsonRequestBody(this)
                })
            }
            onSuccess { data ->
                view?.hideLoading()
                view?.getInvoiceDetailSuccess(data.resultData)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
                // The retry lambda repeats the same request with the original businessType and
                // orderId.
                view?.showErrorView(e) { getInvoiceDetail(businessType, orderId) }
            }
        }
    }

    // 获取开票须知地址
    override fun getInvoiceInstructions() {
        view?.showLoading()
        retrofit<String> {
            api { ApiServices.instance.invoiceService.getInvoiceInstructions() }
            onSuccess { data ->
                view?.hideLoading()
                val url = data.resultData
                // An empty address opens nothing, and loading has already been hidden.
                if (StringUtils.isNotEmpty(url)) AppNavigator.openWebWithTitle(
                    url,
                    ResourceHelper.getAppString(R.string.InvoiceInst)
                )
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    //再次申请
    override fun repeatApply(id: String?, email: String?) {
        view?.showLoading()
        retrofit<Any> {
            api {
                // Values are Any? so a null id or email can still be put into the map.
                ApiServices.instance.invoiceService.getInvoiceRepeat(with(LinkedHashMap<String, Any?>()) {
                    put("Id", id)
                    put("Email", email)
                    TravelUtils.mapToJsonRequestBody(this)
                })
            }
            onSuccess {
                view?.hideLoading()
                view?.repeatApplySuccess()
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }


}
