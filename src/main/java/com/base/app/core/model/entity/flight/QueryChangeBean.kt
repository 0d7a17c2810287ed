/*
 * Carries the order, segments and passengers for a refund or change query and turns them into
 * request parameters. buildChangeSegmentIdInfos pairs old and new segment ids by position.
 * getCheckPsgList and passengerIds map psgList, and segmentId gives the first segment.
 */
package com.base.app.core.model.entity.flight

import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.params.CheckTravelerParams
import com.base.app.core.model.params.flight.intlflight.IntlFlightChangeSegmentIdInfoParams

/**
 *    desc   : 航意险退票、改签查询Bean
 */
class QueryChangeBean {


    var orderId: String? = null

    var segmentIds: List<String>? = null

    var originSegmentIds: List<String>? = null

    var psgList: MutableList<RefundChangePsgEntity>? = null

    var changeType = 0
    var changeTypeName: String? = null

    var travelType = 0
    var isIntl = false // true 国际 false 国内
    var querySegmentList: MutableList<QuerySegmentBaseBean>? = null//查询航段及座位仓位信息参数

    constructor()
    constructor(travelType: Int, isIntl: Boolean, orderId: String?) {
        this.travelType = travelType
        this.isIntl = isIntl
        this.orderId = orderId
    }

    constructor(isIntl: Boolean, orderId: String?) {
        this.isIntl = isIntl
        this.orderId = orderId
    }

    /**
     * The result has one entry per originSegmentIds entry. For example, origin [A, B] with
     * selected [X] gives A to X and B to "". A null originSegmentIds gives an empty list.
     */
    fun buildChangeSegmentIdInfos(selectedSegmentIDs: List<String?>?): List<IntlFlightChangeSegmentIdInfoParams> {
        val segmentIDs = selectedSegmentIDs ?: arrayListOf()
        return this.originSegmentIds?.mapIndexed { index, it ->
            IntlFlightChangeSegmentIdInfoParams().apply {
                this.OriginSegmentId = it
                this.NewSegmentId = segmentIDs.getOrNull(index) ?: ""
            }
        } ?: arrayListOf()
    }

    /**
     * One CheckTravelerParams per passenger, in psgList order. A null psgList gives an empty list.
     */
    fun getCheckPsgList(): List<CheckTravelerParams> {
        val psg: MutableList<CheckTravelerParams> = ArrayList()
        if (psgList != null) {
            for (listBean in psgList!!) {
                psg.add(CheckTravelerParams(listBean))
            }
        }
        return psg
    }

    /**
     * Keeps psgList order and turns a null PassengerId into "", so positions line up with psgList.
     */
    val passengerIds: List<String>
        get() {
            val idList: MutableList<String?> = java.util.ArrayList()
            if (psgList != null) {
                for (listBean in psgList!!) {
                    idList.add(
                        if (listBean.PassengerId == null) ""
                        else listBean.PassengerId
                    )
                }
            }
            return idList as List<String>
        }

    /**
     * The first entry of segmentIds, or "" when the list is null or empty.
     */
    val segmentId: String
        get() = if (segmentIds != null && segmentIds!!.size > 0) segmentIds!![0]
        else ""
}
