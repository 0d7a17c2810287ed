/*
 * Binds each enquiry passenger into a simple row with name and credential, clears the phone text
 * and sets a row-dependent divider flag.
 */
package com.module.unit.melvelin.business.enquiry.adapter

import com.base.app.core.model.entity.enquiry.EnquiryPassengerEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.module.unit.melvelin.R

class EnquiryPassengerAdapter(data: MutableList<EnquiryPassengerEntity>) :
    BaseQuickAdapter<EnquiryPassengerEntity, BaseViewHolder>(
        R.layout.adapter_passenger_enquiry_item,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: EnquiryPassengerEntity) {
        holder.setText(R.id.tv_name, item.passengerName)
            .setText(R.id.tv_credential_name, item.certificateName)
            .setText(R.id.tv_credential_no, item.certificateNo)
            .setGone(R.id.flex_credential_info, StrUtil.isNotEmpty(item.certificateNo))
            .setText(R.id.tv_phone, "")//手机
            .setGone(R.id.ll_phone, false)
            .setGone(R.id.v_line, holder.layoutPosition > 0)
    }

}
