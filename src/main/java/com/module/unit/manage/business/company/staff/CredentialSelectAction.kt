/*
 * Adds the picked credential to the staff details screen's credential list, then hands that list
 * to its certificate adapter.
 */
package com.module.unit.manage.business.company.staff

import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.widget.picker.entity.SelectEntity

internal class CredentialSelectAction(private val activity: StaffDetailsActivity):Function2<Int, SelectEntity<*>, kotlin.Unit> {
    override fun invoke(position: Int, item: SelectEntity<*>) {
        // The cast throws if the picked item's data is not a CredentialEntity.
        activity.credentialList?.add(item.data as CredentialEntity)
        activity.certificateAdapter.setNewData(activity.credentialList)
    }
}
