/*
 * Binds contact rows for the order detail screen, each with a fixed contacts title, the contact's
 * name, and a divider line that only the first row keeps.
 */
package com.module.person.melvelin.business.base.adapter

import android.annotation.SuppressLint
import app.util.ResourceHelper
import com.base.app.core.R
import com.base.app.core.model.entity.user.ContactEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ContactOrderAdapter(data: MutableList<ContactEntity>?) :
    BaseQuickAdapter<ContactEntity, BaseViewHolder>(
        com.module.person.melvelin.R.layout.p_adapter_contact_item_new,
        data
    ) {

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: ContactEntity) {
        // setGone hides v_line when its flag is true: position 0 shows the line, and positions 1,
        // 2 and so on hide it.
        holder.setText(
            com.module.person.melvelin.R.id.tv_title,
            ResourceHelper.getStr(R.string.Contacts)
        )
            .setText(com.module.person.melvelin.R.id.tv_name, item.name)
            .setGone(
                com.module.person.melvelin.R.id.v_line,
                holder.layoutPosition > 0
            )
    }
}
