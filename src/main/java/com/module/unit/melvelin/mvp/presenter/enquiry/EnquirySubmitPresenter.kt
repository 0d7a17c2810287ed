/*
 * Drives the enquiry submit screen through two separate network calls: one loads the international
 * flight travel standard for the passengers, and the other saves and submits the international
 * order. Each public method shows loading, opens a retrofit DSL block and hands it to a private
 * extension that sets up the API call and its callbacks. Each callback hides loading first.
 * Successes pass resultData to the view, and failures only show the error message as a toast.
 */
package com.module.unit.melvelin.mvp.presenter.enquiry

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.enquiry.EnquirySubmitBean
import com.base.app.core.model.entity.order.SaveOrderResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.enquiry.EnquiryOrderParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.view.IBaseView
import contract.EnquirySubmitView

/**
 * 报价单提交
 *
 * 1.获取差标
 * 2.保存并提交订单
 */
class EnquirySubmitPresenter : BasePresenter<EnquirySubmitView>(), AbsPresenter<EnquirySubmitView> {

    /**
     * 1.获取差标
     *
     * @param submitBean 提交数据
     */
    fun getFlightTravelStandard(submitBean: EnquirySubmitBean?) {
        (view as EnquirySubmitView?)?.showLoading()
        retrofit {
            // The DSL receiver is passed both as the extension receiver and as dsl, so api,
            // onSuccess and onFailed all configure this same request.
            requestFlightTravelStandard(submitBean, this@EnquirySubmitPresenter, this)
        }
    }

    /**
     * 2.保存并提交订单
     *
     * @param params 提交信息
     */
    fun submitOrder(params: EnquiryOrderParams?) {
        (view as EnquirySubmitView?)?.showLoading()
        retrofit {
            requestSubmitOrder(params, this@EnquirySubmitPresenter, this)
        }
    }

    /**
     * Only the passengers from the submit bean go into the request body; none of its other fields
     * are sent.
     */
    private fun RetrofitDSL<TravelStandardResult?>.requestFlightTravelStandard(
        submitBean: EnquirySubmitBean?,
        presenter: EnquirySubmitPresenter,
        dsl: RetrofitDSL<TravelStandardResult?>
    ) {
        api {
            RankTravelerParams().apply {
                // A null bean or a null passenger list falls back to an empty list, so the request
                // is still sent.
                setEnquiryPassengers(submitBean?.passengers ?: ArrayList())
            }.run {
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(this))
                NetHelper.getInstance().apiKt().getIntlFlightTravelStandard(body)
            }
        }
        dsl.onSuccess {
            presenter.onTravelStandardLoaded(it)
        }
        dsl.onFailed { error, flag ->
            presenter.onTravelStandardFailed(error, flag)
        }
    }

    private fun EnquirySubmitPresenter.onTravelStandardLoaded(it: BaseResp<TravelStandardResult?>) {
        (view as EnquirySubmitView?)?.hideLoading()
        (view as EnquirySubmitView?)?.onTravelStandardResult(it.resultData)
    }

    private fun EnquirySubmitPresenter.onTravelStandardFailed(
        error: HSThrowable,
        flag: Boolean
    ) {
        (view as EnquirySubmitView?)?.hideLoading()
        // On failure the view gets no travel standard callback; the user only sees the toast.
        ToastUtils.showText(error.message)
    }

    private fun RetrofitDSL<SaveOrderResult>.requestSubmitOrder(
        params: EnquiryOrderParams?,
        presenter: EnquirySubmitPresenter,
        dsl: RetrofitDSL<SaveOrderResult>
    ) {
        api {
            // Unlike the travel standard request, params is serialized as given with no default,
            // and the body goes to the enquiry API rather than apiKt.
            val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
            NetHelper.getInstance().apiEnquiry().saveIntlOrderAndSubmit(body)
        }
        dsl.onSuccess {
            presenter.onSubmitOrderSuccess(it)
        }
        dsl.onFailed { error, flag ->
            presenter.onSubmitOrderFailed(error, flag)
        }
    }

    private fun EnquirySubmitPresenter.onSubmitOrderSuccess(it: BaseResp<SaveOrderResult>) {
        (view as EnquirySubmitView?)?.hideLoading()
        (view as EnquirySubmitView?)?.onSaveOrderResult(
            it.resultData
        )
    }

    private fun EnquirySubmitPresenter.onSubmitOrderFailed(
        error: HSThrowable,
        flag: Boolean
    ) {
        (view as EnquirySubmitView?)?.hideLoading()
        // On failure the view gets no save result callback; only loading is hidden and the message
        // is toasted.
        ToastUtils.showText(error.message)
    }

}
