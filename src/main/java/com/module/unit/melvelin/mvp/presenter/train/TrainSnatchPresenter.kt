/*
 * Sends the train search filter to the server and hands the returned routes to the view. Loading
 * is shown before the call and hidden in both the success and failure callbacks. Errors only show
 * a toast and never reach the view.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.book.TrainQueryResult
import com.base.app.core.model.params.train.TrainQueryParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.train.TrainSnatchContract

/**
 *@描述  抢票的presenter
 */
class TrainSnatchPresenter : BasePresenter<TrainSnatchContract.View>(), TrainSnatchContract.Presenter {

    /**
     * @param queryParams 查询参数
     */
    override fun filtTrain(queryParams: TrainQueryParams?) {
        view?.showLoading(true)
        retrofit<TrainQueryResult> {
            api {
                // The params are serialised to JSON whole and wrapped as the request body. A null
                // queryParams is passed to the serialiser unchanged.
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(queryParams))
                NetHelper.getInstance().apiTrain().filtTrainRouteList(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                // resultData is forwarded without a null check, so the view must cope with a
                // missing result.
                view?.queryTrainSuccess(it.resultData)
            }
            onFailed { throwable, _ ->
                view?.hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }
}
