/*
 * Extends the base query segment with the flight picked for it, which QueryFlightBean sets and
 * clears by segmentIndex. The flight details and the airport-difference hints are both derived
 * from that selection.
 */
package com.base.app.core.model.entity.flight

import com.base.app.core.R
import com.base.app.core.model.entity.flight.domestic.FlightSegmentEntity
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.custom.util.ResUtils

class QueryFlightSegmentBean(segmentIndex: Int, segment: QuerySegmentBaseBean) : QuerySegmentBaseBean(segmentIndex, segment) {

    /**
     * 被选中的信息
     */
    var selectedFlight: SelectedFlightBean? = null

    /**
     * 航班信息
     */
    val flightDetails: FlightSegmentEntity?
        get() = if (null != selectedFlight) {
            selectedFlight!!.flightDetails
        } else null

    /**
     * 与原航程机场不同的提示; "" when either segment has no flight, the original codes are empty or
     * both airports match.
     */
    fun differentOriginAirportDesc(origin: QueryFlightSegmentBean?): String {
        val flight = selectedFlight ?: return ""
        val originFlight = origin?.selectedFlight ?: return ""
        if (originFlight.departAirportCode.isNullOrEmpty() || originFlight.arrivalAirportCode.isNullOrEmpty()) return ""
        // Only the origin's codes are checked for emptiness, so a missing code on this segment's
        // flight counts as differing from the original. With the same departure and a different
        // arrival, only the arrival hint is returned.
        val departDiffers = flight.departAirportCode != originFlight.departAirportCode
        val arrivalDiffers = flight.arrivalAirportCode != originFlight.arrivalAirportCode
        return when {
            departDiffers && arrivalDiffers -> ResUtils.getStr(R.string.DifferentFromTheOriginalScheduledDepartureAndrArriveAirport)
            departDiffers -> ResUtils.getStr(R.string.DifferentFromTheOriginalScheduledDepartureAirport)
            arrivalDiffers -> ResUtils.getStr(R.string.DifferentFromTheOriginalScheduledArriveAirport)
            else -> ""
        }
    }

    /**
     * 被选中的信息
     */
    fun setSelectedFlightInfo(selectedFlight: SelectedFlightBean?) {
        this.selectedFlight = selectedFlight
    }
}
