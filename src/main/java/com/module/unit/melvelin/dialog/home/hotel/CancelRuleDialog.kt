/*
 * Shows a hotel's cancellation rules in a bottom-anchored dialog with wrap-content height. A
 * caller passes a HotelCancelRulePolicyEntity to showCancelRule, which stores it in rulePolicy,
 * applies the layout and shows the dialog. initData then reads that field to build a table with
 * one inflated row per rule item, followed by a free-text description. The title bar's close
 * button and the background view both dismiss the dialog through the companion handlers.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.base.app.core.model.entity.hotel.book.HotelCancelRuleItemEntity
import com.base.app.core.model.entity.hotel.book.HotelCancelRulePolicyEntity
import com.custom.widget.R.color
import com.custom.widget.R.drawable as CustomDrawable
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import app.util.ResourceHelper
import app.util.StringUtils

/***
 * 取消规则详情Dialog
 */
class CancelRuleDialog(activity: Activity) : BaseDialog(activity) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val cancelRuleView by bindView<TextView>(R.id.tv_cancel_rule)
    private val ruleTableContainer by bindView<LinearLayout>(R.id.ll_cancel_rule_table)
    private val ruleTableTitleView by bindView<TextView>(R.id.tv_cancel_rule_table_title)
    private val ruleTableItemContainer by bindView<LinearLayout>(R.id.ll_cancel_rule_table_item_view)
    private val backgroundView by bindView<View>(R.id.v_bg)
    /**
     * Only initData reads this field. A null value is treated as an empty rule list and an empty
     * description, which hides both the table and the text.
     */
    var rulePolicy: HotelCancelRulePolicyEntity? = null

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    companion object {
        fun onCloseClick(dialog: CancelRuleDialog, v: View) {
            dialog.dismiss()
        }

        fun onBackgroundClick(dialog: CancelRuleDialog, v: View) {
            dialog.dismiss()
        }
    }

    override fun initData() {

        // A null policy or null list falls back to an empty list, so the loop adds no rows and the
        // table container is hidden.
        val ruleList = rulePolicy?.cancelRulePolicy
            ?: ArrayList<HotelCancelRuleItemEntity>()
        ruleTableContainer.visibility = if (ruleList.size > 0) View.VISIBLE else View.GONE
        ruleTableTitleView.text = ResourceHelper.getAppString(string.BeijingTime)
        // Existing rows are removed first, so running initData again rebuilds the table instead of
        // appending duplicate rows.
        ruleTableItemContainer.removeAllViews()
        for (entity in ruleList) {
            ruleTableItemContainer.addView(createRuleItemView(entity))
        }

        val rule = rulePolicy?.cancelRuleDesc ?: ""
        cancelRuleView.text = rule
        // The description is hidden whenever the text is empty, including when no policy was
        // given.
        cancelRuleView.visibility = if (StringUtils.isNotEmpty(rule)) View.VISIBLE else View.GONE

    }

    override fun initEvent() {
        topBar.setRightClickListener {
            onCloseClick(this, it)
        }
        backgroundView.setOnClickListener {
            onBackgroundClick(this, it)
        }
    }

    fun showCancelRule(rule: HotelCancelRulePolicyEntity?) {
        // The policy is stored before the layout is set and the dialog shown, because initData
        // takes its data from this field rather than from a parameter.
        rulePolicy = rule
        setContentView(R.layout.u_dialog_hotel_cancel_rule)
        show()
    }

    /**
     * Inflates one table row without a parent. A row whose isCurrentTime is true gets the orange
     * gradient background and shows its current marker; other rows stay transparent with the
     * marker hidden. A null entity gives empty texts with the non-current, no-fee styling.
     */
    private fun createRuleItemView(dataInfo: HotelCancelRuleItemEntity?): View {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.u_view_hotel_rule_item, null)
        val ruleItemLayout = itemView.findViewById<LinearLayout>(R.id.ll_rule_item)
        val tvRuleKey =
            itemView.findViewById<TextView>(R.id.tv_rule_key)
        val tvRuleValue =
            itemView.findViewById<TextView>(R.id.tv_rule_value)
        val llCurrent =
            itemView.findViewById<LinearLayout>(R.id.ll_current)

        ruleItemLayout.setBackgroundResource(if (dataInfo != null && dataInfo.isCurrentTime) drawable.bg_orange_gradient else CustomDrawable.bg_transparent)
        llCurrent.visibility = if (dataInfo != null && dataInfo.isCurrentTime) View.VISIBLE else View.GONE
        tvRuleKey.text = dataInfo?.beiJingTime ?: ""
        tvRuleValue.text = dataInfo?.cancelFeeDesc ?: ""
        // The fee text is color_green_300 when isCancelFee is true and color_hs_600 otherwise.
        tvRuleValue.setTextColor(
            getColor(
                if (dataInfo != null && dataInfo.isCancelFee) color.color_green_300 else color.color_hs_600
            )
        )
        return itemView
    }
}
