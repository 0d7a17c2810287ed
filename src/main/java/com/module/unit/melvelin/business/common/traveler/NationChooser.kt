/*
 * Applies a chosen nation either to one credential's nation or to the traveler's own nationality.
 * The isSignNation flag, fixed at construction, decides which.
 */
package com.module.unit.melvelin.business.common.traveler

import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.model.entity.user.NationEntity

class NationChooser(private val isSignNation: Boolean, private val credential: CredentialEntity?, private val activity: TravelerManageDetailsActivity) : (NationEntity?) -> Unit {
    override fun invoke(it: NationEntity?) {
        if (isSignNation) {
            credential?.nation = it
            activity.certificateAdapter.notifyDataSetChanged()
        } else {
            // On the traveler path, nationInfo and travelerInfo.nation are kept in step, and the
            // cell shows the name, or an empty string when it is null.
            activity.nationInfo = it
            activity.travelerInfo.nation = it
            activity.binding.cellNationality.value = it?.name ?: ""
        }
    }
}
