/*
 * Shows a bottom dialog with a flight cabin's product description, luggage allowance, and refund,
 * change, reissue and booking rules, all taken from a FlightCabinRuleResult. initData fills each
 * section by inflating child rows and hides any section whose list is null or empty.
 * buildLuggageView and buildRuleView each choose between a detailed segment layout and the plain
 * title/description row from buildRuleItem. A three-tab bar and the scroll container are kept in
 * step both ways: a tab click scrolls to its section, and a user drag selects the tab of the
 * section reached. The fields isScroll, isScrollSelect and lastPos are shared by the tab, touch
 * and scroll listeners and setScrollPos, so that neither direction sets off the other. build()
 * sets the layout and then shows the dialog.
 */
package com.module.person.melvelin.dialog.home.flight.book

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.base.app.core.model.entity.flight.domestic.FlightBaggageRuleInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightBaggageRuleItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.util.HsUtil
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.TitleBar
import com.custom.widget.tab.MyTabLayout
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

// 舱位退改签 -- 航班使用
class FlightCabinRuleNewDialog(activity: Activity, private val rule: FlightCabinRuleResult?) : BaseDialog(activity) {
    private val tvUnNormalCabinRule by bindView<TextView>(R.id.tv_un_normal_cabin_rule)
    /**
     * Tab bar whose three positions match the scroll targets used in initView.
     */
    private val tlTabs by bindView<MyTabLayout>(R.id.tl_tabs)
    private val scContainer by bindView<NestedScrollView>(R.id.sc_container)

    private val llProductDesc by bindView<LinearLayout>(R.id.ll_product_description)
    private val tvProductDesc by bindView<TextView>(R.id.tv_product_desc)

    private val llLuggageRule by bindView<LinearLayout>(R.id.ll_luggage_rule)
    private val llLuggageRuleView by bindView<LinearLayout>(R.id.ll_luggage_rule_view)
    private val llRefundChangeRuleContainer by bindView<LinearLayout>(R.id.ll_refund_change_rule_container)
    private val llRefundRule by bindView<LinearLayout>(R.id.ll_refund_rule)
    private val llRefundRuleView by bindView<LinearLayout>(R.id.ll_refund_rule_view)
    private val llChangeRule by bindView<LinearLayout>(R.id.ll_change_rule)
    private val llChangeRuleView by bindView<LinearLayout>(R.id.ll_change_rule_view)
    private val llRefundAndChangeRule by bindView<LinearLayout>(R.id.ll_refund_change_rule)
    private val llRefundAndChangeRuleView by bindView<LinearLayout>(R.id.ll_refund_change_rule_view)
    private val llRefundAndChangeNote by bindView<LinearLayout>(R.id.ll_refund_change_note)
    private val tvRefundAndChangeNote by bindView<TextView>(R.id.tv_refund_change_note)
    private val llReissueRule by bindView<LinearLayout>(R.id.ll_reissue_rule)
    private val llReissueRuleView by bindView<LinearLayout>(R.id.ll_reissue_rule_view)
    private val llOtherRule by bindView<LinearLayout>(R.id.ll_other_rule)
    private val llOtherRuleView by bindView<LinearLayout>(R.id.ll_other_rule_view)

    /**
     * True only after a finger goes down on the container. It gates the scroll listener, so the
     * smooth scroll started by a tab click does not select tabs while it runs.
     */
    private var isScroll = false
    // Set while scroll tracking selects a tab, so that selection does not scroll back.
    private var isScrollSelect = false
    /**
     * Starts at -1, so the first call to setScrollPos always selects a tab. For example, the first
     * drag at scrollY 0 calls setScrollPos(0), and -1 differs from 0.
     */
    private var lastPos = -1
    override fun setGravity() = Gravity.BOTTOM

    override fun setHeight() = fullHeight(0.9)

    /**
     * The content view is set before show(), so the bound views come from
     * p_dialog_flight_sign_new.
     */
    fun build() {
        setContentView(R.layout.p_dialog_flight_sign_new)
        show()
    }

    override fun initEvent() {

    }

    override fun initView() {
        // The title bar's right action and the background view both close the dialog.
        findView<TitleBar>(R.id.top_bar_container).setRightClickListener { dismiss() }
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        // isScrollSelect tells a selection by scroll tracking apart from a tab click. Only a tab
        // click scrolls the container. Tabs 0, 1 and 2 map to product description, luggage and
        // the refund/change container.
        tlTabs.setTabSelected { tab ->
            if (!isScrollSelect) {
                lastPos = tab.position
                if (tab.position == 0) {
                    // Tab 0 scrolls to a fixed offset of 30 px, not to the top of llProductDesc.
                    scContainer.smoothScrollTo(0, 30)
                } else if (tab.position == 1) {
                    // The target is the section's current top, so it is only right once layout has
                    // run.
                    scContainer.smoothScrollTo(0, llLuggageRule.top)
                } else if (tab.position == 2) {
                    scContainer.smoothScrollTo(0, llRefundChangeRuleContainer.top)
                }
            }
            // Cleared after every selection, so the scroll a tab click starts does not move the tab
            // until a new touch sets the flag.
            isScroll = false
        }
        // Returns false, so the scroll view still handles the touch itself. Only ACTION_DOWN is
        // used, to mark that the scrolling comes from the user.
        scContainer.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                isScroll = true
            }
            false
        }
        scContainer.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (isScroll) {
                // Checks run from the lowest section up, so the deepest section reached wins. The
                // 10 px margin switches a tab slightly before its section reaches the top. If the
                // luggage section's top is 500, scrollY 490 selects tab 1, and above it tab 0.
                if (scrollY >= llRefundChangeRuleContainer.top - 10) {
                    setScrollPos(2)
                } else if (scrollY >= llLuggageRule.top - 10) {
                    setScrollPos(1)
                } else {
                    setScrollPos(0)
                }
            }
        })
    }

    /**
     * Selects a tab only when the position changes, so a drag that stays within one section
     * selects nothing more. The tab listener sets isScroll to false on every selection, so it is
     * set back to true here and the drag that is still going on keeps being tracked.
     */
    private fun setScrollPos(newPos: Int) {
        if (lastPos != newPos) {
            isScrollSelect = true
            tlTabs.selectTab(tlTabs.getTabAt(newPos))
            isScrollSelect = false
            isScroll = true
        }
        lastPos = newPos
    }

    override fun initData() {
        // The non-normal rule text is always hidden, and the product description is always shown,
        // with "--" when the description is null or empty.
        tvUnNormalCabinRule.visibility = View.GONE
        llProductDesc.visibility = View.VISIBLE

        tvProductDesc.text = if (StrJavaUtil.isNotEmpty(rule?.productDesc)) rule?.productDesc else "--"

        // Each section follows the same steps. A null result or null list becomes empty and hides
        // the section. removeAllViews clears earlier rows, so running initData again does not add
        // the same rows twice.
        val luggageInfos = rule?.luggageInfos ?: ArrayList()
        llLuggageRule.visibility = if (luggageInfos.size > 0) View.VISIBLE else View.GONE
        llLuggageRuleView.removeAllViews()
        if (luggageInfos.size > 0) {
            luggageInfos.forEach { llLuggageRuleView.addView(buildLuggageView(it)) }
        }

        val refundRules = rule?.refundRules ?: ArrayList()
        llRefundRule.visibility = if (refundRules.size > 0) View.VISIBLE else View.GONE
        llRefundRuleView.removeAllViews()
        if (refundRules.size > 0) {
            refundRules.forEach { llRefundRuleView.addView(buildRuleView(it)) }
        }

        val changeRules = rule?.changeRules ?: ArrayList()
        llChangeRule.visibility = if (changeRules.size > 0) View.VISIBLE else View.GONE
        llChangeRuleView.removeAllViews()
        if (changeRules.size > 0) {
            changeRules.forEach { llChangeRuleView.addView(buildRuleView(it)) }
        }

        val refundAndChangeRules = rule?.refundAndChangeRules ?: ArrayList()
        llRefundAndChangeRule.visibility = if (refundAndChangeRules.size > 0) View.VISIBLE else View.GONE
        llRefundAndChangeRuleView.removeAllViews()
        if (refundAndChangeRules.size > 0) {
            refundAndChangeRules.forEach { llRefundAndChangeRuleView.addView(buildRuleView(it)) }
        }

        val reissueRules = rule?.reissueRules ?: ArrayList()
        llReissueRule.visibility = if (reissueRules.size > 0) View.VISIBLE else View.GONE
        llReissueRuleView.removeAllViews()
        if (reissueRules.size > 0) {
            // Reissue rows and booking rows always use the plain title/description row, whatever
            // their content.
            reissueRules.forEach { llReissueRuleView.addView(buildRuleItem(it.segmentTitle, it.ruleDesc)) }
        }

        val bookingRules = rule?.bookingRules ?: ArrayList()
        llOtherRule.visibility = if (bookingRules.size > 0) View.VISIBLE else View.GONE
        llOtherRuleView.removeAllViews()
        if (bookingRules.size > 0) {
            bookingRules.forEach { llOtherRuleView.addView(buildRuleItem(it.segmentTitle, it.ruleDesc)) }
        }

        val refundAndChangeNoteItems = rule?.refundAndChangeNoteItems ?: ArrayList()
        // The note section is shown only when the item list is non-empty. Its text, though, comes
        // from refundAndChangeNoteStr, and the items themselves are never drawn.
        llRefundAndChangeNote.visibility = if (refundAndChangeNoteItems.size > 0) View.VISIBLE else View.GONE
        tvRefundAndChangeNote.text = rule?.refundAndChangeNoteStr ?: ""


    }

    /**
     * Uses the detailed segment layout when baggageRuleDetail has at least one entry, with one row
     * per entry. A null or empty list falls back to a plain row that holds luggageDesc.
     */
    private fun buildLuggageView(luggageInfo: FlightBaggageRuleInfoEntity): View {
        return if (luggageInfo.baggageRuleDetail?.size ?: 0 > 0) { // 有行李详情
            val view = LayoutInflater.from(getActivity()).inflate(R.layout.p_view_luggage_segment, null)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val llContainer = view.findViewById<LinearLayout>(R.id.ll_item_container)
            tvTitle.text = luggageInfo.segmentTitle
            // An empty segment title hides the title view, but it is still assigned first.
            tvTitle.visibility = if (StrJavaUtil.isNotEmpty(luggageInfo.segmentTitle)) View.VISIBLE else View.GONE
            llContainer.removeAllViews()
            luggageInfo.baggageRuleDetail.forEach {
                llContainer.addView(buildLuggageItem(it))
            }
            view
        } else {
            buildRuleItem(luggageInfo.segmentTitle, luggageInfo.luggageDesc)
        }
    }

    private fun buildLuggageItem(luggageItem: FlightBaggageRuleItemEntity): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.p_view_luggage, null)
        val ivLuggage = view.findViewById<ImageView>(R.id.iv_luggage_type)
        val tvHeight = view.findViewById<TextView>(R.id.tv_luggage_height)
        val tvWidth = view.findViewById<TextView>(R.id.tv_luggage_width)
        val tvLength = view.findViewById<TextView>(R.id.tv_luggage_length)
        val tvLuggageType = view.findViewById<TextView>(R.id.tv_luggage_type)
        val llDesc = view.findViewById<LinearLayout>(R.id.ll_luggage_desc)
        val tvDesc = view.findViewById<TextView>(R.id.tv_luggage_desc)
        val llVolume = view.findViewById<LinearLayout>(R.id.ll_luggage_volume)
        val tvVolume = view.findViewById<TextView>(R.id.tv_luggage_volume)
        // 初始化数据 start
        ivLuggage.setImageResource(if (luggageItem.baggageType == 0) com.base.app.core.R.mipmap.luggage_hand else com.base.app.core.R.mipmap.luggage_check)
        tvHeight.text = luggageItem.height
        tvWidth.text = luggageItem.width
        tvLength.text = luggageItem.length
        tvLuggageType.text = luggageItem.baggageTypeDesc
        // The description row and the volume row are each hidden when their text is empty.
        llDesc.visibility = if (StrJavaUtil.isNotEmpty(luggageItem.txt)) View.VISIBLE else View.GONE
        tvDesc.text = luggageItem.txt
        llVolume.visibility = if (StrJavaUtil.isNotEmpty(luggageItem.volumeDesc)) View.VISIBLE else View.GONE
        tvVolume.text = luggageItem.volumeDesc
        // 初始化数据 end
        return view
    }

    /**
     * The timeline layout is used only when the rule allows change or refund and has at least one
     * item. Otherwise a plain row shows ruleDesc if change or refund is allowed, or
     * unChangeOrRefundDesc if it is not.
     */
    private fun buildRuleView(ruleInfo: FlightCabinRuleInfoEntity): View { // 退改规则
        return if (ruleInfo.isCanChangeOrRefund && ruleInfo.ruleItems?.size ?: 0 > 0) { // 可退改且有规则明细
            val view = LayoutInflater.from(getActivity()).inflate(R.layout.p_view_flight_rule_segment, null)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val llContainer = view.findViewById<LinearLayout>(R.id.ll_item_container)
            tvTitle.text = ruleInfo.segmentTitle
            tvTitle.visibility = if (StrJavaUtil.isNotEmpty(ruleInfo.segmentTitle)) View.VISIBLE else View.GONE
            llContainer.removeAllViews()
            val isCurrentPosition = ruleInfo.isCurrentPosition
            var position = 0
            ruleInfo.ruleItems.forEach {
                // position++ passes the old value, so position - 1 afterwards is this item's
                // index. An item is current when its own flag is set and its index equals
                // isCurrentPosition. It is greyed as "before" when isCurrentPosition is negative
                // or the index is lower. With isCurrentPosition 2 and four items, indexes 0 and 1
                // are grey, index 2 can be current, and index 3 uses the default colour. With -1,
                // all items are grey.
                llContainer.addView(buildRuleItem(position++, it.isCurrent && isCurrentPosition == position - 1, !(position - 1 >= isCurrentPosition && isCurrentPosition >= 0), it))
            }
            view
        } else { // 不可退改或无规则明细
            buildRuleItem(ruleInfo.segmentTitle, if (ruleInfo.isCanChangeOrRefund) ruleInfo.ruleDesc else ruleInfo.unChangeOrRefundDesc)
        }
    }

    /**
     * Shows the divider for every row except index 0. isBefore greys both the key and the value.
     * isCurrent shows the marker and the blue gradient background.
     */
    private fun buildRuleItem(position: Int, isCurrent: Boolean, isBefore: Boolean, ruleItem: FlightCabinRuleItemEntity): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.p_view_flight_rule, null)
        val llRuleItem = view.findViewById<LinearLayout>(R.id.ll_rule_item)
        val tvKey = view.findViewById<TextView>(R.id.tv_rule_key)

        val tvValue = view.findViewById<TextView>(R.id.tv_rule_value)
        val vLine = view.findViewById<View>(R.id.v_line)
        val vCurrent = view.findViewById<View>(R.id.v_current)
        // 初始化数据 start
        vLine.visibility = if (position > 0) View.VISIBLE else View.GONE
        vCurrent.visibility = if (isCurrent) View.VISIBLE else View.GONE
        tvKey.text = ruleItem.timeInterval
        tvKey.setTextColor(getColor(if (isBefore) com.custom.widget.R.color.gray_4 else com.custom.widget.R.color.text_default))
        tvValue.setTextColor(getColor(if (isBefore) com.custom.widget.R.color.gray_4 else com.custom.widget.R.color.text_default))
        llRuleItem.setBackgroundResource(if (isCurrent) com.base.app.core.R.drawable.bg_blue_gradient else com.custom.widget.R.drawable.bg_transparent)
        // An operable item shows its fee, formatted by HsUtil.showPriceToStr, inside the
        // per-person price string. Otherwise it shows unOperateDesc.
        if (ruleItem.isCanOperate) {
            tvValue.text = ResJavaUtils.getStrX(com.base.app.core.R.string.PricePerPerson_x, HsUtil.showPriceToStr(ruleItem.fee))
        } else {
            tvValue.text = ruleItem.unOperateDesc
        }
        // 初始化数据 end
        return view
    }

    /**
     * Plain row. The title text and its companion view are hidden together when the title is null
     * or empty, and null text becomes an empty string.
     */
    private fun buildRuleItem(title: String?, desc: String?): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.p_view_flight_rule_item, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val vTitle = view.findViewById<View>(R.id.v_title)
        val tvDes = view.findViewById<TextView>(R.id.tv_desc)
        // 初始化数据 start
        tvTitle.visibility = if (StrJavaUtil.isNotEmpty(title)) View.VISIBLE else View.GONE
        vTitle.visibility = if (StrJavaUtil.isNotEmpty(title)) View.VISIBLE else View.GONE
        tvTitle.text = title ?: ""
        tvDes.text = desc ?: ""
        // 初始化数据 end
        return view
    }
}
