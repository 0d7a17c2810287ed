/*
 * Base presenter for order screens: each request method sends one call through the retrofit DSL,
 * building its body inside api and reporting the outcome to the attached view, cast to
 * VettingView, in onSuccess or onFailed. When a method shows a loading indicator, both callbacks
 * hide it again, so success and failure each close it. Failures are shown as a toast of the
 * exception message, except in getLxdPredict, which drops them.
 */
package com.module.unit.melvelin.mvp.presenter

import android.app.Activity
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.base.app.core.api.NetHelper
import com.base.app.core.model.params.VettingParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.base.hs.net.data.MarkInvoiceBean
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.dialog.AlertLxdDialog
import com.module.unit.melvelin.mvp.contract.BaseOrderContract
import com.soldelio.melvelinLive.data.LxdPredictResult
import app.remind.VettingPresenter
import app.remind.VettingView

/**
 * V only has to be an IBaseView, yet every view cast here targets VettingView, so a non-null view
 * that does not implement it fails the cast with a ClassCastException, while a null view makes the
 * view calls skip.
 */
abstract class BaseOrderPresenter<V : IBaseView> : BasePresenter<V>(), BaseOrderContract.Presenter<V>, VettingPresenter {

    /**
     * Called by BaseOrderDetailsActivity once its views are set up: the customer-service info is
     * fetched without a dialog, so the title bar's service button finds it loaded.
     */
    override fun loadInitData() {
        getCustomerServiceInfo()
    }

    override fun checkOrderGoInvoice(order: MarkInvoiceBean) {
        // The callbacks below resolve view to this local, so they act on the view captured when
        // the request started, even if the presenter's view changes meanwhile.
        val view = this@BaseOrderPresenter.view as VettingView?
        view?.showLoading()
        retrofit {
            api {
                // Null values are allowed in the map and go into the JSON body as they are.
                val paramMap = mutableMapOf<String, Any?>()
                paramMap["ID"] = order.id
                paramMap["BusinessType"] = order.businessType
                paramMap["IsRefund"] = order.isRefund
                NetHelper.getInstance().apiKt().checkOrderGoInvoice(TravelUtils.mapToJsonRequestBody(paramMap))
            }
            onSuccess { data ->
                val view2 = view as VettingView?
                view2?.hideLoading()
                // The response data is unused; success alone triggers showMarkResult with the
                // order that was passed in.
                val view3 = view as VettingView?
                view3?.showMarkResult(order)
            }
            onFailed { e, isParseError ->
                val view4 = view as VettingView?
                view4?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun getCustomerServiceInfo(showDialog: Boolean) {
        if (showDialog) {
            val view = this@BaseOrderPresenter.view as VettingView?
            view?.showLoading()
        }
        retrofit {
            api {
                NetHelper.getInstance().apiKt().getKefuUserInfo()
            }
            onSuccess {
                if (showDialog) {
                    val view2 = view as VettingView?
                    view2?.hideLoading()
                }
                val view3 = view as VettingView?
                view3?.showCustomerService(it.resultData, showDialog)
            }
            onFailed { e, isParseError ->
                if (showDialog) {
                    val view = this@BaseOrderPresenter.view as VettingView?
                    view?.hideLoading()
                }
                // Unlike the spinner, the failure toast appears even for the silent preload.
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun getLxdRule() {
        val view = this@BaseOrderPresenter.view as VettingView?
        view?.showLoading(true)
        retrofit {
            api {
                NetHelper.getInstance().apiLxd().getLxdRule()
            }
            onSuccess {
                val view2 = view as VettingView?
                view2?.hideLoading()
                val view3 = view as VettingView?
                view3?.showError(it.resultData?.ruleInfoUrl)
            }
            onFailed { e, isParseError ->
                val view4 = view as VettingView?
                view4?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * The travel beans an order will earn, asked as the booking-success page asks them; when the
     * answer asks for a reminder, the award is shown in the travel-bean dialog over the order screen.
     */
    fun getLxdPredict(businessType: Int, orderID: String) {
        retrofit<LxdPredictResult> {
            api {
                // OrderIds is a one-element list holding the given orderID.
                NetHelper.getInstance().apiLxd().getLxdPredict(TravelUtils.mapToJsonRequestBody(mapOf("BusiType" to businessType, "OrderIds" to listOf(orderID), "From" to 1)))
            }
            onSuccess {
                // A missing award counts as 0, so no dialog opens; with totalAward 5 and isRemind
                // true, the dialog is built with 5. If the view is not an Activity, the dialog
                // gets null.
                val totalAward = it.resultData?.totalAward ?: 0
                if (totalAward > 0 && it.resultData?.isRemind == true) AlertLxdDialog(view as? Activity).build(totalAward)
            }
            // Errors are dropped with no toast, and no loading state needs clearing because none
            // was shown.
            onFailed { _, _ -> }
        }
    }

    override fun vettingHandleOrder(params: VettingParams?) {
        val view = this@BaseOrderPresenter.view as VettingView?
        view?.showLoading()
        retrofit {
            api {
                // The whole params object, which may be null, is serialized to JSON and sent as
                // the body.
                val requestBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                NetHelper.getInstance().apiKt().vettingHandleOrderNew(requestBody)
            }
            onSuccess {
                val view2 = view as VettingView?
                view2?.hideLoading()
                val view3 = view as VettingView?
                view3?.showVettingResult(it.resultData)
            }
            onFailed { e, isParseError ->
                val view4 = view as VettingView?
                view4?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
