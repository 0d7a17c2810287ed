/*
 * Declares the Presenter and View pair for a flight result list. It runs a query with
 * IntlQueryParams, filters with a mutable FilterEntity list on a pageIndex, and fetches the travel
 * standard.
 */
package com.module.unit.melvelin.mvp.contract.flight.intlFlight

import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FilterEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightQueryResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.params.flight.intlflight.IntlQueryParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface IntlFlightQueryListContract {
    interface Presenter : AbsPresenter<View> {
        fun getFlightTravelStandard(queryFlight: QueryIntlBean)
        fun queryFlights(queryParams: IntlQueryParams, queryFlight: QueryIntlBean)
        fun filterFlights(queryParams: IntlQueryParams, pageIndex: Int, filterList: MutableList<FilterEntity>)
    }

    interface View : IBaseView {
        fun getFlightTravelStandardSuccess(travelRank: TravelStandardResult?)
        /**
         * pageIndex comes back with the result, so the View can tell a first page from a later
         * one.
         */
        fun getFlightsSuccess(intlFlightResult: IntlFlightQueryResult?, pageIndex: Int)
        /**
         * Tells a load-more failure apart from a first load, and a network error apart from other
         * failures. listener defaults to null, so a caller may leave it out.
         */
        fun getFlightsFailed(isLoadMore: Boolean, isNetWorkError: Boolean, listener: (() -> Unit)? = null)
        fun showRemind(remindResult: RemindResult?)
    }
}
