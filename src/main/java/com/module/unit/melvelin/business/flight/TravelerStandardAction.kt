/*
 * Requests travel standards for the travelers picked in the international or domestic selector,
 * through the activity's presenter.
 */
package com.module.unit.melvelin.business.flight

import com.module.unit.melvelin.mvp.presenter.flight.FlightQueryPresenter

/**
 * 获取差旅标准
 */
internal class TravelerStandardAction(private val activity: FlightQueryActivity) : Function0<Unit> {

	override operator fun invoke() {
		val isIntl = activity.isNeedQueryIntlFlight()
		// The same isIntl flag picks the list and is passed on. The presenter must be a
		// FlightQueryPresenter, or the cast throws.
		val selectTravelerEntityList =
			if (isIntl) activity.binding.customTravelerSelectIntl.selectTravelerList
			else activity.binding.customTravelerSelectDomestic.selectTravelerList
		(activity.presenter as FlightQueryPresenter).getFlightTravelStandard(selectTravelerEntityList, isIntl)
	}
}
