/*
 * Deletes the segment at the captured index, then redraws the segment views.
 */
package com.module.unit.melvelin.business.apply.oa

/**
 * 删除航段回调：若下标有效则移除该航段，然后重新初始化航段视图。
 */
internal class RemoveSegmentAction(
    private val activity: OAEnquiryQueryActivity,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // An index past the end skips removal, but the views are still redrawn.
        if (activity.queryMulti.size > index) {
            activity.queryMulti.removeAt(index)
        }
        activity.initSegment()
    }
}
