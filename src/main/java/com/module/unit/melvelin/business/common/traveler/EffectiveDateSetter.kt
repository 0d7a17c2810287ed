/*
 * Stores a picked date, which may be null, as the credential's effective date and redraws the
 * adapter so the row shows it.
 */
package com.module.unit.melvelin.business.common.traveler

import com.base.app.core.model.entity.user.CredentialEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class EffectiveDateSetter(private val credential: CredentialEntity, private val adapter: BaseQuickAdapter<*, *>) : (String?) -> Unit{
    override fun invoke(date: String?) {
        credential.effectiveDate = date
        adapter.notifyDataSetChanged()
    }
}
