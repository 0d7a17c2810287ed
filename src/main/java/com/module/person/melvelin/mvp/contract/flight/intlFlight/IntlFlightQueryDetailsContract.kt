/*
 * Declares the contract for the international flight details screen. The Presenter loads fares for
 * a flight, the cabin rule for a fare and trip reminders, and hands each result to its View
 * callback. Unlike the booking contracts, it builds directly on AbsPresenter and IBaseView.
 */
package com.module.person.melvelin.mvp.contract.flight.intlFlight

import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.TripRemindEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.intlFlight.FareInfoEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.person.melvelin.model.params.flight.intlflight.PersonIntlQueryCabinParams

interface IntlFlightQueryDetailsContract {

    interface Presenter : AbsPresenter<View> {

        fun getFlightCabins(cabinParams: PersonIntlQueryCabinParams)

        /**
         * fareInfo is nullable, so a rule request can be made without a chosen fare.
         * showFlightCabinRule likewise takes a nullable result.
         */
        fun getFlightCabinRule(bookEditingInfo: QueryIntlBean, fareInfo: FareInfoEntity?)

        fun getTripReminds(bookEditingInfo: QueryIntlBean)

    }

    interface View : IBaseView {

        /**
         * The cabin and reminder lists are non-null, so an empty list, not null, means no entries.
         */
        fun getFlightCabinsSuccess(cabinList: List<FareInfoEntity>)

        fun showFlightCabinRule(ruleResult: FlightCabinRuleResult?)

        fun getTripRemindsSuccess(tripReminds: List<TripRemindEntity>)

    }

}
