/*
 * Opens the passenger count dialog seeded with the activity's current counts and its
 * children-and-infant support flag, with a listener that writes the choice back.
 */
package com.module.unit.melvelin.business.flight

import android.app.Activity

import com.module.unit.melvelin.dialog.flight.FlightOccupantsDialog

/** 显示乘机人选择弹窗。 */
internal class ShowOccupantsAction(private val activity: FlightQueryNewActivity) : () -> Unit {
    override fun invoke() {
        FlightOccupantsDialog(
            activity.activityContext as Activity,
            OccupantsSelectedListener(activity)
        ).setIsSupportChildrenAndBaby(activity.isSupportChildrenAndBaby())
            .build(activity.personNumberInfo)
    }
}
