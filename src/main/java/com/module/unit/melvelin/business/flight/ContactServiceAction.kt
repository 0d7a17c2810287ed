/*
 * Opens customer service for the activity's current business type and user info.
 */
package com.module.unit.melvelin.business.flight

import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.data.UserInfoEntity

/** 联系客服。 */
internal class ContactServiceAction(private val activity: FlightQueryNewActivity) : () -> Unit {
    override fun invoke() {
        // A blank UserInfoEntity is created and kept on the activity when none is set, so toKefu
        // never receives null.
        if (activity.userInfo == null) {
            activity.userInfo = UserInfoEntity()
        }
        ARouterCenter.HSU.toKefu(activity.businessType, activity.userInfo)
    }
}
