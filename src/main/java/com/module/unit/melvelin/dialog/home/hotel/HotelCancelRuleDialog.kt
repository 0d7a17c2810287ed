/*
 * Shows a bottom sheet with a hotel's cancellation rules: a table with one row per time-based fee
 * tier and a free-text description. build stores the policy, sets the layout and shows the dialog.
 * initData then fills the table, and buildCancelPolicyItem creates each row. The title bar's right
 * button or a tap on the background view closes the sheet.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.base.app.core.model.entity.hotel.book.HotelCancelRuleItemEntity
import com.base.app.core.model.entity.hotel.book.HotelCancelRulePolicyEntity
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * describe: 取消规则弹框
 */
class HotelCancelRuleDialog(activity: Activity) : BaseDialog(activity) {
    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val tvCancelRule by bindView<TextView>(R.id.tv_cancel_rule)
    private val llCancelRuleTable by bindView<LinearLayout>(R.id.ll_cancel_rule_table)
    private val tvCancelRuleTableTitle by bindView<TextView>(R.id.tv_cancel_rule_table_title)
    private val llCancelRuleTableItemView by bindView<LinearLayout>(R.id.ll_cancel_rule_table_item_view)
    private val vBg by bindView<View>(R.id.v_bg)

    /**
     * Null when build is called without a policy; initData then hides both the table and the
     * description.
     */
    private var cancelPolicy: HotelCancelRulePolicyEntity? = null

    override fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
        vBg.setOnClickListener { dismiss() }
    }

    override fun initData() {
        // A null policy or a null list becomes an empty list, so the table is hidden and no rows
        // are added.
        val rulePolicy = cancelPolicy?.cancelRulePolicy ?: arrayListOf()
        llCancelRuleTable.visibility = if (rulePolicy.size > 0) View.VISIBLE else View.GONE
        tvCancelRuleTableTitle.text = ResJavaUtils.getStr(com.base.app.core.R.string.BeijingTime)
        // Existing rows are cleared first, so running initData again replaces the rows instead of
        // adding duplicates.
        llCancelRuleTableItemView.removeAllViews()
        rulePolicy.forEach {
            llCancelRuleTableItemView.addView(buildCancelPolicyItem(it))
        }

        val cancelRuleDesc = cancelPolicy?.cancelRuleDesc ?: ""
        tvCancelRule.text = cancelRuleDesc
        // Hidden when the description is null or empty, so no blank gap is left under the table.
        tvCancelRule.visibility = if (StrJavaUtil.isNotEmpty(cancelRuleDesc)) View.VISIBLE else View.GONE
    }

    /**
     * Inflates one row with no parent, so addView gives it the container's default layout params.
     * A null item gives a row with empty texts, a transparent background and the 600 text color.
     */
    private fun buildCancelPolicyItem(policy: HotelCancelRuleItemEntity?): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.u_view_hotel_rule_item, null)
        val llRuleItem = inflate.findViewById<LinearLayout>(R.id.ll_rule_item)
        val tvRuleKey = inflate.findViewById<TextView>(R.id.tv_rule_key)
        val tvRuleValue = inflate.findViewById<TextView>(R.id.tv_rule_value)
        val llCurrent = inflate.findViewById<LinearLayout>(R.id.ll_current)

        // The row with isCurrentTime true gets the orange gradient and its current-time marker;
        // other rows stay transparent with the marker hidden.
        llRuleItem.setBackgroundResource(if (policy?.isCurrentTime == true) com.base.app.core.R.drawable.bg_orange_gradient else com.custom.widget.R.drawable.bg_transparent)
        llCurrent.visibility = if (policy?.isCurrentTime == true) View.VISIBLE else View.GONE
        tvRuleKey.text = policy?.beiJingTime ?: ""
        tvRuleValue.text = policy?.cancelFeeDesc ?: ""
        // isCancelFee true colors the fee text green; false or null uses the 600 color.
        tvRuleValue.setTextColor(getColor(if (policy?.isCancelFee == true) com.custom.widget.R.color.color_green_300 else com.custom.widget.R.color.color_hs_600))
        return inflate
    }

    fun build(cancelPolicy: HotelCancelRulePolicyEntity? = null) {
        this.cancelPolicy = cancelPolicy
        setContentView(R.layout.u_dialog_hotel_cancel_rule)
        show()
    }
}
