/*
 * Binds a segment and its view holder so a no-argument click callback can pass both to the
 * activity's exchangeAction.
 */
package com.module.unit.melvelin.business.apply.oa

import com.base.app.core.model.entity.query.QuerySegmentBaseBean

/**
 * 航段交换点击回调：委托给 [OAEnquiryQueryActivity.exchangeAction]。
 */
internal class BuildSegmentExchangeAction(
    private val activity: OAEnquiryQueryActivity,
    private val segment: QuerySegmentBaseBean,
    private val holder: OAEnquiryQueryActivity.ViewHolder,
) : () -> Unit {
    override fun invoke() = activity.exchangeAction(segment, holder)
}
