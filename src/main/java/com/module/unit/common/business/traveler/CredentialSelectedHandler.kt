/*
 * Appends the selected entry's credential to the activity's list and refreshes the certificate
 * adapter; the position argument is ignored.
 */
package com.module.unit.common.business.traveler

import com.module.unit.melvelin.business.common.traveler.TravelerManageDetailsActivity

import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.widget.picker.entity.SelectEntity

internal class CredentialSelectedHandler(private val activity: TravelerManageDetailsActivity) : (Int, SelectEntity<*>) -> Unit{
    override fun invoke(position: Int, item: SelectEntity<*>) {
        // item.data must be a CredentialEntity, or the cast throws.
        activity.credentialList?.add(item.data as CredentialEntity)
        activity.certificateAdapter.notifyDataSetChanged()
    }

}
