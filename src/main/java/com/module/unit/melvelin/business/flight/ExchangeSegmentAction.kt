/*
 * Forwards a swap request for one segment and its view holder to the activity's exchangeAction
 * when invoked.
 */
package com.module.unit.melvelin.business.flight

import com.base.app.core.model.entity.query.QuerySegmentBaseBean

/**
 * 交换
 */
internal class ExchangeSegmentAction(private val activity: FlightQueryActivity,
	private val segment: QuerySegmentBaseBean,
	private val holder: FlightQueryActivity.ViewHolder) : Function0<Unit> {

	override operator fun invoke() {
		activity.exchangeAction(segment, holder)
	}
}
