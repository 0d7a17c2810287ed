/*
 * Declares the flight detail pair: the presenter loads fare cabins and one fare's rule, which
 * reach the view as a non-null list and a nullable rule.
 */
package com.module.unit.melvelin.mvp.contract.intlFlight

import com.base.app.core.model.entity.flight.intlFlight.FareInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.params.intlflight.IntlFlightCabinParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 国际机票 - 详情
 */
interface IntlFlightQueryDetailsContract {

    interface View : IBaseView {
        fun getFlightCabinsSuccess(cabinList: MutableList<FareInfoEntity>)
        /**
         * FareInfoEntity here comes from the flight.intlFlight package, not the intlFlight one
         * that the booking contracts use.
         */
        fun showFlightCabinRule(fareInfo: FareInfoEntity?, ruleEntity: FlightCabinRuleResult?)
    }

    interface Presenter : AbsPresenter<View> {
        fun getFlightCabins(cabinParams: IntlFlightCabinParams?)
        fun getFlightCabinRule(fareInfo: FareInfoEntity?, cabinParams: IntlFlightCabinParams?)
    }

}
