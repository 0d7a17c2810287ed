/*
 * Checks every existing segment of the multi-city query, appends a new one if allowed, then
 * re-renders the segment views.
 */
package com.module.unit.melvelin.business.flight

import com.base.app.core.model.entity.query.QuerySegmentBaseBean

/**
 * 增加航段
 */
internal class AppendSegmentAction(private val activity: FlightQueryActivity) : Function0<Unit> {

	override operator fun invoke() {
		var i = 0
		for (segment in activity.queryMulti) {
			// Segments are numbered from 1, and the first failing check returns early, so nothing
			// is added or re-rendered.
			if (!activity.judgeSegment(activity.tabPostion, ++i, segment)) return
		}
		val index = activity.queryMulti.size
		// The list is capped at six. The new segment's index equals its list position, and it
		// reuses the last departure time and city.
		if (index < 6) {
			activity.queryMulti.add(QuerySegmentBaseBean(index, activity.lastGoTime, activity.lastCity, null))
		}
		//重渲染
		activity.initSegment()
	}
}
