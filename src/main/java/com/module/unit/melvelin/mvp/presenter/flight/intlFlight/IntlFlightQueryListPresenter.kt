/*
 * Drives the international flight list screen by pairing each contract method with a companion
 * helper that fills a RetrofitDSL with a request block, a success block and a failure block. The
 * presenter methods set the view's loading state, open a `retrofit` builder and pass it on with
 * the presenter itself. The helpers read `presenter.view` only inside the callbacks, so a null
 * view there just skips the UI updates. Every failure block hides loading and toasts the exception
 * message.
 */
package com.module.unit.melvelin.mvp.presenter.flight.intlFlight

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FilterEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightQueryResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.flight.domestic.FlightQueryRemindParams
import com.base.app.core.model.params.flight.intlflight.IntlQueryFilterParams
import com.base.app.core.model.params.flight.intlflight.IntlQueryParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import kotlinx.coroutines.async
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.flight.intlFlight.IntlFlightQueryListContract

class IntlFlightQueryListPresenter : BasePresenter<IntlFlightQueryListContract.View>(), IntlFlightQueryListContract.Presenter {

    companion object {
        fun filterFlights(params: IntlQueryParams?, pageIndex: Int, filterList: List<FilterEntity>, presenter: IntlFlightQueryListPresenter, dsl: RetrofitDSL<IntlFlightQueryResult>) {
            dsl.api {
                // This writes the page into the caller's params object itself, so the value stays
                // on that object for any later request built from it.
                params?.pageIndex = pageIndex
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(IntlQueryFilterParams(params, filterList)))
                NetHelper.instance.apiFlight().filtIntlFlightList(body)
            }
            dsl.onSuccess {
                val view = presenter.view
                view?.hideLoading()
                view?.customloading(false)
                // The incoming pageIndex is passed straight back, so the view can match the result
                // to the page it asked for.
                view?.getFlightsSuccess(it.resultData, pageIndex)
            }
            dsl.onFailed { e, errorFlag ->
                val view = presenter.view
                view?.hideLoading()
                view?.customloading(false)
                // The first argument is true only for pages after the first: page 3 gives true,
                // page 1 gives false.
                view?.getFlightsFailed(pageIndex > 1, errorFlag)
                ToastUtils.showText(e.message)
            }
        }

        fun requestQueryFlights(presenter: IntlFlightQueryListPresenter, bean: QueryIntlBean?, params: IntlQueryParams?, dsl: RetrofitDSL<IntlFlightQueryResult>) {
            dsl.api {
                // Remind and flight list requests run concurrently
                val remind = presenter.async {
                    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(FlightQueryRemindParams(bean)))
                    NetHelper.instance.apiKt().remindIntlFlight(body)
                }
                val query = presenter.async {
                    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                    NetHelper.instance.apiFlight().getIntlFlightList(body)
                }
                // The list is awaited first, and the remind result is only awaited and attached
                // when the list returned resultData.
                val data = query.await()
                data.resultData?.let {
                    it.setRemindResult(remind.await())
                }
                return@api data
            }
            dsl.onSuccess {
                val view = presenter.view
                view?.hideLoading()
                view?.customloading(false)
                // A null resultData becomes an empty result, so the view still gets an object,
                // reported as page 1, and a remindResult to show.
                val resultData = it.resultData ?: IntlFlightQueryResult()
                view?.getFlightsSuccess(resultData, 1)
                view?.showRemind(resultData.remindResult)
            }
            dsl.onFailed { e, errorFlag ->
                val view = presenter.view
                view?.hideLoading()
                view?.customloading(false)
                // An initial query is never treated as a later page, so its failure is always
                // reported with false.
                view?.getFlightsFailed(false, errorFlag)
                ToastUtils.showText(e.message)
            }
        }

        fun requestTravelStandard(bean: QueryIntlBean?, presenter: IntlFlightQueryListPresenter, dsl: RetrofitDSL<TravelStandardResult?>) {
            dsl.api {
                // For a change, the traveler list starts empty and is filled from the change
                // info's psgList; otherwise the earlier travelers are sent.
                if (bean?.isChange == true) {
                    val params = RankTravelerParams(arrayListOf())
                    params.setRefundChangePassengers(bean.queryChangeInfo?.psgList)
                    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                    NetHelper.instance.apiKt().getIntlFlightTravelStandard(body)
                } else {
                    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(RankTravelerParams(bean?.beforeTravelers)))
                    NetHelper.instance.apiKt().getIntlFlightTravelStandard(body)
                }
            }
            dsl.onSuccess {
                val view = presenter.view
                view?.hideLoading()
                view?.getFlightTravelStandardSuccess(it.resultData)
            }
            // The error flag is ignored, and customloading is not touched because
            // getFlightTravelStandard never turns it on.
            dsl.onFailed { e, _ ->
                val view = presenter.view
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun queryFlights(params: IntlQueryParams, bean: QueryIntlBean) {
        view?.showLoading()
        view?.customloading(true)
        // The builder's receiver is the DSL, passed on as `this`, while the presenter is passed by
        // its qualified `this`.
        retrofit {
            requestQueryFlights(this@IntlFlightQueryListPresenter, bean, params, this)
        }
    }

    override fun filterFlights(params: IntlQueryParams, pageIndex: Int, filterList: MutableList<FilterEntity>) {
        // Loading is shown only for page indexes below 2, yet success and failure still call
        // hideLoading and customloading(false) on every page.
        if (pageIndex < 2) {
            view?.showLoading()
            view?.customloading(true)
        }
        retrofit {
            filterFlights(params, pageIndex, filterList, this@IntlFlightQueryListPresenter, this)
        }
    }

    override fun getFlightTravelStandard(bean: QueryIntlBean) {
        view?.showLoading()
        retrofit {
            requestTravelStandard(bean, this@IntlFlightQueryListPresenter, this)
        }
    }
}
