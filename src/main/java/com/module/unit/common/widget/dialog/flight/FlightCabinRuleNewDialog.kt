/*
 * Shows a bottom-anchored dialog listing the rules for a flight cabin: product description,
 * baggage, refund, change, refund-and-change, reissue and booking rules. Each rule section is
 * hidden when its list is empty. A three-tab bar and the scroll container are kept in step in both
 * directions: tapping a tab smooth-scrolls to its section, and scrolling by touch selects the tab
 * of the section that has been reached. The fields lastPos, isScroll and isScrollSelect are shared
 * by the tab listener, the touch listener and setScrollPos so that neither direction sets off the
 * other. Builder methods turn each rule entry into either a detailed segment layout or a plain
 * title-and-description row.
 */
package com.module.unit.common.widget.dialog.flight

import android.app.Activity
import android.os.Build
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
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.custom.widget.tab.MyTabLayout
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.common.R

/**
 * rule may be null. Every list read from it falls back to an empty list, so a null result shows
 * only the product section, filled with "--".
 */
class FlightCabinRuleNewDialog(activity: Activity, private val rule: FlightCabinRuleResult?) : BaseDialog(activity) {

    private val tvUnNormalCabinRule by bindView<TextView>(R.id.tv_un_normal_cabin_rule)
    private val tlTabs by bindView<MyTabLayout>(R.id.tl_tabs)
    private val scContainer by bindView<NestedScrollView>(R.id.sc_container)
    private val llProductDesc by bindView<LinearLayout>(R.id.ll_product_description)
    private val tvProductDesc by bindView<TextView>(R.id.tv_product_desc)
    /**
     * The top of this section is both the scroll target for tab 1 and the scroll threshold that
     * selects tab 1.
     */
    private val llLuggageRule by bindView<LinearLayout>(R.id.ll_luggage_rule)
    private val llLuggageRuleView by bindView<LinearLayout>(R.id.ll_luggage_rule_view)
    /**
     * The top of this container is both the scroll target for tab 2 and the scroll threshold that
     * selects tab 2.
     */
    private val llRefundChangeRuleContainer by bindView<LinearLayout>(R.id.ll_refund_change_rule_container)
    private val llRefundRule by bindView<LinearLayout>(R.id.ll_refund_rule)
    private val llRefundRuleView by bindView<LinearLayout>(R.id.ll_refund_rule_view)
    private val llChangeRule by bindView<LinearLayout>(R.id.ll_change_rule)
    private val llChangeRuleView by bindView<LinearLayout>(R.id.ll_change_rule_view)
    private val llRefundAndChangeRule by bindView<LinearLayout>(R.id.ll_refund_change_rule)
    private val llRefundAndChangeRuleView by bindView<LinearLayout>(R.id.ll_refund_change_rule_view)
    private val llReissueRule by bindView<LinearLayout>(R.id.ll_reissue_rule)
    private val llReissueRuleView by bindView<LinearLayout>(R.id.ll_reissue_rule_view)
    private val llOtherRule by bindView<LinearLayout>(R.id.ll_other_rule)
    private val llOtherRuleView by bindView<LinearLayout>(R.id.ll_other_rule_view)

    /**
     * Holds the tab index last selected by a tap or by scrolling. It starts at -1, so the first
     * setScrollPos call always selects a tab, even for index 0.
     */
    private var lastPos: Int = -1

    // Set when the user touches the scroll view, so the scroll moves the tabs
    private var isScroll: Boolean = false
    // Set while scroll tracking selects a tab, so that selection does not scroll back.
    private var isScrollSelect: Boolean = false

    /**
     * Sets the content layout before show(), so the view ids used afterwards are looked up in this
     * layout.
     */
    fun build() {
        setContentView(R.layout.u_dialog_flight_sign_new)
        show()
    }

    override fun initView() {
        // The title bar's right action and a tap on the background view both close the dialog.
        findView<TitleBar>(R.id.top_bar_container).setRightClickListener {
            dismiss()
        }

        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }

        tlTabs.setTabSelected {
            // Selections made by setScrollPos are skipped here. Otherwise a tab change caused by
            // scrolling would start a second smooth scroll that competes with the user's scroll.
            if (!isScrollSelect) {
                lastPos = it.position
                when {
                    it.position == 0 -> {
                        // Tab 0 scrolls to y=30 rather than 0. Any y below the luggage top minus
                        // 10 still maps back to tab 0 in the scroll listener.
                        scContainer.smoothScrollTo(0, 30)
                    }
                    it.position == 1 -> {
                        scContainer.smoothScrollTo(0, llLuggageRule.top)
                    }
                    it.position == 2 -> {
                        scContainer.smoothScrollTo(0, llRefundChangeRuleContainer.top)
                    }
                }
            }
            // The flag is cleared after every selection, so the scroll a tab tap starts does not
            // move the tab until a new touch sets the flag.
            isScroll = false
        }

        // Returns false so the touch is not consumed and the view still scrolls. Only ACTION_DOWN
        // marks the following scroll as driven by the user.
        scContainer.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN)
                isScroll = true
            false
        }

        // setOnScrollChangeListener on View needs API 23. On older devices scrolling never updates
        // the tabs, although tapping a tab still scrolls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scContainer.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (isScroll) {
                    when {
                        // The lowest section is checked first, with a 10px margin, so a section
                        // counts as reached just before its top meets the top edge. Example: if
                        // the container top is 800, scrollY 790 selects tab 2, and 789 falls
                        // through to the luggage check.
                        scrollY >= llRefundChangeRuleContainer.top - 10 -> {
                            setScrollPos(2)
                        }
                        scrollY >= llLuggageRule.top - 10 -> {
                            setScrollPos(1)
                        }
                        // Anything above the luggage threshold is the product description.
                        else -> {
                            setScrollPos(0)
                        }
                    }
                }
            })
        }
    }

    /**
     * Selects a tab only when the position changes, so scrolling within one section does not
     * reselect it. isScrollSelect is raised around selectTab so the tab listener skips its scroll.
     * isScroll is then set back to true because that listener clears it; without this, the next
     * scroll events would stop moving the tabs.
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
        // The special-rule text is always hidden and the product section is always shown. An empty
        // or null description is shown as "--".
        tvUnNormalCabinRule.visibility = View.GONE
        llProductDesc.visibility = View.VISIBLE
        tvProductDesc.text = if (StrUtil.isNotEmpty(rule?.productDesc)) rule?.productDesc else "--"

        // Every section follows the same steps. It hides its header when the list is empty. It
        // clears old children so that calling this again does not duplicate rows. It then adds one
        // view per entry.
        val luggageInfos = rule?.luggageInfos ?: ArrayList()
        llLuggageRule.visibility = if (luggageInfos.size > 0) View.VISIBLE else View.GONE
        llLuggageRuleView.removeAllViews()
        if (luggageInfos.size > 0) {
            for (luggageInfo in luggageInfos) llLuggageRuleView.addView(buildLuggageView(luggageInfo))
        }

        val refundRules = rule?.refundRules ?: ArrayList()
        llRefundRule.visibility = if (refundRules.size > 0) View.VISIBLE else View.GONE
        llRefundRuleView.removeAllViews()
        if (refundRules.size > 0) {
            for (refundRule in refundRules) llRefundRuleView.addView(buildRuleView(refundRule))
        }

        val changeRules = rule?.changeRules ?: ArrayList()
        llChangeRule.visibility = if (changeRules.size > 0) View.VISIBLE else View.GONE
        llChangeRuleView.removeAllViews()
        if (changeRules.size > 0) {
            for (changeRule in changeRules) llChangeRuleView.addView(buildRuleView(changeRule))
        }

        val refundAndChangeRules = rule?.refundAndChangeRules ?: ArrayList()
        llRefundAndChangeRule.visibility = if (refundAndChangeRules.size > 0) View.VISIBLE else View.GONE
        llRefundAndChangeRuleView.removeAllViews()
        if (refundAndChangeRules.size > 0) {
            for (refundAndChangeRule in refundAndChangeRules) {
                llRefundAndChangeRuleView.addView(buildRuleView(refundAndChangeRule))
            }
        }

        val reissueRules = rule?.reissueRules ?: ArrayList()
        llReissueRule.visibility = if (reissueRules.size > 0) View.VISIBLE else View.GONE
        llReissueRuleView.removeAllViews()
        if (reissueRules.size > 0) {
            // Reissue and booking rules always use the plain title-and-description row and never
            // the segment timeline. Booking rules are shown in the "other" section.
            for (reissueRule in reissueRules)
                llReissueRuleView.addView(buildRuleItem(reissueRule.segmentTitle, reissueRule.ruleDesc))
        }

        val bookingRules = rule?.bookingRules ?: ArrayList()
        llOtherRule.visibility = if (bookingRules.size > 0) View.VISIBLE else View.GONE
        llOtherRuleView.removeAllViews()
        if (bookingRules.size > 0) {
            for (bookingRule in bookingRules)
                llOtherRuleView.addView(buildRuleItem(bookingRule.segmentTitle, bookingRule.ruleDesc))
        }
    }

    /**
     * When the segment has baggage details, uses the segment layout with one row per detail.
     * Otherwise it falls back to a plain row showing the segment's luggageDesc.
     */
    private fun buildLuggageView(luggageInfo: FlightBaggageRuleInfoEntity): View {
        val luggageRules = luggageInfo.baggageRuleDetail ?: ArrayList()
        if (luggageRules.size > 0) {
            val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_luggage_segment, null)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val llItemContainer = view.findViewById<LinearLayout>(R.id.ll_item_container)

            tvTitle.text = luggageInfo.segmentTitle
            // The title text is set even when it is hidden. An empty segmentTitle hides the header
            // rather than showing a blank line.
            tvTitle.visibility = if (StrUtil.isNotEmpty(luggageInfo.segmentTitle)) View.VISIBLE else View.GONE

            llItemContainer.removeAllViews()
            for (luggageRule in luggageRules) llItemContainer.addView(buildLuggageItem(luggageRule))
            return view
        } else {
            return buildRuleItem(luggageInfo.segmentTitle, luggageInfo.luggageDesc)
        }
    }

    private fun buildLuggageItem(luggageItem: FlightBaggageRuleItemEntity): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_luggage, null)
        val ivLuggageType = view.findViewById<ImageView>(R.id.iv_luggage_type)
        val tvLuggageHeight = view.findViewById<TextView>(R.id.tv_luggage_height)
        val tvLuggageWidth = view.findViewById<TextView>(R.id.tv_luggage_width)
        val tvLuggageLength = view.findViewById<TextView>(R.id.tv_luggage_length)
        val tvLuggageType = view.findViewById<TextView>(R.id.tv_luggage_type)
        val llLuggageDesc = view.findViewById<LinearLayout>(R.id.ll_luggage_desc)
        val tvLuggageDesc = view.findViewById<TextView>(R.id.tv_luggage_desc)
        val llLuggageVolume = view.findViewById<LinearLayout>(R.id.ll_luggage_volume)
        val tvLuggageVolume = view.findViewById<TextView>(R.id.tv_luggage_volume)

        // baggageType 0 gets the hand-luggage icon. Any other value gets the checked-luggage icon.
        ivLuggageType.setImageResource(if (luggageItem.baggageType == 0) com.base.app.core.R.mipmap.luggage_hand else com.base.app.core.R.mipmap.luggage_check)
        tvLuggageHeight.text = luggageItem.height
        tvLuggageWidth.text = luggageItem.width
        tvLuggageLength.text = luggageItem.length
        tvLuggageType.text = luggageItem.baggageTypeDesc

        // The description and volume rows are hidden when their text is empty, but the text is
        // assigned in either case.
        llLuggageDesc.visibility = if (StrUtil.isNotEmpty(luggageItem.txt)) View.VISIBLE else View.GONE
        tvLuggageDesc.text = luggageItem.txt

        llLuggageVolume.visibility = if (StrUtil.isNotEmpty(luggageItem.volumeDesc)) View.VISIBLE else View.GONE
        tvLuggageVolume.text = luggageItem.volumeDesc
        return view
    }

    /**
     * Shows the fee timeline only when the segment allows change or refund and has items.
     * Otherwise it shows a plain row: ruleDesc when change or refund is allowed, or
     * unChangeOrRefundDesc when it is not.
     */
    private fun buildRuleView(ruleInfo: FlightCabinRuleInfoEntity): View {
        val ruleItems = ruleInfo.ruleItems ?: ArrayList()
        if (ruleInfo.isCanChangeOrRefund && ruleItems.size > 0) {
            val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_flight_rule_segment, null)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val llItemContainer = view.findViewById<LinearLayout>(R.id.ll_item_container)

            tvTitle.text = ruleInfo.segmentTitle
            tvTitle.visibility = if (StrUtil.isNotEmpty(ruleInfo.segmentTitle)) View.VISIBLE else View.GONE

            llItemContainer.removeAllViews()
            // isCurrentPosition is used as an index into ruleItems. Example: with 3 items and
            // currentPos 1, item 0 is greyed as already passed, item 1 is highlighted if its own
            // isCurrent is also true, and item 2 is shown normally. With currentPos -1, every item
            // is greyed and none is highlighted.
            val currentPos = ruleInfo.isCurrentPosition
            if (ruleItems.size > 0) {
                for (pos in ruleItems.withIndex()) {
                    val isCurrent = pos.value.isCurrent && currentPos == pos.index
                    val isBefore = pos.index < currentPos || currentPos < 0
                    llItemContainer.addView(buildRuleItem(pos.index, isCurrent, isBefore, pos.value))
                }
            }
            return view
        } else {
            return buildRuleItem(ruleInfo.segmentTitle, if (ruleInfo.isCanChangeOrRefund) ruleInfo.ruleDesc else ruleInfo.unChangeOrRefundDesc)
        }
    }

    /**
     * Builds one row of the fee timeline. position decides the connector line, isCurrent the
     * highlight, and isBefore the greyed text.
     */
    private fun buildRuleItem(position: Int, isCurrent: Boolean, isBefore: Boolean, ruleItem: FlightCabinRuleItemEntity): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_flight_rule, null)
        val llRuleItem = view.findViewById<LinearLayout>(R.id.ll_rule_item)
        val tvRuleKey = view.findViewById<TextView>(R.id.tv_rule_key)
        val tvRuleValue = view.findViewById<TextView>(R.id.tv_rule_value)
        val vLine = view.findViewById<View>(R.id.v_line)
        val vCurrent = view.findViewById<View>(R.id.v_current)

        // The first row hides its connector line, so the timeline does not begin with a line above
        // its first entry.
        vLine.visibility = if (position > 0) View.VISIBLE else View.GONE
        vCurrent.visibility = if (isCurrent) View.VISIBLE else View.GONE

        tvRuleKey.text = ruleItem.timeInterval
        // Key and value share one colour: grey for intervals before the current one, the default
        // text colour for the rest.
        tvRuleKey.setTextColor(getColor(if (isBefore) com.custom.widget.R.color.gray_4 else com.custom.widget.R.color.text_default))
        tvRuleValue.setTextColor(getColor(if (isBefore) com.custom.widget.R.color.gray_4 else com.custom.widget.R.color.text_default))

        llRuleItem.setBackgroundResource(if (isCurrent) com.base.app.core.R.drawable.bg_blue_gradient else com.custom.widget.R.drawable.bg_transparent)
        // Items that can be operated show the fee formatted as a per-person price. The others show
        // unOperateDesc instead.
        if (ruleItem.isCanOperate) tvRuleValue.text = ResUtils.getStrX(com.base.app.core.R.string.PricePerPerson_x, HsUtil.showPriceToStr(ruleItem.fee))
        else tvRuleValue.text = ruleItem.unOperateDesc
        return view
    }

    /**
     * The title and its marker view are shown or hidden together, based on the same emptiness
     * check. A null title or description is shown as empty text.
     */
    private fun buildRuleItem(title: String?, desc: String?): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_flight_rule_item, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val vTitle = view.findViewById<View>(R.id.v_title)
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)

        tvTitle.visibility = if (StrUtil.isNotEmpty(title)) View.VISIBLE else View.GONE
        vTitle.visibility = if (StrUtil.isNotEmpty(title)) View.VISIBLE else View.GONE

        tvTitle.text = title ?: ""
        tvDesc.text = desc ?: ""
        return view
    }

    override fun initEvent() {
    }

    /**
     * The dialog height comes from fullHeight with a 0.9 factor, and BOTTOM gravity anchors it to
     * the lower edge of the screen like a bottom sheet.
     */
    override fun setHeight(): Int {
        return fullHeight(0.9)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
