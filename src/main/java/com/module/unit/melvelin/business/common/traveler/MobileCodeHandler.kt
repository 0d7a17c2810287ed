/*
 * Stores the picked mobile code on the activity and shows it as the phone cell's sub value; a null
 * pick stores and shows empty text.
 */
package com.module.unit.melvelin.business.common.traveler

import com.base.app.core.model.entity.mobile.MobileCodeEntity

class MobileCodeHandler(
    private val activity: TravelerDetailsActivity
) : (MobileCodeEntity?) -> Unit {
    override fun invoke(it: MobileCodeEntity?) {
        activity.mobileCode = it?.code ?: ""
        activity.binding.cellInputPhone.setSubValue(activity.mobileCode)
    }
}
