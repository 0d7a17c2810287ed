/*
 * Pairs one original itinerary segment id with its new segment id.
 */
package com.base.app.core.model.params.flight.intlflight

/**
 * 改签改期的航段信息对象
 */
class IntlFlightChangeSegmentIdInfoParams {
    var OriginSegmentId //原行程航段编号
            : String? = null

    var NewSegmentId //新行程航段编号
            : String? = null
}
