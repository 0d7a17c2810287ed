/*
 * Sends create, delete and update requests for an invoice header to the invoice API and reports
 * each outcome to the attached view. Each method shows loading, then serializes the entity to a
 * JSON request body inside the api block. When the call completes, loading is hidden. Success
 * calls the matching view callback, and failure shows the error message as a toast.
 */
package com.module.unit.melvelin.mvp.presenter.invoice

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.invoice.InvoiceHeaderDetailsContract

/**
 * Description:发票抬头详情presenter
 */
class InvoiceHeaderDetailsPresenter : BasePresenter<InvoiceHeaderDetailsContract.View>(), InvoiceHeaderDetailsContract.Presenter {

    /**
     * 新增发票抬头
     */
    override fun addInvoiceHeader(entity: InvoiceHeaderEntity?) {
        view?.showLoading()
        retrofit {
            api {
                // The entity is serialized as a whole, so every field it carries is sent to the
                // add endpoint.
                val body = JsonUtil.toJson3(entity).toJsonRequestBody()
                NetHelper.instance().apiInvoice().getInvoiceHeaderAdd(body)
            }

            onSuccess {
                view?.hideLoading()
                // The server's resultData is handed to the view unchanged, so the caller receives
                // whatever the add endpoint returns.
                view?.addInvoiceHeaderSuccess(it.resultData)
            }

            // Only the error's message is used and the second callback argument is ignored, so the
            // view gets no failure callback.
            onFailed { it, _ ->
                view?.hideLoading()
                ToastUtils.showText(it.message)
            }
        }
    }

    /**
     * 删除发票抬头
     */
    override fun deleteInvoiceHeader(entity: InvoiceHeaderEntity?) {
        view?.showLoading()
        retrofit {
            api {
                val body = JsonUtil.toJson3(entity).toJsonRequestBody()
                NetHelper.instance().apiInvoice().getInvoiceHeaderDelete(body)
            }

            onSuccess {
                view?.hideLoading()
                // The response body is not inspected, so reaching onSuccess alone counts as a
                // completed delete.
                view?.deleteInvoiceHeaderSuccess(true)
            }

            onFailed { it, _ ->
                view?.hideLoading()
                ToastUtils.showText(it.message)
            }
        }
    }

    /**
     * 修改发票抬头
     */
    override fun modifyInvoiceHeader(entity: InvoiceHeaderEntity?) {
        view?.showLoading()
        retrofit {
            api {
                val body = JsonUtil.toJson3(entity).toJsonRequestBody()
                NetHelper.instance().apiInvoice().getInvoiceHeaderUdate(body)
            }

            onSuccess {
                view?.hideLoading()
                // Like delete, success reports a fixed true rather than any data from the
                // response.
                view?.modifyInvoiceHeaderSuccess(true)
            }

            onFailed { it, _ ->
                view?.hideLoading()
                ToastUtils.showText(it.message)
            }
        }
    }
}
