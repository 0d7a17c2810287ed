/*
 * Stores 1 in the traveler's newGender and calls initSex with 1, keeping the data and display in
 * step.
 */
package com.module.unit.common.business.traveler

import com.module.unit.melvelin.business.common.traveler.TravelerDetailsActivity

/*
* 出行人 选择男
*
*/
class MaleSelectAction(private var activity: TravelerDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.travelerInfo.newGender = 1
        activity.initSex(1)
    }
}
