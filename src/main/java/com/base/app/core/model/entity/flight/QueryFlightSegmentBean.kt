package com.base.app.core.model.entity.flight

import com.base.app.core.model.entity.flight.domestic.FlightSegmentEntity
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean
import com.base.app.core.model.entity.query.QuerySegmentBaseBean

/**
 * Copies the source segment under the given 1-based index. No flight is selected at first.
 */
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
            // Null until a flight is selected.
            selectedFlight!!.flightDetails
        } else null

    /**
     * 被选中的信息
     */
    fun setSelectedFlightInfo(selectedFlight: SelectedFlightBean?) {
        // Passing null clears the selection.
        this.selectedFlight = selectedFlight
    }
}
