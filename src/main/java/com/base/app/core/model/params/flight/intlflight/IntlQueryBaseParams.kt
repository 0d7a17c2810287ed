/*
 * Builds the shared search parameters from a QueryIntlBean. It copies travel type, adult count and
 * cabin type, and takes the original order id from the change info. Each query segment becomes a
 * SegmentsEntity holding a formatted departure time and the two airport codes. A null bean leaves
 * the defaults and an empty segment list. The class is open, so subclasses inherit this
 * initialisation.
 */
package com.base.app.core.model.params.flight.intlflight

import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.QueryIntlSegmentBean
import app.checkin.DateHelper

/**
 * 查询参数
 */
open class IntlQueryBaseParams(bookEditingInfo: QueryIntlBean?) {

    private var FlightClass: String? = null // 舱等

    private var TravelType = 0 // 国际机票目的地类型

    private var AdultCount = 0

    private var OriginOrderID: String? = null // 原始订单号

    /**
     * Starts as an empty list, so with no segments it is empty rather than null.
     */
    private var Segments: MutableList<SegmentsEntity?>? = ArrayList() // 航段列表

    init {
        bookEditingInfo?.let {
            TravelType = it.travelType
            AdultCount = it.adultCount
            FlightClass = it.cabinType

            // Entries are added only when querySegmentList is non-null, in the order
            // buildQuerySegmentList returns them.
            if (bookEditingInfo.querySegmentList != null) {
                for (segment in bookEditingInfo.buildQuerySegmentList()) {
                    Segments?.add(SegmentsEntity(segment))
                }
            }

            // Null when there is no change info, as in a plain search.
            OriginOrderID = bookEditingInfo.queryChangeInfo?.orderId
        }
    }

    /**
     * A null segment leaves all three fields null. departDay goes through DateHelper.formatMillis,
     * and getCode(1) and getCode(2) fill the departure and arrival code fields.
     */
    class SegmentsEntity(querySegment: QueryIntlSegmentBean?) {
        private var DepartureTime: String? = null

        private var DepartureAirportCode: String? = null // 出发地三字码

        private var ArrivalAirPortCode: String? = null // 抵达地三字码

        init {
            querySegment?.let {
                DepartureTime = DateHelper.formatMillis(it.departDay)
                DepartureAirportCode = it.getCode(1)
                ArrivalAirPortCode = it.getCode(2)
            }
        }
    }
}
