/*
 * Stores the given date as the credential's effective date, then refreshes the whole adapter so
 * the list shows the change.
 */
package com.module.unit.common.business.traveler

import com.base.app.core.model.entity.user.CredentialEntity
import com.chad.library.adapter.base.BaseQuickAdapter

internal class CertificateEffectiveDateCallback(private val credential: CredentialEntity, private val adapter: BaseQuickAdapter<*, *>) : (String) -> Unit{
    override fun invoke(date: String) {
        credential.effectiveDate = date
        adapter.notifyDataSetChanged()
    }
}
