package com.module.unit.common.business.traveler

internal class SetMaleGenderAction(private val activity: TravelerManageDetailsActivity) : () -> Unit{
    override fun invoke() {
        // The gender code is stored first, then the selection display is redrawn.
        activity.travelerInfo.newGender = 1
        activity.initSex(1)
    }

}
