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
import presenter.BaseListView
import presenter.BasePresenter
import flight.IntlFlightQueryListView

class IntlFlightQueryListPresenter : BasePresenter(), BaseListView {

    companion object {
        fun filterFlights(params: IntlQueryParams?, pageIndex: Int, filterList: List<FilterEntity>, presenter: IntlFlightQueryListPresenter, dsl: RetrofitDSL<BaseResp<IntlFlightQueryResult>>) {
            dsl.api {
                // Writes the page number into the caller's params object, so later requests
                // reusing it carry this page. With null params no page is set.
                params?.pageIndex = pageIndex
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(IntlQueryFilterParams(params, filterList)))
                NetHelper.instance.apiFlight().filtIntlFlightList(body)
            }
            dsl.onSuccess {
                // The cast yields null when no view of this type is attached, and every update is
                // then skipped.
                val view = presenter.getView() as? IntlFlightQueryListView
                view?.hideLoading()
                view?.setLoadingMore(false)
                view?.showFlightList(it.resultData, pageIndex)
            }
            dsl.onFailed { e, errorFlag ->
                val view = presenter.getView() as? IntlFlightQueryListView
                view?.hideLoading()
                view?.setLoadingMore(false)
                // Pages after the first report a load-more failure, which the view can show
                // differently from a failed first page.
                view?.showLoadFailed(pageIndex > 1, errorFlag)
                ToastUtils.showText(e.message)
            }
        }

        fun requestQueryFlights(presenter: IntlFlightQueryListPresenter, bean: QueryIntlBean?, params: IntlQueryParams?, dsl: RetrofitDSL<BaseResp<IntlFlightQueryResult>>) {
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
                // Waits on the list before the remind call, so the remind result is attached only
                // when resultData is non-null. Otherwise the remind response is discarded.
                val data = query.await()
                data.resultData?.let {
                    it.remindResult = remind.await()
                }
                return@api data
            }
            dsl.onSuccess {
                val view = presenter.getView() as? IntlFlightQueryListView
                view?.hideLoading()
                view?.setLoadingMore(false)
                // A missing resultData becomes an empty result, so the list is still replaced and
                // the remind hint cleared rather than left stale.
                val resultData = it.resultData ?: IntlFlightQueryResult()
                view?.showFlightList(resultData, 1)
                view?.showRemindResult(resultData.remindResult)
            }
            dsl.onFailed { e, errorFlag ->
                val view = presenter.getView() as? IntlFlightQueryListView
                view?.hideLoading()
                view?.setLoadingMore(false)
                // A full query always reloads page 1, so its failure is never a load-more failure.
                view?.showLoadFailed(false, errorFlag)
                ToastUtils.showText(e.message)
            }
        }

        fun requestTravelStandard(bean: QueryIntlBean?, presenter: IntlFlightQueryListPresenter, dsl: RetrofitDSL<BaseResp<TravelStandardResult>>) {
            dsl.api {
                // In the change flow the traveler list is sent empty and the passengers come from
                // the change info instead.
                if (bean?.isChange == true) {
                    val params = RankTravelerParams(arrayListOf())
                    params.refundChangePassengers = bean.queryChangeInfo?.psgList
                    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))
                    NetHelper.instance.apiKt().getIntlFlightTravelStandard(body)
                } else {
                    val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(RankTravelerParams(bean?.beforeTravelers)))
                    NetHelper.instance.apiKt().getIntlFlightTravelStandard(body)
                }
            }
            dsl.onSuccess {
                val view = presenter.getView() as? IntlFlightQueryListView
                view?.hideLoading()
                view?.showTravelStandard(it.resultData)
            }
            dsl.onFailed { e, _ ->
                val view = presenter.getView() as? IntlFlightQueryListView
                view?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    override fun queryFlights(params: IntlQueryParams?, bean: QueryIntlBean?) {
        (getView() as? IntlFlightQueryListView)?.setRefreshing(true)
        (getView() as? IntlFlightQueryListView)?.setLoadingMore(true)
        retrofit {
            requestQueryFlights(this@IntlFlightQueryListPresenter, bean, params, this)
        }
    }

    override fun filterFlights(params: IntlQueryParams?, pageIndex: Int, filterList: List<FilterEntity>) {
        // Page 0 or 1 counts as a fresh filter and shows the refresh and load-more indicators.
        // Later pages leave the existing list state alone.
        if (pageIndex < 2) {
            (getView() as? IntlFlightQueryListView)?.setRefreshing(true)
            (getView() as? IntlFlightQueryListView)?.setLoadingMore(true)
        }
        retrofit {
            filterFlights(params, pageIndex, filterList, this@IntlFlightQueryListPresenter, this)
        }
    }

    override fun getFlightTravelStandard(bean: QueryIntlBean?) {
        (getView() as? IntlFlightQueryListView)?.showLoading()
        retrofit {
            requestTravelStandard(bean, this@IntlFlightQueryListPresenter, this)
        }
    }
}
