/*
 * Presenter that loads train listings and the date strip for the train query screen. queryTrains
 * starts a reminder request and a route search together, attaches the reminder to the search
 * result, then passes both to the view. filterTrains re-runs the search with filter parameters,
 * for direct or linked routes. Every request goes through the retrofit block: api builds the call,
 * and onSuccess and onFailed both clear the two loading indicators. setDatePickList works locally
 * and gives the view seven day timestamps plus the index of the chosen day.
 */
package com.module.person.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.book.TrainQueryResult
import com.base.app.core.model.params.train.TrainQueryFilterParams
import com.base.app.core.model.params.train.TrainQueryParams
import com.base.app.core.model.params.train.TrainQueryRemindParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.module.person.melvelin.mvp.contract.train.TrainQueryListContract
import kotlinx.coroutines.async
import java.util.ArrayList
import java.util.Calendar

class TrainQueryListNewPresenter : BasePresenter<TrainQueryListContract.View>(), TrainQueryListContract.Presenter {
    override fun queryTrains(isLinkRoute: Boolean,queryParams: TrainQueryParams, pageIndex: Int, isTab:Boolean){
        // Loading indicators appear only for the first page, so paging further does not cover the
        // list.
        if (pageIndex == 1) {
            view?.showLoading(true)
            view?.customloading(true)
        }
        retrofit<TrainQueryResult>(this) {
            api {
                // Any exception from the reminder call becomes null, so a failed reminder never
                // fails the train search.
                val remindDeferred  = async {
                    try {
                        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(TrainQueryRemindParams(queryParams)))
                        NetHelper.getInstance().apiTrain().remindTrain(requestBody)
                    } catch (e: Exception) {
                        null
                    }
                }
                // Both requests are started before either is awaited, so neither waits for the
                // other to begin.
                val queryTrainDeferred  = async {
                    val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(queryParams))
                    if(isLinkRoute){
                        NetHelper.getInstance().apiTrain().searchTrainLinkRoutes(requestBody)
                    }else{
                        NetHelper.getInstance().apiTrain().searchTrainRoutes(requestBody)
                    }
                }
                val remindResult = remindDeferred.await()
                (remindResult?.resultData as? RemindResult)?.setShowTravelTips(isTab)
                queryTrainDeferred.await().also {
                    if (remindResult != null) {
                        // The reminder is attached only when its request succeeded; otherwise the
                        // result keeps whatever reminder it had.
                        it.resultData?.setRemindResult(remindResult)
                    }
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.customloading(false)
                it.resultData?.let { result ->
                    view?.queryTrainSuccess(true, result)
                    view?.showRemind(result.remindResult)
                }
            }
            onFailed { msg, _ ->
                view?.hideLoading()
                view?.customloading(false)
                // Passing pageIndex > 1 tells the view whether a load-more page failed or the
                // initial load failed.
                view?.getTrainsFailed(pageIndex > 1)
                ToastUtils.showShort(msg.message)
            }
        }
    }

    override fun filterTrains(isLinkRoute: Boolean, filterParams: TrainQueryFilterParams) {
        view?.showLoading(true)
        view?.customloading(true)
        retrofit<TrainQueryResult>(this) {
            api {
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(filterParams))
                if(isLinkRoute){
                    NetHelper.getInstance().apiTrain().filtTrainLinkRoutes(requestBody)
                }else{
                    NetHelper.getInstance().apiTrain().filtTrainRouteList(requestBody)
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.customloading(false)
                // A filter result is reported with false, and a fresh query with true, so the view
                // can tell the two apart.
                view?.queryTrainSuccess(false, it.resultData!!)
            }
            onFailed { msg, _ ->
                view?.hideLoading()
                view?.customloading(false)
                view?.getTrainsFailed(false)
                ToastUtils.showShort(msg.message)
            }
        }
    }

    /**
     * 设置顶部的日期组件
     * @param curDate 入参的时间
     * @param queryTrain 可订天数信息
     */
    override fun setDatePickList(curDate: Long, queryTrain: QueryTrainBean?) {
        // When no booking window is given, 30 bookable days are assumed.
        val canBookDays = queryTrain?.canBookDays?:30
        val days = 7
        val bookDay = 86400000L
        val list = ArrayList<Long>()

        val cal = Calendar.getInstance()
        // With 30 bookable days, the last bookable date is now + 29 days.
        val lastDate = cal.timeInMillis + (canBookDays - 1) * bookDay //最后可订日期
        val differentDays = DateTools.differentDays(curDate, lastDate) //入参时间距最后可订日期天数

        //列表展示需要7天时间，如果入参日期靠近今天则从今天开始展示
        var startTime = if (canBookDays - differentDays <= 3) {
            cal.timeInMillis
        } else {
            if (differentDays < 3) { //如果离最后可订日期小于三天，列表向左移动直到日期展示完整
                lastDate - 6 * bookDay
            } else { //否则从入参日期前3天开始展示
                curDate - 3 * bookDay
            }
        }

        (0 until days).forEach { i ->
            list.add(((startTime / 1000 + i * bookDay / 1000) * 1000))
        }

        // The last day matching curDate wins. If none match, index 0 is used.
        var curIndex = 0
        for (i in list.indices) {
            if (DateTools.isSameDay(list[i], curDate)) {
                curIndex = i
            }
        }
        view?.setDatePickSuccess(list,curIndex)
    }
}
