/*
 * Click handler that swaps departure and arrival for one segment by handing the segment and its
 * view holder to exchangeAction.
 */
package com.module.unit.melvelin.business.flight

import com.base.app.core.model.entity.query.QuerySegmentBaseBean

/** 交换出发/到达。 */
internal class ExchangeClick(
    private val activity: FlightQueryNewActivity,
    private val segment: QuerySegmentBaseBean,
    private val holder: FlightQueryNewActivity.ViewHolder
) : () -> Unit {
    override fun invoke() {
        activity.exchangeAction(segment, holder)
    }
}
