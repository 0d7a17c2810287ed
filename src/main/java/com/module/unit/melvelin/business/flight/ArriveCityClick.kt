/*
 * Click handler that opens the city picker for one segment's arrival city, passing the tab, the
 * segment and the holder's arrival text view to selectCity.
 */
package com.module.unit.melvelin.business.flight

import com.base.app.core.model.entity.query.QuerySegmentBaseBean

/** 选择到达城市。 */
internal class ArriveCityClick(
    private val activity: FlightQueryNewActivity,
    private val tabPosition: Int,
    private val holder: FlightQueryNewActivity.ViewHolder,
    private val segment: QuerySegmentBaseBean
) : () -> Unit {
    override fun invoke() {
        // Only the text view and the last flag (false here) differ from DepartCityClick.
        activity.selectCity(
            FlightQueryNewActivity.PickerCityEntity(
                false,
                tabPosition,
                holder.tvArriveCity,
                segment,
                false
            )
        )
    }
}
