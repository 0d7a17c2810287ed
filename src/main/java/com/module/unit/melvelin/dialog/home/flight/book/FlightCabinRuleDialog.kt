/*
 * Shows a bottom sheet of fare rules for one flight cabin, all read from a single
 * FlightCabinRuleResult: a product description, baggage rules, refund, change and combined
 * refund-and-change rules, reissue and booking rules, and a note. initData fills each section's
 * container with views built by the create* helpers and hides any section whose list is null or
 * empty. Tab positions 0 to 2 and the scroll view stay in step: tapping a tab scrolls to its
 * section, and a user-driven scroll selects the tab of the section in view. The tab listener, the
 * touch listener and selectTabOnScroll share the flags userTouching and selectedTabIndex, which
 * keep the two directions from triggering each other. The dialog only appears once build() is
 * called.
 */
package com.module.unit.melvelin.dialog.home.flight.book

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.flight.domestic.FlightBaggageRuleInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightBaggageRuleItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleOtherInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.util.TravelUtils
import com.custom.widget.bar.TitleBar
import com.custom.widget.tab.MyTabLayout
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * @describe 新版改签规则
 */
class FlightCabinRuleDialog(activity: Activity, val ruleResult: FlightCabinRuleResult?) : BaseDialog(activity) {
    /**
     * True while a tab selection should be treated as coming from the user's own scrolling.
     * ACTION_DOWN and selectTabOnScroll set it, and every tab selection clears it.
     */
    private var userTouching = false//是否用户滑动
    /**
     * Last tab position seen. It is -1 before any selection, so the first user-driven scroll event
     * always selects a tab.
     */
    private var selectedTabIndex = -1//选择的Tab位置

    private val termsExplanation: TextView by bindView(this, R.id.tv_un_normal_cabin_rule)
    private val cabinRuleTab: MyTabLayout by bindView(this, R.id.tl_tabs)

    private val scSignContent: NestedScrollView by bindView(this,R.id.sc_container);
    private val llProductDescription: LinearLayout by bindView(this,R.id.ll_product_description);
    private val tvProductDesc: TextView by bindView(this,R.id.tv_product_desc);
    private val llLuggageRule:LinearLayout by bindView(this,R.id.ll_luggage_rule);
    private val llRefundChangeRuleContainer:LinearLayout by bindView(this,R.id.ll_refund_change_rule_container);

    private val llLuggageRuleView: LinearLayout by bindView(this,R.id.ll_luggage_rule_view);
    private val llRefundRule: LinearLayout by bindView(this,R.id.ll_refund_rule);
    private val llRefundRuleView: LinearLayout by bindView(this,R.id.ll_refund_rule_view);
    private val llChangeRule: LinearLayout by bindView(this,R.id.ll_change_rule);
    private val llChangeRuleView: LinearLayout by bindView(this,R.id.ll_change_rule_view);
    private val llRefundChangeRule: LinearLayout by bindView(this,R.id.ll_refund_change_rule);
    private val llRefundChangeRuleView: LinearLayout by bindView(this,R.id.ll_refund_change_rule_view);

    private val llRefundChangeNote: LinearLayout by bindView(this,R.id.ll_refund_change_note);
    private val tvRefundChangeNote: TextView by bindView(this,R.id.tv_refund_change_note);
    private val llReissueRule:LinearLayout by bindView(this,R.id.ll_reissue_rule);
    private val llReissueRuleView: LinearLayout by bindView(this,R.id.ll_reissue_rule_view);
    private val llOtherRule: LinearLayout by bindView(this,R.id.ll_other_rule);
    private val llOtherRuleView: LinearLayout by bindView(this,R.id.ll_other_rule_view);

    override fun setHeight(): Int {
        return fullHeight(0.9)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        // Both the title bar's right action and the background view close the dialog.
        findView<TitleBar>(R.id.top_bar_container).setRightClickListener { dismiss() }

        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }

        // Each tab position maps to a section: 0 is the top, 1 the baggage rules and 2 the
        // refund/change container. A tab is reached by scrolling to its section's top offset.
        cabinRuleTab.setTabSelected {
            // When the flag is set, the selection came from selectTabOnScroll, so a programmatic
            // scroll would fight the user's own scroll and nothing is done.
            if (userTouching) {

            } else {
                when (it.position) {
                    0 ->{
                        scSignContent.smoothScrollTo(0, 30)
                    }
                    1 -> scSignContent.smoothScrollTo(0, llLuggageRule.top)
                    2 -> scSignContent.smoothScrollTo(0, llRefundChangeRuleContainer.top)
                }
            }

            // Every selection clears the flag. A new ACTION_DOWN or selectTabOnScroll sets it again.
            userTouching = false
            selectedTabIndex = it.position
        }

        // Returning false leaves the event to the scroll view. A touch therefore only marks the
        // scroll as user-driven and does not consume it.
        scSignContent.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                userTouching = true
            }

            false
        }
        // Maps scrollY to a section, checking the lowest section first. Each threshold is the
        // section top minus 10, so a section counts as reached a little before its top meets the
        // viewport. Example: with a luggage top of 500 and a refund/change top of 1200, scrollY
        // 300 gives tab 0, 495 gives tab 1 and 1190 gives tab 2. Only user-driven scrolls are
        // mapped, so the smooth scroll started by a tab tap does not reselect tabs.
        scSignContent.setOnScrollChangeListener(View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (userTouching) {
                if (scrollY >= llRefundChangeRuleContainer.top-10) {
                    selectTabOnScroll(2)
                }  else if (scrollY >= llLuggageRule.top-10 ) {
                    selectTabOnScroll(1)
                } else {
                    selectTabOnScroll(0)
                }
            }
        })
    }

    override fun initEvent() {
    }

    /**
     * The non-standard rule text is hidden and the product description is always shown. The
     * description falls back to "--" when it is null or empty.
     */
    override fun initData() {
        termsExplanation.visibility = View.GONE
        llProductDescription.visibility = View.VISIBLE

        tvProductDesc.text = when(StringUtils.isNotEmpty(ruleResult?.productDesc)){
            true -> ruleResult?.productDesc
            false -> "--"
        }
        //行李规则
        val luggageInfos = ruleResult?.luggageInfos?: arrayListOf()
        // Every section follows the same steps: a null list becomes empty, the section is hidden
        // when empty, and its container is cleared before rows are added, so calling initData
        // again does not duplicate rows.
        llLuggageRule.visibility = if(luggageInfos.size > 0) View.VISIBLE else View.GONE;
        llLuggageRuleView.removeAllViews();
        if(luggageInfos.size > 0){
            for (each in luggageInfos) {
                llLuggageRuleView.addView(createLuggageSegmentView(each))
            }
        }

        //退票
        val refundRules = ruleResult?.refundRules?: arrayListOf()
        llRefundRule.visibility = if(refundRules.size > 0) View.VISIBLE else View.GONE;
        llRefundRuleView.removeAllViews()
        if(refundRules.size > 0) {
            for (each in refundRules) {
                llRefundRuleView.addView(createRuleSegmentView(each))
            }
        }

        //改签
        val changeRules = ruleResult?.changeRules?: arrayListOf()
        llChangeRule.visibility = if(changeRules.size > 0) View.VISIBLE else View.GONE;
        llChangeRuleView.removeAllViews()
        if(changeRules.size > 0) {
            for (each in changeRules) {
                llChangeRuleView.addView(createRuleSegmentView(each))
            }
        }

        //退改签
        val refundChangeRules = ruleResult?.refundAndChangeRules?: arrayListOf()
        llRefundChangeRule.visibility = if(refundChangeRules.size > 0) View.VISIBLE else View.GONE;
        llRefundChangeRuleView.removeAllViews()
        if(refundChangeRules.size > 0) {
            for (each in refundChangeRules) {
                llRefundChangeRuleView.addView(createRuleSegmentView(each))
            }
        }

        //客票签转
        val reissueRules = ruleResult?.reissueRules?: arrayListOf()
        // Reissue and booking rules appear as plain title-and-text blocks, without the timeline
        // used for refund and change rules.
        llReissueRule.visibility = if(reissueRules.size > 0) View.VISIBLE else View.GONE;
        llReissueRuleView.removeAllViews()
        if(reissueRules.size > 0) {
            for (each in reissueRules) {
                llReissueRuleView.addView(createRuleDescView(each.segmentTitle,each.ruleDesc))
            }
        }

        //验开
        val bookingRules = ruleResult?.bookingRules?: arrayListOf()
        llOtherRule.visibility = if(bookingRules.size > 0) View.VISIBLE else View.GONE;
        llOtherRuleView.removeAllViews()
        if(bookingRules.size > 0) {
            for (each in bookingRules) {
                llOtherRuleView.addView(createRuleDescView(each.segmentTitle,each.ruleDesc))
            }
        }

        val refundAndChangeNoteItems = ruleResult?.refundAndChangeNoteItems?: arrayListOf()
        llRefundChangeNote.visibility = if(refundAndChangeNoteItems.size > 0) View.VISIBLE else View.GONE;
        // A null note string shows as empty text.
        val refundAndChangeNoteStr = ruleResult?.refundAndChangeNoteStr?: ""
        tvRefundChangeNote.text = refundAndChangeNoteStr
    }


    /**
     * Builds one segment of baggage rules. When baggageRuleDetail has entries, it inflates a
     * titled segment holding one row per entry. When the list is null or empty, it falls back to a
     * text block of segmentTitle and luggageDesc. In both cases the title is hidden when empty.
     */
    private fun createLuggageSegmentView(info: FlightBaggageRuleInfoEntity):View{
        val segRules = info.baggageRuleDetail?: arrayListOf()
        if(segRules.size > 0) {
            val segRuleView = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_luggage_segment, null)
            val tvTitle = segRuleView.findViewById<TextView>(R.id.tv_title)
            val llItemContainer = segRuleView.findViewById<ViewGroup>(R.id.ll_item_container)
            tvTitle.text = info.segmentTitle
            tvTitle.visibility = if(StringUtils.isNotEmpty(info.segmentTitle)) View.VISIBLE else View.GONE

            llItemContainer.removeAllViews()
            for (item in segRules) {
                llItemContainer.addView(createLuggageItemView(item))
            }

            return segRuleView
        }else{
            return createRuleDescView(info.segmentTitle,info.luggageDesc)
        }
    }

    private fun createLuggageItemView(rule: FlightBaggageRuleItemEntity):View{
        val ruleView = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_luggage, null)
        val ivType = ruleView.findViewById<ImageView>(R.id.iv_luggage_type)
        val tvHeight = ruleView.findViewById<TextView>(R.id.tv_luggage_height)
        val tvWidth = ruleView.findViewById<TextView>(R.id.tv_luggage_width)
        val tvLength = ruleView.findViewById<TextView>(R.id.tv_luggage_length)
        val tvType = ruleView.findViewById<TextView>(R.id.tv_luggage_type)
        val llDesc = ruleView.findViewById<View>(R.id.ll_luggage_desc)
        val tvDesc = ruleView.findViewById<TextView>(R.id.tv_luggage_desc)
        val llVolume = ruleView.findViewById<View>(R.id.ll_luggage_volume)
        val tvVolume = ruleView.findViewById<TextView>(R.id.tv_luggage_volume)

        // baggageType 0 selects the hand-luggage icon. Any other value, including unknown ones,
        // gets the checked-luggage icon.
        ivType.setImageResource( when(rule.baggageType){
            0 -> com.base.app.core.R.mipmap.luggage_hand
            else -> com.base.app.core.R.mipmap.luggage_check
        })

        tvHeight.text = rule.height
        tvWidth.text = rule.width
        tvLength.text = rule.length

        tvType.text = rule.baggageTypeDesc

        // The description row and the volume row are each hidden when their text is null or empty.
        llDesc.visibility = if(StringUtils.isNotEmpty(rule.txt)) View.VISIBLE else View.GONE
        tvDesc.text = rule.txt

        llVolume.visibility = if(StringUtils.isNotEmpty(rule.volumeDesc)) View.VISIBLE else View.GONE
        tvVolume.text = rule.volumeDesc

        return ruleView
    }


    /**
     * Builds one segment of refund or change rules. A timeline of fee rows is used only when the
     * fare allows the operation and has rule items. Otherwise a text block shows ruleDesc when the
     * operation is allowed, or unChangeOrRefundDesc when it is not.
     */
    private fun createRuleSegmentView(ruleInfo: FlightCabinRuleInfoEntity):View{
        val segRules = ruleInfo.ruleItems?: arrayListOf()
        if(ruleInfo.isCanChangeOrRefund && segRules.size > 0 ){
            val segRuleView = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_flight_rule_segment,null)
            val tvTitle = segRuleView.findViewById<TextView>(R.id.tv_title)
            val llItemContainer = segRuleView.findViewById<ViewGroup>(R.id.ll_item_container)
            tvTitle.text = ruleInfo.segmentTitle
            tvTitle.visibility = if(StringUtils.isNotEmpty(ruleInfo.segmentTitle)) View.VISIBLE else View.GONE

            llItemContainer.removeAllViews()

            // isCurrentPosition is an index into segRules. A negative value matches no row.
            val currentPosition = ruleInfo.isCurrentPosition

            if(segRules.size > 0){
                for ((index,item)  in segRules.withIndex()) {
                    // A row is marked current only when its own isCurrent flag is set and its
                    // index equals the segment's position. Rows before that position are flagged
                    // afterCur and drawn grey, and so are all rows when the position is negative.
                    // Example: a position of 2 over four rows greys rows 0 and 1, highlights row 2
                    // if its isCurrent is true, and leaves row 3 in the default colour.
                    val isCur = (item.isCurrent)&&(currentPosition == index)
                    val afterCur = (index < currentPosition) || (currentPosition < 0)
                    llItemContainer.addView(createRuleItemView(index,isCur,afterCur,item))
                }
            }

            return segRuleView
        }else{
            val segRuleDescView = when(ruleInfo.isCanChangeOrRefund){
                true ->{
                    createRuleDescView(ruleInfo.segmentTitle,ruleInfo.ruleDesc)
                }
                false ->{
                    createRuleDescView(ruleInfo.segmentTitle,ruleInfo.unChangeOrRefundDesc)
                }
            }

            return segRuleDescView
        }
    }

    /**
     * Fills one timeline row. The connector line shows from the second row on, and the current row
     * gets the marker and the gradient background. The value is the per-person fee when the
     * operation is allowed, or unOperateDesc when it is not.
     */
    private  fun createRuleItemView(index:Int,isCur:Boolean,afterCur:Boolean, rule: FlightCabinRuleItemEntity):View{
        val ruleView = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_flight_rule,null)
        val llItem = ruleView.findViewById<LinearLayout>(R.id.ll_rule_item)
        val tvKey = ruleView.findViewById<TextView>(R.id.tv_rule_key)
        val tvValue = ruleView.findViewById<TextView>(R.id.tv_rule_value)
        val vLine = ruleView.findViewById<View>(R.id.v_line)
        val vCurrent = ruleView.findViewById<View>(R.id.v_current)

        vLine.visibility = if(index > 0) View.VISIBLE else View.GONE
        vCurrent.visibility = if(isCur) View.VISIBLE else View.GONE


        tvKey.text = rule.timeInterval

        tvKey.setTextColor(getColor(if(afterCur) com.custom.widget.R.color.gray_4 else com.custom.widget.R.color.text_default))
        tvValue.setTextColor(getColor(if(afterCur) com.custom.widget.R.color.gray_4 else com.custom.widget.R.color.text_default))


        llItem.setBackgroundResource(if(isCur) com.base.app.core.R.drawable.bg_blue_gradient else com.custom.widget.R.drawable.bg_transparent)

        when(rule.isCanOperate){
            // fee is formatted by TravelUtils.formatPrice and inserted into the PricePerPerson_x
            // string resource.
            true -> tvValue.text = ResourceHelper.formatResWithString(com.base.app.core.R.string.PricePerPerson_x,TravelUtils.formatPrice(rule.fee))
            false -> tvValue.text = rule.unOperateDesc
        }

        return ruleView
    }


    /**
     * Builds a title-and-text block. The title and its marker view are both hidden when the title
     * is null or empty, and a null title or desc becomes empty text.
     */
    private fun createRuleDescView(title:String?,desc:String?):View{
        val ruleDescView = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_flight_rule_item,null);
        val tvTitle = ruleDescView.findViewById<TextView>(R.id.tv_title)
        val vTitle = ruleDescView.findViewById<View>(R.id.v_title)
        val tvDesc  = ruleDescView.findViewById<TextView>(R.id.tv_desc)

        tvTitle.visibility = if(StringUtils.isNotEmpty(title)) View.VISIBLE else View.GONE
        vTitle.visibility = if(StringUtils.isNotEmpty(title)) View.VISIBLE else View.GONE
        tvTitle.text = title?:""
        tvDesc.text = desc?:""

        return ruleDescView
    }

    /**
     * Called only for user-driven scrolls. selectTab runs only when the section changes, so
     * repeated scroll events within one section do not reselect it. userTouching is set again
     * afterwards because the tab listener clears it on every selection; without that, scroll
     * tracking would stop after the first tab change.
     */
    private fun selectTabOnScroll(position: Int) {
        if (selectedTabIndex != position) {
            cabinRuleTab.selectTab(cabinRuleTab.getTabAt(position))
            userTouching = true
        }

        selectedTabIndex = position
    }


    /**
     * Sets the layout that every bound view above comes from, then shows the dialog.
     */
    fun build() {
        setContentView(R.layout.u_dialog_flight_sign_new)

        show()
    }
}
