/*
 * Turns a list of hotel room types and their rate plans into a two-level expandable list, with
 * each room as a group row and each of its rate plans as a child row. The constructor and
 * updateList copy the rooms into groupList and build childList beside it, one rate-plan list per
 * room from getRatePlanList(false). They also keep the query's isIntl, nights and roomNumber for
 * price display. getGroupView and getChildView reuse rows through holders kept in the view tag,
 * fill them from the entities and turn unsold rows grey. Taps go to the registered
 * ExpandableClickListener with a HotelExpandableType code, and the "more" row replaces one group's
 * child list in place and redraws the list.
 */
package com.module.person.melvelin.business.home.hotel.adapter

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomInfoEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomRatePlanEntity
import com.base.app.core.model.entity.hotel.price.HotelTagPrcieEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewTools
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanTools
import com.module.person.melvelin.R

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * 酒店房型
 *
 */
class HotelRoomExpandableNewAdapter(
    private val context: Activity,
    groupList: MutableList<HotelRoomInfoEntity>?,
    queryHotel: HotelQueryDetailsEntity
) :
    BaseExpandableListAdapter(), CoroutineScope {

    /**
     * Callback for row taps. clickType is one of the HotelExpandableType constants, ratePlan is
     * null for ShowImage, and every call made in this adapter passes -1 as groupPosition.
     */
    interface ExpandableClickListener {
        fun click(clickType: Int, roomInfo: HotelRoomInfoEntity, ratePlan: HotelRoomRatePlanEntity?, groupPosition: Int)
    }

    /**
     * Stays null until setExpandableListener is called. While it is null, the image, booking and
     * rate-plan taps do nothing.
     */
    private var clickListener: ExpandableClickListener? = null

    /**
     * groupList[i] and childList[i] always describe the same room, because init and updateList
     * rebuild both lists together. If they fall out of step, getChildrenCount and getChild index
     * the wrong room or throw IndexOutOfBoundsException.
     */
    private val groupList: MutableList<HotelRoomInfoEntity> = mutableListOf()
    private val childList = mutableListOf<MutableList<HotelRoomRatePlanEntity>>()

    /**
     * Created lazily the first time coroutineContext is read. As a SupervisorJob, a failing child
     * does not cancel its sibling coroutines.
     */
    private val job: Job by lazy { SupervisorJob() }

    /**
     * Copied from the query in init and in updateList. The price rows read them to decide whether
     * to show the total-price line, the room/night text and the tax title.
     */
    private var isIntl: Boolean
    private var nights = 0
    private var roomNumber = 0

    /**
     * Coroutines launched in this scope run on the Android main thread under the shared job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    init {
        this.groupList.clear()

        childList.clear()

        // A null or empty room list leaves both lists empty, so the adapter reports zero groups.
        if (!groupList.isNullOrEmpty()) {
            this.groupList.addAll(groupList)
            // Each room adds exactly one child list, which keeps the indexes aligned. Passing
            // false is the same starting state that updateList uses.
            groupList.forEach { roomInfo ->
                childList.add(roomInfo.getRatePlanList(false))
            }
        }

        isIntl = queryHotel.isIntl
        nights = queryHotel.nights
        roomNumber = queryHotel.roomNumber
    }

    fun setExpandableListener(clickListener: ExpandableClickListener?) {
        this.clickListener = clickListener
    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

    /**
     * Reads the child list of that room, so an out-of-range groupPosition throws instead of
     * returning 0.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return childList[groupPosition].size
    }

    override fun getGroup(groupPosition: Int): Any {
        return groupList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return childList[groupPosition][childPosition]
    }

    /**
     * Ids are just positions. For example, the first child of every group gets id 0. hasStableIds
     * returning false tells the list not to rely on them across data changes.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun onGroupExpanded(groupPosition: Int) {
        super.onGroupExpanded(groupPosition)

    }

    /**
     * Binds one room row: it sets the divider and arrow, image and badge, name and info, tags,
     * prices, the image tap, and grey-out for rooms that are not on sale.
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        var _convertView = convertView
        val holder: GroupHolder
        if (_convertView == null) {
            // A newly inflated row gets a GroupHolder in its tag, so recycled rows skip
            // findViewById on later binds.
            _convertView = LayoutInflater.from(context).inflate(R.layout.p_hotel_expandadapter_room_group_new_item, null)
            holder = GroupHolder(_convertView)
            _convertView.tag = holder
        } else {
            holder = _convertView.tag as GroupHolder
        }

        // The divider is hidden above the first room only, so the list does not start with a line.
        holder.vTopLine.visibility = if (groupPosition == 0) View.GONE else View.VISIBLE

        val entity: HotelRoomInfoEntity = groupList[groupPosition]
        //房型整体
        holder.ivArrow.rotation = if (isExpanded) 180f else 0f
        // The arrow points down when expanded (180°). It is hidden for rooms with no rate plans,
        // but INVISIBLE keeps its space so the layout does not shift.
        holder.rlArrow.visibility =
            if (entity.getRatePlanCount() > 0) View.VISIBLE else View.INVISIBLE

        //房型信息
        holder.rlArrow.visibility = if (entity.getRatePlanCount() > 0) View.VISIBLE else View.INVISIBLE
        // An empty image URL falls back to the error mipmap. Both branches use a 3 px radius and
        // the same default image.
        if (StrUtil.isNotEmpty(entity.getImageUrl())) {
            XGlide.getDefault().with(context).setRadius(3).setDefaulImg(com.base.app.core.R.mipmap.hotel_error_hs).show(holder.ivRoom, entity.getImageUrl())
        } else {
            XGlide.getDefault().with(context).setRadius(3).setDefaulImg(com.base.app.core.R.mipmap.hotel_error_hs).show(holder.ivRoom, com.base.app.core.R.mipmap.hotel_error_hs)
        }
        // A null image list counts as 0, and a count of 0 hides the badge.
        val imageList = entity.getImageList()
        val imgCount = imageList?.size ?: 0
        holder.tvRoomImgCount.text = imgCount.toString()
        holder.tvRoomImgCount.visibility = if (imgCount > 0) View.VISIBLE else View.GONE
        holder.tvRoomName.text = entity.getName()
        // Every "|" separator in the room info text is drawn in the line colour, so it reads as a
        // divider.
        TextSpanTools.create(entity.getRoomInfo()).setTextColorAll("|", Colors.color_line).showIn(holder.tvRoomInfo)
        // A recycled row still holds the previous room's tag views, so the container is cleared
        // before the new tags are added.
        holder.flexRoomTagContainer.removeAllViews()
        entity.getTags().forEach { tagName ->
            holder.flexRoomTagContainer.addView(HsViewTools.buildHotelTag(context, tagName))
        }

        //TagPrice
        holder.llTagPriceContainer.removeAllViews()
        // A null price info or a null tag list becomes an empty list, so nothing is added. Tags
        // with an empty name are skipped, which makes the later !! safe.
        val tags: MutableList<HotelTagPrcieEntity> = entity.getPriceInfo()?.getTags() ?: mutableListOf<HotelTagPrcieEntity>()
        if (tags.size > 0) {
            tags.forEach { tag ->
                if (StrUtil.isNotEmpty(tag?.getName())) {
                    holder.llTagPriceContainer.addView(HsViewTools.buildHotelTagPrice(context, tag!!))
                }
            }
        }

        //实际abPrice，double
        val displayPrice: Double = entity.getPriceInfo()?.getDisplayPrice() ?: 0.0
        // The currency symbol comes from SPUtil rather than the entity, so every row shows the
        // same symbol.
        holder.tvCurrency.text = SPUtil.getCurrencySymbol()
        holder.tvRoomPrice.text = StrUtil.doubleToStr(displayPrice)

        // 原价abPrice
        val displayOriginPrice: Double = entity.getPriceInfo()?.getDisplayOriginPrice() ?: 0.0
        // The strike-through flag is OR-ed in on every bind. The original price shows only when it
        // is above 0, so a missing price (0.0) hides it.
        holder.tvRoomOriginPrice.text = HsUtil.showPriceToStr(displayOriginPrice)
        holder.tvRoomOriginPrice.paint.flags = holder.tvRoomOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.tvRoomOriginPrice.visibility = if (displayOriginPrice > 0) View.VISIBLE else View.GONE


        //总价格abTota abPrice
        val totalPrice = entity.getPriceInfo()?.getTotalPrice() ?: 0.0
        // The total line needs a positive total together with an international stay or more than
        // one night or room. For example, a domestic stay of 1 night and 1 room hides it, 2 nights
        // shows it, and an international stay shows it for any positive total.
        holder.flRoomNightPrice.visibility = if (totalPrice > 0 && (isIntl || nights > 1 || roomNumber > 1)) View.VISIBLE else View.GONE
        // The room/night text is limited to multi-night or multi-room stays. So an international
        // stay of 1 night and 1 room shows the total without it.
        holder.tvRoomNight.visibility = if (nights > 1 || roomNumber > 1) View.VISIBLE else View.GONE
        holder.tvRoomNight.text = ResUtils.getStrXX(com.base.app.core.R.string.RoomNightPrice_x_x, roomNumber.toString(), nights.toString())
        //abtotal
        holder.tvRoomTotalPrice.text = ResUtils.getStrX(com.base.app.core.R.string.TotalPrice_x, HsUtil.showPriceToStr(totalPrice))
        // The tax title is shown only for international stays.
        holder.tvRoomTaxTitle.visibility = if (isIntl) View.VISIBLE else View.GONE

        // The listener is checked first and fast double taps are dropped. The ShowImage event
        // carries the room and no rate plan.
        holder.ivRoom.setOnClickListener {
            if (clickListener != null) {
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener

                clickListener?.click(HotelExpandableType.ShowImage, entity, null, -1)
            }
        }


        // Saturation 1 keeps the colours and 0 turns the whole row grey, including its children,
        // through the layer paint. This runs on every bind, so a recycled grey row gets its colour
        // back when the room is on sale.
        val paint = Paint()
        val cm = ColorMatrix()
        //区别在于这个，1是正常，0是变灰
        cm.setSaturation(if (entity.isSale) 1F else 0F)
        paint.colorFilter = ColorMatrixColorFilter(cm)

        // The hardware layer applies the paint's colour filter to the whole row. The sold-out
        // overlay is then shown only when the room is not on sale.
        _convertView?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)

        //满房
        holder.llSellOut.visibility = if (entity.isSale) View.GONE else View.VISIBLE
        return _convertView
    }

    /**
     * Binds one rate-plan row from the room (entity) and the plan (entity1). It fills names,
     * rules, source, tags, prices and the remaining count, then the "more" toggle, the booking
     * labels, grey-out and the tap handlers.
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var _convertView = convertView
        val holder: ChildHolder
        if (_convertView == null) {
            _convertView =
                LayoutInflater.from(context).inflate(R.layout.p_hotel_expandadapter_rateplan_new_item, null)
            // As with groups, the ChildHolder is kept in the tag so reused child views skip the
            // lookups.
            holder = ChildHolder(_convertView)
            _convertView.tag = holder
        } else {
            holder = _convertView.tag as ChildHolder
        }

        val entity: HotelRoomInfoEntity = groupList[groupPosition]
        val entity1: HotelRoomRatePlanEntity = childList[groupPosition][childPosition]

        // The first child shows the top line and every later child shows the separator, so exactly
        // one line sits above each plan.
        holder.vRoomLine.visibility = if (childPosition > 0) View.VISIBLE else View.GONE
        holder.vRoomLineTop.visibility = if (childPosition == 0) View.VISIBLE else View.GONE

        //房型价格信息逻辑
        //房型名称
        holder.tvRatePlanName.text = entity1.getName()

        //房间基础信息
        holder.tvRatePlanInfo.text = entity1.buildRateInfo()

        //床型
        holder.tvRatePlanBedDesc.text = entity1.getBedType()
        // The bed type and remark rows hide when their text is empty or null, so blank lines do
        // not take up space.
        holder.tvRatePlanBedDesc.visibility = if (StrUtil.isNotEmpty(entity1.getBedType())) View.VISIBLE else View.GONE

        //备注
        holder.tvRatePlanPriceDesc.text = entity1.getPriceDesc()
        holder.tvRatePlanPriceDesc.visibility = if (StrUtil.isNotEmpty(entity1.getPriceDesc())) View.VISIBLE else View.GONE

        //确认
        val isConfirmImmediately = entity1.getConfirmRule()?.confirmType == 1
        //1是实时
        holder.llRatePlanConfirm.visibility = if (StrUtil.isNotEmpty(entity1.getConfirmRule()?.confirmTypeName)) View.VISIBLE else View.GONE
        // The instant icon and green text follow confirmType 1. Any other type uses the normal
        // text colour, and the whole block hides when confirmTypeName is empty.
        holder.ivRatePlanConfirmImmediately.visibility = if (isConfirmImmediately) View.VISIBLE else View.GONE
        holder.tvRatePlanConfirmType.text = entity1.getConfirmRule()?.confirmRuleDisplay
        holder.tvRatePlanConfirmType.setTextColor(ContextCompat.getColor(context,if (isConfirmImmediately) com.custom.widget.R.color.color_green_300 else com.custom.widget.R.color.color_text_0))

        //取消
        val isCancelNot = entity1.cancelRuleV2?.cancelType == 2
        //2是不可取消
        holder.llRatePlanCancel.visibility = if (StrUtil.isNotEmpty(entity1.cancelRuleV2?.cancelRuleTitle)) View.VISIBLE else View.GONE
        // cancelType 2 shows the icon and red text, and the block hides when cancelRuleTitle is
        // empty. Note that the colour and icon key on the type, while the text comes from the
        // title.
        holder.ivRatePlanCancelNot.visibility = if (isCancelNot) View.VISIBLE else View.GONE
        holder.tvRatePlanCancelType.text = entity1.cancelRuleV2?.cancelRuleTitle
        holder.tvRatePlanCancelType.setTextColor(ContextCompat.getColor(context,if (isCancelNot) com.custom.widget.R.color.color_red_300 else com.custom.widget.R.color.color_text_0))

        //来源
        val hasRource = StrUtil.isEmpty(entity1.getSourcePictureUrl()) && StrUtil.isEmpty(entity1.getSourceName())
        // The flag is true only when both the picture URL and the name are empty, and then the
        // whole source block is removed.
        holder.llRatePlanRource.visibility = if (hasRource) View.GONE else View.VISIBLE
        // The picture is requested even when the URL is empty. In that case only the icon is
        // hidden, and the name alone can still show.
        XGlide.getDefault().with(context).show(holder.ivRatePlanRource, entity1.getSourcePictureUrl())
        holder.ivRatePlanRource.visibility = if (StrUtil.isNotEmpty(entity1.getSourcePictureUrl())) View.VISIBLE else View.GONE
        holder.tvRatePlanRource.text = entity1.getSourceName()

        // The tag and price-tag containers are cleared before each rebuild for the same reason as
        // in the group row: recycled views keep old children.
        holder.flexRatePlanTagContainer.removeAllViews()
        entity1.getTags().forEach { tagName ->
            holder.flexRatePlanTagContainer.addView(HsViewTools.buildHotelTag(context, tagName))
        }

        //TagPrice
        holder.llTagPriceContainer.removeAllViews()
        val tags: MutableList<HotelTagPrcieEntity> = entity1.getPriceInfo()?.getTags() ?: mutableListOf<HotelTagPrcieEntity>()
        if (tags.size > 0) {
            tags.forEach { tag ->
                if (StrUtil.isNotEmpty(tag?.getName())) {
                    holder.llTagPriceContainer.addView(HsViewTools.buildHotelTagPrice(context, tag!!))
                }
            }
        }

        //实际abPrice，double
        val displayPrice: Double = entity1.getPriceInfo()?.getDisplayPrice() ?: 0.0
        holder.tvRatePlanCurrency.text = SPUtil.getCurrencySymbol()
        holder.tvRatePlanPrice.text = StrUtil.doubleToStr(displayPrice)

        // 原价abPrice
        val displayOriginPrice: Double = entity1.getPriceInfo()?.getDisplayOriginPrice() ?: 0.0
        holder.tvRatePlanOriginPrice.text = HsUtil.showPriceToStr(displayOriginPrice)
        holder.tvRatePlanOriginPrice.paint.flags = holder.tvRatePlanOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.tvRatePlanOriginPrice.visibility = if (displayOriginPrice > 0) View.VISIBLE else View.GONE


        //总价格abTota abPrice
        val totalPrice = entity1.getPriceInfo()?.getTotalPrice() ?: 0.0
        // The same visibility rules as the room row, applied to this plan's total.
        holder.flRatePlanNightPrice.visibility = if (totalPrice > 0 && (isIntl || nights > 1 || roomNumber > 1)) View.VISIBLE else View.GONE
        holder.tvRatePlanNight.visibility = if (nights > 1 || roomNumber > 1) View.VISIBLE else View.GONE
        holder.tvRatePlanNight.text = ResUtils.getStrXX(com.base.app.core.R.string.RoomNightPrice_x_x, roomNumber.toString(), nights.toString())
        //abtotal
        holder.tvRatePlanTotalPrice.text = ResUtils.getStrX(com.base.app.core.R.string.TotalPrice_x, HsUtil.showPriceToStr(totalPrice))
        holder.tvRatePlanTaxTitle.visibility = if (isIntl) View.VISIBLE else View.GONE

        //剩余
        holder.tvRatePlanRemaining.visibility = if (1 <= entity1.getRemainingCount() && entity1.getRemainingCount() < 9) View.VISIBLE else View.GONE
        // The visibility set above limits the badge to counts 1 through 8. For example, 5 shows "5
        // left", while 0 and 9 both hide it.
        holder.tvRatePlanRemaining.text = ResUtils.getIntX(com.base.app.core.R.string.RemainingRoom_x, entity1.getRemainingCount())

        //更多
        val isLastPosition = childPosition == childList[groupPosition].size - 1
        // The toggle appears only under the last shown plan, and only for rooms with more than 3
        // rate plans.
        holder.llRatePlanMore.visibility = if (entity.getRatePlanCount() > 3 && isLastPosition) View.VISIBLE else View.GONE
        // When isMore() is true the label reads as collapse and the arrow turns to -90°. Otherwise
        // it reads as more and turns to 90°.
        holder.tvRatePlanMore.text = ResUtils.getStr(if (entity.isMore()) com.base.app.core.R.string.ClickShrink else com.base.app.core.R.string.More_2)
        holder.ivRatePlanMore.rotation = if (entity.isMore()) -90f else 90f
        holder.llRatePlanMore.setOnClickListener {
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            // Replaces this room's children with getRatePlanList called with the opposite of
            // isMore(), then redraws every row. The listener is set again on each bind, so it
            // always uses the current groupPosition.
            childList[groupPosition] = entity.getRatePlanList(!entity.isMore())
            notifyDataSetChanged()
        }

        //预定相关
        //预定
        val isSale = entity1.isSale
        // The title reads as booking or fully booked, following the plan's own isSale rather than
        // the room's.
        if (isSale) {
            holder.tvRatePlanBookTitle.text = ResUtils.getStr(com.base.app.core.R.string.Booking)
        } else {
            holder.tvRatePlanBookTitle.text = ResUtils.getStr(com.base.app.core.R.string.FullyBooked)
        }
        // Payment type 1 maps to pay at the store and 3 to guarantee. Every other value, including
        // 0 or unknown codes, shows online payment.
        if (entity1.getPaymentType() == 1) {
            holder.tvRatePlanBookType.text = ResUtils.getStr(com.base.app.core.R.string.PayAtTheStore)
        } else if (entity1.getPaymentType() == 3) {
            holder.tvRatePlanBookType.text = ResUtils.getStr(com.base.app.core.R.string.Guarantee_1)
        } else {
            holder.tvRatePlanBookType.text = ResUtils.getStr(com.base.app.core.R.string.OnlinePayment_1)
        }

        // The same saturation grey-out as the room row, keyed on the plan's isSale, so one
        // sold-out plan greys only its own row.
        val paint = Paint()
        val cm = ColorMatrix()
        //区别在于这个，1是正常，0是变灰
        cm.setSaturation(if (isSale) 1F else 0F)
        paint.colorFilter = ColorMatrixColorFilter(cm)

        // Set on every bind, so a reused row drops the grey filter left over from an earlier
        // sold-out plan.
        _convertView?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)

        //预定
        holder.llRatePlanBook.visibility = View.VISIBLE
        // Tapping the booking area does nothing for plans that are not on sale. Otherwise it sends
        // BookRoom with both room and plan after the double-tap check.
        holder.llRatePlanBook.setOnClickListener {
            if (isSale && clickListener != null) {
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
                clickListener?.click(HotelExpandableType.BookRoom, entity, entity1, -1)
            }
        }


        // A tap anywhere on the row sends ShowBookRoom whether or not the plan is on sale.
        holder.llRatePlanContainer.setOnClickListener {
            if (clickListener != null) {
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
                clickListener?.click(HotelExpandableType.ShowBookRoom, entity, entity1, -1)
            }
        }

        return _convertView
    }

    /**
     * Replaces all rooms and query values, treating a null list as empty. Each room's children are
     * rebuilt with getRatePlanList(false), which drops any expansions made earlier through "more".
     * notifyDataSetChanged then redraws.
     */
    fun updateList(
        roomList: MutableList<HotelRoomInfoEntity>?,
        queryHotel: HotelQueryDetailsEntity
    ) {
        var roomList = roomList
        isIntl = queryHotel.isIntl
        nights = queryHotel.nights
        roomNumber = queryHotel.roomNumber

        this.groupList.clear()
        if (roomList == null) {
            roomList = ArrayList()
        }
        this.groupList.addAll(roomList)

        childList.clear()
        groupList.forEach { roomInfo ->
            childList.add(roomInfo.getRatePlanList(false))
        }
        notifyDataSetChanged()
    }

    /**
     * Every child reports as selectable, so the list delivers child clicks for all plans.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Looks up every view of a rate-plan row once, when the row is inflated. getChildView then
     * only writes to these fields.
     */
    private class ChildHolder(view: View) {
        var llRatePlanContainer: LinearLayout =
            view.findViewById<LinearLayout>(R.id.ll_room_rate_plan_container)
        val vRoomLine: View = view.findViewById<View>(R.id.v_room_line)
        val vRoomLineTop: View = view.findViewById<View>(R.id.v_room_line_top)

        //房型
        val llRatePlanName: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_rate_plan_name)
        val tvRatePlanName: TextView = view.findViewById<TextView>(R.id.tv_rate_plan_name)
        val tvRatePlanInfo: TextView = view.findViewById<TextView>(R.id.tv_rate_plan_info)
        val tvRatePlanBedDesc: TextView = view.findViewById<TextView>(R.id.tv_rate_plan_bed_desc)
        val tvRatePlanPriceDesc: TextView = view.findViewById<TextView>(R.id.tv_rate_plan_price_desc)

        val llRatePlanConfirm: LinearLayout =
            view.findViewById<LinearLayout>(R.id.ll_rate_plan_confirm)
        val ivRatePlanConfirmImmediately: ImageView =
            view.findViewById<ImageView>(R.id.iv_rate_plan_confirm_immediately)
        val tvRatePlanConfirmType: TextView =
            view.findViewById<TextView>(R.id.tv_rate_plan_confirm_type)

        val llRatePlanCancel: LinearLayout =
            view.findViewById<LinearLayout>(R.id.ll_rate_plan_cancel)
        val ivRatePlanCancelNot: ImageView =
            view.findViewById<ImageView>(R.id.iv_rate_plan_cancel_not)
        val tvRatePlanCancelType: TextView =
            view.findViewById<TextView>(R.id.tv_rate_plan_cancel_type)

        val flexRatePlanTagContainer: FlexboxLayout =
            view.findViewById<FlexboxLayout>(R.id.flex_rate_plan_tag_container)

        val llRatePlanRource: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_rource)
        val ivRatePlanRource: ImageView = view.findViewById<ImageView>(R.id.iv_rource)
        val tvRatePlanRource: TextView = view.findViewById<TextView>(R.id.tv_rource)

        //价格
        val llTagPriceContainer: LinearLayout =
            view.findViewById<LinearLayout>(R.id.ll_rate_plan_tag_price_container)

        val llRatePlanPriceContainer: LinearLayout =
            view.findViewById<LinearLayout>(R.id.ll_rate_plan_price_container)
        val tvRatePlanCurrency: TextView = view.findViewById<TextView>(R.id.tv_rate_plan_currency)
        val tvRatePlanOriginPrice: TextView =
            view.findViewById<TextView>(R.id.tv_rate_plan_origin_price)
        val tvRatePlanPrice: TextView = view.findViewById<TextView>(R.id.tv_rate_plan_price)

        val flRatePlanNightPrice: FlexboxLayout =
            view.findViewById<FlexboxLayout>(R.id.fl_rate_plan_night_price)
        val tvRatePlanNight: TextView = view.findViewById<TextView>(R.id.tv_rate_plan_night)
        val tvRatePlanTotalPrice: TextView =
            view.findViewById<TextView>(R.id.tv_rate_plan_total_price)
        val tvRatePlanTaxTitle: TextView = view.findViewById<TextView>(R.id.tv_rate_plan_tax_title)

        //预定
        val tvRatePlanRemaining: TextView =
            view.findViewById<TextView>(R.id.tv_rate_plan_remaining)

        val tvRatePlanBookTitle: TextView =
            view.findViewById<TextView>(R.id.tv_rate_plan_book_title)
        val tvRatePlanBookType: TextView =
            view.findViewById<TextView>(R.id.tv_rate_plan_book_type)
        val llRatePlanBook: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_rate_plan_book)

        val llRatePlanMore: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_rate_plan_more)
        val tvRatePlanMore: TextView = view.findViewById<TextView>(R.id.tv_rate_plan_more)
        val ivRatePlanMore: ImageView = view.findViewById<ImageView>(R.id.iv_rate_plan_more)
    }

    /**
     * The room-row counterpart of ChildHolder, filled once per inflated group view and reused
     * while the row is recycled.
     */
    private class GroupHolder(view: View) {
        val vTopLine: View = view.findViewById<View>(R.id.v_top_line)
        val ivRoom: ImageView = view.findViewById<ImageView>(R.id.iv_room)
        val tvRoomImgCount: TextView = view.findViewById<TextView>(R.id.tv_room_img_count)
        val rlArrow: RelativeLayout = view.findViewById<RelativeLayout>(R.id.rl_arrow)
        val ivArrow: ImageView = view.findViewById<ImageView>(R.id.iv_arrow)
        val tvRoomName: TextView = view.findViewById<TextView>(R.id.tv_room_name)
        val tvRoomInfo: TextView = view.findViewById<TextView>(R.id.tv_room_info)
        val flexRoomTagContainer: FlexboxLayout =
            view.findViewById<FlexboxLayout>(R.id.flex_room_tag_container)
        val llTagPriceContainer: LinearLayout =
            view.findViewById<LinearLayout>(R.id.ll_room_tag_price_container)


        val llRoomPriceContainer: LinearLayout =
            view.findViewById<LinearLayout>(R.id.ll_room_price_container)
        val tvCurrency: TextView = view.findViewById<TextView>(R.id.tv_currency)
        val tvRoomOriginPrice: TextView = view.findViewById<TextView>(R.id.tv_room_origin_price)
        val tvRoomPrice: TextView = view.findViewById<TextView>(R.id.tv_room_price)

        val flRoomNightPrice: FlexboxLayout =
            view.findViewById<FlexboxLayout>(R.id.fl_room_night_price)
        val tvRoomNight: TextView = view.findViewById<TextView>(R.id.tv_room_night)
        val tvRoomTotalPrice: TextView = view.findViewById<TextView>(R.id.tv_room_total_price)
        val tvRoomTaxTitle: TextView = view.findViewById<TextView>(R.id.tv_room_tax_title)


        val llSellOut: LinearLayout = view.findViewById<LinearLayout>(R.id.ll_sell_out)
    }


    /**
     * Codes passed as clickType to ExpandableClickListener.click. Receivers tell tap kinds apart
     * by comparing against these constants.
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
}
