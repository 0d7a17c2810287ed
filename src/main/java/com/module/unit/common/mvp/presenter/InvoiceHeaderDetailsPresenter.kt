/*
 * Sends add, update and delete requests for an invoice header and reports the outcome to the
 * attached view. Each method shows the view's loading state, turns the header into a JSON request
 * body, calls the invoice API through the retrofit DSL, then hides loading. On success it notifies
 * the view; on failure it shows the error message as a short toast. View calls use safe calls, so
 * when no view is attached they are skipped, but the toast still shows.
 */
package com.module.unit.common.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.mvp.contract.InvoiceHeaderDetailsContract

/**
 * 发票抬头详情
 */
class InvoiceHeaderDetailsPresenter : BasePresenter<InvoiceHeaderDetailsContract.View>(), InvoiceHeaderDetailsContract.Presenter {

    override fun addInvoiceHeader(invoiceHeader: InvoiceHeaderEntity?) {
        view?.showLoading()

        retrofit {
            api {
                val map = HsUtil.getRequestBody(JSONTools.objectToJson(invoiceHeader))
                NetHelper.getInstance().apiInvoice().getInvoiceHeaderAdd(map)
            }

            onSuccess {

                view?.hideLoading()
                // Only the add path passes the response's resultData to the view; update and
                // delete report a fixed true.
                view?.addInvoiceHeaderSuccess(it.resultData)
            }

            onFailed { e, _ ->

                view?.hideLoading()
                // Loading is hidden before the toast so it does not stay on after an error; the
                // second callback argument is ignored.
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun modifyInvoiceHeader(invoiceHeader: InvoiceHeaderEntity?) {
        view?.showLoading()

        retrofit {
            api {
                val map = HsUtil.getRequestBody(JSONTools.objectToJson(invoiceHeader))
                // The request body is built the same way as for add; only the endpoint differs.
                NetHelper.getInstance().apiInvoice().getInvoiceHeaderUdate(map)
            }

            onSuccess {
                view?.hideLoading()
                view?.modifyInvoiceHeaderSuccess(true)
            }

            onFailed { e, _ ->

                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun deleteInvoiceHeader(invoiceHeader: InvoiceHeaderEntity?) {
        view?.showLoading()

        retrofit {
            api {
                val map = HsUtil.getRequestBody(JSONTools.objectToJson(invoiceHeader))
                NetHelper.getInstance().apiInvoice().getInvoiceHeaderDelete(map)
            }

            onSuccess {

                view?.hideLoading()
                view?.deleteInvoiceHeaderSuccess(true)
            }

            onFailed { e, _ ->

                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
