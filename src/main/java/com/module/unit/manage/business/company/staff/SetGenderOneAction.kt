/*
 * Sets newGender to 1 on any loaded staff detail, then redraws the gender selection as 1.
 */
package com.module.unit.manage.business.company.staff

internal class SetGenderOneAction(private val activity: StaffDetailsActivity): Function0<kotlin.Unit> {
    override fun invoke() {
        activity.staffDetail?.newGender = 1
        activity.initSex(1)
    }

}
