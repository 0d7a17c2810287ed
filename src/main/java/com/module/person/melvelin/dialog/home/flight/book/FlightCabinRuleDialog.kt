/*
 * Shows a bottom-anchored dialog that lays out one FlightCabinRuleResult as sections: a product
 * description, luggage allowances, refund, change, combined refund-and-change, reissue and booking
 * rules, and a refund-and-change note. initData fills every section from its list, hiding any
 * section whose list is null or empty, and the create*View helpers inflate one view per segment or
 * per rule item. A three-tab strip and the scroll container drive each other: tapping a tab
 * scrolls to its section, and scrolling by touch selects the tab for the section in view. The tab,
 * touch and scroll listeners share scrollByUser and selectedTabIndex so that neither direction
 * sets off the other in a loop.
 */
package com.module.person.melvelin.dialog.home.flight.book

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
import com.base.app.core.R.drawable
import com.base.app.core.R.mipmap
import com.base.app.core.R.string
import com.base.app.core.model.entity.flight.domestic.FlightBaggageRuleInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightBaggageRuleItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleItemEntity
import com.base.app.core.model.entity.flight.domestic.FlightCabinRuleResult
import com.base.app.core.util.TravelUtils
import com.custom.widget.R.color
import com.custom.widget.bar.TitleBar
import com.custom.widget.tab.MyTabLayout
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * cabinRuleResult may be null, in which case every list section stays hidden and the description
 * shows "--".
 */
class FlightCabinRuleDialog(
    activity: Activity,
    private val cabinRuleResult: FlightCabinRuleResult?,
) : BaseDialog(activity) {


    private val unNormalCabinRule by bindView<TextView>(R.id.tv_un_normal_cabin_rule)
    private val tabsLayout by bindView<MyTabLayout>(R.id.tl_tabs)
    private val scrollContainer by bindView<NestedScrollView>(R.id.sc_container)

    private val productDescriptionLayout by bindView<LinearLayout>(R.id.ll_product_description)
    private val productDesc by bindView<TextView>(R.id.tv_product_desc)

    private val luggageRuleLayout by bindView<LinearLayout>(R.id.ll_luggage_rule)
    private val luggageRuleViewLayout by bindView<LinearLayout>(R.id.ll_luggage_rule_view)

    private val refundChangeRuleContainer by bindView<LinearLayout>(R.id.ll_refund_change_rule_container)
    private val refundRuleLayout by bindView<LinearLayout>(R.id.ll_refund_rule)
    private val refundRuleViewLayout by bindView<LinearLayout>(R.id.ll_refund_rule_view)
    private val changeRuleLayout by bindView<LinearLayout>(R.id.ll_change_rule)
    private val changeRuleViewLayout by bindView<LinearLayout>(R.id.ll_change_rule_view)
    private val refundChangeRuleLayout by bindView<LinearLayout>(R.id.ll_refund_change_rule)
    private val refundChangeRuleViewLayout by bindView<LinearLayout>(R.id.ll_refund_change_rule_view)
    private val refundChangeNoteLayout by bindView<LinearLayout>(R.id.ll_refund_change_note)
    private val refundChangeNoteText by bindView<TextView>(R.id.tv_refund_change_note)

    private val reissueRuleLayout by bindView<LinearLayout>(R.id.ll_reissue_rule)
    private val reissueRuleViewLayout by bindView<LinearLayout>(R.id.ll_reissue_rule_view)

    private val otherRuleLayout by bindView<LinearLayout>(R.id.ll_other_rule)
    private val otherRuleViewLayout by bindView<LinearLayout>(R.id.ll_other_rule_view)

    /**
     * True while the scroll position comes from the user's touch. While it is set, the tab handler
     * skips its own smooth scroll, and it clears the flag after each selection.
     */
    private var scrollByUser = false
    /**
     * -1 means no tab has been picked by scrolling yet, so the first call to selectTabOnScroll always
     * selects a tab.
     */
    private var selectedTabIndex = -1

    /**
     * Sets the content layout and then shows the dialog, so the views bound by id come from
     * p_dialog_flight_sign_new.
     */
    fun build(){
        setContentView(R.layout.p_dialog_flight_sign_new)
        show()
    }

    /**
     * Anchors the dialog to the bottom of the screen, like a sheet.
     */
    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initData() {
        unNormalCabinRule.visibility = View.GONE
        productDescriptionLayout.visibility = View.VISIBLE
        // An absent or empty description shows "--" rather than a blank line.
        productDesc.text = if (StringUtils.isNotEmpty(cabinRuleResult?.productDesc)) cabinRuleResult?.productDesc else "--"

        // Every section follows the same pattern: a null list becomes empty, which hides the
        // section. Old children are removed before new ones are added, so running this again
        // replaces the rows instead of duplicating them.
        val luggages = cabinRuleResult?.luggageInfos ?: arrayListOf()
        luggageRuleLayout.visibility = if (luggages.size > 0) View.VISIBLE else View.GONE
        luggageRuleViewLayout.removeAllViews()
        if (luggages.size > 0){
            luggages.forEach {
                luggageRuleViewLayout.addView(createLuggageSegmentView(it))
            }
        }

        // Refund, change and combined rules all go through createRuleSegmentView, which picks
        // either a fee table or a plain text block for each segment.
        val refundRules = cabinRuleResult?.refundRules ?: arrayListOf()
        refundRuleLayout.visibility = if (refundRules.size > 0)View.VISIBLE else View.GONE
        refundRuleViewLayout.removeAllViews()
        if (refundRules.size > 0){
            refundRules.forEach {
                refundRuleViewLayout.addView(createRuleSegmentView(it))
            }
        }

        val changeRules = cabinRuleResult?.changeRules ?: arrayListOf()
        changeRuleLayout.visibility = if (changeRules.size > 0)View.VISIBLE else View.GONE
        changeRuleViewLayout.removeAllViews()
        if (changeRules.size > 0){
            changeRules.forEach {
                changeRuleViewLayout.addView(createRuleSegmentView(it))
            }
        }

        val refundChangeRules = cabinRuleResult?.refundAndChangeRules ?: arrayListOf()
        refundChangeRuleLayout.visibility = if (refundChangeRules.size > 0) View.VISIBLE else View.GONE
        refundChangeRuleViewLayout.removeAllViews()
        if (refundChangeRules.size > 0){
            refundChangeRules.forEach {
                refundChangeRuleViewLayout.addView(createRuleSegmentView(it))
            }
        }

        val reissueRules = cabinRuleResult?.reissueRules ?: arrayListOf()
        reissueRuleLayout.visibility = if (reissueRules.size > 0) View.VISIBLE else View.GONE
        reissueRuleViewLayout.removeAllViews()
        if (reissueRules.size > 0){
            reissueRules.forEach {
                // Reissue rules are always shown as a title plus a text description, never as a
                // fee table.
                reissueRuleViewLayout.addView(createRuleView(it.segmentTitle,it.ruleDesc))
            }
        }

        val bookingRules = cabinRuleResult?.bookingRules ?: arrayListOf()
        // Booking rules fill the section whose ids are named "other rule".
        otherRuleLayout.visibility = if (bookingRules.size > 0) View.VISIBLE else View.GONE
        otherRuleViewLayout.removeAllViews()
        if (bookingRules.size > 0){
            bookingRules.forEach {
                otherRuleViewLayout.addView(createRuleView(it.segmentTitle,it.ruleDesc))
            }
        }

        val refundChangeNotes = cabinRuleResult?.refundAndChangeNoteItems ?: arrayListOf()
        // Whether the note section shows depends on the note item list, but its text comes from
        // the separate refundAndChangeNoteStr. A null string becomes empty text.
        refundChangeNoteLayout.visibility = if (refundChangeNotes.size > 0) View.VISIBLE else View.GONE
        refundChangeNoteText.text = cabinRuleResult?.refundAndChangeNoteStr ?: ""
    }

    override fun initEvent() {

    }

    override fun initView() {
        // The title bar's right action and a tap on the background view both close the dialog.
        findView<TitleBar>(R.id.top_bar_container).setRightClickListener { dismiss() }
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }

        // The tab positions map to sections in order: 0 is the description, 1 is luggage and 2 is
        // the refund/change container.
        tabsLayout.setTabSelected {
            if (!scrollByUser){
                if (it.position == 0){
                    // Tab 0 scrolls to y = 30, not to 0.
                    scrollContainer.smoothScrollTo(0,30)
                }else if (it.position == 1){
                    scrollContainer.smoothScrollTo(0,luggageRuleLayout.top)
                }else if (it.position == 2){
                    scrollContainer.smoothScrollTo(0,refundChangeRuleContainer.top)
                }
            }
            // The flag is cleared after every selection, whether or not the selection came from a
            // scroll.
            scrollByUser = false
            selectedTabIndex = it.position
        }
        scrollContainer.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN){
                scrollByUser = true
            }
            // Returning false leaves the touch unconsumed, so the NestedScrollView still scrolls
            // as usual; the listener only marks that the user started the scroll.
            false
        }
        // Sections are checked from the bottom up, so the deepest section already reached wins.
        // Each boundary has 10px of slack: if the luggage top is 400, tab 1 is picked from scrollY
        // 390. Above the luggage boundary, the description tab is picked.
        scrollContainer.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollByUser){
                if (scrollY >= (refundChangeRuleContainer.top - 10)) {
                    // 选择了“退改签”
                    selectTabOnScroll(2)
                } else if (scrollY >= (luggageRuleLayout.top - 10)) {
                    // 选择了“行李”
                    selectTabOnScroll(1)
                } else {
                    // 选择了“解释区”
                    selectTabOnScroll(0)
                }
            }
        })
    }

    /**
     * Selects the tab for the section reached by scrolling, but only when that tab differs from
     * selectedTabIndex. This avoids calling selectTab again on every scroll pixel within the same
     * section.
     */
    private fun selectTabOnScroll (index:Int) {
        if (selectedTabIndex != index){
            tabsLayout.selectTab(tabsLayout.getTabAt(index));
            // If selectTab runs the tab-selected handler, that handler sees the flag set and skips
            // its smooth scroll, but then clears the flag. Setting it back here keeps later scroll
            // events selecting tabs.
            scrollByUser  = true;
        }
        selectedTabIndex = index;
    }
    /**
     * Passes the fraction 0.9 to fullHeight to set the dialog's height.
     */
    override fun setHeight(): Int {
        return fullHeight(0.9)
    }

    @SuppressLint("InflateParams")
    private fun createLuggageItemView(luggage: FlightBaggageRuleItemEntity): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.p_view_luggage, null)
        val typeIv = view.findViewById<ImageView>(R.id.iv_luggage_type)
        val heightTv = view.findViewById<TextView>(R.id.tv_luggage_height)
        val widthTv = view.findViewById<TextView>(R.id.tv_luggage_width)
        val lengthTv = view.findViewById<TextView>(R.id.tv_luggage_length)
        val typeDescTv = view.findViewById<TextView>(R.id.tv_luggage_type)
        val otherDescLayout = view.findViewById<LinearLayout>(R.id.ll_luggage_desc)
        val otherDescTv = view.findViewById<TextView>(R.id.tv_luggage_desc)
        val volumeLayout = view.findViewById<LinearLayout>(R.id.ll_luggage_volume)
        val volumeDescTv = view.findViewById<TextView>(R.id.tv_luggage_volume)

        // A baggageType of 0 gets the hand-luggage icon; any other value gets the checked-luggage
        // icon.
        typeIv.setImageResource(if (luggage.baggageType == 0) mipmap.luggage_hand else mipmap.luggage_check)
        heightTv.text = luggage.height
        widthTv.text = luggage.width
        lengthTv.text = luggage.length
        typeDescTv.text = luggage.baggageTypeDesc
        // The extra text row and the volume row appear only when their strings are non-empty. The
        // dimension and type texts are set as they are, with no check.
        otherDescLayout.visibility = if (StringUtils.isNotEmpty(luggage.txt)) View.VISIBLE else View.GONE
        otherDescTv.text = luggage.txt
        volumeLayout.visibility = if (StringUtils.isNotEmpty(luggage.volumeDesc)) View.VISIBLE else View.GONE
        volumeDescTv.text = luggage.volumeDesc

        return view
    }

    @SuppressLint("InflateParams")
    private fun createLuggageSegmentView(luggageEntity:FlightBaggageRuleInfoEntity):View {
        // A segment with detail items becomes a titled list with one item view per allowance. A
        // segment with no items falls back to a plain text view of its luggageDesc.
        val luggageList = luggageEntity.baggageRuleDetail ?: arrayListOf()
        if (luggageList.size > 0){
            val view = LayoutInflater.from(getActivity()).inflate(R.layout.p_view_luggage_segment, null)
            val titleTv = view.findViewById<TextView>(R.id.tv_title)
            val itemContainer = view.findViewById<LinearLayout>(R.id.ll_item_container)
            titleTv.text = luggageEntity.segmentTitle
            // The segment title is hidden when it is null or empty, so a segment with no title
            // shows only its items.
            titleTv.visibility = if (StringUtils.isNotEmpty(luggageEntity.segmentTitle)) View.VISIBLE else View.GONE
            itemContainer.removeAllViews()
            luggageList.forEach {
                itemContainer.addView(createLuggageItemView(it))
            }
            return view
        } else {
            return  createRuleView(luggageEntity.segmentTitle,luggageEntity.luggageDesc)
        }
    }

    @SuppressLint("InflateParams")
    private fun createRuleItemView(index:Int,current:Boolean,gray:Boolean,entity: FlightCabinRuleItemEntity):View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.p_view_flight_rule, null)
        val layout = view.findViewById<LinearLayout>(R.id.ll_rule_item)
        val keyTv = view.findViewById<TextView>(R.id.tv_rule_key)
        val valueTv = view.findViewById<TextView>(R.id.tv_rule_value)
        val lineView = view.findViewById<View>(R.id.v_line)
        val currentLineView = view.findViewById<View>(R.id.v_current)

        // Only rows after the first get the divider line, so the first row has no separator above
        // it.
        lineView.visibility = if (index > 0) View.VISIBLE else View.GONE
        currentLineView.visibility = if (current) View.VISIBLE else View.GONE
        keyTv.text = entity.timeInterval
        // Greyed rows use gray_4 for both the time interval and the value text.
        keyTv.setTextColor(getColor(if (gray) color.gray_4 else color.text_default))
        valueTv.setTextColor(getColor(if (gray) color.gray_4 else color.text_default))
        // The current row gets the blue gradient background and the current marker; every other
        // row gets a transparent background.
        layout.setBackgroundResource(if (current) drawable.bg_blue_gradient else com.custom.widget.R.drawable.bg_transparent)

        // Operable rows show the fee, formatted as a per-person price. Other rows show
        // unOperateDesc in the value column.
        if (entity.isCanOperate){
            valueTv.text = ResourceHelper.formatResWithString(string.PricePerPerson_x,
                TravelUtils.formatPrice(entity.fee))
        } else {
            valueTv.text = entity.unOperateDesc
        }

        return view
    }

    @SuppressLint("InflateParams")
    private fun createRuleView(title: String?,ruleDesc: String?):View{
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.p_view_flight_rule_item, null)
        val titleTv = view.findViewById<TextView>(R.id.tv_title)
        val lineView = view.findViewById<View>(R.id.v_title)
        val descTv = view.findViewById<TextView>(R.id.tv_desc)

        // The title and its line are shown or hidden together. Null inputs are shown as empty
        // text.
        titleTv.visibility = if (StringUtils.isNotEmpty(title))View.VISIBLE else View.GONE
        lineView.visibility = if (StringUtils.isNotEmpty(title))  View.VISIBLE else View.GONE
        titleTv.text = title ?: ""
        descTv.text = ruleDesc ?: ""
        return view
    }

    @SuppressLint("InflateParams")
    private fun createRuleSegmentView(ruleEntity: FlightCabinRuleInfoEntity):View {
        val ruleList = ruleEntity.ruleItems ?: arrayListOf()
        // A fee table is built only when the segment allows change or refund and has at least one
        // rule item. Otherwise the segment becomes a text block.
        if (ruleEntity.isCanChangeOrRefund && ruleList.size > 0){

            val view = LayoutInflater.from(getActivity()).inflate(R.layout.p_view_flight_rule_segment, null)
            val titleTv = view.findViewById<TextView>(R.id.tv_title)
            val itemContainer = view.findViewById<LinearLayout>(R.id.ll_item_container)
            titleTv.text = ruleEntity.segmentTitle
            titleTv.visibility = if (StringUtils.isNotEmpty(ruleEntity.segmentTitle)) View.VISIBLE else View.GONE
            itemContainer.removeAllViews()
            // isCurrentPosition is an item index; a negative value means no item is current.
            val currentIndex = ruleEntity.isCurrentPosition
            if (ruleList.size > 0){
                // Example: with currentIndex 2, items 0 and 1 are grey, item 2 is highlighted only
                // if its own isCurrent is true, and items from 3 on use the default colour. With
                // currentIndex -1, every item is grey and none is highlighted.
                ruleList.forEachIndexed { index, item ->
                    val currentItem = item.isCurrent && currentIndex == index
                    // Items before the current position (or all, if there is none) are greyed out
                    val gray = index < currentIndex || currentIndex < 0
                    val itemView = createRuleItemView(index, currentItem, gray, item)
                    itemContainer.addView(itemView)
                }
            }
            return view
        } else {
            // Text mode shows ruleDesc when the segment allows change or refund but has no items.
            // It shows unChangeOrRefundDesc when the segment does not allow change or refund.
            val ruleDesc = if (ruleEntity.isCanChangeOrRefund) ruleEntity.ruleDesc else ruleEntity.unChangeOrRefundDesc
            return createRuleView(ruleEntity.segmentTitle,ruleDesc)
        }
    }
}
