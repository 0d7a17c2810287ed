/*
 * Queries pre-trip reminders for a train booking inside a RetrofitDSL block, building
 * TrainQueryRemindParams from the booking params and posting them as a JSON body. Only a non-null
 * result with at least one travel tip reaches the view, and no failure handler is registered.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.train.TrainBookInitParams
import com.base.app.core.model.params.train.TrainQueryRemindParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.RetrofitDSL
import com.lib.app.core.tool.JSONTools

/**
 * 火车票-行前提醒
 */
class RemindTrainRequest(val initParams: TrainBookInitParams, val presenter:TrainBookPresenter) :
    ((RetrofitDSL<RemindResult>) -> Unit) {

    override fun invoke(dsl: RetrofitDSL<RemindResult>) {
        val retrofit = dsl.apply {
            api {
                val params = TrainQueryRemindParams(initParams)
                val strJson = JSONTools.objectToJson(params)
                val requestBody = HsUtil.getRequestBody(strJson)
                NetHelper.getInstance().apiTrain().remindTrain(requestBody)
            }
        }

        retrofit.onSuccess {
            it.resultData?.let { remind ->
                if (remind.travelTips.size > 0) {
                    presenter.view?.showRemind(remind)
                }
            }
        }

    }

}
