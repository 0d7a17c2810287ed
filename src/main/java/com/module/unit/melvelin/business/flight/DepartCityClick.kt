/*
 * Click handler that opens the city picker for one segment's departure city, pairing the tab
 * position and segment with the holder's departure text view.
 */
package com.module.unit.melvelin.business.flight

import com.base.app.core.model.entity.query.QuerySegmentBaseBean

/** 选择出发城市（按 tab+segment）。 */
internal class DepartCityClick(
    private val activity: FlightQueryNewActivity,
    private val tabPosition: Int,
    private val holder: FlightQueryNewActivity.ViewHolder,
    private val segment: QuerySegmentBaseBean
) : () -> Unit {
    override fun invoke() {
        // Only the text view and the last flag (true here) differ from ArriveCityClick.
        activity.selectCity(
            FlightQueryNewActivity.PickerCityEntity(
                false,
                tabPosition,
                holder.tvDepartCity,
                segment,
                true
            )
        )
    }
}
