/*
 * Wraps one numbered route of an international flight search and holds the flight chosen for it;
 * with no choice, the header is only the city title and the ID is empty.
 */
package com.base.app.core.model.entity.flight

import com.base.app.core.model.entity.flight.intlFlight.IntlFlightSegmentEntity
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import app.checkin.DateHelper

class QueryIntlSegmentBean(segmentIndex: Int, segment: QuerySegmentBaseBean) : QuerySegmentBaseBean(segmentIndex, segment) {
    // 选中的航班信息
    var selectedFlight: IntlFlightSegmentEntity? = null

    fun getSegmentHeadInfo(): String{
        var retInfo = cityNameTitle
        if(selectedFlight != null){
            // Adds the departure month and day and getTimeHM(1) of the chosen flight.
            retInfo += " ${DateHelper.formatDateString(selectedFlight!!.getDepartDateTime(), "MM-dd")} ${selectedFlight?.getTimeHM(1)}"
        }
        return retInfo
    }

    fun getSegmentID(): String{
        return selectedFlight?.getID() ?: ""
    }
}
