/*
 * Lists contacts, titling each row with the Contacts_x string filled with its 1-based number and
 * showing the contact's name; the v_line divider is toggled by whether the row is the first one.
 */
package com.module.unit.melvelin.business.adapter

import com.base.app.core.model.entity.user.ContactEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.module.unit.melvelin.R

class ContactNewAdapter(data: MutableList<ContactEntity>?) : BaseQuickAdapter<ContactEntity, BaseViewHolder>(
    R.layout.adapter_contact_item_new, data
) {
    override fun convert(holder: BaseViewHolder, item: ContactEntity) {
        val headCount = headerLayoutCount
        // Header rows are subtracted so numbering starts at the first contact: with one header,
        // layoutPosition 1 gives 0 and the title "1".
        val position = holder.layoutPosition - headCount
        holder.setText(
            R.id.tv_title,
            ResUtils.getStrX(
                com.base.app.core.R.string.Contacts_x,
                (position + 1).toString()
            )
        )
            .setText(R.id.tv_name, item.name)
            .setGone(R.id.v_line, position > 0)
    }
}
