/*
 * Presents the train query list screen: it sends filter and search requests through the retrofit
 * block, drives the loading indicators and passes results or failures to the view. queryTrains
 * runs the remind and search requests side by side and attaches the remind to the search result.
 * getTrainTravelStandard picks its traveler list from the query bean. setDatePickList works out
 * the date strip locally, with no request. Each request method hides the loading state it showed,
 * on both success and failure.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.train.TrainQueryFilterParams
import com.base.app.core.model.params.train.TrainQueryParams
import com.base.app.core.model.params.train.TrainQueryRemindParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import app.checkin.DateHelper
import app.checkin.DateUtils
import kotlinx.coroutines.async
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.train.TrainQueryListNewContract
import java.util.Calendar

class TrainQueryListNewPresenter : BasePresenter<TrainQueryListNewContract.View>(), TrainQueryListNewContract.Presenter {


    /**
     * Posts the filter params to the link-route or the plain route endpoint. Unlike queryTrains,
     * it reports success and failure with the flag false.
     */
    override fun filterTrains(isLinkRoute: Boolean, filterParams: TrainQueryFilterParams) {
        view?.showLoading()
        view?.customloading(true)
        retrofit {
            api {
                val body = TravelUtils.createRequestBody(JsonUtil.toJson(filterParams))
                if (isLinkRoute) {
                    NetHelper.instance.apiTrain().filtTrainLinkRoutes(body)
                } else {
                    NetHelper.instance.apiTrain().filtTrainRouteList(body)
                }
            }

            onSuccess {
                view?.hideLoading()
                view?.customloading(false)
                view?.queryTrainSuccess(false, it.resultData)
            }

            onFailed { error, isNetWorkError ->
                view?.hideLoading()
                view?.customloading(false)
                view?.getTrainsFailed(false)
                ToastUtils.showToast(error.message)
            }
        }
    }


    /**
     * Queries the train list together with the travel remind and attaches the remind to the result.
     */
    override fun queryTrains(isLinkRoute: Boolean, queryParams: TrainQueryParams, pageIndex: Int, isTab: Boolean) {
        // Loading indicators show only for the first page. A later page reports failure with
        // getTrainsFailed(true).
        if (pageIndex == 1) {
            view?.showLoading()
            view?.customloading(true)
        }
        retrofit {
            api {
                //并发请求
                val remindClient = async {
                    // Any error from the remind call becomes null, so a remind failure leaves the
                    // search result to be delivered without a remind.
                    try {
                        TravelUtils.createRequestBody(JsonUtil.toJson(TrainQueryRemindParams(queryParams)))
                            .run { NetHelper.instance.apiTrain().remindTrain(this) }
                    } catch (e: Exception) {
                        null
                    }
                }
                val queryClient = async {
                    TravelUtils.createRequestBody(JsonUtil.toJson(queryParams))
                        .run {
                            if (isLinkRoute) {
                                NetHelper.instance.apiTrain().searchTrainLinkRoutes(this)
                            } else {
                                NetHelper.instance.apiTrain().searchTrainRoutes(this)
                            }
                        }
                }
                // The remind is awaited first and gets isTab as its travel-tips flag. The search
                // response is then awaited and becomes the result of the api block. The remind is
                // attached only when it is non-null.
                remindClient.await()?.apply {
                    resultData?.setShowTravelTips(isTab)
                }.let {
                    queryClient.await().apply {
                        if (it != null) resultData?.setRemindResult(it)
                    }
                }
            }
            onSuccess {
                view?.hideLoading()
                view?.customloading(false)
                // The view gets nothing on success when resultData is null.
                it.resultData?.run {
                    view?.queryTrainSuccess(true, it.resultData)
                    view?.showRemind(it.resultData?.remindResult)
                }
            }
            onFailed { error, isNetWorkError ->
                view?.hideLoading()
                view?.customloading(false)
                view?.getTrainsFailed(pageIndex > 1)
                ToastUtils.showToast(error.message)
            }
        }
    }


    /**
     * 获取该账号是否有火车超标
     */
    override fun getTrainTravelStandard(queryTrain: QueryTrainBean?) {
        view?.showLoading()
        retrofit {
            api {
                // In a change flow, the passengers come from queryChangeInfo and are set on an
                // empty-list params object. Otherwise beforeTravelers is used, or an empty list
                // when the bean or that list is null.
                if (queryTrain != null && queryTrain.isTrainChange) {
                    val rankParams = RankTravelerParams(ArrayList())
                    rankParams.setTrainOperatePassengers(queryTrain.queryChangeInfo?.psgList)
                    TravelUtils.createRequestBody(JsonUtil.toJson(rankParams)).run {
                        NetHelper.instance.apiTrain().getTrainTravelStandard(this)
                    }
                } else {
                    TravelUtils.createRequestBody(
                        JsonUtil.toJson(RankTravelerParams(queryTrain?.beforeTravelers ?: ArrayList()))
                    ).run {
                        NetHelper.instance.apiTrain().getTrainTravelStandard(this)
                    }
                }
            }

            onSuccess {
                view?.hideLoading()
                view?.getTrainTravelStandardSuccess(it.resultData)
            }

            // Only hideLoading is called here, because this method never turned customloading on.
            onFailed { error, isNetWorkError ->
                view?.hideLoading()
                ToastUtils.showToast(error.message)
            }
        }
    }

    override fun setDatePickList(date: Long, bean: QueryTrainBean?) {
        // Falls back to 30 bookable days when the bean or its value is null.
        val canBookDays = bean?.canBookDays ?: 30
        val dateList = mutableListOf<Long>()
        val calendar = Calendar.getInstance()
        val timeInMillis4After = calendar.timeInMillis
        // This is the last bookable moment, now plus canBookDays minus one days. With 30 it is now
        // plus 29 days.
        val toTimeInMillis = timeInMillis4After + (canBookDays - 1) * 86400000L
        val diffDays = DateUtils.absDaysBetween(date, toTimeInMillis)
        //可预订日期不足3天
        val todayInMillis = if (canBookDays - diffDays <= 3) {
            timeInMillis4After
        } else if (diffDays < 3) {
            toTimeInMillis - 86400000L * 6
        } else {
            date - 86400000L * 3
        }
        for (i in 0..6) {
            ((todayInMillis / 1000 + i * 86400000L / 1000) * 1000).apply {
                dateList.add(this)
            }
        }
        // Stays 0 when no day in the strip matches the date.
        var indexOfTrainDate = 0
        dateList.forEachIndexed { index, time ->
            if (DateHelper.isSameDay(time, date)) {
                indexOfTrainDate = index
            }
        }
        view?.setDatePickSuccess(dateList, indexOfTrainDate)
    }
}
