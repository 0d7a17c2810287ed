/*
 * Contract for the flight order submit screen. The presenter submits the order params, fetches
 * cabin rules, and works from the submit bean for travel standards and the repeat-order check.
 * Submission reports either a save result or an HSThrowable failure, so the view has to handle
 * both outcomes.
 */
package com.module.unit.melvelin.mvp.contract.flight

import com.base.app.core.model.entity.flight.FlightCabinRuleEntity
import com.base.app.core.model.entity.flight.FlightSaveResult
import com.base.app.core.model.entity.flight.FlightSubmitBean
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.params.flight.FlightOrderParams
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.hs.net.HSThrowable
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Describe：机票订单提交界面
 */
interface FlightSubmitContract {
    interface View : IBaseView {
        /**
         * saveResult is nullable even on success.
         */
        fun submitOrderSuccess(saveResult: FlightSaveResult?)

        /**
         * Receives the failure as an HSThrowable, which may be null.
         */
        fun submitOrderFail(e: HSThrowable?)

        /**
         * 获取机票商旅标准
         */
        fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?)

        /**
         * 显示航班舱位规定弹窗
         * @param rule
         */
        fun showFlightCabinRule(rule: FlightCabinRuleEntity?)

        /**
         * Gets only the repeat result, without order params.
         */
        fun checkOrderRepeatSuccess(repeatResult: CheckOrderRepeatResult?)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * orderParams is nullable; the outcome goes to submitOrderSuccess or submitOrderFail.
         */
        fun submitOrder(orderParams: FlightOrderParams?)

        /**
         * 获取机票舱位规定
         * @param flightCabinRule
         */
        fun getFlightCabinRule(flightCabinRule: SelectedBaseFlightParams?)

        /**
         * 获取机票商旅标准
         */
        fun getFlightTravelStandard(submitBean: FlightSubmitBean?)

        /**
         * Works from the submit bean rather than from order params; the result goes to
         * View.checkOrderRepeatSuccess.
         */
        fun checkOrderRepeat(submitBean: FlightSubmitBean?)
    }
}
