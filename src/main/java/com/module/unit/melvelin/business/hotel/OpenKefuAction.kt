/*
 * Opens the toKefu route for the page's business type together with the user info.
 */
package com.module.unit.melvelin.business.hotel

import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.data.UserInfoEntity

class OpenKefuAction(private val activity: HotelQueryNewActivity) : () -> Unit {

    override fun invoke() {
        // An empty UserInfoEntity is created lazily so the route always receives a non-null value.
        // That instance stays on the activity for later calls.
        if (activity.userInfo == null) {
            activity.userInfo = UserInfoEntity()
        }
        ARouterCenter.HSU.toKefu(activity.businessType, activity.userInfo)
    }

}
