/*
 * Forwards a click to the activity's nextStep and holds no state.
 */
package com.module.unit.melvelin.business.flight

/** 执行下一步。 */
internal class NextStepAction(private val activity: FlightQueryNewActivity) : () -> Unit {
    override fun invoke() {
        activity.nextStep()
    }
}
