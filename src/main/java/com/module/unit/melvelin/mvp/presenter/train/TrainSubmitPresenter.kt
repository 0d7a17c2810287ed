/*
 * Drives the train order screen through two independent server calls: saving the order and
 * fetching the passengers' travel standard. Both show loading, send their params as a JSON request
 * body, and hide loading in either callback before notifying the view or showing a toast. Network
 * errors appear only as a toast with the exception message, and the view gets no failure callback.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.TrainSaveResult
import com.base.app.core.model.entity.train.TrainSubmitBean
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.train.ZalraLioParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.train.TrainSubmitContract

/**
 *@描述  火车票提单的presenter
 */
class TrainSubmitPresenter : BasePresenter<TrainSubmitContract.View>(), TrainSubmitContract.Presenter {

    /**
     * 保存订单
     */
    override fun saveOrder(orderParams: ZalraLioParams) {
        view?.showLoading()
        retrofit<TrainSaveResult> {
            api {
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(orderParams))
                NetHelper.getInstance().apiKt().saveZalraLio(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                // A save counts only when resultData exists and its isSuccess is true. A null
                // resultData or a false flag both fall through to the generic failure toast, and
                // saveOrderSuccess is not called.
                if (it.resultData?.isSuccess == true) {
                    view?.saveOrderSuccess(it.resultData)
                } else {
                    ToastUtils.showShort(R.string.SaveFailed)
                }
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    /**
     * 获取乘客的商旅标准
     */
    override fun getTrainTravelStandard(trainSubmitInfo: TrainSubmitBean?) {
        view?.showLoading()
        retrofit<TravelStandardResult> {
            api {
                // The request carries only the passengers from the submit bean. If trainSubmitInfo
                // is null, the setter receives null.
                val params = RankTravelerParams()
                params.setTrainPassengers(trainSubmitInfo?.passengers)
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(params))
                NetHelper.getInstance().apiTrain().getTrainTravelStandard(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                // resultData is passed on unchecked, so it may be null here.
                view?.getTrainTravelStandardSuccess(it.resultData)
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }
}
