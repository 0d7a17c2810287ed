/*
 * Shows a hotel's rooms as expandable groups, each with its rate plans as children, and sends taps
 * on images, rate plans and book buttons to one ExpandableClickListener. groupList holds the rooms
 * and childList holds one rate-plan list per room, filled in the same order by init and
 * updateList, so index i of each refers to the same room. A room's list starts as
 * getRatePlans(false); tapping the "more" row under its third plan swaps in getRatePlans(true) and
 * redraws. Views are recycled through holder objects kept in view.tag, so each bind sets every
 * field for both the on-sale and sold-out states.
 */
package com.module.unit.melvelin.business.intlHotel.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity.HotelLabelOldEntity as HotelLabelEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.entity.intlHotel.IntlHotelInfoEntity
import com.base.app.core.model.entity.intlHotel.IntlHotelRoomEntity
import com.base.app.core.model.entity.intlHotel.IntlRatePlanEntity
import com.base.app.core.model.entity.user.ProductTagEntity
import com.base.app.core.util.HsUtil
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextUtil
import com.lib.app.core.widget.AlertWarnDialog
import com.module.unit.common.widget.dialog.ProductExplainDialog
import com.module.unit.melvelin.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

class IntlHotelRoomExpandableAdapter(
    private val context: Activity, hotelInfo: IntlHotelInfoEntity?, private var showAvg: Boolean
) : BaseExpandableListAdapter(), CoroutineScope {

    /**
     * Created on first use; with Dispatchers.Main in coroutineContext, coroutines launched in this
     * scope run on the main thread, and a SupervisorJob keeps one child's failure from cancelling
     * the others.
     */
    private val job: Job by lazy { SupervisorJob() }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * A null hotelInfo or null rooms gives an empty group list, so the adapter shows nothing
     * instead of failing.
     */
    private var groupList = hotelInfo?.rooms ?: mutableListOf()
    /**
     * Must stay the same size as groupList and in the same order, because getChildrenCount and
     * getChildView index it by group position.
     */
    private var childList: MutableList<List<IntlRatePlanEntity>> = mutableListOf()
    /**
     * Stays null until setExpandableListener is called; every click handler returns early while it
     * is null.
     */
    private var clickListener: ExpandableClickListener? = null

    /**
     * This is read once at construction. A change in booking permission only shows after a new
     * adapter is created.
     */
    // 11: international hotel, booked on a business trip (travel type 0)
    private val canBook = PermissionsManage.canBook(11, 0)

    /**
     * Builds one rate-plan list per room, in room order, so childList[i] belongs to groupList[i].
     */
    init {
        if (groupList.isNotEmpty()) {
            groupList.forEach { room ->
                childList.add(room.getRatePlans(false))
            }
        }
    }

    /**
     * Values passed as clickType to ExpandableClickListener.click: ShowImage from the room image,
     * BookRoom from the book button, ShowBookRoom from a rate-plan row and MixedPayment from the
     * mixed-payment label.
     */
    interface HotelExpandableType {
        companion object {
            const val ShowImage = 0
            const val BookRoom = 1
            const val ShowBookRoom = 2
            const val AgreementExplain = 3
            const val MixedPayment = 4
        }
    }

    fun setExpandableListener(clickListener: ExpandableClickListener) {
        this.clickListener = clickListener
    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Reads childList rather than the room, so this count follows the "more" row: it grows
        // after the row is tapped and goes back when updateList runs.
        return childList[groupPosition].size
    }

    override fun getGroup(groupPosition: Int): Any {
        return groupList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return childList[groupPosition][childPosition]
    }

    /**
     * Ids are plain positions, and hasStableIds returns false, so the list does not rely on ids to
     * track items across data changes.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    @SuppressLint("InflateParams")
    override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        val view: View
        val holder: GroupHolder

        if (convertView == null) {
            // Inflated with a null parent, so the root's layout params from XML are not applied;
            // the holder is stored in the tag so recycled views skip findViewById.
            view = LayoutInflater.from(context).inflate(R.layout.hotel_expandadapter_room_group_item, null)
            holder = GroupHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as GroupHolder
        }

        val item = groupList[groupPosition]
        // The arrow is rotated 180 degrees while the group is collapsed and not rotated while it
        // is expanded.
        holder.ivArrow.rotation = if (isExpanded) 0f else 180f
        // 存在房间价格
        holder.ivArrow.visibility = if (item.getRatePlans().size > 0) View.VISIBLE else View.INVISIBLE

        // The image has 3-pixel rounded corners, and hotel_error is set as the default image.
        XGlide.getDefault().with(context).setRadius(3).setDefaulImg(CoreR.mipmap.hotel_error).show(holder.ivRoom, item.imageURl)

        // Clears tags left over from a recycled view; without this, each rebind would add the
        // room's tags again.
        holder.flexRoomTagContainer.removeAllViews()
        item.tags.forEach { label ->
            holder.flexRoomTagContainer.addView(TextUtil.buildHotelTag(context, label.name, label.color))
        }

        holder.tvRoomInfo.text = item.roomInfo
        holder.tvCurrency.text = SPUtil.getCurrencySymbol()
        // The group price is the averageRate of the object StrUtil.min returns for the room's rate
        // plans, with a new IntlRatePlanEntity passed as the second argument.
        holder.tvRoomPrice.text = StrUtil.doubleToStr(StrUtil.min(item.getRatePlans(), IntlRatePlanEntity()).averageRate)
        holder.tvRoomName.text = item.roomNameChn

        // Sends ShowImage with a null rate plan, because the image belongs to the whole room.
        holder.ivRoom.setOnClickListener {
            if (clickListener == null || ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener

            clickListener?.click(HotelExpandableType.ShowImage, item, null, -1)
        }

        // Both branches set the same views, so a recycled view never keeps colours or visibility
        // from a room in the other sale state.
        if (item.isSale) {
            holder.tvRoomName.setTextColor(ContextCompat.getColor(context, WidgetR.color.text_default))
            holder.tvRoomInfo.setTextColor(ContextCompat.getColor(context, WidgetR.color.gray_0))
            holder.llRoomPrice.visibility = View.VISIBLE
            holder.tvSoldOut.visibility = View.GONE
        } else {
            holder.tvRoomName.setTextColor(ContextCompat.getColor(context, WidgetR.color.gray_3))
            holder.tvRoomInfo.setTextColor(ContextCompat.getColor(context, WidgetR.color.gray_3))
            holder.llRoomPrice.visibility = View.GONE
            holder.tvSoldOut.visibility = View.VISIBLE
        }

        return view
    }

    @SuppressLint("InflateParams")
    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        val view: View
        val holder: ChildHolder

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.hotel_expandadapter_rateplan_item, null)
            holder = ChildHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ChildHolder
        }

        // The rate plan comes from childList, not from the room, so after "more" is tapped the
        // extra plans bind here too.
        val rateItem = childList[groupPosition][childPosition]
        val groupItem = groupList[groupPosition]

        // The first child shows only the top line and every later child shows only the separator
        // above it.
        holder.vRoomLine.visibility = if (childPosition > 0) View.VISIBLE else View.GONE
        holder.vRoomLineTop.visibility = if (childPosition == 0) View.VISIBLE else View.GONE

        // 产品
        holder.flexRatePlanTagContainer.removeAllViews()
        holder.flexRatePlanTagContainer.addView(bulidRatePlanName(rateItem.isSale, rateItem.roomNameChn))

        // 标签
        rateItem.tags.forEach { label ->
            val tag = buildRatePlanTag(label)
            tag.setOnClickListener {
                // A tag with an empty description does nothing when tapped; otherwise it opens a
                // dialog with the tag's name and description.
                if (!StrUtil.isNotEmpty(label.description) || ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
                ProductExplainDialog(
                    context
                ).build(ProductTagEntity(label.name, label.description))
            }

            holder.flexRatePlanTagContainer.addView(tag)
        }

        // The agreement row is hidden when protocolDescription is empty, but its text and click
        // handler are still set.
        holder.llTagDesc.visibility = if (StrUtil.isNotEmpty(rateItem.protocolDescription)) View.VISIBLE else View.GONE
        holder.tvTagDesc.text = rateItem.protocolDescription
        holder.llTagDesc.setOnClickListener {
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            ProductExplainDialog(context).build(
                ProductTagEntity(
                    ResUtils.getStr(CoreR.string.AgreementDesc), rateItem.protocolDescription
                )
            )
        }

        // 产品信息
        holder.tvRateInfo.text = rateItem.rateInfo

        // 窗型
        holder.llWindowType.visibility = if (StrUtil.isNotEmpty(rateItem.windowTypeDescription)) View.VISIBLE else View.GONE
        // The window-type icon shows only when windowType equals 2, apart from whether the
        // description row is shown.
        holder.ivWindowType.visibility = if (rateItem.windowType == 2) View.VISIBLE else View.GONE

        holder.tvWindowType.text = rateItem.windowTypeDescription

        // Holds the cancel-rule text; the rule line is hidden when that text is empty.
        val daysToArrive = rateItem.cancelRuleDesc

        // 取消规则
        holder.tvRatePlanCancelRule.text = daysToArrive
        holder.tvRatePlanCancelRule.visibility = if (StrUtil.isNotEmpty(daysToArrive)) View.VISIBLE else View.GONE

        // INVISIBLE keeps the label's space when showAvg is false, so the price does not shift
        // between the two modes.
        holder.tvAvg.visibility = if (showAvg) View.VISIBLE else View.INVISIBLE
        holder.tvRatePlanPrice.text = StrUtil.doubleToStr(rateItem.averageRate)

        // 确认类型
        holder.llRatePlanConfirm.visibility = View.GONE

        // Holds a View visibility constant: the source row is hidden only when both the picture
        // URL and the picture description are empty.
        val sourceUrl = if (StrUtil.isEmpty(rateItem.sourcePictureUrl) && StrUtil.isEmpty(rateItem.sourcePictureDescription)) View.GONE else View.VISIBLE

        holder.llRource.visibility = sourceUrl
        XGlide.getDefault().with(context).show(holder.ivRource, rateItem.sourcePictureUrl)
        holder.ivRource.visibility = if (StrUtil.isNotEmpty(rateItem.sourcePictureUrl)) View.VISIBLE else View.GONE
        holder.tvRource.text = rateItem.sourcePictureDescription

        // canBook is read once, so every row of this adapter shows or hides the book button the
        // same way; INVISIBLE keeps its space in the row.
        holder.flHotelBook.visibility = if (canBook) View.VISIBLE else View.INVISIBLE
        holder.tvRatePlanPayType.text = rateItem.paymentTypeDesc

        // A rate plan that is not for sale gets the disabled background, the finished label and
        // grey text. Its mixed-payment label is hidden, and the click handlers below ignore the
        // book button.
        if (rateItem.isSale) {
            holder.flHotelBook.setBackgroundResource(CoreR.drawable.bg_book_red)
            holder.tvRatePlanBook.text = ResUtils.getStr(CoreR.string.Book)
            holder.tvRatePlanPayType.setTextColor(ContextCompat.getColor(context, WidgetR.color.red_0))

            holder.tvRatePlanBookGuarantee.visibility = View.GONE
            holder.tvRatePlanBookGuaranteeEn.visibility = View.GONE

            // The mixed-payment label shows only for a rate plan on sale that has
            // isExceedStandardPay set.
            holder.tvMixedPayment.visibility = if (rateItem.isExceedStandardPay) View.VISIBLE else View.GONE

            holder.tvRateInfo.setTextColor(ContextCompat.getColor(context, WidgetR.color.text_default))
            holder.tvRatePlanCancelRule.setTextColor(ContextCompat.getColor(context, WidgetR.color.gray_2))
            holder.tvRource.setTextColor(ContextCompat.getColor(context, WidgetR.color.text_default))
            holder.tvAvg.setTextColor(ContextCompat.getColor(context, WidgetR.color.gray_0))
            holder.tvRatePlanCny.setTextColor(ContextCompat.getColor(context, WidgetR.color.red_0))
            holder.tvRatePlanPrice.setTextColor(ContextCompat.getColor(context, WidgetR.color.red_0))
        } else {
            holder.flHotelBook.setBackgroundResource(CoreR.drawable.bg_book_enabled)
            holder.tvRatePlanBook.text = ResUtils.getStr(CoreR.string.BookFinished)
            holder.tvRatePlanPayType.setTextColor(ContextCompat.getColor(context, WidgetR.color.gray_3))
            holder.tvRatePlanBookGuarantee.visibility = View.GONE
            holder.tvRatePlanBookGuaranteeEn.visibility = View.GONE
            holder.tvMixedPayment.visibility = View.GONE
            holder.tvRateInfo.setTextColor(ContextCompat.getColor(context, WidgetR.color.gray_3))
            holder.tvRatePlanCancelRule.setTextColor(ContextCompat.getColor(context, WidgetR.color.gray_3))
            holder.tvRource.setTextColor(ContextCompat.getColor(context, WidgetR.color.gray_3))
            holder.tvAvg.setTextColor(ContextCompat.getColor(context, WidgetR.color.gray_3))
            holder.tvRatePlanCny.setTextColor(ContextCompat.getColor(context, WidgetR.color.gray_3))
            holder.tvRatePlanPrice.setTextColor(ContextCompat.getColor(context, WidgetR.color.gray_3))
        }

        holder.tvRatePlanCny.text = SPUtil.getCurrencySymbol()

        // 房间是否展开所有房间
        holder.llRoomRatePlanMore.visibility = if (groupItem.isMore || childPosition != 2) View.GONE else View.VISIBLE

        // Counts the plans beyond the first three; for example, a room with 7 rate plans shows 4.
        // The text is set on every row, even where the row is hidden.
        holder.tvRoomRatePlanMore.text = ResUtils.getIntX(CoreR.string.ViewOtherPrices_x, groupItem.getRatePlans().size - 3)

        holder.llRoomRatePlanMore.setOnClickListener {
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            // Replaces only this group's list with getRatePlans(true); notifyDataSetChanged then
            // rebinds, so getChildrenCount and getChildView read the new list.
            childList[groupPosition] = groupItem.getRatePlans(true)
            notifyDataSetChanged()
        }

        // 剩余房间
        holder.tvRemaining.visibility = View.GONE

        // 酒店税费
        val taxInfo = rateItem.hotelTaxes
        // The tax title shows only when hotelTaxes is non-null, its name is non-empty and
        // isShowHotelTaxes is true.
        holder.tvTaxTitle.visibility =
            if (!StrUtil.isNotEmpty(taxInfo?.taxesName) || taxInfo?.isShowHotelTaxes != true) View.GONE
            else View.VISIBLE

        holder.tvTaxTitle.text = taxInfo?.taxesName.orEmpty()

        // Does nothing when hotelTaxes is null; otherwise it shows the tax name and the formatted
        // total in a warning dialog.
        holder.tvTaxTitle.setOnClickListener {
            taxInfo?.let {
                AlertWarnDialog(context, taxInfo.taxesName + " " + StrUtil.showPriceToStr(taxInfo.totalTaxes))
                    .build()
            }
        }

        holder.tvMixedPayment.setOnClickListener {
            // Taps are ignored on plans not for sale, while no listener is set, or on a fast
            // double click.
            if (!rateItem.isSale || clickListener == null || ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            clickListener?.click(HotelExpandableType.MixedPayment, groupItem, rateItem, -1)
        }

        holder.flHotelBook.setOnClickListener {
            if (!rateItem.isSale || clickListener == null || ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            // Every click call in this adapter passes -1 as groupPosition, so listeners must find
            // the room through the roomInfo argument.
            clickListener?.click(HotelExpandableType.BookRoom, groupItem, rateItem, -1)
        }

        // A tap on the whole row sends ShowBookRoom even for a plan not for sale, unlike the book
        // button.
        holder.llRoomRatePlanContainer.setOnClickListener {
            if (clickListener == null || ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            clickListener?.click(HotelExpandableType.ShowBookRoom, groupItem, rateItem, -1)
        }

        return view
    }

    /**
     * Replaces all data and rebuilds childList from getRatePlans(false), so any room expanded with
     * "more" goes back to its first list.
     */
    fun updateList(hotelInfo: IntlHotelInfoEntity?, showAvg: Boolean) {
        this.showAvg = showAvg

        this.groupList = hotelInfo?.rooms ?: mutableListOf()
        // A new list is made rather than cleared in place, so the old per-room lists are not
        // appended to.
        this.childList = mutableListOf()

        groupList.forEach { item -> childList.add(item.getRatePlans(false)) }

        notifyDataSetChanged()
    }

    /**
     * Builds the rate-plan name shown first in the tag row, with 5dp top and right margins. The
     * text is orange when the plan is not for sale, so the name differs from the greyed-out
     * details.
     */
    private fun bulidRatePlanName(isSale: Boolean, ratePlanName: String): TextView {
        val textView = TextView(context)
        val lp = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(
            0, SizeUtils.dp2px(context, 5f), SizeUtils.dp2px(context, 5f), 0
        )

        textView.layoutParams = lp
        ResUtils.setTextSize(textView, WidgetR.dimen.sp_rem_100)
        textView.text = ratePlanName
        textView.includeFontPadding = false

        textView.setTextColor(
            ContextCompat.getColor(
                context, if (isSale) WidgetR.color.text_default else WidgetR.color.orange_1
            )
        )

        return textView
    }

    @SuppressLint("InflateParams")
    private fun buildRatePlanTag(label: HotelLabelEntity): View {
        // Inflated with a null parent; the tag's margins come from the FlexboxLayout it is added
        // to, not from this layout's root.
        val view = LayoutInflater.from(context).inflate(R.layout.view_hotel_tag, null)

        val ll = view.findViewById<LinearLayout>(R.id.ll_hotel_tag)
        val tvTag = view.findViewById<TextView>(R.id.tv_hotel_tag)
        val ivTag = view.findViewById<ImageView>(R.id.iv_hotel_tag)

        // A colour is applied only when it is non-empty and contains '#'; otherwise the layout's
        // own colours stay. A string with '#' that Color.parseColor cannot read makes it throw
        // IllegalArgumentException.
        if (StrUtil.isNotEmpty(label.color) && label.color!!.contains("#")) {
            tvTag.setTextColor(Color.parseColor(label.color))
            // Replacing '#' with "#B3" prepends an alpha byte for the border. For example,
            // "#FF0000" becomes "#B3FF0000", which is 0xB3/0xFF, about 70% opacity. An eight-digit
            // color keeps its own alpha.
            ll.background = ResUtils.buildDrawableBorder(2, Color.parseColor(label.color!!.let { if (it.length == 9) it else it.replace("#", "#B3") }))
        }

        tvTag.text = label.name
        // The tag icon is always hidden in these rate-plan tags.
        ivTag.visibility = View.GONE
        return view
    }

    /**
     * Looks up the group row's views once at inflation; the adapter keeps it in view.tag and
     * reuses it when the view is recycled.
     */
    private class GroupHolder(convertView: View) {
        var ivRoom: ImageView = convertView.findViewById(R.id.iv_room)
        var ivArrow: ImageView = convertView.findViewById(R.id.iv_arrow)
        var tvRoomName: TextView = convertView.findViewById(R.id.tv_room_name)
        var tvRoomInfo: TextView = convertView.findViewById(R.id.tv_room_info)
        var tvCurrency: TextView = convertView.findViewById(R.id.tv_currency)
        var tvRoomPrice: TextView = convertView.findViewById(R.id.tv_room_price)
        var llRoomPrice: LinearLayout = convertView.findViewById(R.id.ll_room_price)
        var tvSoldOut: TextView = convertView.findViewById(R.id.tv_sold_out)
        var flexRoomTagContainer: FlexboxLayout = convertView.findViewById(R.id.flex_room_tag_container)
    }

    /**
     * Looks up the child row's views once at inflation; it is reused through view.tag, so
     * getChildView must reset every field it changes on each bind.
     */
    private class ChildHolder(view: View) {
        var flexRatePlanTagContainer: FlexboxLayout = view.findViewById(R.id.flex_rate_plan_tag_container)

        var llTagDesc: LinearLayout = view.findViewById(R.id.ll_tag_desc)
        var tvTagDesc: TextView = view.findViewById(R.id.tv_tag_desc)

        var tvRateInfo: TextView = view.findViewById(R.id.tv_rate_info)

        var llWindowType: LinearLayout = view.findViewById(R.id.ll_window_type)
        var ivWindowType: ImageView = view.findViewById(R.id.iv_window_type)
        var tvWindowType: TextView = view.findViewById(R.id.tv_window_type)

        var tvRatePlanCancelRule: TextView = view.findViewById(R.id.tv_rate_plan_cancel_rule)
        var llRatePlanConfirm: LinearLayout = view.findViewById(R.id.ll_rate_plan_confirm)
        var ivRatePlanConfirmType: ImageView = view.findViewById(R.id.iv_rate_plan_confirm_type)
        var tvRatePlanConfirmDesc: TextView = view.findViewById(R.id.tv_rate_plan_confirm_desc)
        var tvRatePlanCny: TextView = view.findViewById(R.id.tv_rate_plan_cny)
        var tvRatePlanPrice: TextView = view.findViewById(R.id.tv_rate_plan_price)
        var tvTaxTitle: TextView = view.findViewById(R.id.tv_tax_title)
        var tvAvg: TextView = view.findViewById(R.id.tv_avg)

        var tvRatePlanBook: TextView = view.findViewById(R.id.tv_rate_plan_book)
        var tvRatePlanBookGuarantee: TextView = view.findViewById(R.id.tv_rate_plan_guarantee)
        var tvRatePlanBookGuaranteeEn: TextView = view.findViewById(R.id.tv_rate_plan_guarantee_en)
        var tvMixedPayment: TextView = view.findViewById(R.id.tv_mixed_payment)
        var tvRatePlanPayType: TextView = view.findViewById(R.id.tv_rate_plan_pay_type)

        var flHotelBook: FrameLayout = view.findViewById(R.id.fl_hotel_book)
        var llRoomRatePlanContainer: LinearLayout = view.findViewById(R.id.ll_room_rate_plan_container)
        var llRoomRatePlanMore: LinearLayout = view.findViewById(R.id.ll_room_rate_plan_more)
        var tvRoomRatePlanMore: TextView = view.findViewById(R.id.tv_room_rate_plan_more)
        var vRoomLine: View = view.findViewById(R.id.v_room_line)
        var vRoomLineTop: View = view.findViewById(R.id.v_room_line_top)
        var llRource: LinearLayout = view.findViewById(R.id.ll_rource)
        var ivRource: ImageView = view.findViewById(R.id.iv_rource)
        var tvRource: TextView = view.findViewById(R.id.tv_rource)

        var tvRemaining: TextView = view.findViewById(R.id.tv_remaining)
    }

    /**
     * Called with one of the HotelExpandableType values. ratePlan is null only for ShowImage, and
     * groupPosition is -1 in every call this adapter makes.
     */
    interface ExpandableClickListener {
        fun click(clickType: Int, roomInfo: IntlHotelRoomEntity, ratePlan: IntlRatePlanEntity?, groupPosition: Int)
    }
}
