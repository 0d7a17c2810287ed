/*
 * Sets the traveler's new gender code to 2 and passes the same code to initSex, keeping both in
 * step.
 */
package com.module.unit.common.business.traveler

import com.module.unit.melvelin.business.common.traveler.TravelerManageDetailsActivity

internal class SetFemaleGenderAction(private val activity: TravelerManageDetailsActivity) : () -> Unit{
    override fun invoke() {
        activity.travelerInfo.newGender = 2
        activity.initSex(2)
    }

}
