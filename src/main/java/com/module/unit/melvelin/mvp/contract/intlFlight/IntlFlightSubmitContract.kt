/*
 * Declares the international flight order submission pair: the presenter loads the travel standard
 * for a submit bean, loads the rule of a queried cabin and submits the order, with each result
 * handed to the matching view callback.
 */
package com.module.unit.melvelin.mvp.contract.intlFlight

import com.base.app.core.model.entity.flight.FlightSaveResult
import com.base.app.core.model.entity.intlFlight.FareInfoEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightCabinRuleEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightSubmitBean
import com.base.app.core.model.entity.intlFlight.QueryIntlBean
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.params.intlflight.IntlFlightOrderParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 国际机票 - 提交
 */
interface IntlFlightSubmitContract {

    interface View : IBaseView {
        fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?)
        fun showFlightCabinRule(fareInfo: FareInfoEntity?, rule: IntlFlightCabinRuleEntity?)
        fun submitOrderSuccess(saveResult: FlightSaveResult?)
    }

    /**
     * Extends AbsPresenter directly rather than BaseBookContract.Presenter, unlike the booking
     * contracts, so only these three requests are declared here.
     */
    interface Presenter : AbsPresenter<View> {
        fun getFlightTravelStandard(submitBean: IntlFlightSubmitBean?)
        fun getFlightCabinRule(intlFlightQuery: QueryIntlBean?)
        fun submitOrder(orderParams: IntlFlightOrderParams?)
    }

}
