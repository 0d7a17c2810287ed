/*
 * Shows a flight's product description, baggage allowance and refund, change, reissue and booking
 * rules from one FlightCabinRuleResult in a bottom-anchored dialog. build() sets the layout and
 * shows it. initData fills each section's container with inflated rows and hides any section that
 * has no entries. A three-tab bar and the nested scroll view stay in step both ways: tapping a tab
 * scrolls to its section, and scrolling by touch selects the tab for the section in view. The tab,
 * touch and scroll listeners share isScroll, isScrollSelect and lastPos with setScrollPos, so that
 * neither direction sets off the other.
 */
package com.module.unit.melvelin.dialog.home.flight.book

import android.annotation.SuppressLint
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
import com.module.unit.melvelin.R

// 机票退改签政策
@SuppressLint("SetTextI18n")
class FlightCabinRuleNewDialog(activity: Activity, private val rule: FlightCabinRuleResult?) :
    BaseDialog(activity) {

    private val tvUnNormalCabinRule: TextView by bindView(R.id.tv_un_normal_cabin_rule)
    private val tlTabs: MyTabLayout by bindView(R.id.tl_tabs)
    private val scContainer: NestedScrollView by bindView(R.id.sc_container)
    private val llProductDesc: LinearLayout by bindView(R.id.ll_product_description)
    private val tvProductDesc: TextView by bindView(R.id.tv_product_desc)
    private val llLuggageRule: LinearLayout by bindView(R.id.ll_luggage_rule)
    private val llLuggageRuleView: LinearLayout by bindView(R.id.ll_luggage_rule_view)
    /**
     * Holds both the refund/change rules and the note; its top is the scroll target for tab 2 and
     * the edge for selecting tab 2 while scrolling.
     */
    private val llRefundChangeRuleContainer: LinearLayout by bindView(R.id.ll_refund_change_rule_container)
    private val llRefundRule: LinearLayout by bindView(R.id.ll_refund_rule)
    private val llRefundRuleView: LinearLayout by bindView(R.id.ll_refund_rule_view)
    private val llChangeRule: LinearLayout by bindView(R.id.ll_change_rule)
    private val llChangeRuleView: LinearLayout by bindView(R.id.ll_change_rule_view)
    private val llRefundAndChangeRule: LinearLayout by bindView(R.id.ll_refund_change_rule)
    private val llRefundAndChangeRuleView: LinearLayout by bindView(R.id.ll_refund_change_rule_view)
    private val llRefundAndChangeNote: LinearLayout by bindView(R.id.ll_refund_change_note)
    private val tvRefundAndChangeNote: TextView by bindView(R.id.tv_refund_change_note)
    private val llReissueRule: LinearLayout by bindView(R.id.ll_reissue_rule)
    private val llReissueRuleView: LinearLayout by bindView(R.id.ll_reissue_rule_view)
    private val llOtherRule: LinearLayout by bindView(R.id.ll_other_rule)
    private val llOtherRuleView: LinearLayout by bindView(R.id.ll_other_rule_view)

    /**
     * Set to true only by a finger press on the scroll view, and cleared by the tab listener, so
     * scrolls started by smoothScrollTo after a tab tap do not re-select tabs.
     */
    private var isScroll = false
    // Set while scroll tracking selects a tab, so that selection does not scroll back.
    private var isScrollSelect = false
    /**
     * Index of the tab last chosen by tap or by scrolling; it starts at -1, so the first
     * setScrollPos call always selects a tab.
     */
    private var lastPos = -1

    /**
     * setContentView must come before show so the layout exists when the dialog appears.
     */
    fun build() {
        setContentView(R.layout.u_dialog_flight_sign_new)
        show()
    }

    override fun initView() {
        val vTopWrap = findView(R.id.top_bar_container) as TitleBar
        // The title bar's right action closes the dialog.
        vTopWrap.setRightClickListener { v ->
            dismiss()
        }

        (findView(R.id.v_bg) as View).setOnClickListener {
            dismiss()
        }

        // A user tap (isScrollSelect false) records the tab and scrolls to its section. Tab 0 goes
        // to y=30 rather than 0. isScroll is then cleared, so the animated scroll does not feed
        // back into tab selection until the next touch.
        tlTabs.setTabSelected { tab ->
            if (!isScrollSelect) {
                lastPos = tab.position
                when (tab.position) {
                    0 -> scContainer.smoothScrollTo(0, 30)
                    1 -> scContainer.smoothScrollTo(0, llLuggageRule.top)
                    2 -> scContainer.smoothScrollTo(0, llRefundChangeRuleContainer.top)
                }
            }
            isScroll = false
        }

        // Returning false leaves the touch for the scroll view to handle; the listener only marks
        // that scrolling is user-driven.
        scContainer.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                isScroll = true
            }
            false
        }

        scContainer.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (isScroll) {
                // Checked from the lowest section upward, so the first match wins, and each edge
                // is shifted 10px early. With llProductDesc.top=200 and llLuggageRule.top=800:
                // scrollY 185 and 500 select tab 0, and 795 selects tab 1.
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
     * Selects the tab only when the position changes. isScrollSelect is true while selectTab runs,
     * so the tab listener does not scroll the view back to the section top.
     */
    private fun setScrollPos(newPos: Int) {
        if (lastPos != newPos) {
            isScrollSelect = true
            tlTabs.selectTab(tlTabs.getTabAt(newPos))
            isScrollSelect = false
            // The tab listener clears isScroll when it runs; this sets it back so tracking
            // continues for the rest of the same gesture.
            isScroll = true
        }
        // Also recorded when unchanged, so repeated scroll events at one section cause no
        // reselection.
        lastPos = newPos
    }

    override fun initData() {
        // The unusual-cabin notice is always hidden in this dialog.
        tvUnNormalCabinRule.visibility = View.GONE

        llProductDesc.visibility = View.VISIBLE
        // A null or empty description shows "--" instead of a blank section.
        tvProductDesc.text = if (StrJavaUtil.isNotEmpty(rule?.productDesc)) rule?.productDesc else "--"

        // A null list is treated as empty, which hides the section. Each container is cleared
        // before it is filled, so running initData again does not duplicate rows.
        val luggageInfos = rule?.luggageInfos ?: ArrayList()
        llLuggageRule.visibility = if (luggageInfos.size > 0) View.VISIBLE else View.GONE
        llLuggageRuleView.removeAllViews()
        if (luggageInfos.size > 0) {
            luggageInfos.forEach { luggageInfo ->
                llLuggageRuleView.addView(buildLuggageView(luggageInfo))
            }
        }

        val refundRules = rule?.refundRules ?: ArrayList()
        llRefundRule.visibility = if (refundRules.size > 0) View.VISIBLE else View.GONE
        llRefundRuleView.removeAllViews()
        if (refundRules.size > 0) {
            refundRules.forEach { segment ->
                llRefundRuleView.addView(buildRuleView(segment))
            }
        }

        val changeRules = rule?.changeRules ?: ArrayList()
        llChangeRule.visibility = if (changeRules.size > 0) View.VISIBLE else View.GONE
        llChangeRuleView.removeAllViews()
        if (changeRules.size > 0) {
            changeRules.forEach { segment ->
                llChangeRuleView.addView(buildRuleView(segment))
            }
        }

        val refundAndChangeRules = rule?.refundAndChangeRules ?: ArrayList()
        llRefundAndChangeRule.visibility = if (refundAndChangeRules.size > 0) View.VISIBLE else View.GONE
        llRefundAndChangeRuleView.removeAllViews()
        if (refundAndChangeRules.size > 0) {
            refundAndChangeRules.forEach { segment ->
                llRefundAndChangeRuleView.addView(buildRuleView(segment))
            }
        }

        // Reissue and booking rules use the plain title/description row, not the time-window table
        // used for refund and change rules.
        val reissueRules = rule?.reissueRules ?: ArrayList()
        llReissueRule.visibility = if (reissueRules.size > 0) View.VISIBLE else View.GONE
        llReissueRuleView.removeAllViews()
        if (reissueRules.size > 0) {
            reissueRules.forEach { ruleOther ->
                llReissueRuleView.addView(buildRuleItem(ruleOther.segmentTitle, ruleOther.ruleDesc))
            }
        }

        val bookingRules = rule?.bookingRules ?: ArrayList()
        llOtherRule.visibility = if (bookingRules.size > 0) View.VISIBLE else View.GONE
        llOtherRuleView.removeAllViews()
        if (bookingRules.size > 0) {
            bookingRules.forEach { ruleOther ->
                llOtherRuleView.addView(buildRuleItem(ruleOther.segmentTitle, ruleOther.ruleDesc))
            }
        }

        // The note section's visibility depends on refundAndChangeNoteItems being non-empty, while
        // its text comes from refundAndChangeNoteStr; a null string becomes "".
        val refundAndChangeNoteItems = rule?.refundAndChangeNoteItems ?: ArrayList()
        llRefundAndChangeNote.visibility = if (refundAndChangeNoteItems.size > 0) View.VISIBLE else View.GONE
        val refundAndChangeNoteStr = rule?.refundAndChangeNoteStr ?: ""
        tvRefundAndChangeNote.text = refundAndChangeNoteStr
    }

    /**
     * With detail items, builds a segment block with one row per item and a title that is hidden
     * when empty. Without items, it falls back to a plain row showing segmentTitle and
     * luggageDesc.
     */
    private fun buildLuggageView(luggageInfo: FlightBaggageRuleInfoEntity): View {
        val luggageRuleDetail = luggageInfo.baggageRuleDetail ?: ArrayList()
        return if (luggageRuleDetail.size > 0) {
            // Inflating with a null parent means the layout's root layout_ attributes are not
            // applied; the LinearLayout it is added to supplies default params.
            var view = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_luggage_segment, null)
            var tvTitle = view.findViewById<TextView>(R.id.tv_title)
            var llLuggageGroup = view.findViewById<LinearLayout>(R.id.ll_item_container)
            tvTitle.text = luggageInfo.segmentTitle
            tvTitle.visibility = if (StrJavaUtil.isNotEmpty(luggageInfo.segmentTitle)) View.VISIBLE else View.GONE
            llLuggageGroup.removeAllViews()
            luggageRuleDetail.forEach { luggageItem ->
                llLuggageGroup.addView(buildLuggageItem(luggageItem))
            }
            view
        } else {
            buildRuleItem(luggageInfo.segmentTitle, luggageInfo.luggageDesc)
        }
    }

    private fun buildLuggageItem(luggageItem: FlightBaggageRuleItemEntity): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_luggage, null)

        var ivLuggage = view.findViewById<ImageView>(R.id.iv_luggage_type)
        var tvLuggageHeight = view.findViewById<TextView>(R.id.tv_luggage_height)
        var tvLuggageWidth = view.findViewById<TextView>(R.id.tv_luggage_width)
        var tvLuggageLength = view.findViewById<TextView>(R.id.tv_luggage_length)
        var tvLuggageType = view.findViewById<TextView>(R.id.tv_luggage_type)
        val llLuggageDesc = view.findViewById<LinearLayout>(R.id.ll_luggage_desc)
        val tvLuggageDesc = view.findViewById<TextView>(R.id.tv_luggage_desc)
        val llLuggageVolume = view.findViewById<LinearLayout>(R.id.ll_luggage_volume)
        val tvLuggageVolume = view.findViewById<TextView>(R.id.tv_luggage_volume)

        // baggageType 0 shows the hand-luggage icon; any other value shows the checked-luggage
        // icon.
        ivLuggage.setImageResource(if (luggageItem.baggageType == 0) com.base.app.core.R.mipmap.luggage_hand else com.base.app.core.R.mipmap.luggage_check)
        tvLuggageHeight.text = luggageItem.height
        tvLuggageWidth.text = luggageItem.width
        tvLuggageLength.text = luggageItem.length
        tvLuggageType.text = luggageItem.baggageTypeDesc
        // The description and volume rows are hidden when their text is null or empty, but the
        // text is still assigned.
        llLuggageDesc.visibility = if (StrJavaUtil.isNotEmpty(luggageItem.txt)) View.VISIBLE else View.GONE
        tvLuggageDesc.text = luggageItem.txt
        llLuggageVolume.visibility = if (StrJavaUtil.isNotEmpty(luggageItem.volumeDesc)) View.VISIBLE else View.GONE
        tvLuggageVolume.text = luggageItem.volumeDesc

        return view
    }

    /**
     * Builds the time-window table only when changing or refunding is allowed and ruleItems is
     * non-empty. Otherwise it builds a text row: ruleDesc when allowed (for example, allowed with
     * no items), or unChangeOrRefundDesc when not allowed.
     */
    private fun buildRuleView(ruleInfo: FlightCabinRuleInfoEntity): View {
        val ruleItems = ruleInfo.ruleItems ?: ArrayList()
        return if (ruleInfo.isCanChangeOrRefund && ruleItems.size > 0) {
            var view = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_flight_rule_segment, null)
            var tvTitle = view.findViewById<TextView>(R.id.tv_title)
            var llRuleGroup = view.findViewById<LinearLayout>(R.id.ll_item_container)
            tvTitle.text = ruleInfo.segmentTitle
            tvTitle.visibility = if (StrJavaUtil.isNotEmpty(ruleInfo.segmentTitle)) View.VISIBLE else View.GONE
            llRuleGroup.removeAllViews()
            // Index of the current time window in ruleItems; every row is compared against it.
            val positions = ruleInfo.isCurrentPosition
            if (ruleItems.size > 0) {
                ruleItems.forEachIndexed { index, item ->
                    var isCurrent = item.isCurrent && positions == index
                    // Rows before the current index are greyed. With positions=2 and four items,
                    // rows 0 and 1 are grey and rows 2 and 3 use the default colour. With
                    // positions=-1, every row is grey.
                    var isBefore = index < positions || positions < 0
                    llRuleGroup.addView(buildRuleItem(index, isCurrent, isBefore, item))
                }
            }
            view
        } else {
            var desc = if (ruleInfo.isCanChangeOrRefund) ruleInfo.ruleDesc else ruleInfo.unChangeOrRefundDesc
            buildRuleItem(ruleInfo.segmentTitle, desc)
        }
    }

    /**
     * Draws one time-window row. position only controls the divider, which is hidden for the first
     * row. isCurrent adds the marker view and gradient background, and isBefore greys both texts.
     */
    private fun buildRuleItem(position: Int, isCurrent: Boolean, isBefore: Boolean, ruleItem: FlightCabinRuleItemEntity): View {
        var view = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_flight_rule, null)
        var llRuleItem = view.findViewById<LinearLayout>(R.id.ll_rule_item)
        var tvRuleKey = view.findViewById<TextView>(R.id.tv_rule_key)
        var tvRuleValue = view.findViewById<TextView>(R.id.tv_rule_value)
        var vLine = view.findViewById<View>(R.id.v_line)
        var vCurrent = view.findViewById<View>(R.id.v_current)

        vLine.visibility = if (position > 0) View.VISIBLE else View.GONE
        vCurrent.visibility = if (isCurrent) View.VISIBLE else View.GONE
        tvRuleKey.text = ruleItem.timeInterval
        tvRuleKey.setTextColor(getColor(if (isBefore) com.custom.widget.R.color.gray_4 else com.custom.widget.R.color.text_default))
        tvRuleValue.setTextColor(getColor(if (isBefore) com.custom.widget.R.color.gray_4 else com.custom.widget.R.color.text_default))
        llRuleItem.setBackgroundResource(if (isCurrent) com.base.app.core.R.drawable.bg_blue_gradient else com.custom.widget.R.drawable.bg_transparent)
        // When the operation is allowed, shows the fee formatted by HsUtil.showPriceToStr inside
        // the PricePerPerson_x string; otherwise shows unOperateDesc.
        if (ruleItem.isCanOperate) {
            tvRuleValue.text = ResJavaUtils.getStrX(com.base.app.core.R.string.PricePerPerson_x, HsUtil.showPriceToStr(ruleItem.fee))
        } else {
            tvRuleValue.text = ruleItem.unOperateDesc
        }
        return view
    }

    /**
     * Plain title/description row used for the fallbacks and for reissue and booking rules. The
     * title and its v_title marker are hidden together when the title is null or empty, and null
     * text is set as "".
     */
    private fun buildRuleItem(title: String?, desc: String?): View {
        var view = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_flight_rule_item, null)
        var tvTitle = view.findViewById<TextView>(R.id.tv_title)
        var vTitle = view.findViewById<View>(R.id.v_title)
        var tvDesc = view.findViewById<TextView>(R.id.tv_desc)
        tvTitle.visibility = if (StrJavaUtil.isNotEmpty(title)) View.VISIBLE else View.GONE
        vTitle.visibility = if (StrJavaUtil.isNotEmpty(title)) View.VISIBLE else View.GONE
        tvTitle.text = title ?: ""
        tvDesc.text = desc ?: ""
        return view
    }

    /* 重写dialog的高度 */
    override fun setHeight(): Int {
        // The dialog height comes from BaseDialog's fullHeight with a 0.9 argument.
        return fullHeight(0.9)
    }

    /**
     * Nothing to register here; all click, tab, touch and scroll listeners are set in initView.
     */
    override fun initEvent() {
    }

    override fun setGravity(): Int {
        // Anchors the dialog to the bottom of the window.
        return Gravity.BOTTOM
    }
}
