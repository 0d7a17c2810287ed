/*
 * Binds each enquiry passenger order into a passenger row. convert fills in the name, the masked
 * credential and the masked phone, and sets the ticket, driver and policy sections to fixed
 * values. It then rebuilds a strip of insurance chips. getInsurancesList merges the insurances
 * into one entry per category and sums their counts, and buildInsurance turns each entry into a
 * styled TextView.
 */
package com.module.unit.melvelin.business.enquiry.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.View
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
 * Description 询报价-修改表单-差旅人适配器
 */
class EnquiryOrderPassengerAdapter(data: MutableList<EnquiryPassengerOrderEntity>) :
    BaseQuickAdapter<EnquiryPassengerOrderEntity, BaseViewHolder>(
        R.layout.adapter_passenger_item,
        data
    ) {

    init {
        // Registering ll_container means a child-click listener on this adapter receives taps on
        // it.
        addChildClickViewIds(R.id.ll_container)
    }

    override fun convert(holder: BaseViewHolder, item: EnquiryPassengerOrderEntity) {
        // Children, baby, ticket status, ticket number, driver contact and electronic policy get
        // fixed values whatever the item holds. Only the name, credential, phone and divider vary
        // per row.
        holder.setText(R.id.tv_name, item.name)
            .setGone(R.id.fl_children, false)
            .setGone(R.id.fl_baby, false)
            .setText(R.id.tv_ticket_status, "")
            .setGone(R.id.ll_ticket_status, false)
            .setText(R.id.tv_credential_name, if (item.credential != null) item.credential!!.credentialName else "")
            .setText(R.id.tv_credential_no, if (item.credential != null) CodeUtil.idCardMask(item.credential!!.credentialNo) else "")
            .setGone(R.id.flex_credential_info, item.credential != null)
            .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(item.mobileCountryCode, item.mobile))//手机
            .setGone(R.id.ll_phone, StrUtil.isNotEmpty(item.mobile))
            .setText(R.id.tv_ticket_no, "")//机票单号
            .setGone(R.id.ll_ticket_no, false)//机票单号
            .setGone(R.id.tv_driver_contact, false)//司机联系方式
            .setGone(R.id.ll_electronic_policy, false)//电子保单
            .setGone(R.id.v_line, holder.layoutPosition > 0)

        val insuranceList = getInsurancesList(item)
        val fl = holder.getView<FlexboxLayout>(R.id.flex_insurances)
        fl.visibility = if (insuranceList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Rows are recycled, so chips from the previously bound item must be cleared first or they
        // would pile up.
        fl.removeAllViews()
        // i alternates chip colours: even indexes are orange and odd ones green, so three
        // categories give orange, green, orange.
        var i = 0
        for (ins in insuranceList) {
            fl.addView(
                buildInsurance(
                    ins,
                    if (i % 2 == 0) com.custom.widget.R.color.orange_1 else com.custom.widget.R.color.green_1,
                    if (i % 2 == 0) com.custom.widget.R.color.orange_bg_2 else com.custom.widget.R.color.green_bg_1
                )
            )
            i++
        }
    }

    /**
     * Returns an empty list when there are no insurances. Otherwise it holds one new entry per
     * distinct insuranceCategory, in first-seen order, whose count is the sum for that category.
     * For example, A×2, B×1, A×3 gives A=5 and B=1.
     */
    private fun getInsurancesList(item: EnquiryPassengerOrderEntity): MutableList<InsurancesEntity> {
        return mutableListOf<InsurancesEntity>().apply {
            val inss = item.insurances
            if (inss != null && inss.size > 0) {
                val insCategories =
                    inss.distinctBy { it.insuranceCategory }
                insCategories.forEach { c ->
                    add(InsurancesEntity(c))
                }
                // This forEach runs over the list being built, which is the apply receiver, not
                // over inss.
                forEach { s ->
                    var count = 0
                    inss.forEach { i ->
                        if (StrUtil.equals(s.insuranceCategory, i.insuranceCategory)) count += i.count
                    }
                    s.count = count
                }
            }
        }
    }

    /**
     * 构建保险
     */
    private fun buildInsurance(ins: InsurancesEntity, textColor: Int, textbg: Int): View {
        val insural = TextView(context)
        val flp = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, SizeUtils.dp2px(6f), SizeUtils.dp2px(10f), 0)
        }
        insural.setPadding(SizeUtils.dp2px(4f), SizeUtils.dp2px(3f), SizeUtils.dp2px(4f), SizeUtils.dp2px(3f))
        insural.layoutParams = flp
        insural.gravity = Gravity.CENTER
        // The size is in pixels converted from 11dp, so it follows screen density but ignores the
        // user's font scale.
        insural.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(11f).toFloat())
        insural.setTextColor(ContextCompat.getColor(context, textColor))
        insural.background = ResUtils.buildDrawable(2, ContextCompat.getColor(context, textbg))
        // The label is the Unit_x_x format filled with the category and its summed count.
        insural.text =
            ResUtils.getStrXX(com.base.app.core.R.string.Unit_x_x, ins.insuranceCategory, ins.count.toString())
        return insural
    }

}
