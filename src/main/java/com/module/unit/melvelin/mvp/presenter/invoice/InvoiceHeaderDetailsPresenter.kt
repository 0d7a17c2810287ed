package com.module.unit.melvelin.mvp.presenter.invoice

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.base.app.core.util.toJsonRequestBody
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import invoiceview.InvoiceHeaderDetailsView
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Description:发票抬头详情presenter
 */
class InvoiceHeaderDetailsPresenter : BasePresenter<IBaseView>(), AbsPresenter<IBaseView> {

    /**
     * 新增发票抬头
     */
    fun addInvoiceHeader(entity: InvoiceHeaderEntity) {
        (view as InvoiceHeaderDetailsView?)?.showLoading()
        // The loading shown above is hidden in both onSuccess and onFailed, so either outcome
        // clears it.
        retrofit {
            api {
                val body = JsonUtil.toJson3(entity).toJsonRequestBody()
                // The whole entity is serialized as the JSON body, the same way for add, delete
                // and modify.
                NetHelper.instance().apiInvoice().getInvoiceHeaderAdd(body)
            }

            // Add hands the server's resultData to the view. Delete and modify only report true.
            onSuccess {
                (view as InvoiceHeaderDetailsView?)?.hideLoading()
                (view as InvoiceHeaderDetailsView?)?.onInvoiceHeaderAdded(it.resultData)
            }

            // A failure hides loading and shows the message as a toast. The view gets no failure
            // callback.
            onFailed { it, _ ->
                (view as InvoiceHeaderDetailsView?)?.hideLoading()
                ToastUtils.showText(it.message)
            }
        }
    }

    /**
     * 删除发票抬头
     */
    fun deleteInvoiceHeader(entity: InvoiceHeaderEntity) {
        (view as InvoiceHeaderDetailsView?)?.showLoading()
        retrofit {
            api {
                val body = JsonUtil.toJson3(entity).toJsonRequestBody()
                NetHelper.instance().apiInvoice().getInvoiceHeaderDelete(body)
            }

            // Success reports true without reading resultData.
            onSuccess {
                (view as InvoiceHeaderDetailsView?)?.hideLoading()
                (view as InvoiceHeaderDetailsView?)?.onInvoiceHeaderDeleted(true)
            }

            onFailed { it, _ ->
                (view as InvoiceHeaderDetailsView?)?.hideLoading()
                ToastUtils.showText(it.message)
            }
        }
    }

    /**
     * 修改发票抬头
     */
    fun modifyInvoiceHeader(entity: InvoiceHeaderEntity) {
        (view as InvoiceHeaderDetailsView?)?.showLoading()
        retrofit {
            api {
                val body = JsonUtil.toJson3(entity).toJsonRequestBody()
                NetHelper.instance().apiInvoice().getInvoiceHeaderUdate(body)
            }

            onSuccess {
                (view as InvoiceHeaderDetailsView?)?.hideLoading()
                (view as InvoiceHeaderDetailsView?)?.onInvoiceHeaderModified(true)
            }

            onFailed { it, _ ->
                (view as InvoiceHeaderDetailsView?)?.hideLoading()
                ToastUtils.showText(it.message)
            }
        }
    }
}
