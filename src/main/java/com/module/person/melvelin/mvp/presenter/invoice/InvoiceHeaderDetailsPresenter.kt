/*
 * Sends add, delete and edit requests for an invoice header and reports each outcome to the
 * attached InvoiceHeaderView. Each public method shows the loading state, serializes the entity to
 * a JSON request body inside the retrofit block's api step, and hands the response or error to a
 * private handler in the companion object. Every handler hides the loading state first. A success
 * then updates the view in a way specific to the operation, while a failure shows the error
 * message as a toast.
 */
package com.module.person.melvelin.mvp.presenter.invoice

import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import app.invoice.InvoiceHeaderView
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.mvp.AbsPresenter
import app.api.ApiServices

/**
 * 发票抬头详情
 */

class InvoiceHeaderDetailsPresenter : BasePresenter<InvoiceHeaderView>(), AbsPresenter<InvoiceHeaderView> {

    /**
     * The view is reached through a safe call, so with no view attached the loading step is
     * skipped but the request is still sent.
     */
    fun addInvoiceHeader(param: InvoiceHeaderEntity?) {
        (view as InvoiceHeaderView?)?.showLoading()

        // The api block builds and issues the call, while onSuccess and onFailed register what
        // runs with its result.
        retrofit {
            api {
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(param))
                ApiServices.instance.invoiceService.getInvoiceHeaderAdd(body)
            }

            // On success the header held in resultData is handed to the view to display.
            onSuccess {
                onAddInvoiceHeaderSucceeded(this@InvoiceHeaderDetailsPresenter, it)
            }
            // Errors go to the failure handler, which clears loading and shows the error message.
            onFailed { e, isParseError ->
                onAddInvoiceHeaderFailed(this@InvoiceHeaderDetailsPresenter, e, isParseError)
            }
        }
    }


    /**
     * Same request flow as addInvoiceHeader, but it posts the serialized entity to the delete
     * endpoint.
     */
    fun deleteInvoiceHeader(param: InvoiceHeaderEntity?) {
        (view as InvoiceHeaderView?)?.showLoading()

        retrofit {
            api {
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(param))
                ApiServices.instance.invoiceService.getInvoiceHeaderDelete(body)
            }

            // A successful delete clears loading and then calls setLoadingState(true) on the view.
            onSuccess {
                onDeleteInvoiceHeaderSucceeded(this@InvoiceHeaderDetailsPresenter, it)
            }
            onFailed { e, isParseError ->
                onDeleteInvoiceHeaderFailed(this@InvoiceHeaderDetailsPresenter, e, isParseError)
            }
        }
    }


    /**
     * Same flow against the update endpoint; on success the view's submit control is re-enabled.
     */
    fun modifyInvoiceHeader(param: InvoiceHeaderEntity?) {
        (view as InvoiceHeaderView?)?.showLoading()

        retrofit {
            api {
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(param))
                ApiServices.instance.invoiceService.getInvoiceHeaderUdate(body)
            }

            onSuccess {
                onModifyInvoiceHeaderSucceeded(this@InvoiceHeaderDetailsPresenter, it)
            }
            onFailed { e, isParseError ->
                onModifyInvoiceHeaderFailed(this@InvoiceHeaderDetailsPresenter, e, isParseError)
            }
        }
    }


    /**
     * The handlers reach the view only through the presenter argument, so they read whatever view
     * is attached when the callback runs, not when the request was made.
     */
    companion object {

        /**
         * 添加发票抬头成功
         */
        private fun onAddInvoiceHeaderSucceeded(presenter: InvoiceHeaderDetailsPresenter, resp: BaseResp<*>) {
            (presenter.view as InvoiceHeaderView?)?.hideLoading()
            (presenter.view as InvoiceHeaderView?)?.showHeader(resp.resultData as InvoiceHeaderEntity)
        }

        /**
         * 添加发票抬头失败
         */
        private fun onAddInvoiceHeaderFailed(presenter: InvoiceHeaderDetailsPresenter, e: HSThrowable, isParseError: Boolean) {
            (presenter.view as InvoiceHeaderView?)?.hideLoading()
            // The toast does not go through the view, so it appears even when no view is attached.
            ToastUtils.showText(e.message)
        }


        /**
         * 删除抬头返回
         */
        private fun onDeleteInvoiceHeaderSucceeded(presenter: InvoiceHeaderDetailsPresenter, resp: BaseResp<*>) {
            (presenter.view as InvoiceHeaderView?)?.hideLoading()
            (presenter.view as InvoiceHeaderView?)?.setLoadingState(true)
        }

        /**
         * 删除抬头失败 返回
         */
        private fun onDeleteInvoiceHeaderFailed(presenter: InvoiceHeaderDetailsPresenter, e: HSThrowable, isParseError: Boolean) {
            (presenter.view as InvoiceHeaderView?)?.hideLoading()
            ToastUtils.showText(e.message)
        }


        /**
         * 编辑发票抬头成功
         */
        private fun onModifyInvoiceHeaderSucceeded(presenter: InvoiceHeaderDetailsPresenter, resp: BaseResp<*>) {
            (presenter.view as InvoiceHeaderView?)?.hideLoading()
            (presenter.view as InvoiceHeaderView?)?.setSubmitEnabled(true)
        }

        /**
         * 编辑发票抬头失败
         */
        private fun onModifyInvoiceHeaderFailed(presenter: InvoiceHeaderDetailsPresenter, e: HSThrowable, isParseError: Boolean) {
            (presenter.view as InvoiceHeaderView?)?.hideLoading()
            ToastUtils.showText(e.message)
        }
    }

}
