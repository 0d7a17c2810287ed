/*
 * Binds each ContactEntity to a row under a Contacts title, hiding divider lines according to the
 * contact's place in the data list.
 */
package com.module.unit.melvelin.business.base.adapter

import android.annotation.SuppressLint
import app.util.ResourceHelper
import com.base.app.core.R
import com.base.app.core.model.entity.user.ContactEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.unit.melvelin.R as ModuleR

class ContactOrderAdapter(data: MutableList<ContactEntity>?) : BaseQuickAdapter<ContactEntity, BaseViewHolder>(ModuleR.layout.u_adapter_contact_item_new, data) {
    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: ContactEntity) {
        // Subtracting headerLayoutCount gives an index into data: with one header, layoutPosition
        // 1 becomes 0, so v_line shows only there and v_bottom_line only at data.size - 1.
        val position: Int = holder.layoutPosition - headerLayoutCount
        holder.setText(ModuleR.id.tv_title, ResourceHelper.getAppString(R.string.Contacts))
            .setText(ModuleR.id.tv_name, item.name)
            .setGone(ModuleR.id.v_line, position > 0)
            .setGone(ModuleR.id.v_bottom_line, position != data.size - 1)
            .setGone(ModuleR.id.tv_priority, item.isHotelPriority)
    }
}
