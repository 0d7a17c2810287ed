/*
 * Binds each flight passenger entity into one list row: name, passenger-type tags, seat, ticket
 * status and number, masked credential and phone, and a strip of insurance chips. convert fills
 * the row's fixed views through chained holder calls. getInsurancesList then merges the
 * passenger's insurances by category, and buildInsurance turns each merged entry into a colored
 * TextView added to a FlexboxLayout. The two public fields are read on every bind, so changing
 * them affects only rows bound afterwards.
 */
package com.module.unit.melvelin.business.flight.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.base.app.core.model.entity.flight.FlightPassengerEntity
import com.base.app.core.model.entity.user.InsurancesEntity
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.CodeUtil
import com.module.unit.melvelin.R

class PassengerAdapter(data: MutableList<FlightPassengerEntity>) :
    BaseQuickAdapter<FlightPassengerEntity, BaseViewHolder>(
        R.layout.adapter_passenger_item,
        data
    ) {
    /**
     * Compared with BusinessOptions.Flight in convert; only then do passengerType 2 and 3 drive
     * the fl_children and fl_baby flags, so other business types ignore passenger type.
     */
    var businessType = 0

    //是否显示票号
    var isDisplayTicketNo = false
    /**
     * Runs on every bind, including rebinds of recycled rows, so every view it touches is set on
     * each call rather than only when data is present. A null credential yields empty name and
     * number text instead of a null dereference.
     */
    override fun convert(holder: BaseViewHolder, item: FlightPassengerEntity) {
        holder.setText(R.id.tv_name, item.name)
            .setGone(
                R.id.fl_children,
                businessType == BusinessOptions.Flight && item.passengerType == 2
            )
            .setGone(
                R.id.fl_baby,
                businessType == BusinessOptions.Flight && item.passengerType == 3
            ) //显示选座信息文本
            .setGone(R.id.tv_seat_info, !item.chooseSeats.isNullOrEmpty()) //机票状态
            .setText(R.id.tv_ticket_status, item.ticketStatusDesc)
            .setGone(R.id.ll_ticket_status, StrUtil.isNotEmpty(item.ticketStatusDesc))
            .setText(R.id.tv_credential_name, if (item.credential != null) item.credential.credentialName else "")
            .setText(
                R.id.tv_credential_no,
                if (item.credential != null) CodeUtil.idCardMask(item.credential.credentialNo) else ""
            )
            .setGone(R.id.flex_credential_info, item.credential != null)
            .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(item.mobileCountryCode, (item.mobile)))
            .setGone(R.id.ll_phone, StrUtil.isNotEmpty(item.mobile))
            .setText(R.id.tv_ticket_no, item.ticketNo)
            .setGone(
                R.id.ll_ticket_no,
                isDisplayTicketNo && StrUtil.isNotEmpty((item.ticketNo))
            )
            .setGone(R.id.tv_driver_contact, false)
            .setGone(R.id.ll_electronic_policy, item.isPolicyNos)
            .setGone(R.id.v_line, holder.layoutPosition > 0)
        /**
         * 其他投保
         */
        val insurancesList: MutableList<InsurancesEntity> = getInsurancesList(item)
        // The container is cleared before adding because a recycled row still holds the previous
        // passenger's chips, which would otherwise pile up.
        val flInsurances = holder.getView<FlexboxLayout>(R.id.flex_insurances)
        flInsurances.visibility = if (insurancesList.isNotEmpty()) View.VISIBLE else View.GONE
        flInsurances.removeAllViews()
        for (i in 0 until insurancesList.size) {
            // Colors alternate by index: chips 0, 2 and 4 use the orange pair, and chips 1 and 3
            // use the green pair.
            val mod = i % 2 //偶数
            flInsurances.addView(
                buildInsurance(
                    insurancesList[i],
                    if (mod == 0) com.custom.widget.R.color.orange_1 else com.custom.widget.R.color.green_1,
                    if (mod == 0) com.custom.widget.R.color.orange_bg_2 else com.custom.widget.R.color.green_bg_1
                )
            )
        }
        // The listener is replaced on each bind so it captures this row's item; an empty ticket
        // number makes the click do nothing.
        holder.getView<View>(R.id.ll_ticket_no).setOnClickListener {
            if (StrUtil.isNotEmpty(item.ticketNo)) {
                HsUtil.copy(item.ticketNo)
            }
        }
    }

    //获取处理后的保险数据
    private fun getInsurancesList(item: FlightPassengerEntity): MutableList<InsurancesEntity> {
        // Merges entries that share an insuranceCategory. The first entry of each category is
        // kept, wrapped in a new InsurancesEntity, and its count is replaced by the sum over all
        // entries of that category. For example, A 1, B 2, A 3 gives A 4 and B 2, in first-seen
        // order. Null or empty insurances return an empty list, which hides the chip container.
        val resultList: MutableList<InsurancesEntity> = ArrayList()
        if (item.insurances != null && item.insurances!!.isNotEmpty()) {
            item.insurances?.distinctBy { t -> t.insuranceCategory }
                ?.forEach { insurancesEntity ->
                    val entity = InsurancesEntity(insurancesEntity)
                    resultList.add(entity)
                }
            resultList.forEach { entity ->
                var count = 0
                item.insurances!!.forEach { insurance ->
                    if (StrUtil.equals(entity.insuranceCategory, insurance.insuranceCategory)) {
                        count += insurance.count
                    }
                }
                entity.count = count
            }
        }
        return resultList
    }

    /**
     * 创建保险组件
     */
    private fun buildInsurance(
        ins: InsurancesEntity,
        @ColorRes textColor: Int,
        @ColorRes textbg: Int
    ): View {
        val textlayoutPA = TextView(context)
        val layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, SizeUtils.dp2px(6f), SizeUtils.dp2px(10f), 0)
        textlayoutPA.setPadding(
            SizeUtils.dp2px(4f),
            SizeUtils.dp2px(3f),
            SizeUtils.dp2px(4f),
            SizeUtils.dp2px(3f)
        )
        textlayoutPA.layoutParams = layoutParams
        textlayoutPA.gravity = Gravity.CENTER
        // The size is given in pixels from an 11dp conversion, so the system font scale is not
        // applied to chip text.
        textlayoutPA.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(11f).toFloat())
        textlayoutPA.setTextColor(ContextCompat.getColor(context, textColor))
        textlayoutPA.background =
            ResUtils.buildDrawable(3, ContextCompat.getColor(context, textbg))
        // The label formats the category and its merged count through the Unit_x_x string.
        textlayoutPA.text = ResUtils.getStrXX(
            com.base.app.core.R.string.Unit_x_x,
            ins.insuranceCategory,
            ins.count.toString()
        )
        return textlayoutPA
    }

    init {
        // Registers these ids for the adapter's child click callback, so taps on them reach
        // whichever child click listener the adapter's owner sets.
        addChildClickViewIds(
            R.id.ll_electronic_policy,
            R.id.tv_seat_info,
            R.id.ll_container
        )
    }
}
