/*
 * Stores 2 in the traveler's newGender, then calls initSex with the same code so the display
 * matches.
 */
package com.module.unit.common.business.traveler

import com.module.unit.melvelin.business.common.traveler.TravelerDetailsActivity

/*
* 出行人 选择女
*
*/
class FemaleSelectAction( private var activity: TravelerDetailsActivity) : () -> Unit {
    override fun invoke() {
        activity.travelerInfo.newGender = 2
        activity.initSex(2)

    }
}
