/*
 * Requests remaining seats for ticket snatching inside a RetrofitDSL block, sending the outbound
 * route's train code first and then the other selected codes, under the route's search key.
 * Loading is hidden on success and on failure; a failure does nothing else.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.TrainRouteBean
import com.base.app.core.model.entity.train.book.TrainSeatGroupEntity
import com.base.app.core.model.params.train.SnatchSeatsParmas
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.RetrofitDSL
import com.lib.app.core.tool.JSONTools

/**
 *  火车票-获取抢票余票
 */
class SnatchSeatsRequest(
    val trainRouteGo: TrainRouteBean?,
    val selectedTrainCodes: MutableList<String>?,
    val presenter: TrainBookPresenter,
    val isShow: Boolean
) :
    ((RetrofitDSL<List<TrainSeatGroupEntity>>) -> Unit) {


    override fun invoke(dsl: RetrofitDSL<List<TrainSeatGroupEntity>>) {
        val retrofit = dsl.apply {
            api {
                // Example: route code G1 with selected [G3, G5] sends [G1, G3, G5]. With no route,
                // only the selected codes are sent, and duplicates are kept.
                val codeList = arrayListOf<String>()
                trainRouteGo?.let {
                    codeList.add(it.trainCode)
                }
                codeList.addAll(selectedTrainCodes ?: arrayListOf())
                // With no route, an empty search key is sent.
                val searchKey = trainRouteGo?.searchKey ?: ""
                val strJson =
                    JSONTools.objectToJson(SnatchSeatsParmas(searchKey, codeList))
                val requestBody = HsUtil.getRequestBody(strJson)
                NetHelper.getInstance().apiTrain().getSnatchSeats(requestBody)
            }
        }

        retrofit.onSuccess {
            presenter.view?.hideLoading()
            // isShow is passed through unchanged for the view; the groups' seats reach it as one list.
            presenter.view?.getSnatchSeatsSuccess(isShow, it.resultData.orEmpty().flatMap { group -> group.seats.orEmpty() })
        }

        retrofit.onFailed { t, f ->
            presenter.view?.hideLoading()
        }

    }

}
