/*
 * Binds passenger order entries to rows of adapter_passenger_item. convert resets the status,
 * ticket, seat and policy views, fills in the name, masked credential and masked phone, then
 * rebuilds the insurance chip row. getInsurancesList merges the passenger's insurances by category
 * and sums their counts. buildInsurance turns each merged entry into a colored TextView chip, and
 * the chips alternate between two color pairs.
 */
package com.module.unit.melvelin.business.flight.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.base.app.core.model.entity.enquiry.EnquiryPassengerOrderEntity
import com.base.app.core.model.entity.user.InsurancesEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.CodeUtil
import com.module.unit.melvelin.R

/**
 * Android 乘机人信息Adapter
 */
class EnquiryOrderPassengerAdapter(data: MutableList<EnquiryPassengerOrderEntity>): BaseQuickAdapter<EnquiryPassengerOrderEntity, BaseViewHolder>(R.layout.adapter_passenger_item, data) {

	/**
	 * Clicks on the seat info and the row container are reported through the adapter's child click
	 * listener.
	 */
	init {
		addChildClickViewIds(R.id.tv_seat_info, R.id.ll_container)
	}

	/**
	 * Each view touched here is set again on every bind, because recycled holders keep the state
	 * of the previous entry. Credential numbers and phones are masked by CodeUtil before display.
	 */
	override fun convert(hold: BaseViewHolder, entity: EnquiryPassengerOrderEntity) {
		//初始化
		hold.setText(R.id.tv_name, entity.name)
				.setGone(R.id.fl_children, false)
				.setGone(R.id.fl_baby, false)
				.setGone(R.id.tv_seat_info, false)
				.setText(R.id.tv_ticket_status, "")
				.setGone(R.id.ll_ticket_status, false)
				.setText(R.id.tv_credential_name, if (entity.credential == null) "" else entity.credential.credentialName)
				.setText(R.id.tv_credential_no, if (entity.credential == null) "" else CodeUtil.idCardMask(entity.credential.credentialNo))
				.setGone(R.id.flex_credential_info, entity.credential != null)
				.setText(R.id.tv_phone, CodeUtil.phoneMaskCode(entity.mobileCountryCode, entity.mobile))
				.setGone(R.id.ll_phone, StrUtil.isNotEmpty(entity.mobile))
				.setText(R.id.tv_ticket_no, "")
				.setGone(R.id.ll_ticket_no, false)
				.setGone(R.id.tv_driver_contact, false)
				.setGone(R.id.ll_electronic_policy, false)
				.setGone(R.id.v_line, hold.layoutPosition > 0)
		//保险
		val counts = getInsurancesList(entity)
		val flexInsurance = hold.getView<FlexboxLayout>(R.id.flex_insurances)
		// The chip row is hidden when no insurance is left after merging.
		flexInsurance.visibility = if (counts.isNotEmpty()) View.VISIBLE else View.GONE
		// Old chips are removed first because the holder is reused. Without this, chips from
		// earlier rows would pile up.
		flexInsurance.removeAllViews()
		var index = 0
		for (insure in counts) {
			// Colors alternate by position: chips 0, 2 and 4 use orange, and chips 1 and 3 use
			// green. For example, three categories give orange, green, orange.
			val isEven = index++ % 2 == 0
			flexInsurance.addView(buildInsurance(insure, if (isEven) com.custom.widget.R.color.orange_1 else com.custom.widget.R.color.green_1,
					if (isEven) com.custom.widget.R.color.orange_bg_2 else com.custom.widget.R.color.green_bg_1))
		}
	}

	/**
	 * Merges a passenger's insurances by category, keeping first-seen order. For example, [A×1,
	 * B×2, A×3] yields [A×4, B×2]. A null or empty input returns an empty list.
	 */
	private fun getInsurancesList(item: EnquiryPassengerOrderEntity): List<InsurancesEntity> {
		val insurances = ArrayList<InsurancesEntity>()
		if (item.insurances != null && item.insurances.size > 0) {
			//按保险类别去重
			item.insurances.distinctBy { it.insuranceCategory }.forEach {
				insurances.add(InsurancesEntity(it))
			}
			//计算不重复保险，保险数量
			insurances.forEach {
				var num = 0
				item.insurances.forEach { insu ->
					if (StrUtil.equals(it.insuranceCategory, insu.insuranceCategory)) {
						num += insu.count
					}
				}
				it.count = num
			}
		}
		return insurances
	}

	/**
	 * Builds one chip, with a 6dp top margin and a 10dp end margin so that wrapped chips stay
	 * spaced apart in the FlexboxLayout.
	 */
	private fun buildInsurance(ins: InsurancesEntity, textColor: Int, textbg: Int): View {
		val tv = TextView(context)
		val param = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		param.setMargins(0, SizeUtils.dp2px(6f), SizeUtils.dp2px(10f), 0)
		tv.setPadding(SizeUtils.dp2px(4f), SizeUtils.dp2px(3f), SizeUtils.dp2px(4f), SizeUtils.dp2px(3f))
		tv.layoutParams = param
		tv.gravity = Gravity.CENTER
		// The size is converted to pixels and set in px units, so it follows screen density but
		// ignores the user's font scale.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(11f).toFloat())
		tv.setTextColor(ContextCompat.getColor(context, textColor))
		tv.background = ResUtils.buildDrawable(3, ContextCompat.getColor(context, textbg))
		// The label combines the category and the merged count through the Unit_x_x format string.
		tv.text = ResUtils.getStrXX(com.base.app.core.R.string.Unit_x_x, ins.insuranceCategory, ins.count.toString())
		return tv
	}
}
