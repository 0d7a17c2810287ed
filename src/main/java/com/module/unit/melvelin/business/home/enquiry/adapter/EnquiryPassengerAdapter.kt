/*
 * Binds each enquiry passenger to a row showing name and certificate name and number, while the
 * phone text is always set empty. It registers no child clicks and adds no dynamic views, so
 * convert only sets fixed views through the holder.
 */
package com.module.unit.melvelin.business.home.enquiry.adapter

import android.annotation.SuppressLint
import com.base.app.core.model.entity.enquiry.EnquiryPassengerEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.unit.melvelin.R
import app.util.StringUtils

class EnquiryPassengerAdapter(data: MutableList<EnquiryPassengerEntity>) : BaseQuickAdapter<EnquiryPassengerEntity, BaseViewHolder>(
    R.layout.u_adapter_passenger_enquiry_item, data) {

    @SuppressLint("CheckResult")
    public override fun convert(holder: BaseViewHolder, item: EnquiryPassengerEntity) {
        // Unlike the order adapter, visibility of the credential block here depends on
        // certificateNo being non-empty rather than on a credential object.
        holder.setText(R.id.tv_name, item.getPassengerName())
                .setText(R.id.tv_credential_name, item.getCertificateName())
                .setText(R.id.tv_credential_no, item.getCertificateNo())
                .setGone(R.id.flex_credential_info, StringUtils.isNotEmpty(item.certificateNo))
                .setText(R.id.tv_phone, "")
                .setGone(R.id.ll_phone, false)
                .setGone(R.id.v_line, holder.getLayoutPosition() > 0)
    }
}
