/*
 * Validates each segment in queryMulti, appends one empty segment when all pass and fewer than six
 * exist, then rebuilds the segment views.
 */
package com.module.unit.melvelin.business.apply.oa

import com.base.app.core.model.entity.query.QuerySegmentBaseBean

/**
 * 添加航段回调：先校验已有航段，全部通过且不足 6 段时追加一个新航段，然后重新初始化航段视图。
 */
internal class AddSegmentAction(
    private val activity: OAEnquiryQueryActivity,
) : () -> Unit {
    override fun invoke() {
        activity.queryMulti.forEachIndexed { index, segment ->
            if (!activity.judgeSegment(activity.tabPostion, index + 1, segment, true)) {
                // Returns from invoke at the first failing segment, so nothing is added and
                // initSegment is skipped.
                return
            }
        }
        val size = activity.queryMulti.size
        if (size < 6) {
            // The first argument is the size before adding, so with two segments the new one gets
            // 2.
            val queryMultiBean = QuerySegmentBaseBean(size, 0L, null, null)
            activity.queryMulti.add(queryMultiBean)
        }
        activity.initSegment()
    }
}
