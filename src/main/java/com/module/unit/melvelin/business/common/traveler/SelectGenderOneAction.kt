/*
 * Records gender value 1 on the traveler, then refreshes the gender display through initSex.
 */
package com.module.unit.melvelin.business.common.traveler

class SelectGenderOneAction(
    private val activity: TravelerDetailsActivity,
) : () -> Unit {
    override fun invoke() {
        activity.travelerInfo.newGender = 1
        activity.initSex(1)
    }
}
