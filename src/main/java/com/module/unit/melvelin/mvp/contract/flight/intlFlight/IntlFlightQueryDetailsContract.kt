/*
 * Declares the Presenter and View pair for the step that works on one QueryIntlBean query. It
 * loads cabins and fares, checks remaining seats for a chosen fare, and fetches trip reminders,
 * the travel standard and cabin rules. Each Presenter request has a View callback that takes its
 * result type. showLoadFailed takes a listener with no arguments for the failure case.
 */
package com.module.unit.melvelin.mvp.contract.flight.intlFlight

import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.TripRemindEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.intlFlight.FareInfoEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlCablinResult
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightCheckCabinResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.params.flight.intlflight.LastSelectIntlFlightParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface IntlFlightQueryDetailsContract {
    interface Presenter : AbsPresenter<View> {
        fun getTripReminds(bookEditingInfo: QueryIntlBean)
        fun getFlightCabins(queryFlight: QueryIntlBean)
        /**
         * The chosen FareInfoEntity goes in, together with the previous selection, which may be
         * null. checkLeftSeatSuccess gets a fare back next to the IntlFlightCheckCabinResult.
         */
        fun checkLeftSeat(
            queryFlight: QueryIntlBean,
            fareInfo: FareInfoEntity,
            lastSelectedFlight: LastSelectIntlFlightParams?
        )

        /**
         * This is the only Presenter method here whose query may be null.
         */
        fun getFlightTravelStandard(queryFlight: QueryIntlBean?)

        /**
         * The fare may be null here, while the query may not.
         */
        fun getFlightCabinRule(bookEditingInfo: QueryIntlBean, fareInfo: FareInfoEntity?)
    }

    interface View : IBaseView {
        /**
         * The reminder list is not nullable, so an empty result arrives as an empty list.
         */
        fun getTripRemindsSuccess(tripReminds: List<TripRemindEntity>)
        fun getFlightCabinsSuccess(cabinResult: IntlCablinResult?)
        fun checkLeftSeatSuccess(fareInfo: FareInfoEntity?, cabinResult: IntlFlightCheckCabinResult?)
        fun getFlightTravelStandardSuccess(travelRank: TravelStandardResult?)

        fun showFlightCabinRule(ruleResult: FlightCabinRuleResult?)

        fun showLoadFailed(listener: () -> Unit)

    }
}
