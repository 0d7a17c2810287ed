/*
 * Saves a chosen mobile code on the activity, using an empty string when none is chosen, and shows
 * it as the phone cell's sub-value.
 */
package com.module.unit.melvelin.business.common.traveler

import com.base.app.core.model.entity.mobile.MobileCodeEntity

class MobileCodeSelected(private val activity: TravelerManageDetailsActivity) : (MobileCodeEntity?) -> Unit{
    override fun invoke(it: MobileCodeEntity?) {
        activity.mobileCode = it?.code ?: ""
        activity.binding.cellInputPhone.setSubValue(activity.mobileCode)
    }
}
