/*
 * Handles a picker choice by casting its data to CredentialEntity and appending it to the
 * activity's credential list. It then hands that list to the certificate adapter.
 */
package com.module.unit.melvelin.business.common.traveler

import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.widget.picker.entity.SelectEntity

class CertificateItemSelected(private val activity: TravelerManageDetailsActivity) : (Int, SelectEntity<*>) -> Unit{
    override fun invoke(index: Int, item: SelectEntity<*>) {
        activity.credentialList?.add(item.data as CredentialEntity)
        activity.certificateAdapter.setNewData(activity.credentialList)
    }
}
