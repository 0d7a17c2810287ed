/*
 * Holds one car order and turns it into an ApplyBookOrderBean for the application form through
 * getOAOrderItem. The DiDi flag, IsDiDiApproval equal to 1, chooses which fields feed the route
 * segment and which city layout to show. showDiDiFromToCity and showDiDiSingleCity both depend on
 * isSameCity, so the two are never true together. Both can be false at once, for non-DiDi orders
 * or for matching cities with no departure text.
 */
package com.base.app.core.model.entity.car

import com.base.app.core.model.entity.apply.ApplyBookOrderBean
import com.base.app.core.model.entity.apply.ApplyBookOrderBean.OAOrderSegmentEntity
import com.base.app.core.model.inf.OAOrderItemInterface
import com.custom.util.StringUtils
import app.checkin.DateHelper

class CarOrderItemEntity : OAOrderItemInterface {
    var Id: String? = null
    var OrderNo: String? = null
    var OrderType = 0
    var TotalPrice = 0.0
    var Route: String? = null
    var DepartureCity: String? = null
    var ArrivelCity: String? = null
    var DepartureTime: String? = null
    var DepartureAddress: String? = null
    var ArrivelAddress: String? = null
    var DisplayStatusName: String? = null
    var OrderStatus = 0
    var OrderStatusDesc: String? = null
    var OrderDate: String? = null
    var IsDiDiApproval = 0
    var Passenger: String? = null
    var BookerName: String? = null
    var SceneName: String? = null
    var TravelType = 0
    var PageBtnInfo: CarButtonInfoEntity? = null
    var OrderJumpType = 0

    private fun isSameCity(): Boolean {
        return StringUtils.isSameOrBothBlank(DepartureCity, ArrivelCity)
    }

// 是否为滴滴来源
    val isDiDiSource: Boolean
        get() = IsDiDiApproval == 1

    /**
     * 是否显示滴滴计划单的：始发-到达城市
     */
    fun showDiDiFromToCity(): Boolean {
        return if (isDiDiSource) {
            !isSameCity()
        } else false
    }

    /**
     * 是否显示滴滴计划单的：单城市
     */
    fun showDiDiSingleCity(): Boolean {
        // The hasText check means matching but empty cities show neither the single city nor the
        // from-to pair.
        return isDiDiSource && isSameCity() && StringUtils.hasText(DepartureCity)
    }

    val departTimeYMDHM: String?
        get() = DateHelper.formatDateString(DepartureTime, "yyyy-MM-dd HH:mm")

    override fun getOAOrderItem(): ApplyBookOrderBean {
        val orderBean = ApplyBookOrderBean()
        orderBean.orderID = Id
        orderBean.orderNumber = OrderNo
        orderBean.totalPrice = TotalPrice
        orderBean.name = Route
        orderBean.isDiDiSource = isDiDiSource
        // The short month-day-time form is used here, while departTimeYMDHM gives the full year
        // for other callers.
        orderBean.desc = DateHelper.formatDateString(DepartureTime, "MM-dd HH:mm")
        // Exactly one segment is always added. DiDi orders use city names, and other orders put
        // the pickup and drop-off addresses into the same city fields.
        val segments: MutableList<OAOrderSegmentEntity> = ArrayList()
        if (isDiDiSource) {
            val segment = OAOrderSegmentEntity()
            segment.departureCity = DepartureCity
            segment.arrivalCity = ArrivelCity
            segment.departTime = DepartureTime
            segments.add(segment)
        } else {
            val segment = OAOrderSegmentEntity()
            segment.departureCity = DepartureAddress
            segment.arrivalCity = ArrivelAddress
            segment.departTime = DepartureTime
            segments.add(segment)
        }
        orderBean.segments = segments
        return orderBean
    }

    /**
     * Only status code 5 counts as cancelled, and every other value, including the default 0,
     * gives false.
     */
    val isCancel: Boolean
        get() = OrderStatus == 5
}
