/*
 * Binds enquiry passenger entries to rows of adapter_passenger_enquiry_item, showing the name and
 * certificate fields. The credential block's visibility depends on whether the certificate number
 * is non-empty.
 */
package com.module.unit.melvelin.business.flight.adapter

import com.base.app.core.model.entity.enquiry.EnquiryPassengerEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.module.unit.melvelin.R

/**
 * 乘机人信息Adapter
 */
class EnquiryPassengerAdapter(data: MutableList<EnquiryPassengerEntity>): BaseQuickAdapter<EnquiryPassengerEntity, BaseViewHolder>(R.layout.adapter_passenger_enquiry_item, data) {

	/**
	 * Every field is set on each bind, so recycled rows keep no values from earlier entries. The
	 * phone text is always cleared.
	 */
	override fun convert(hold: BaseViewHolder, entity: EnquiryPassengerEntity) {
		//初始化
		hold.setText(R.id.tv_name, entity.passengerName)
				.setText(R.id.tv_credential_name, entity.certificateName)
				.setText(R.id.tv_credential_no, entity.certificateNo)
				.setGone(R.id.flex_credential_info, StrUtil.isNotEmpty(entity.certificateNo))
				.setText(R.id.tv_phone, "")
				.setGone(R.id.ll_phone, false)
				.setGone(R.id.v_line, hold.layoutPosition > 0)
	}
}
