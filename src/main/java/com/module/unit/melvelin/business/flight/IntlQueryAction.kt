/*
 * Opens the international enquiry screen, casting activityContext to Activity, which it must be or
 * the cast throws.
 */
package com.module.unit.melvelin.business.flight

import android.app.Activity

import com.module.unit.melvelin.arouter.RouterCenter

/**
 * 国际询价
 */
internal class IntlQueryAction(private val activity: FlightQueryActivity) : Function0<Unit> {

	override operator fun invoke() {
		RouterCenter.toEnquiryQueryIntlFlight(activity.activityContext as Activity)
	}
}
