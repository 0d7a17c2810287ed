/*
 * Forwards a click to the activity's selectCabin and holds no state.
 */
package com.module.unit.melvelin.business.flight

/** 选择舱位。 */
internal class SelectCabinAction(private val activity: FlightQueryNewActivity) : () -> Unit {
    override fun invoke() {
        activity.selectCabin()
    }
}
