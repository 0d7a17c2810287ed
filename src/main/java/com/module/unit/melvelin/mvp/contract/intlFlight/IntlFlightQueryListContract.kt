/*
 * Declares the international flight search list. The presenter runs a query, refilters results for
 * a page and loads the travel standard. The view receives result pages, load failures, the
 * standard and reminders.
 */
package com.module.unit.melvelin.mvp.contract.intlFlight

import com.base.app.core.model.entity.flight.domestic.FilterEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightQueryResult
import com.base.app.core.model.entity.intlFlight.QueryIntlBean
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.intlflight.IntlQueryParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 国际机票 - 列表
 */
interface IntlFlightQueryListContract {

    interface View : IBaseView {
        fun getFlightsSuccess(intlFlightResult: IntlFlightQueryResult?, pageIndex: Int)
        fun getFlightsFailed(isLoadMore: Boolean)
        /**
         * isShow is the same flag passed to getFlightTravelStandard, so the view can act on it per
         * request.
         */
        fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?, isShow :Boolean)
        fun showRemind(remindResult: RemindResult?)
    }

    interface Presenter : AbsPresenter<View> {
        fun queryFlights(queryParams: IntlQueryParams?, intlFlightQuery: QueryIntlBean?)
        fun filterFlights(queryParams: IntlQueryParams?, pageIndex: Int, filterList: MutableList<FilterEntity>?)
        fun getFlightTravelStandard(isShow :Boolean)
    }

}
