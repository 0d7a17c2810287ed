/*
 * Turns the activity's nextAction into a no-argument function value for callbacks.
 */
package com.module.unit.melvelin.business.apply.oa

/**
 * 下一步回调：委托给 [OAEnquiryQueryActivity.nextAction]。
 */
internal class NextSegmentAction(
    private val activity: OAEnquiryQueryActivity,
) : () -> Unit {
    override fun invoke() = activity.nextAction()
}
