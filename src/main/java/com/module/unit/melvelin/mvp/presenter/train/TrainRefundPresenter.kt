/*
 * Drives the train refund screen through two network calls: loading the refund's initial data for
 * an order, and submitting a refund. Each call shows loading on the view, sends a JSON body
 * through NetHelper's API and hides loading when the call ends. Results reach the view only while
 * one is attached. A failed load offers a retryable error view and a toast, while a failed submit
 * only shows a toast.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.TrainRefundInitEntity
import com.base.app.core.model.entity.train.TrainRefundResult
import com.base.app.core.model.params.train.TrainChangeOrRefundParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.train.TrainRefundContract

class TrainRefundPresenter : BasePresenter<TrainRefundContract.View>(), TrainRefundContract.Presenter {
    override fun getTrainRefundTicketInitInfo(trainCode: String?, orderID: String?, departStationCode: String?) {
        view?.showLoading(false)
        retrofit<TrainRefundInitEntity>(this) {
            api {
                // Null arguments are still put into the map as null values.
                val map: MutableMap<String, String?> = mutableMapOf()
                map["TrainCode"] = trainCode
                map["DepartStationCode"] = departStationCode
                map["OrderID"] = orderID
                NetHelper.getInstance().apiKt().getTrainRefundTicketInitInfo(HsUtil.getRequestBody(map))
            }
            onSuccess {
                view?.hideLoading(true)
                // A success with no resultData only hides the loading state, and the view gets no
                // callback.
                if (it.resultData != null)
                    view?.getTrainRefundTicketInitInfoSuccess(it.resultData!!)
            }
            onFailed { error, isNetWork ->
                view?.hideLoading()
                view?.showErrorView(error) {
                    // Retry calls this method again with the original arguments, so it repeats the
                    // whole cycle, including showLoading.
                    getTrainRefundTicketInitInfo(trainCode, orderID, departStationCode)
                }
                ToastUtils.showShort(error.message)
            }
        }
    }

    override fun submitTrainRefund(refundParams: TrainChangeOrRefundParams?) {
        view?.showLoading()
        retrofit<TrainRefundResult>(this) {
            api {
                // The whole params object, which may be null, is serialized to JSON as the body.
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(refundParams))
                NetHelper.getInstance().apiKt().submitTrainRefund(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                if (it.resultData != null)
                    // Only the isSuccess flag from the result is passed to the view.
                    view?.submitTrainRefundSuccess(it.resultData!!.isSuccess)
            }
            onFailed { error, isNetWork ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }
}
