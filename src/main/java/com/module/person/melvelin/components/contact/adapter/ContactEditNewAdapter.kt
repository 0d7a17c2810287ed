/*
 * Fills each contact edit row from a ContactEntity: name, phone built from country code and
 * mobile, and email, both formatted through MaskUtils with "--" when missing, plus a prompt asking
 * to complete contact information.
 */
package com.module.person.melvelin.components.contact.adapter

import android.annotation.SuppressLint
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.user.ContactEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.tool.MaskUtils
import com.module.person.melvelin.R

// 联系人编辑适配器
class ContactEditNewAdapter(data: MutableList<ContactEntity>) : BaseQuickAdapter<ContactEntity, BaseViewHolder>(R.layout.p_adapter_contact_edit_item_new, data) {

    init {
        // Registers the delete and contact-info areas so taps on them reach the adapter's child
        // click listener, and the host can tell which area was tapped.
        addChildClickViewIds(R.id.ll_delete, R.id.ll_contact_info)
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: ContactEntity) {
        // Visibility of the email, the divider and the incomplete banner follows, in order:
        // whether an email exists, whether the row is past position 0, and
        // isIncompleteInformation().
        holder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_phone, MaskUtils.joinMaskedWithDefault(item.mobileCountryCode, item.mobile, "--"))
                .setText(R.id.tv_email, MaskUtils.maskEmailWithFallback(item.email, "--"))
                .setGone(R.id.tv_email, StringUtils.isNotEmpty(item.email))
                .setGone(R.id.v_line, holder.layoutPosition > 0)
                .setGone(R.id.ll_incomplete_information, item.isIncompleteInformation())
                .setText(R.id.tv_incomplete_information, ResourceHelper.formatResWithString(CoreR.string.PleaseCompleteTheInformation_x, ResourceHelper.getAppString(CoreR.string.Contacts)))
    }
}
