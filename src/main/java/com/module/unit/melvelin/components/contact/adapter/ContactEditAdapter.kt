/*
 * Binds each ContactEntity into an editable row with the name, masked phone and masked email,
 * using a localized unfilled text when phone or email is absent. Taps on the delete and
 * contact-info areas go to the adapter's child click listener instead of the row click.
 */
package com.module.unit.melvelin.components.contact.adapter

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import app.util.ResourceHelper
import com.base.app.core.model.entity.user.ContactEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.tool.MaskUtils
import com.module.unit.melvelin.R

@StabilityInferred(parameters = 0)
class ContactEditAdapter(data: MutableList<ContactEntity>) :
    BaseQuickAdapter<ContactEntity, BaseViewHolder>(R.layout.u_adapter_contact_edit_item, data) {

    init {
        addChildClickViewIds(R.id.ll_delete,R.id.ll_contact_info)
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: ContactEntity) {
        // The divider check uses the raw layout position, so any header rows change which contact
        // counts as first.
        holder.setText(R.id.tv_name,item.name)
            .setText(R.id.tv_phone, MaskUtils.instance.joinMaskedWithDefault(item.mobileCountryCode,item.mobile,ResourceHelper.getAppString(com.base.app.core.R.string.Unfilled)))
            .setText(R.id.tv_email,MaskUtils.instance.maskEmailWithFallback(item.email,ResourceHelper.getAppString(com.base.app.core.R.string.Unfilled)))
            .setGone(R.id.v_line,holder.layoutPosition > 0)
    }
}
