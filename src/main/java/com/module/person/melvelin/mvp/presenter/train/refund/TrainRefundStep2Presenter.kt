/*
 * Loads the passenger data for one route of an order, for the second train refund step.
 * getRefundInit posts the order and route ids taken from the refund entity built in an earlier
 * step. On success it turns the refund-specific result into the edit-init type the view expects.
 * Failure handling matches step 1: hide loading, show a retryable error view, and toast.
 */
package com.module.person.melvelin.mvp.presenter.train.refund

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.refundChange.TrainOperateEditInitResult
import com.base.app.core.model.entity.train.refundChange.TrainOperateRefundEditInitResult
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.train.refund.TrainRefundStep2Contract

class TrainRefundStep2Presenter : BasePresenter<TrainRefundStep2Contract.View>(),
    TrainRefundStep2Contract.Presenter {

    override fun getRefundInit(queryRefund: TrainRefundEntity?) {
        view?.showLoading(true)
        retrofit<TrainOperateRefundEditInitResult> {
            api {
                NetHelper.instance.apiTrain().getTrainRefundPassengerInfo(HsUtil.getRequestBody(mutableMapOf<String, String?>().apply {
                    // A null queryRefund makes both ids null, but both keys are still put into the
                    // body.
                    put("OriginOrderId", queryRefund?.originOrderId)
                    put("OriginRouteId", queryRefund?.originRouteId)
                }))
            }
            onSuccess {
                view?.hideLoading(true)
                // The result is serialized to JSON and parsed back as TrainOperateEditInitResult,
                // which converts between the two result types.
                view?.getRefundInitSuccess(JSONTools.jsonToBean(JSONTools.objectToJson(it.resultData), TrainOperateEditInitResult::class.java))
            }
            onFailed { s, _ ->
                view?.hideLoading()
                // The retry captures the same queryRefund, so a retry sends identical ids.
                view?.showErrorView(s) { getRefundInit(queryRefund) }
                ToastUtils.showShort(s.message)
            }
        }
    }

}
