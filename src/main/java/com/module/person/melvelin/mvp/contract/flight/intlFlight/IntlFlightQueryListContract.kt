/*
 * Declares the contract for the international flight result list. queryFlights starts a search
 * from PersonIntlQueryParams and a QueryIntlBean. filterFlights takes the same params with a page
 * index and a filter list. Results, failures and reminders come back through the three View
 * callbacks.
 */
package com.module.person.melvelin.mvp.contract.flight.intlFlight

import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.domestic.FilterEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightQueryResult
import com.base.app.core.model.entity.remind.RemindResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.person.melvelin.model.params.flight.intlflight.PersonIntlQueryParams

interface IntlFlightQueryListContract {

    interface Presenter : AbsPresenter<View> {

        fun queryFlights(queryParams: PersonIntlQueryParams, queryFlight: QueryIntlBean)

        /**
         * filterList is a MutableList, so an implementation can change the caller's list.
         * getFlightsSuccess also carries a pageIndex, which tells the view which page a result
         * belongs to.
         */
        fun filterFlights(queryParams: PersonIntlQueryParams, pageIndex: Int, filterList: MutableList<FilterEntity>)

    }

    interface View : IBaseView {

        fun getFlightsSuccess(intlFlightResult: IntlFlightQueryResult?, pageIndex: Int)

        /**
         * listener defaults to null. Kotlin overrides cannot redeclare defaults, so
         * implementations inherit this one, and callers may pass a no-argument action or leave it
         * out.
         */
        fun getFlightsFailed(isLoadMore: Boolean, isNetWorkError: Boolean, listener: (() -> Unit)?  = null)

        fun showRemind(remindResult: RemindResult?)

    }

}
