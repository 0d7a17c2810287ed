/*
 * Routes to the international flight enquiry query screen; activityContext must be an Activity or
 * the cast throws.
 */
package com.module.unit.melvelin.business.flight

import android.app.Activity

import com.module.unit.melvelin.arouter.RouterCenter

/** 跳国际机票询价查询。 */
internal class ToIntlQueryAction(private val activity: FlightQueryNewActivity) : () -> Unit {
    override fun invoke() {
        RouterCenter.toEnquiryQueryIntlFlight(activity.activityContext as Activity)
    }
}
