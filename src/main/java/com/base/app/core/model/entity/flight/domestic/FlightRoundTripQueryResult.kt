/*
 * Carries a round-trip search response: the matching flights plus filter and price info for each
 * leg. After parsing, initQueryCode must run so every flight gets the segment's city codes, the
 * leg's search key and the carry-child and carry-infant flags before the list is used.
 */
package com.base.app.core.model.entity.flight.domestic

import com.base.app.core.model.entity.flight.QueryFlightSegmentBean

/**
 * 国内机往返结构
 *
 */
class FlightRoundTripQueryResult {
    private var TotalCount = 0

    /**
     * 满足不同筛选条件的某种航线
     */
    var Flights: MutableList<FlightInfoEntity>?
    private var NoMatchFlightsTip // 表述性信息：没有查询到任何符合条件的航班
            : String? = null

    /**
     * 航班附加信息：包含价格信息筛选信息等
     */
    var GoFlightAddInfo: FlightRoundTripFilterInfoEntity?
    var BackFlightAddInfo: FlightRoundTripFilterInfoEntity?

    private var IsCarryChild = false
    private var IsCarryInfant = false

    /**
     * Type 1 selects the outbound info, and every other value selects the return info.
     */
    fun getFlightAddInfo(flightType: Int): FlightRoundTripFilterInfoEntity? {
        return if (flightType == 1) GoFlightAddInfo else BackFlightAddInfo
    }

    /**
     * Replaces a null Flights with an empty list, so callers afterwards see a non-null list. The
     * depart code comes from getCode(1) and the arrival code from getCode(2). A null segment sets
     * both to null on each flight. Type 1 copies the outbound search key and other types copy the
     * return key, which is null when that info is missing.
     */
    fun initQueryCode(flightType: Int, flightQuerySegmentBean: QueryFlightSegmentBean?) {
        if (Flights == null)
            Flights = mutableListOf<FlightInfoEntity>()
        val departCode = flightQuerySegmentBean?.getCode(1)
        val arrivalCode = flightQuerySegmentBean?.getCode(2)
        for (flight in Flights!!) {
            flight.departCode = departCode
            flight.arrivalCode = arrivalCode
            if (flightType == 1) {
                flight.searchKey = GoFlightAddInfo?.searchKey
            } else {
                flight.searchKey = BackFlightAddInfo?.searchKey
            }
            flight.isCarryChild = IsCarryChild
            flight.isCarryInfant = IsCarryInfant
        }
    }

    /**
     * Flights and the two info fields have no initializer, so this block gives them their starting
     * null values.
     */
    init {
        GoFlightAddInfo = null
        BackFlightAddInfo = null
        Flights = null
    }
}
