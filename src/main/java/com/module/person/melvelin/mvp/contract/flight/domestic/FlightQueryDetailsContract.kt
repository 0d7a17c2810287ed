package com.module.person.melvelin.mvp.contract.flight.domestic

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.domestic.FlightCabinResult
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.model.entity.flight.domestic.FlightCheckCabinResult
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.person.melvelin.model.params.flight.domestic.PersonFlightQueryCabinParams

/**
 * 机票 列表-航班查询详情
 */
interface FlightQueryDetailsContract {

    /**
     * Cabin presenter for one-way details. The view callback carries the same isMore flag, so a
     * load of more cabins can be told apart from the first load.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 获取舱位列表
         * @param queryFlight 机票查询条件
         * @param queryCabinInfo 舱位查询条件
         * @param isMore 是否查询更多舱位
         */
        fun getFlightCabins(
            queryFlight: QueryFlightBean,
            queryCabinInfo: PersonFlightQueryCabinParams?,
            isMore: Boolean
        )

        /**
         * 验舱
         * @param queryFlight 机票查询条件
         * @param selectedFlight 已选机票实体
         */
        fun checkLeftSeat(queryFlight: QueryFlightBean, selectedFlight: SelectedFlightBean)

        /**
         * 获取机票舱位政策
         * @param queryFlight 机票查询条件
         * @param selectedFlight 已选机票实体
         */
        fun getFlightCabinRule(
            queryFlight: QueryFlightBean,
            selectedFlight: SelectedFlightBean
        )
    }

    /**
     * The cabin list result and the seat-check result are nullable. selectedFlight in
     * checkLeftSeatSuccess is nullable too, even though the request took a non-null one.
     */
    interface View : IBaseView {
        /**
         * 获取舱位列表 成功
         * @param cabinResult 舱位列表
         * @param isMore 是否查询更多舱位
         */
        fun getFlightCabinsSuccess(cabinResult: FlightCabinResult?, isMore: Boolean)

        /**
         * 验舱 成功
         * @param selectedFlight 已选机票实体
         * @param cabinResult 验舱结果
         */
        fun checkLeftSeatSuccess(
            selectedFlight: SelectedFlightBean?,
            cabinResult: FlightCheckCabinResult?
        )

        /** 展示舱位政策 */
        fun showFlightCabinRule(ruleResult: FlightCabinRuleResult)

        /** 舱位加载中 */
        fun showLoadingView(isShow: Boolean)
    }
}
