/*
 * Same as the female setter, but stores and passes 1 instead.
 */
package com.module.unit.melvelin.business.common.traveler

class SetMaleGender(private val activity: TravelerManageDetailsActivity) : () -> Unit{
    override fun invoke() {
        activity.travelerInfo.newGender = 1
        activity.initSex(1)
    }
}
