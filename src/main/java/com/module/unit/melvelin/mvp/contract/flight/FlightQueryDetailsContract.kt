/*
 * Contract for the single-trip cabin list screen. The presenter loads cabins for a filter with an
 * isMore flag, checks remaining seats for a chosen flight against the previously selected one, and
 * fetches cabin rules. Each request has a view callback. checkLeftSeatSuccess returns the selected
 * flight with the result, so the view knows which choice was checked.
 */
package com.module.unit.melvelin.mvp.contract.flight

import com.base.app.core.model.entity.flight.domestic.FlightCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightCheckCabinResult
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.params.flight.CabinQueryFilterParams
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Describe：机票舱位列表页面
 */
interface FlightQueryDetailsContract {
    /**
     * All arguments are nullable. The isMore flag also appears in getFlightCabinsSuccess, which
     * lets the view tell appended results from a fresh list.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 检测剩余位数
         * @param selectedFlight
         */
        fun checkLeftSeat(selectedFlight: SelectedFlightBean?, lastSelectedFlight: SelectedBaseFlightParams?)

        /**
         * 获取航班舱位列表数据
         * @param isMore
         */
        fun getFlightCabins(queryCabinInfo: CabinQueryFilterParams?, isMore: Boolean)

        /**
         * 获取机票舱位规定
         * @param selectedFlight
         */
        fun getFlightCabinRule(selectedFlight: SelectedFlightBean?)
    }

    /**
     * Cabin results and rules are nullable; showFlightCabinRule here takes FlightCabinRuleResult,
     * not the FlightCabinRuleEntity used by the booking contracts.
     */
    interface View : IBaseView {
        /**
         * 显示航班舱位列表
         * @param cabinResult
         * @param isMore
         */
        fun getFlightCabinsSuccess(cabinResult: FlightCabinResult?, isMore: Boolean)

        /**
         * 返回检测剩余位数结果
         * @param selectedFlight
         * @param cabinResult
         */
        fun checkLeftSeatSuccess(selectedFlight: SelectedFlightBean?, cabinResult: FlightCheckCabinResult?)

        /**
         * 显示航班舱位规定弹窗
         * @param rule
         */
        fun showFlightCabinRule(rule: FlightCabinRuleResult?)
    }
}
