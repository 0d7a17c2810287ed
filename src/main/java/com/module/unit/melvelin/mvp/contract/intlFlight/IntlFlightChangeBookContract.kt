/*
 * Declares the view and presenter pair for rebooking an international flight. It mirrors the
 * booking contract, except that setup returns an IntlFlightChangeBookInit and there is no
 * unused-ticket check. The presenter is typed to this View, and every object parameter on both
 * sides is nullable, so implementations must accept null.
 */
package com.module.unit.melvelin.mvp.contract.intlFlight

import com.base.app.core.model.entity.intlFlight.FareInfoEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightCabinRuleEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightChangeBookInit
import com.base.app.core.model.entity.intlFlight.QueryIntlBean
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.vetting.VettingAndReasonResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.vetting.VettingProcessEntity
import com.base.app.core.model.params.intlflight.IntlFlightBookInitParams
import com.base.app.core.model.params.intlflight.IntlFlightOrderParams
import com.module.unit.melvelin.mvp.contract.BaseBookContract

interface IntlFlightChangeBookContract {

    interface View : BaseBookContract.View {
        fun getFlightBookInitSuccess(bookInit: IntlFlightChangeBookInit?)
        fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?)
        fun showFlightCabinRule(fareInfo: FareInfoEntity?, rule: IntlFlightCabinRuleEntity?)
        fun showRemind(remindResult: RemindResult?)
        fun checkOrderRepeatSuccess(orderParams: IntlFlightOrderParams?, repeatResult: CheckOrderRepeatResult?, vettingProcessList: List<VettingProcessEntity>?)
        /**
         * Returns the order and init parameters in the order checkOrderRepeat takes them, so the
         * repeat check can follow this one without rebuilding either object.
         */
        fun checkReasonCodeSuccess(orderParams: IntlFlightOrderParams?, bookInitParams: IntlFlightBookInitParams?, checkRankResult: VettingAndReasonResult?)
        /**
         * Accepts the same order parameters and vetting list that checkOrderRepeatSuccess
         * receives, so the view can submit right after the repeat check.
         */
        fun skipFlightSubmit(orderParams: IntlFlightOrderParams?, vettingProcessList: List<VettingProcessEntity>?)

    }

    interface Presenter : BaseBookContract.Presenter<View> {
        fun getFlightBookInitInfo(travelType: Int, intlFlightQuery: QueryIntlBean?)
        fun getFlightTravelStandard(rankPList: List<TravelerEntity>?)
        fun getFlightCabinRule(intlFlightQuery: QueryIntlBean?)
        fun remindIntlFlight(intlFlightQuery: QueryIntlBean?)
        fun checkOrderRepeat(orderParams: IntlFlightOrderParams?, bookInitParams: IntlFlightBookInitParams?
                                      , vettingProcessList: List<VettingProcessEntity>?)
        fun checkReasonCode(orderParams: IntlFlightOrderParams?, checkReasonParams: IntlFlightBookInitParams?)
    }

}
