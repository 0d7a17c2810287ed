/*
 * Lists the passengers on a flight order, binding the name, an optionally shown ticket number with
 * a copy action, child and infant labels, an insurance summary, an electronic-policy link and a
 * row of coloured status badges. Two adapter flags, `businessType` and `isDisplayTicketNo`, are
 * set by callers before binding. Clicks on the policy link and on the row container are registered
 * as child clicks for the owner's listener, while copying is handled inside the adapter.
 * `getInsurancesList` and `buildStatus` supply the insurance text and the badge views for
 * `convert`.
 */
package com.module.person.melvelin.business.home.flight.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.base.app.core.model.entity.flight.domestic.FlightPassengerEntity
import com.base.app.core.model.entity.rank.CheckPassengerEntity
import com.base.app.core.model.entity.user.InsurancesEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.module.person.melvelin.R

/**
 * @Description: 旅机票订单详情-乘机人列表
 */
class PsgOrderNewAdapter(data: MutableList<FlightPassengerEntity>) :
    BaseQuickAdapter<FlightPassengerEntity, BaseViewHolder>(R.layout.p_adapter_passenger_order_item, data) {
    private var businessType = 0
    private var isDisplayTicketNo = false//是否显示机票号

    init {
        // Registering these ids routes their clicks to the adapter's item-child-click listener,
        // where the caller can tell the two apart by view id.
        addChildClickViewIds(R.id.tv_electronic_policy, R.id.ll_container)
    }

    fun setBusinessType(businessType: Int) {
        this.businessType = businessType
    }

    /**
     * The flag is only read when rows are next bound.
     */
    fun setDisplayTicketNo(displayTicketNo: Boolean) {
        isDisplayTicketNo = displayTicketNo
    }

    override fun convert(holder: BaseViewHolder, item: FlightPassengerEntity) {
        // The header count is removed so the first passenger row is position 0.
        val position = holder.layoutPosition - headerLayoutCount
        holder.setGone(R.id.v_line, position > 0)
            .setText(R.id.tv_name, item.name)//乘客名字

        // The ticket number block needs both the flag and a non-empty number.
        holder.setText(R.id.tv_ticket_no, item.ticketNo)//机票号
            .setGone(R.id.ll_ticket_no, isDisplayTicketNo && StrUtil.isNotEmpty(item.ticketNo))

        holder.setGone(R.id.tv_children, item.passengerType == 2) //儿童
            .setGone(R.id.tv_baby, item.passengerType == 3) //婴儿

        //保险信息 insurances 个人保险(1份)、个人保险(1份)、航空意外险(1份
        val list = getInsurancesList(item)
        // Entries are joined with the Chinese enumeration comma, and the block is gone when no
        // insurance has a positive count.
        holder.setText(R.id.tv_insurers, StrUtil.joinStrNotEmpty("、", list))
            .setGone(R.id.ll_insurers, list.size > 0)

        holder.setGone(R.id.tv_electronic_policy, item.isPolicyNos)//电子凭证

        //复制点击事件
        holder.getView<View>(R.id.ll_copy_ticket_no).setOnClickListener {
            if (StrUtil.isNotEmpty(item.ticketNo)) {
                HsUtil.copy(item.ticketNo)
            }
        }
        val llStatusContainer: FlexboxLayout = holder.getView(R.id.flex_passenger_status)
        // Status badges are rebuilt from scratch because holders are recycled.
        llStatusContainer.removeAllViews()
        //状态
        val statusList: MutableList<CheckPassengerEntity> = item.statusList ?: mutableListOf()
        if (statusList.size > 0) {
            for (e: CheckPassengerEntity in statusList) {

                // Status 2 and 4 get green badges; every other status, including unknown ones,
                // gets yellow.
                if ((e.passengerStatus == 2) || (e.passengerStatus == 4))
                    llStatusContainer.addView(buildStatus(e.getPassengerStatusDesc(), colorId = com.custom.widget.R.color.color_green_300))
                else
                    llStatusContainer.addView(buildStatus(e.getPassengerStatusDesc(), colorId = com.custom.widget.R.color.color_yellow_300))
            }
        }
    }

    /**
     * Each badge is a bordered text view with 4 dp leading margin, 2 dp vertical margins and tight
     * padding. The border and text share the given colour.
     */
    private fun buildStatus(status: String, colorId: Int): View {
        val view = TextView(context)
        //设置布局参数
        val lp = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
        lp.setMargins(
            SizeUtils.dp2px(4f), SizeUtils.dp2px(2f),
            0, SizeUtils.dp2px(2f)
        )
        view.setPadding(SizeUtils.dp2px(4f), SizeUtils.dp2px(1f), SizeUtils.dp2px(4f), SizeUtils.dp2px(1f))
        view.layoutParams = lp
        view.gravity = Gravity.CENTER
        // The size is given in pixels converted from 10 dp, so it does not follow the user's
        // font-scale setting as sp would.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(10f).toFloat())
        view.setTextColor(context.getColor(colorId))
        view.background = ResUtils.buildDrawableBorder(2, 0.8f, context.getColor(colorId))
        view.text = status

        return view
    }

    //保险信息 insurances 个人保险(1份)、个人保险(1份)、航空意外险(1份
    private fun getInsurancesList(item: FlightPassengerEntity): MutableList<String> {
        val list: MutableList<InsurancesEntity> = item.insurances ?: mutableListOf()
        val result = mutableListOf<String>()
        // Only insurances with a count above zero produce text. For example, counts 1, 0 and 2
        // yield two entries formatted with the category and the count.
        if ((item.insurances != null) && (item.insurances.size > 0))
            for (e: InsurancesEntity in list) {
                if (e.count > 0) {
                    val strXX: String = ResUtils.getStrXX(com.base.app.core.R.string.Unit_x_x, e.insuranceCategory, e.count.toString())
                    result.add(strXX)
                }
            }
        return result
    }
}
