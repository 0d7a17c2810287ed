/*
 * Handles a cabin pick from a selector: when the picked item carries data, it is stored as the
 * international or domestic cabin limit on the activity, chosen by isIntl, and its name is shown
 * in tvCabin.
 */
package com.module.unit.melvelin.business.flight

import android.widget.TextView

import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity
import com.base.app.core.widget.picker.entity.SelectEntity

/**
 * 舱位选择回调
 */
internal class CabinSelectAction(private val isIntl: Boolean, private val activity: FlightQueryActivity, private val tvCabin: TextView) : (Int, SelectEntity<*>) -> Unit {

	override fun invoke(position: Int, item: SelectEntity<*>) {
		// Items with null data are ignored, so both the stored limit and the label stay unchanged.
		if (item.data != null) {
			if (isIntl) {
				activity.intlLimitsCabin = item.data as FlightSearchLimitsEntity
			} else {
				activity.domesticLimitsCabin = item.data as FlightSearchLimitsEntity
			}
			// The data must be a FlightSearchLimitsEntity, or the cast throws.
			tvCabin.text = (item.data as FlightSearchLimitsEntity).name
		}
	}
}
