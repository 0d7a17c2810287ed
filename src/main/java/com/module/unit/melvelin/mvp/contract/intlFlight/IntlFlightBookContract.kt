/*
 * Declares the view and presenter pair for booking an international flight: the presenter takes
 * requests for booking setup, the travelers' travel standard, cabin rules, reminders and
 * pre-submit checks, and results return through view callbacks. The presenter is typed to this
 * View, so it can only call these callbacks. Every object parameter on both sides is nullable, so
 * implementations must accept null for any of them.
 */
package com.module.unit.melvelin.mvp.contract.intlFlight

import com.base.app.core.model.entity.flight.domestic.SegmentNoUseTicketResult
import com.base.app.core.model.entity.intlFlight.FareInfoEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightBookInit
import com.base.app.core.model.entity.intlFlight.IntlFlightCabinRuleEntity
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

/**
 * 国际机票 - 预订
 */
interface IntlFlightBookContract {

    interface View : BaseBookContract.View {
        fun getFlightBookInitSuccess(bookInit: IntlFlightBookInit?)
        fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?)
        fun showFlightCabinRule(fareInfo: FareInfoEntity?, rule: IntlFlightCabinRuleEntity?)
        fun showRemind(remindResult: RemindResult?)
        fun checkOrderRepeatSuccess(orderParams: IntlFlightOrderParams?, repeatResult: CheckOrderRepeatResult?
                                      , vettingProcessList: List<VettingProcessEntity>?)
        /**
         * Receives the same order and reason parameters that were passed to
         * checkIsExistsNoUseTicket, which are exactly the two arguments checkReasonCode takes, so
         * the view can carry them straight into that next check.
         */
        fun checkIsExistsNoUseTicketSuccess(orderParams: IntlFlightOrderParams?
               , checkReasonParams: IntlFlightBookInitParams?, segmentNoUseTicket: SegmentNoUseTicketResult?)
        /**
         * Hands back the order and init parameters in the positions checkOrderRepeat expects, so
         * the repeat check can follow the reason check without rebuilding either object.
         */
        fun checkReasonCodeSuccess(orderParams: IntlFlightOrderParams?, bookInitParams: IntlFlightBookInitParams?
                                   , checkRank: VettingAndReasonResult?)
        /**
         * Takes the same order parameters and vetting list that checkOrderRepeatSuccess receives,
         * so the view can go straight from the repeat check to submission.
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
        fun checkIsExistsNoUseTicket(orderParams: IntlFlightOrderParams?, checkReasonParams: IntlFlightBookInitParams?)
        fun checkReasonCode(orderParams: IntlFlightOrderParams?, checkReasonParams: IntlFlightBookInitParams?)
    }

}
