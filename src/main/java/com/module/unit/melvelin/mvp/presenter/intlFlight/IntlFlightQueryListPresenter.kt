/*
 * Drives an international flight list screen: it loads the first page of flights together with an
 * attendance-rule reminder, reloads filtered pages, and fetches the travel standard for the saved
 * travellers. Each request reports back through the nullable view. The loading indicator is turned
 * off on both success and failure. Both flight paths end in getFlightsSuccess with a page index,
 * so the view can tell a fresh list from an appended page.
 */
package com.module.unit.melvelin.mvp.presenter.intlFlight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.domestic.FilterEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightQueryResult
import com.base.app.core.model.entity.intlFlight.QueryIntlBean
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.flight.FlightQueryRemindParams
import com.base.app.core.model.params.intlflight.IntlQueryFilterParams
import com.base.app.core.model.params.intlflight.IntlQueryParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.intlFlight.IntlFlightQueryListContract
import kotlinx.coroutines.async

class IntlFlightQueryListPresenter : BasePresenter<IntlFlightQueryListContract.View>(), IntlFlightQueryListContract.Presenter {

    override fun queryFlights(queryParams: IntlQueryParams?, intlFlightQuery: QueryIntlBean?) {
        view?.customloading(true)
        retrofit<IntlFlightQueryResult> {
            api {
                //考勤规则提示
                val remindAsync = async {
                    NetHelper.getInstance().apiKt().remindIntlFlight(HsUtil.getRequestBody(JSONTools.objectToJson(FlightQueryRemindParams(intlFlightQuery))))
                }

                //查询国际机票列表
                val flightListAsync = async {
                    NetHelper.getInstance().apiFlight().getIntlFlightList(HsUtil.getRequestBody(JSONTools.objectToJson(queryParams)))
                }

                val result = flightListAsync.await()
                val flightQueryResult = result.resultData
                // When the list has no result data, the reminder is never awaited and its outcome
                // is dropped. Only a list with data carries a reminder.
                if (flightQueryResult == null) {
                    result
                } else {
                    flightQueryResult.setRemindResult(remindAsync.await())
                    result
                }
            }

            onSuccess {
                view?.customloading(false)
                // A null payload becomes an empty result, so the view always receives an object.
                // Page 1 marks it as a fresh list.
                val flightQueryResult = it.resultData ?: IntlFlightQueryResult()
                view?.getFlightsSuccess(flightQueryResult, 1)

                //考勤规则提示
                flightQueryResult.remindResult?.let { remind ->
                    if (remind.travelTips.size > 0) {
                        view?.showRemind(remind)
                    }
                }
            }

            onFailed { error, _ ->
                view?.customloading(false)
                // False tells the view the failure happened on a first load, not on a later page.
                view?.getFlightsFailed(false)
                ToastUtils.showShort(error.message)
            }
        }
    }

    override fun filterFlights(queryParams: IntlQueryParams?, pageIndex: Int, filterList: MutableList<FilterEntity>?) {
        // Only pageIndex 0 or 1 shows the loader, and later pages load without it.
        if (pageIndex < 2) {
            view?.customloading(true)
        }
        // queryParams must be non-null. The page index is written into the caller's object before
        // serialization, so that object keeps the last requested page.
        queryParams!!.pageIndex = pageIndex
        retrofit<IntlFlightQueryResult> {
            api { NetHelper.getInstance().apiFlight().filtIntlFlightList(HsUtil.getRequestBody(JSONTools.objectToJson(IntlQueryFilterParams(queryParams, filterList)))) }
            onSuccess {
                view?.customloading(false)
                view?.getFlightsSuccess(it.resultData ?: IntlFlightQueryResult(), pageIndex)
            }
            onFailed { e, _ ->
                view?.customloading(false)
                // For example, pageIndex 3 gives true, marking a failed later page, while
                // pageIndex 1 gives false.
                view?.getFlightsFailed(pageIndex > 1)
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun getFlightTravelStandard(isShow: Boolean) {
        if (isShow) {
            view?.showLoading()
        }

        // The traveller list is read from preferences under "BeforeTravelerList", defaulting to an
        // empty list. The subscription is registered through addSubscribe.
        addSubscribe(NetHelper.getInstance().api().getIntlFlightTravelStandard(HsUtil.getRequestBody(JSONTools.objectToJson(RankTravelerParams(SPUtil.get("BeforeTravelerList", ArrayList())))))
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<TravelRankResult>() {
                override fun onSuccess(data: BaseResp<TravelRankResult>) {
                    if (isShow) {
                        view?.hideLoading()
                    }
                    view?.getFlightTravelStandardSuccess(data.resultData, isShow)
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    // Unlike the success path, failure hides the loading even when isShow is
                    // false.
                    view?.hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }))
    }
}
