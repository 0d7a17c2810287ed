/*
 * Binds contacts into an edit row that adds a hotel-priority selector and an
 * incomplete-information notice, using "--" when phone or email is missing. Whether the selector
 * appears depends on an adapter-wide switch set through setEnableHotelPriority, which redraws
 * every row when changed. Its radio icon follows the contact's own isHotelPriority. Clicks on
 * delete, contact info and the priority row reach the child click listener.
 */
package com.module.unit.melvelin.components.contact.adapter

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.user.ContactEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StringUtils as TextHelper
import com.lib.app.core.tool.MaskUtils
import com.module.unit.melvelin.R

@StabilityInferred(parameters = 0)
class ContactEditNewAdapter(data: MutableList<ContactEntity>) :
    BaseQuickAdapter<ContactEntity, BaseViewHolder>(R.layout.u_adapter_contact_edit_item_new, data) {
    /**
     * Starts false and is combined with each contact's mobile to decide the priority row's
     * visibility.
     */
    private var enablePriority: Boolean = false

    init {
        addChildClickViewIds(R.id.ll_delete, R.id.ll_contact_info, R.id.ll_priority_set)
    }

    fun setEnableHotelPriority(enablePriority: Boolean) {
        this.enablePriority = enablePriority
        notifyDataSetChanged()
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: ContactEntity) {
        // Header rows are subtracted so the divider check uses the index within the data list.
        // With one header above it, the first contact still gets 0.
        val position = holder.layoutPosition - headerLayoutCount
        holder.setText(R.id.tv_name, item.name)
            .setText(
                R.id.tv_phone, MaskUtils.instance.joinMaskedWithDefault(
                    item.mobileCountryCode, item.mobile, "--"
                )
            )
            .setText(R.id.tv_email, MaskUtils.instance.maskEmailWithFallback(item.email,"--"))
            .setGone(R.id.tv_email, StringUtils.isNotEmpty(item.email))
            .setGone(R.id.v_line, position > 0)
            .setGone(R.id.tv_priority, item.isHotelPriority)
            .setGone(R.id.ll_incomplete_information, item.isIncompleteInformation())
            .setText(
                R.id.tv_incomplete_information, ResourceHelper.formatResWithString(
                    com.base.app.core.R.string.PleaseCompleteTheInformation_x, ResourceHelper.getAppString(
                        com.base.app.core.R.string.Contacts
                    )
                )
            )
        val imageSrc = if (item.isHotelPriority) {
            com.lib.app.core.R.mipmap.check_radio_hs_red
        } else {
            com.lib.app.core.R.mipmap.check_radio_hs_default
        }
        // The priority row's visibility needs both the adapter-wide switch and a mobile with text.
        // If either is false, the result is the same as both being false.
        holder.setGone(R.id.ll_priority_set, enablePriority && TextHelper.hasText(item.mobile))
            .setImageResource(R.id.iv_priority_select, imageSrc)
    }
}
