/*
 * Presenter for a bus route search list. It loads the first page of routes together with a
 * reminder, loads later filtered pages, builds a seven-day date strip around the chosen date, and
 * fetches the travel standard for stored travelers. Each request turns a loading indicator on
 * before the call and off on both success and failure, reports results through view callbacks, and
 * shows the error message as a toast. The first query uses the coroutine-based retrofit block; the
 * other requests are Rx subscriptions registered through addSubscribe.
 */
package com.module.unit.melvelin.mvp.presenter.bus

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.bus.BusQueryResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.bus.BusQueryFilterParams
import com.base.app.core.model.params.bus.BusQueryBaseParams
import com.base.app.core.model.params.bus.BusQueryRemindParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.bus.BusQueryListContract
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.async

class BusQueryListPresenter : BasePresenter<BusQueryListContract.View>(),
        BusQueryListContract.Presenter {

    override fun queryBusList(queryParams: BusQueryBaseParams) {
        view?.customloading(true)
        retrofit<BusQueryResult> {
            api {
                // The remind request runs alongside the route query and is attached to its result
                val remind = async {
                    val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(BusQueryRemindParams()))
                    NetHelper.getInstance().apiKt().remindBus(requestBody)
                }
                val listQuery = async {
                    val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(queryParams))
                    NetHelper.getInstance().apiBus().getBusRouteList(requestBody)
                }
                // The route list is awaited first, so its result is the value returned. The remind
                // response is then stored on that result, only when resultData is non-null.
                val result = listQuery.await()
                result.resultData?.setRemindResult(remind.await())
                result
            }
            onSuccess {
                view?.customloading(false)
                if (it.resultData != null) {
                    // An unfiltered query always counts as page 1. The reminder is shown only when
                    // it carries at least one travel tip.
                    view?.getBusListSuccess(it.resultData  ?: BusQueryResult(), 1)
                    it.resultData?.remindResult?.let { remind ->
                        if (remind.travelTips.size > 0) {
                            view?.showRemind(remind)
                        }
                    }
                }
            }
            onFailed { t, _ ->
                view?.customloading(false)
                // This passes false because a failed first query is never a page-append failure.
                view?.getBusListFailed(false)
                ToastUtils.showShort(t.message)
            }
        }
    }

    override fun filterBusList(queryParams: BusQueryBaseParams, filterParams: BusQueryFilterParams, pageIndex: Int) {
        // The full-screen loading indicator appears only for pages 0 and 1; later pages load
        // without it.
        if (pageIndex < 2) {
            view?.customloading(true)
        }
        filterParams?.pageIndex = pageIndex
        // Pages are fixed at 20 rows, and this overwrites whatever page values the caller set.
        filterParams?.pageSize = 20
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(filterParams))
        addSubscribe(NetHelper.getInstance().apiBus().filtBusRouteList(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<BusQueryResult>() {
                    override fun onSuccess(data: BaseResp<BusQueryResult>) {
                        view?.customloading(false)
                        view?.getBusListSuccess(data.resultData  ?: BusQueryResult(), pageIndex)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.customloading(false)
                        // This passes true only when a later page (above 1) failed, so the view
                        // can tell an append failure from a first-load failure.
                        view?.getBusListFailed(pageIndex > 1)
                        ToastUtils.showShort(e.message)
                    }
                }))
    }

    override fun setDateList(curDate: Long) {
        val list = ArrayList<Long>()
        var startDate = Calendar.getInstance().timeInMillis
        // When the selected date is three or more days from now, the strip starts three days
        // (259200000 ms = 3 × 86400000) before it. For example, a date 10 days ahead gives a strip
        // from curDate-3d to curDate+3d with index 3 selected; otherwise the strip starts today.
        if (DateUtils.differentDays(curDate, startDate) >= 3) {
            startDate = curDate - 259200000L
        }
        // Seven consecutive days, truncated to whole seconds
        for (i in 0 until 7) {
            list.add((startDate / 1000L + i * 86400000L / 1000L) * 1000L)
        }
        // This stays 0 when no day in the strip matches curDate.
        var selectIndex = 0
        for (i in list.indices) {
            if (DateUtils.isSameDay(list[i], curDate)) {
                selectIndex = i
            }
        }
        view?.setDateSuccess(list, selectIndex)
    }

    override fun getBusTravelStandard(isShow: Boolean) {
        view?.showLoading()
        // The traveler list comes from local storage under this key and defaults to an empty list.
        val list = SPUtil.get("BeforeTravelerList", ArrayList<TravelerEntity>()) as List<TravelerEntity>
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(RankTravelerParams(list)))
        addSubscribe(NetHelper.getInstance().api().getBusTravelStandard(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<TravelRankResult>() {
                    override fun onSuccess(data: BaseResp<TravelRankResult>) {
                        view?.hideLoading()
                        // isShow is passed through unchanged so the view decides whether to
                        // display the standard.
                        view?.getBusTravelStandardSuccess(data.resultData, isShow)
                    }

                    // On failure the view gets no callback beyond hiding the loading indicator.
                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }


}
