/*
 * Forwards a click to the activity's selectTravelers and holds no state.
 */
package com.module.unit.melvelin.business.flight

/** 选择出行人。 */
internal class SelectTravelersAction(private val activity: FlightQueryNewActivity) : () -> Unit {
    override fun invoke() {
        activity.selectTravelers()
    }
}
