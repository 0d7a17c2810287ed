/*
 * Routes to the apply order details for the activity's current applyCode via OrderCenter.OA.
 */
package com.module.unit.melvelin.business.apply.oa

import com.base.hs.configlayer.arouter.OrderCenter

/**
 * 跳转到申请单详情。
 */
internal class ToApplyOrderDetailsAction(
    private val activity: OAEnquiryQueryActivity,
) : () -> Unit {
    override fun invoke() {
        OrderCenter.OA.toApplyOrderDetails(activity.applyCode, true)
    }
}
