/*
 * Shows a bottom-anchored dialog that lists a hotel's cancellation rules as table rows, with an
 * optional free-text description below them. showRules stores the policy entity, sets the layout
 * and shows the dialog. initData then reads that stored entity to fill the table, using
 * createRuleItemView for each row. With no entity, the table and the description are both hidden.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.hotel.book.HotelCancelRuleItemEntity
import com.base.app.core.model.entity.hotel.book.HotelCancelRulePolicyEntity
import com.custom.widget.R as CustomR
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

class HotelCancelRuleDialog(activity: Activity) : BaseDialog(activity) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val cancelRuleText by bindView<TextView>(R.id.tv_cancel_rule)
    private val cancelRuleTable by bindView<LinearLayout>(R.id.ll_cancel_rule_table)

    private val cancelRuleTableTitle by bindView<TextView>(R.id.tv_cancel_rule_table_title)
    private val ruleItemContainer by bindView<LinearLayout>(R.id.ll_cancel_rule_table_item_view)

    private val bgView by bindView<View>(R.id.v_bg)

    /**
     * Set only by showRules, before setContentView; initData reads it and treats null as an empty
     * rule list and an empty description.
     */
    private var cancelRulePolicyEntity: HotelCancelRulePolicyEntity? = null

    override fun initData() {
        // A null entity or a null list becomes an empty list, so the loop below adds nothing and
        // the table is hidden.
        val cancelRulePolicy = cancelRulePolicyEntity?.cancelRulePolicy ?: ArrayList()

        cancelRuleTable.visibility = if (cancelRulePolicy.size > 0) View.VISIBLE else View.GONE
        cancelRuleTableTitle.text = ResourceHelper.getAppString(CoreR.string.BeijingTime)

        // Clears any rows added before, so running initData again does not stack duplicate rows
        // under the header.
        ruleItemContainer.removeAllViews()
        for (item in cancelRulePolicy) {
            ruleItemContainer.addView(createRuleItemView(item))
        }

        // When the description is null or empty, the text view is hidden instead of showing a
        // blank line.
        val cancelRuleDesc = cancelRulePolicyEntity?.cancelRuleDesc ?: ""
        cancelRuleText.text = cancelRuleDesc
        cancelRuleText.visibility = (if (StringUtils.isNotEmpty(cancelRuleDesc)) View.VISIBLE else View.GONE)

    }

    override fun initEvent() {

        topBar.setRightClickListener { onRightClick(it) }

        bgView.setOnClickListener {
            onBgClick(it)
        }

    }

    fun showRules(it: HotelCancelRulePolicyEntity?) {
        cancelRulePolicyEntity = it

        setContentView(R.layout.p_dialog_hotel_cancel_rule)
        show()
    }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    private fun onRightClick(view: View) {
        dismiss()
    }

    private fun onBgClick(view: View) {
        dismiss()
    }


    /**
     * Inflates one table row without a parent. A null entity gives empty key and value texts, a
     * transparent background, a hidden current marker and the color_hs_600 value color.
     */
    fun createRuleItemView(entity: HotelCancelRuleItemEntity?): View {
        val itemView = LayoutInflater.from(context).inflate(R.layout.p_view_hotel_rule_item, null)
        val contentView: LinearLayout = itemView.findViewById(R.id.ll_rule_item)
        val keyTextView: TextView = itemView.findViewById(R.id.tv_rule_key)
        val valueTextView: TextView = itemView.findViewById(R.id.tv_rule_value)
        val currentLayout:LinearLayout = itemView.findViewById(R.id.ll_current)

        // Only a row whose isCurrentTime is true gets the orange gradient and the visible
        // ll_current marker; false and null look the same.
        contentView.setBackgroundResource(if (entity?.isCurrentTime == true) CoreR.drawable.bg_orange_gradient else CustomR.drawable.bg_transparent)
        currentLayout.visibility = if (entity?.isCurrentTime == true) View.VISIBLE else View.GONE

        keyTextView.text = entity?.beiJingTime ?: ""
        valueTextView.text = entity?.cancelFeeDesc ?: ""

        // The fee text is green only when isCancelFee is exactly true; false or null use
        // color_hs_600.
        valueTextView.setTextColor(getColor(if (entity?.isCancelFee == true) CustomR.color.color_green_300 else CustomR.color.color_hs_600))

        return itemView
    }

}
