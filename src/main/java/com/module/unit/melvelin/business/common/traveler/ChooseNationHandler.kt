/*
 * Applies a picked nation to the traveler details screen, either as the credential's signing
 * nation or as the traveler's nationality.
 */
package com.module.unit.melvelin.business.common.traveler

import com.base.app.core.model.entity.user.NationEntity

class ChooseNationHandler(
    private val isSignNation: Boolean,
    private val activity: TravelerDetailsActivity
) : (NationEntity?) -> Unit {
    override fun invoke(it: NationEntity?) {
        if (isSignNation) {
            // If credentialInfo is null, the choice is not stored, but the cell below still shows
            // it.
            activity.credentialInfo?.nation = it
            activity.binding.cellEffectiveSignNation.value = it?.name ?: ""
        } else {
            activity.nationInfo = it
            activity.travelerInfo.nation = it
            activity.binding.cellNationality.value = activity.nationInfo?.name ?: ""
        }
    }
}
