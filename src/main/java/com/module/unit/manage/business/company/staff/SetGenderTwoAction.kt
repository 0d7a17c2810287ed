/*
 * Sets newGender to 2 on any loaded staff detail, then redraws the gender selection as 2.
 */
package com.module.unit.manage.business.company.staff

internal class SetGenderTwoAction(private val activity: StaffDetailsActivity): Function0<kotlin.Unit> {
    override fun invoke() {
        activity.staffDetail?.newGender = 2
        activity.initSex(2)
    }
}
