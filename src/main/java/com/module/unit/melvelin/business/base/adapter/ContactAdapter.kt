/*
 * Binds each ContactEntity to a row showing its name, its mobile number joined with the country
 * code and masked, and its masked email, each falling back to the Unfilled string when missing.
 */
package com.module.unit.melvelin.business.base.adapter

import android.annotation.SuppressLint
import app.util.ResourceHelper
import com.base.app.core.R
import com.base.app.core.model.entity.user.ContactEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.tool.MaskUtils
import com.module.unit.melvelin.R as ModuleR

class ContactAdapter(data: MutableList<ContactEntity>?) : BaseQuickAdapter<ContactEntity, BaseViewHolder>(ModuleR.layout.u_adapter_contact_item, data) {
    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: ContactEntity) {
        // layoutPosition includes any header rows, so v_line stays visible only at adapter
        // position 0 and is set GONE on every later row.
        holder.setText(ModuleR.id.tv_name, item.name)
            .setText(ModuleR.id.tv_phone, MaskUtils.joinMaskedWithDefault(item.mobileCountryCode, item.mobile, ResourceHelper.getAppString(R.string.Unfilled)))
            .setText(ModuleR.id.tv_email, MaskUtils.maskEmailWithFallback(item.email, ResourceHelper.getAppString(R.string.Unfilled)))
            .setGone(ModuleR.id.v_line, holder.layoutPosition > 0)
    }
}
