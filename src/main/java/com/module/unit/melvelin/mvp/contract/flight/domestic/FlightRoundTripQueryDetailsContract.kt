/*
 * Declares the presenter and view pair for the domestic round-trip cabin list. The presenter loads
 * cabins with round-trip filter params, fetches a cabin rule or the travel standard, and rechecks
 * seats for a chosen round-trip cabin. The view shows these results or an empty state. The
 * Presenter is an AbsPresenter typed on this View.
 */
package com.module.unit.melvelin.mvp.contract.flight.domestic

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightCheckCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinEntity
import com.base.app.core.model.entity.flight.domestic.FlightRoundTripCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightSelectInfoBean
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.params.flight.domestic.CabinRoundTripFilterParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import app.callback.VoidAction

/**
 * Description: 国内往返机票仓位列表页契约
 */
interface FlightRoundTripQueryDetailsContract {

    /**
     * checkLeftSeat takes one FlightSelectInfoBean and one FlightRoundTripCabinEntity instead of
     * separate go and back flights. The go and back selections reach the view as two separate
     * SelectedFlightBean values in checkLeftSeatSuccess. getFlightCabins and checkLeftSeat need a
     * non-null QueryFlightBean.
     */
    interface Presenter : AbsPresenter<View> {

        /**
         * 获取国内机票仓位列表
         */
        fun getFlightCabins(queryFlight: QueryFlightBean, queryCabinInfo: CabinRoundTripFilterParams?, isMore: Boolean)

        /**
         * 仓位小贴士点击显示规则接口
         */
        fun getFlightCabinRule(queryFlight: QueryFlightBean, selectedFlight: SelectedFlightBean?)

        /**
         * 获取出差标准
         */
        fun getFlightTravelStandard(queryFlight: QueryFlightBean?)

        /**
         * 更新仓位余票
         */
        fun checkLeftSeat(queryFlight: QueryFlightBean, flightSelectInfo: FlightSelectInfoBean?, cabin: FlightRoundTripCabinEntity?)
    }

    interface View : IBaseView {

        /**
         * showNullView takes a nullable VoidAction, so the empty state may be shown with or
         * without a reload action.
         */
        fun showNullView(onReload: VoidAction?)

        /**获取国内往返机票仓位列表成功*/
        fun getFlightCabinsSuccess(cabinResult: FlightRoundTripCabinResult?, isMore: Boolean)

        /**
         * 获取国内往返机票差标信息成功
         */
        fun getFlightTravelStandardSuccess(travelRank: TravelStandardResult?)

        /**
         * 仓位小贴士点击显示规则接口成功
         */
        fun showFlightCabinRule(ruleResult: FlightCabinRuleResult?)

        /**
         * 更新仓位余票与运价信息成功
         */
        fun checkLeftSeatSuccess(selectedFlightGo: SelectedFlightBean?, selectedFlightBack: SelectedFlightBean?,
                                 cabinResult: FlightCheckCabinResult?)
    }

}
