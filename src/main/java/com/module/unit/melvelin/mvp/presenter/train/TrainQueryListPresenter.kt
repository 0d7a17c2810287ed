/*
 * Presenter for a train search list screen that sends each request through the retrofit DSL and
 * passes results or errors to the view. The route search and the remind request run concurrently,
 * and the remind result is attached to the search result. Filtering, link-route pricing and the
 * travel standard use single requests. The date strip is computed locally. The city list is read
 * from the local table first, and only when that is empty is it fetched from the network and then
 * cached. Each request shows a loading state before it starts and hides it on both success and
 * failure.
 */
package com.module.unit.melvelin.mvp.presenter.train

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CityTrainResult
import com.base.app.core.model.entity.train.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.TrainRouteEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.train.TrainQueryParams
import com.base.app.core.model.params.train.TrainQueryRemindParams
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.train.TrainQueryListContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class TrainQueryListPresenter : BasePresenter<TrainQueryListContract.View>(), TrainQueryListContract.Presenter {
    override fun queryTrain(isLinkRoute: Boolean, pageIndex: Int, queryParams: TrainQueryParams?) {
        // pageIndex is written into the shared params before either request serializes them, so
        // both requests send the same page; the loading spinner appears only for the first page.
        queryParams?.pageIndex = pageIndex
        if (pageIndex == 1) {
            view?.customloading(true)
        }


        retrofit {
            api {
                // The remind request and the route search start concurrently; which search
                // endpoint is used depends on isLinkRoute.
                val remindRes = async {
                    val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(TrainQueryRemindParams(queryParams)))
                    NetHelper.getInstance().apiTrain().remindTrain(requestBody)
                }
                val train = async {
                    val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(queryParams))
                    if (isLinkRoute) NetHelper.getInstance().apiTrain().searchTrainLinkRoutes(requestBody)
                    else NetHelper.getInstance().apiTrain().searchTrainRoutes(requestBody)
                }
                val trainResult = train.await()
                // When the search has no resultData, the search response is returned as is and the
                // remind result is never awaited or attached.
                val result = trainResult.resultData ?: return@api trainResult
                result.setRemindResult(remindRes.await())
                trainResult

            }
            onSuccess {
                view?.customloading(false)
                if (it.resultData != null) {
                    // Search results pass true here, while filtTrain passes false for the same
                    // view callback.
                    view?.queryTrainSuccess(true, it.resultData)
                    view?.showRemind(it.resultData?.remindResult)
                }
            }
            onFailed { e, _ -> view?.customloading(false)
                    // pageIndex > 1 tells the view that the failure came from loading a further
                    // page rather than the first search.
                    view?.queryTrainFailed(pageIndex > 1)
                    ToastUtils.showShort(e.message)
            }
        }



    }

    override fun filtTrain(isLinkRoute: Boolean, queryParams: TrainQueryParams?) {
        view?.customloading(true)

        retrofit {
            api {
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(queryParams))
                if (isLinkRoute) NetHelper.getInstance().apiTrain().filtTrainLinkRoutes(requestBody)
                else NetHelper.getInstance().apiTrain().filtTrainRouteList(requestBody)
            }
            onSuccess {
                view?.customloading(false)
                view?.queryTrainSuccess(false, it.resultData)
            }
            onFailed { e, _ ->
                view?.customloading(false)
                ToastUtils.showShort(e.message)
            }
        }


    }

    override fun queryLinkTrainPrice(searchKey: String?, trainRouteInfo: TrainLinkRouteEntity?) {
        view?.showLoading(true)



        retrofit {
            api {
                // LinkedHashMap keeps SearchKey before LinkRouteID in the serialized JSON.
                val requestKey = LinkedHashMap<String, Any?>()
                requestKey["SearchKey"] = searchKey
                requestKey["LinkRouteID"] = trainRouteInfo?.linkRouteID

                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(requestKey))
                NetHelper.getInstance().apiKt().getTrainLinkRoutesPrice(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                // Navigation to the detail screen happens only when routes are present and
                // non-empty; otherwise loading is hidden and nothing else happens.
                if (it.resultData?.routes?.isNotEmpty()?:false) {
                    val routes = it.resultData.routes
                    // The routes are copied into an ArrayList before being stored on
                    // trainRouteInfo.
                    val routeArray = ArrayList<TrainRouteEntity>()
                    routes.forEach {
                        routeArray.add(it)
                    }
                    trainRouteInfo?.routes = routeArray
                    view?.skipRoutDetail(trainRouteInfo)
                }
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }


    }

    override fun setDatePickList(curDate: Long, canBookDays: Int) {
        val result = ArrayList<Long>()
        val maxCalendar = Calendar.getInstance()
        val dayMillisecond = 24 * 60 * 60 * 1000L
        // backupTime is the last bookable day: with canBookDays 30 it is now plus 29 days.
        val backupTime = maxCalendar.timeInMillis + (canBookDays - 1) * dayMillisecond
        val days = DateTools.differentDays(curDate, backupTime).toInt()
        // days counts from the chosen date to the last bookable day. With canBookDays 30 and a
        // date 20 days out, days is 9 and afterDay is 21, so the strip starts 3 days before the
        // chosen date. If the date is today, afterDay is 1, so the strip starts today. If the date
        // is the last bookable day, days is 0, so the strip ends on it.
        val afterDay = canBookDays - days
        // Seven days around the chosen date, kept inside the bookable range
        val startTime = when {
            afterDay <= 3 -> maxCalendar.timeInMillis
            days < 3 -> backupTime - (6 * dayMillisecond)
            else -> curDate - (3 * dayMillisecond)
        }
        for (i in 0..6) {
            // Dividing by 1000 and multiplying back drops the sub-second part of each timestamp.
            result.add((startTime / 1000L + i * dayMillisecond / 1000L) * 1000L)
        }
        var index = 0
        // index stays 0 if no day matches curDate; if several match, the last match wins.
        result.forEachIndexed { i, l ->
            if (DateTools.isSameDay(l, curDate)) {
                index = i
            }
        }
        view?.setDatePickSuccess(result, index)

    }

    override fun getTrainTravelStandard(isShow: Boolean) {
        view?.showLoading()


        retrofit {
            api {
                // Traveler ranks come from the list stored under BeforeTravelerList, defaulting to
                // an empty list.
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(RankTravelerParams(SPUtil.get("BeforeTravelerList", ArrayList()))))
                NetHelper.getInstance().apiTrain().getTrainTravelStandard(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                view?.getTrainTravelStandardSuccess(it.resultData, isShow)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    override fun getTrainCityList() {
        launch {
            val city = withContext(Dispatchers.IO) {
                // The same table key 3 is used when saving in netTrainCitty, so a cached list is
                // found here next time.
                CityTableUtils.query(3)
            }
            // A null or empty local result falls back to the network fetch.
            if (city != null && city.size > 0) {
                view?.getTrainCityListSuccess(city)
            } else {
                netTrainCitty()
            }

        }

    }

    private fun netTrainCitty() {
        view?.showLoading()


        retrofit {
            api {
                NetHelper.getInstance().apiCity().getTrainCityList()
            }
            onSuccess {
                view?.hideLoading()
                val cityList = CityHandleUtil.handleTrainCityList(it.resultData)
                // Fetching a fresh city list also resets the stored HistoryTrain list to empty.
                SPUtil.put("HistoryTrain", ArrayList<CityTrainResult>())
                // The list is saved to the local table so later calls to getTrainCityList skip the
                // network.
                RxUtils.saveData { CityTableUtils.saveCitys(cityList, 3) }
                view?.getTrainCityListSuccess(cityList)
            }
            onFailed { e, _ ->
                view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
