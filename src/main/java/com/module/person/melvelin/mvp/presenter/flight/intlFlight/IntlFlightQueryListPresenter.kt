/*
 * Loads international flight search results into the view, either as a fresh search paired with a
 * remind request or as a filtered, paged list. Both methods share one pattern: the api block
 * serializes parameters to a JSON body and calls the flight service, then onSuccess or onFailed
 * hides both loading indicators and reports to the view. queryFlights always reports page 1, while
 * filterFlights passes its pageIndex through, so the view can tell a first page from an appended
 * page.
 */
package com.module.person.melvelin.mvp.presenter.flight.intlFlight

import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FilterEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightQueryResult
import com.base.app.core.model.params.flight.domestic.FlightQueryRemindParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.module.person.melvelin.model.params.flight.intlflight.PersonIntlQueryFilterParams
import com.module.person.melvelin.model.params.flight.intlflight.PersonIntlQueryParams
import kotlinx.coroutines.async
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.flight.intlFlight.IntlFlightQueryListContract
import app.api.ApiServices

class IntlFlightQueryListPresenter: BasePresenter<IntlFlightQueryListContract.View>(), IntlFlightQueryListContract.Presenter {

    override fun queryFlights(queryParams: PersonIntlQueryParams, queryFlight: QueryIntlBean){
        view?.showLoading()
        view?.customloading(true)

        retrofit {
            api{
                // The remind request and the flight query run in parallel
                val remindApi = this@IntlFlightQueryListPresenter.async {
                    val queryRemindParams = FlightQueryRemindParams(queryFlight)
                    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(queryRemindParams))
                    // The remind request is built from queryFlight, not queryParams, so it carries
                    // the search bean rather than the paging parameters.
                    ApiServices.instance.hsService.remindFlight(body)
                }

                val queryApi = this@IntlFlightQueryListPresenter.async {
                    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(queryParams))
                    ApiServices.instance.flightService.getIntlFlightList(body)
                }

                val queryResult = queryApi.await()
                // The remind response is only awaited and attached when the query returned data
                queryResult.resultData?.apply { setRemindResult(remindApi.await()) }

                // The last expression of the api block is the value passed to onSuccess as it.
                queryResult
            }
            onSuccess {
                view?.hideLoading()
                view?.customloading(false)
                // A missing resultData becomes an empty result, so the view always receives a
                // non-null result for page 1.
                val result = it.resultData ?: IntlFlightQueryResult()
                view?.getFlightsSuccess(result, 1)
                view?.showRemind(result.remindResult)
            }
            onFailed { t, failReset ->
                view?.hideLoading()
                view?.customloading(false)
                // Passing false reports this as a failed first page, not a failed load-more.
                view?.getFlightsFailed(false, failReset)
                ToastUtils.showText(t.message)
            }
        }
    }

    override fun filterFlights(queryParams: PersonIntlQueryParams, pageIndex: Int, filterList: MutableList<FilterEntity>){
        // Only a first-page load (index 0 or 1) shows the loaders; for example, pageIndex 3 loads
        // silently, though both success and failure still call hideLoading.
        if (pageIndex < 2){
            view?.showLoading()
            view?.customloading(true)
        }

        retrofit {
            api{
                // The page is written into the caller's params object before serialization, so
                // that object keeps the last requested page.
                queryParams?.pageIndex = pageIndex

                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson(PersonIntlQueryFilterParams(queryParams, filterList)))
                ApiServices.instance.flightService.filtIntlFlightList(body)
            }

            onSuccess {
                view?.hideLoading()
                view?.customloading(false)

                view?.getFlightsSuccess(it.resultData, pageIndex)
            }

            onFailed { t, failReset ->
                view?.hideLoading()
                view?.customloading(false)
                // This is true for pageIndex 2 and up, letting the view treat the error as a
                // failed load-more rather than a failed search.
                view?.getFlightsFailed(pageIndex > 1, failReset)

                ToastUtils.showText(t.message)
            }
        }
    }
}
