/*
 * Adapts a list of hotel rooms for an expandable list, with each room as a group row and its rate
 * plans as child rows. Data enters through the constructor or updateList, and both pass it to
 * initData. initData copies the rooms, clears each entity's cached layout anchor and builds
 * childList with one rate-plan list per room, at the same index. getGroupView and getChildView
 * reuse row views through holder objects kept in the view tag, bind the data, then post a
 * measurement that picks which view llInfoShow is placed below and stores that choice on the
 * entity. Taps are passed to ExpandableClickListener with a numeric click type, and booking
 * permission is read once when the adapter is built.
 */
package com.module.unit.melvelin.business.home.hotel.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.BaseExpandableListAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.base.app.core.model.entity.ViewBean
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomInfoEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomRatePlanEntity
import com.base.app.core.model.entity.hotel.other.HotelTagEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewTools
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.SizeJavaUtils
import com.custom.util.java.StrJavaUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.tool.text.TextTools
import com.lihang.ShadowLayout
import com.module.unit.melvelin.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import kotlin.coroutines.CoroutineContext

/**
 *Describe：新版房型 卡片列表适配
 */
class HotelRoomExpandableNewAdapter(
    private val context: Activity,
    roomList: MutableList<HotelRoomInfoEntity>?,
    queryHotel: HotelQueryDetailsEntity
) : BaseExpandableListAdapter(), CoroutineScope {
    /**
     * Receives the taps on the room image, the book button and the whole rate-plan row. Each tap
     * is dropped while this is null.
     */
    private var clickListener: ExpandableClickListener? = null
    /**
     * Set again from the query on every initData call. It switches the total-price wording and
     * lets the nights/total row show even for a one-night, one-room stay.
     */
    private var isIntl: Boolean = false
    /**
     * Nights and room count both come from the query. Either one above 1 shows the "rooms ×
     * nights" text in group and child rows.
     */
    private var nights: Int = 0
    private var roomNumber: Int = 0
    /**
     * Group rows: getGroupCount and getGroup read this list directly.
     */
    private var groupList = mutableListOf<HotelRoomInfoEntity>()
    /**
     * Holds one list per room, in the same order as groupList, so childList[i] holds the rate
     * plans shown under groupList[i]. initData rebuilds it next to groupList, and the "more"
     * button replaces one entry.
     */
    private var childList = mutableListOf<MutableList<HotelRoomRatePlanEntity>>()

    private val job by lazy { SupervisorJob() }//脱离执行顺序，互不影响
    /**
     * Coroutines started from this scope run on the main dispatcher under the shared supervisor
     * job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Computed once in init, so a permission change is not picked up until the adapter is rebuilt.
     * It hides the book button and the remaining-rooms hint for every child row.
     */
    private var canBook: Boolean = false

    /**
     * initData must run before the permission check, although the check itself reads only
     * queryHotel.
     */
    init {
        this.initData(roomList, queryHotel)
        val travelModule = if (queryHotel.isIntl) 11 //国际酒店
        else 2 //国内
        // The module code is chosen from queryHotel.isIntl and checked together with the query's
        // travel type.
        canBook = PermissionsManage.canBook(travelModule, queryHotel.travelType)
    }

    /**
     * Resets the adapter state from a new room list. A null list gives zero groups and zero
     * children instead of failing.
     */
    private fun initData(roomList: MutableList<HotelRoomInfoEntity>?, queryHotel: HotelQueryDetailsEntity) {
        isIntl = queryHotel.isIntl
        nights = queryHotel.nights
        roomNumber = queryHotel.roomNumber
        // The list is copied, so later changes to the caller's list are not seen until updateList
        // is called again.
        groupList.clear()
        groupList.addAll(roomList ?: mutableListOf())
        //清除布局缓存
        groupList.forEach { hotelRoom ->
            hotelRoom.cachedTargetViewId = -1
            // Clearing the cached anchor (-1) and offset flag makes every row measure again after
            // new data arrives. Without this, a stale anchor from an earlier width or price layout
            // would be reapplied.
            hotelRoom.ratePlans?.forEach { rate ->
                rate.cachedTargetViewId = -1
                rate.isCachedOffset = false
            }
        }
        // Rebuilt after groupList so both lists keep the same size and order. getChildrenCount
        // indexes childList by group position and would fail if the two lists got out of step.
        childList.clear()
        groupList.forEach {
            // Starts each room with getRatePlanList(false). The "more" button later swaps in the
            // list for the other isMore value.
            childList.add(it.getRatePlanList(false))
        }
    }

    //类型 0 房型点击 1 房价点击 2 item点击
    fun setExpandableListener(clickListener: ExpandableClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Click types are 0 for the room image (ratePlan is null), 1 for the book button and 2 for the
     * whole rate-plan row. The adapter passes -1 as position in all three cases.
     */
    interface ExpandableClickListener {
        /**
         * @param clickType 0 房型点击 1 房价点击 2 item点击
         */
        fun click(clickType: Int, roomInfo: HotelRoomInfoEntity, ratePlan: HotelRoomRatePlanEntity?, position: Int)
    }

    /**
     * Ids below are plain positions, so they are not stable across data changes, which matches
     * this false value.
     */
    override fun hasStableIds(): Boolean = false

    override fun getGroupCount(): Int = groupList.size

    /**
     * Throws if groupPosition is outside childList, which stays in step with groupList through
     * initData.
     */
    override fun getChildrenCount(groupPosition: Int): Int = childList[groupPosition].size

    override fun getGroup(groupPosition: Int): Any = groupList[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any = childList[groupPosition][childPosition]

    /**
     * Group ids equal their positions.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Child ids repeat across groups, since only childPosition is used.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    /*父项被展开*/
    override fun onGroupExpanded(groupPosition: Int) {
        super.onGroupExpanded(groupPosition)
    }

    /**
     * Inflates without a parent only when no view is given to reuse. Otherwise the passed view and
     * its holder tag are bound again for the new position.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, view: View?, parent: ViewGroup) =
        (view ?: LayoutInflater.from(context).inflate(R.layout.u_hotel_expandadapter_room_group_item, null)).apply {
            //绑定数据ViewHolder，缓存控件
            val groupHolder = if (view == null) GroupHolder(this) else tag as GroupHolder
            tag = groupHolder
            //绑定数据
            bindGroupData(groupHolder, groupPosition, isExpanded)

            //更新布局，优化滑动和点击不流畅
            val entity = groupList[groupPosition]
            // Runs after the next layout pass so clRightView has a real width. A group whose
            // anchor is already cached skips the measurement entirely, and so does a view that was
            // rebound to another room before the measurement ran.
            groupHolder.boundEntity = entity
            // The measurement reads widths, so it is posted to run after layout. It writes the
            // anchor onto the entity once, and later binds of the same room take the cached branch
            // below.
            groupHolder.clRightView.post {
                if (groupHolder.boundEntity !== entity || entity.cachedTargetViewId != -1) return@post
                // If clRightView still has no width, adjustPriceLayout returns without calling
                // back. The anchor then stays at -1, and the next bind of this room posts the
                // measurement again.
                adjustPriceLayout(groupHolder) { targetViewId ->
                    entity.cachedTargetViewId = targetViewId
                    updateGroupLayoutParams(groupHolder, targetViewId)
                }
            }

            // Applies a stored anchor right away during binding, so a reused view gets the right
            // constraint without waiting for the posted pass.
            if (entity.cachedTargetViewId != -1) {
                updateGroupLayoutParams(groupHolder, entity.cachedTargetViewId)
            }
        }

    /**
     * Reports whether the flexbox wrapped its children onto more than one row by comparing each
     * child's y with the one before it. With children at y = 0, 0 and 36, the third child is more
     * than 1px lower than the second, so the result is true.
     */
    private fun FlexboxLayout.isFlexboxLayoutLineBreak(): Boolean {
        // Zero or one child cannot wrap.
        if (this.childCount < 2) return false
        var preY = this.getChildAt(0).y  // 存储前一个子View的Y坐标
        for (i in 1 until childCount) {
            val currY = this.getChildAt(i).y // 获取当前子View的Y坐标
            if (currY > preY + 1) return true // 如果当前子View的Y坐标大于前一个子View的Y坐标，说明发生了换行（+1浮点误差）
            preY = currY // 更新前一个子View的Y坐标为当前子View的Y坐标
        }
        return false
    }

    //适配单行文本显示宽度
    private fun adjustPriceLayout(groupHolder: GroupHolder, listener: ((Int) -> Unit)? = null) {
        // clRightView's width is the space the priority and required views are compared against.
        val totalWidth = groupHolder.clRightView.width
        // Before the first layout the width is 0. Returning here skips the callback, so nothing is
        // cached.
        if (totalWidth <= 0) return // 布局还没准备好
        //必显View
        val viewList = arrayListOf<ViewBean>()
        // Uses the price container being GONE as the sold-out test. bindGroupData also hides it
        // for a room on sale whose display price is 0 or less, so that case takes this branch as
        // well.
        val isSellOut = groupHolder.llRoomPriceContainer.visibility == View.GONE
        if (isSellOut) {
            viewList.add(ViewBean(groupHolder.tvSellOut, groupHolder.tvSellOut.width))
        } else {
            if (groupHolder.llTagPriceContainer.childCount > 0) {
                viewList.add(
                    ViewBean(
                        groupHolder.llTagPriceContainer, groupHolder.llTagPriceContainer.width
                    )
                )
            }
            viewList.add(ViewBean(groupHolder.flRoomPrice, groupHolder.flRoomPrice.width))
            viewList.add(ViewBean(groupHolder.flRoomNightPrice, groupHolder.flRoomNightPrice.width))
        }
        // A wrapped tag row is counted at the full width below, as though it fills the whole line,
        // instead of its measured width.
        val isTagLineBreak = groupHolder.flexRoomTagContainer.isFlexboxLayoutLineBreak()

        //优先显示View
        val groupHolderList = listOf(
            Pair(groupHolder.tvRoomInfo, groupHolder.tvRoomInfo.measuredWidth),
            Pair(groupHolder.flexRoomTagContainer, if (isTagLineBreak) totalWidth else groupHolder.flexRoomTagContainer.measuredWidth),
        )
        //更新布局，优化滑动和点击不流畅
        val targetViewId = HsViewTools.findTargetViewId(totalWidth, groupHolderList, viewList, groupHolder.llRoomName.id)
        listener?.invoke(targetViewId)
    }

    /**
     * Writes the layout params and requests layout only when the anchor actually changes. Binding
     * the same anchor again during scrolling then causes no extra layout pass.
     */
    private fun updateGroupLayoutParams(groupHolder: GroupHolder, targetViewId: Int) {
        val layoutParams = groupHolder.llInfoShow.layoutParams as ConstraintLayout.LayoutParams
        if (layoutParams.topToBottom != targetViewId) {
            layoutParams.topToBottom = targetViewId
            groupHolder.llInfoShow.layoutParams = layoutParams
            groupHolder.llInfoShow.requestLayout()
        }
    }

    /**
     * Fills one room row. The view may have been bound to a different room before, so every tag
     * container is emptied and every visibility is set on each call.
     */
    private fun bindGroupData(groupHolder: GroupHolder, groupPosition: Int, isExpand: Boolean) {
        val hotelRoomRate = groupList[groupPosition]

        // A room with no rate plans is drawn as collapsed even when the list reports it as
        // expanded.
        val isShowRatePlan = isExpand && hotelRoomRate.ratePlanCount > 0
        groupHolder.llGroupContainer.isActivated = isShowRatePlan
        // The bottom shadow is hidden when the plans are not shown. The stroke color and width are
        // set again on each bind as well.
        groupHolder.slContainer.setShadowHiddenBottom(!isShowRatePlan)
        groupHolder.slContainer.setStrokeColor(
            ContextCompat.getColor(context, if (isShowRatePlan) com.custom.widget.R.color.color_shadow_2 else com.custom.widget.R.color.white)
        )
        groupHolder.slContainer.setStrokeWidth(SizeJavaUtils.dp2px(0.5f))

        // Only the first group shows the top divider.
        groupHolder.vTopLine.visibility = if (groupPosition == 0) View.VISIBLE else View.GONE

        //房间信息
        groupHolder.ivArrow.rotation = if (isShowRatePlan) 180f else 0f
        // INVISIBLE instead of GONE keeps the arrow's space, so rooms without plans keep the same
        // alignment.
        groupHolder.rlArrow.visibility = if (hotelRoomRate.ratePlanCount > 0) View.VISIBLE else View.INVISIBLE
        // 加载房型
        loadImageWithoutRound(groupHolder.ivRoom, hotelRoomRate.imageUrl)
        // A null image list counts as zero, which hides both the count badge and the image frame.
        val roomImgCount = hotelRoomRate.imageList?.size ?: 0
        groupHolder.tvRoomImgCount.text = "$roomImgCount"
        groupHolder.tvRoomImgCount.visibility = if (roomImgCount > 0) View.VISIBLE else View.GONE//图片数量
        groupHolder.flRoomImg.visibility = if (roomImgCount > 0) View.VISIBLE else View.GONE//图片集合框
        groupHolder.tvRoomName.text = hotelRoomRate.name
        //基础 信息
        TextSpanTools.create(hotelRoomRate.roomInfo).showIn(groupHolder.tvRoomInfo)
        //标签list
        groupHolder.flexRoomTagContainer.removeAllViews()
        // The tag index passed to buildTag is the tag's position in the room's tag list.
        hotelRoomRate.tags?.forEachIndexed { index, tag ->
            val view = HsViewTools.buildTag(context, tag.name, index)
            groupHolder.flexRoomTagContainer.addView(view)
        }

        //均价标签
        groupHolder.llTagPriceContainer.removeAllViews()
        val tags = hotelRoomRate.priceInfo?.tags ?: mutableListOf()
        // Price tags with empty names are dropped before indexing. For example, with tags A, "",
        // B, tag B is built with index 1.
        if (tags.size > 0)
            tags.filter { StrJavaUtil.isNotEmpty(it.name) }.forEachIndexed { index, tag ->
                groupHolder.llTagPriceContainer.addView(HsViewTools.buildHotelTagPrice(context, tag, index))
            }
        val originRoomPrice = hotelRoomRate.priceInfo?.displayPrice ?: 0.0
        // The currency symbol comes from stored preferences, not from the room's price data.
        groupHolder.tvCurrency.text = SPUtil.getCurrencySymbol()//币种
        // The display price is formatted with doubleToStr, while the origin and total prices go
        // through showPriceToStr.
        groupHolder.tvRoomPrice.text = StrJavaUtil.doubleToStr(hotelRoomRate.priceInfo?.displayPrice ?: 0.0)//展示价
        val originRoomOriginPrice = hotelRoomRate.priceInfo?.displayOriginPrice ?: 0.0
        groupHolder.tvRoomOriginPrice.text = HsUtil.showPriceToStr(originRoomOriginPrice)//门市价
        // The strike-through flag is OR-ed into the existing paint flags, so the other flags
        // survive. Setting it again on a reused view changes nothing.
        groupHolder.tvRoomOriginPrice.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }

        //门市价显示
        groupHolder.tvRoomOriginPrice.visibility =
            if (originRoomOriginPrice > 0) View.VISIBLE else View.GONE
        //总金额
        val originRoomPriceTotal = hotelRoomRate.priceInfo?.totalPrice ?: 0.0
        //房类数和入住天数
        groupHolder.flRoomNightPrice.visibility =
            if (originRoomPriceTotal > 0 && (isIntl || nights > 1 || roomNumber > 1)) View.VISIBLE else View.GONE
        // For example, a domestic one-night, one-room stay hides the whole nights/total row. An
        // international one-night, one-room stay shows that row but hides this text.
        groupHolder.tvRoomNight.visibility = if (nights > 1 || roomNumber > 1) View.VISIBLE else View.GONE
        // Room count is passed first and nights second, matching the order of the placeholders in
        // the format string.
        groupHolder.tvRoomNight.text = ResJavaUtils.getStrXX(com.base.app.core.R.string.RoomNightPrice_x_x, roomNumber.toString(), nights.toString())

        // The label switches between the tax-inclusive wording for international stays and the
        // plain total.
        val totalPriceStrCurrency = if (isIntl) com.base.app.core.R.string.TotalPriceIncludingTax_1 else com.base.app.core.R.string.TotalPrice
        // The total is built as label, space, price, and setStyleSection then styles the price
        // part by matching its formatted text.
        TextSpanTools.create()
            .addSection(ResJavaUtils.getStr(totalPriceStrCurrency))
            .addSection(" " + (HsUtil.showPriceToStr(originRoomPriceTotal)))
            .setStyleSection(HsUtil.showPriceToStr(originRoomPriceTotal), 1)
            .showIn(groupHolder.tvRoomTotalPrice)

        // The listener is set again on each bind, so it closes over the room now shown in this
        // view.
        groupHolder.ivRoom.setOnClickListener {//房间图
            if (clickListener == null) return@setOnClickListener
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            // Reports click type 0 with no rate plan and position -1.
            clickListener?.click(0, hotelRoomRate, null, -1)
        }
        //=============================房间价格 start ===============================
        hotelRoomRate.isSale.let {
            //售完蒙层
            groupHolder.llMask.visibility = if (it) View.GONE else View.VISIBLE
            //房间价格信息显示
            groupHolder.llRoomPriceContainer.visibility = if (it && originRoomPrice > 0) View.VISIBLE else View.GONE
            //售罄显示
            groupHolder.tvSellOut.visibility = if (it) View.GONE else View.VISIBLE

        }//=============================房间价格 end ===============================
        // Loads the room image again after the image frame's next layout. The listener removes
        // itself on its first call, so each bind reloads the image once more.
        groupHolder.flRoomImg.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                groupHolder.flRoomImg.viewTreeObserver.removeOnGlobalLayoutListener(this)
                loadImageWithoutRound(groupHolder.ivRoom, hotelRoomRate.imageUrl)
            }
        })
    }


    /**
     * Loads the image with radius 3 and the hotel error image as fallback. An empty URL shows that
     * fallback resource directly.
     */
    fun loadImageWithoutRound(ivRoom: ImageView, imageUrl: String?) {
        if (StrJavaUtil.isNotEmpty(imageUrl))
            XGlide.default.with(context).setRadius(3).setDefaultImg(com.base.app.core.R.mipmap.hotel_error_hs)
                .show(ivRoom, imageUrl)
        else XGlide.default.with(context).setRadius(3)
            .setDefaultImg(com.base.app.core.R.mipmap.hotel_error_hs).show(ivRoom, com.base.app.core.R.mipmap.hotel_error_hs)
    }

    /**
     * Works like getGroupView, but for one rate plan, and also caches whether the extra top offset
     * applies.
     */
    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean,
        view: View?, parent: ViewGroup
    ) = (view ?: LayoutInflater.from(context).inflate(R.layout.u_hotel_expandadapter_rateplan_item, null)).apply {
        //绑定数据ViewHolder，缓存控件
        val childHolder = if (view == null) ChildHolder(this) else tag as ChildHolder
        // Storing the holder in the tag lets the next reuse skip the findViewById lookups.
        tag = childHolder
        //绑定数据
        bindChildData(childHolder, groupPosition, childPosition, isLastChild)

        //更新布局，优化滑动和点击不流畅
        val entity = childList[groupPosition][childPosition]
        // Identity token checked by the posted measurement.
        childHolder.boundEntity = entity
        childHolder.clItemContainer.post {
            // A view rebound to another rate plan before this ran measures that plan instead.
            if (childHolder.boundEntity !== entity || entity.cachedTargetViewId != -1) return@post
            // Caches both the anchor id and the offset flag on the rate plan, so a later bind can
            // apply them without measuring again.
            adjustPriceLayout(childHolder) { targetViewId, isOffset ->
                entity.cachedTargetViewId = targetViewId
                entity.isCachedOffset = isOffset
                updateLayoutParams(childHolder, targetViewId, isOffset)
            }
        }

        // A cached anchor is applied right away, with the cached offset flag, during binding.
        if (entity.cachedTargetViewId != -1) {
            updateLayoutParams(childHolder, entity.cachedTargetViewId, entity.isCachedOffset)
        }
    }

    /**
     * Holds the views of one rate-plan row, looked up once per inflated view.
     */
    private class ChildHolder constructor(view: View) {
        var llChildItem: LinearLayout = view.findViewById(R.id.ll_child_item)
        var clItemContainer: ConstraintLayout = view.findViewById(R.id.cl_item_container)
        var llInfoShow: LinearLayout = view.findViewById(R.id.ll_info_show)
        val vRoomLine: View = view.findViewById(R.id.v_room_line)

        val tvRatePlanName: TextView = view.findViewById(R.id.tv_rate_plan_name)
        val tvRatePlanInfo: TextView = view.findViewById(R.id.tv_rate_plan_info)
        val flexRatePlanTagContainer: FlexboxLayout = view.findViewById(R.id.flex_rate_plan_tag_container)
        val tvRatePlanPriceDesc: TextView = view.findViewById(R.id.tv_rate_plan_price_desc)
        //来源
        val llRatePlanRource: LinearLayout = view.findViewById(R.id.ll_rource)
        val ivRatePlanRource: ImageView = view.findViewById(R.id.iv_rource)
        val tvRatePlanRource: TextView = view.findViewById(R.id.tv_rource)

        //价格
        val clRatePlanPrice: ConstraintLayout = view.findViewById(R.id.cl_rate_plan_price)
        val llRatePlanPrice: LinearLayout = view.findViewById(R.id.ll_rate_plan_price)
        val flexRatePlanPrice: FlexboxLayout = view.findViewById(R.id.flex_rate_plan_price)
        /**
         * Looks up the same id as flexRatePlanNightPrice, so both fields name one view.
         * bindChildData sets its visibility through the other field, and adjustPriceLayout
         * measures it through this one.
         */
        val flexRatePlanNightTotalPrice: FlexboxLayout = view.findViewById(R.id.flex_rate_plan_night_price)
        //价格信息
        val tvRatePlanOriginPrice: TextView = view.findViewById(R.id.tv_rate_plan_origin_price)//门市价
        val tvRatePlanCurrency: TextView = view.findViewById(R.id.tv_rate_plan_currency)//币种
        val tvRatePlanPrice: TextView = view.findViewById(R.id.tv_rate_plan_price)//展示价
        val llTagPriceContainer: LinearLayout = view.findViewById(R.id.ll_tag_price_container)
        //总价
        val flexRatePlanNightPrice: FlexboxLayout = view.findViewById(R.id.flex_rate_plan_night_price)
        val tvRatePlanNight: TextView = view.findViewById(R.id.tv_rate_plan_night)//入住天数 x间
        val tvRatePlanTotalPrice: TextView = view.findViewById(R.id.tv_rate_plan_total_price)//总金额

        //底栏
        val tvRatePlanRemaining: TextView = view.findViewById(R.id.tv_rate_plan_remaining)//剩余房间
        val tvRatePlanBookType: TextView = view.findViewById(R.id.tv_rate_plan_book_type)//支付类型
        val llRatePlanBook: LinearLayout = view.findViewById(R.id.ll_book_btn)//预定按钮
        val tvRatePlanSellOut: TextView = view.findViewById(R.id.tv_rate_plan_sell_out)//售罄
        val llRatePlanMask: LinearLayout = view.findViewById(R.id.ll_mask)//遮罩层

        //房类展示更多
        val llRatePlanMore: LinearLayout = view.findViewById(R.id.ll_rate_plan_more)
        val tvRatePlanMore: TextView = view.findViewById(R.id.tv_rate_plan_more)
        val ivRatePlanMore: ImageView = view.findViewById(R.id.iv_rate_plan_more)
        /**
         * The rate plan this view was last bound to. The posted measurement compares it by
         * identity to skip running for a plan this view no longer shows.
         */
        var boundEntity: HotelRoomRatePlanEntity? = null

    }

    /**
     * Fills one rate-plan row. Tag containers are emptied and visibilities set on every call
     * because the view may be reused from another position.
     */
    private fun bindChildData(childHolder: ChildHolder, groupPosition: Int, childPosition: Int, isLastChild: Boolean) {
        // Only the last child of a group is activated.
        childHolder.llChildItem.isActivated = isLastChild

        val hotelRoomRate = groupList[groupPosition]
        val ratePlan = childList[groupPosition][childPosition]
        //间隔
        childHolder.vRoomLine.visibility = if (childPosition > 0) View.VISIBLE else View.GONE

        //房类信息
        val ratePlanTitle =
            if (ratePlan.cancelRuleV2?.isNeedGetCancelPolicy == true)
                // A plan whose cancel policy must be fetched shows a fixed prompt instead of its
                // own cancel-rule title.
                ResJavaUtils.getStr(com.base.app.core.R.string.CheckTheCancellationRules)
            else ratePlan.cancelRuleV2?.cancelRuleTitle ?: null

        //房类描述
        TextSpanTools.create()
            .addTextSection(ratePlan.breadFastDesc, Colors.color_text_0, null, 1)
            .addTextSection(" | ", Colors.color_hs_60, null, 0)
            .addTextSection(ratePlanTitle, Colors.color_theme_300, null, 1)
            .addImageCenter(context, ResUtils.viewToBitmap(TextTools.buildImageRight(context)))
            .showIn(childHolder.tvRatePlanName)

        // The room name is passed in to build the plan's info text.
        childHolder.tvRatePlanInfo.text = ratePlan.buildRateInfo(hotelRoomRate.name)
        //标签
        childHolder.flexRatePlanTagContainer.removeAllViews()

        //标签list
        val tagList = ratePlan.tags ?: mutableListOf()
        // Tags are added in three passes: tagType 1 tags first, then the confirmation tag, then
        // all other tags.
        tagList.filter { it.tagType == 1 }.forEachIndexed { index, tag ->
            val view = HsViewTools.buildTag(context, tag, index)
            childHolder.flexRatePlanTagContainer.addView(view)
        }

        //确认标签
        val tagRuleType = ratePlan.confirmRule?.confirmType == 1
        ratePlan.confirmRule?.confirmTypeName?.let {
            if (StrJavaUtil.isNotEmpty(it)) {
                val size = childHolder.flexRatePlanTagContainer.childCount
                val auTag = HotelTagEntity(2, it)
                // childCount is used as the index so numbering goes on from the first pass. With
                // two type-1 tags, the confirmation tag gets index 2.
                childHolder.flexRatePlanTagContainer.addView(HsViewTools.buildTag(context, auTag, size, !tagRuleType))
            }
        }

        //其他标签
        val size2 = childHolder.flexRatePlanTagContainer.childCount
        // The index continues from size2, so all tags in the container are numbered one after
        // another across the three passes.
        tagList.filter { it.tagType != 1 }.forEachIndexed { index, tag ->
            val view = HsViewTools.buildTag(context, tag, index + size2)
            childHolder.flexRatePlanTagContainer.addView(view)
        }
        childHolder.tvRatePlanPriceDesc.text = ratePlan.priceDesc
        childHolder.tvRatePlanPriceDesc.visibility =
            if (StrJavaUtil.isNotEmpty(ratePlan.priceDesc)) View.VISIBLE else View.GONE

        //来源
        childHolder.llRatePlanRource.visibility =
            if (StrJavaUtil.isEmpty(ratePlan.sourcePictureUrl) && StrJavaUtil.isEmpty(ratePlan.sourceName)) View.GONE else View.VISIBLE
        // The load runs even when the URL is empty. The image view is then hidden by the next
        // statement, and the row itself is hidden only when both URL and name are empty.
        XGlide.default.with(context).show(childHolder.ivRatePlanRource, ratePlan.sourcePictureUrl)
        childHolder.ivRatePlanRource.visibility =
            if (StrJavaUtil.isNotEmpty(ratePlan.sourcePictureUrl)) View.VISIBLE else View.GONE
        childHolder.tvRatePlanRource.text = ratePlan.sourceName

        //房类合计价格
        childHolder.llTagPriceContainer.removeAllViews()
        // Empty-named price tags are skipped, and the number left decides isShowLabel below.
        val tags = ratePlan.priceInfo?.tags ?: mutableListOf()
        if (tags.size > 0)
            tags.filter { StrJavaUtil.isNotEmpty(it.name) }.forEachIndexed { index, tag ->
                childHolder.llTagPriceContainer.addView(HsViewTools.buildHotelTagPrice(context, tag, index))
            }
        //标签是否显示
        val isShowLabel = childHolder.llTagPriceContainer.childCount > 0
        //总金额
        val originRoomPriceTotal = ratePlan.priceInfo?.totalPrice ?: 0.0
        //每晚金额
        val originRoomPrice = ratePlan.priceInfo?.displayPrice ?: 0.0
        // The currency, display price and struck-through origin price are set the same way as in
        // the group row.
        childHolder.tvRatePlanCurrency.text = SPUtil.getCurrencySymbol()//币种
        childHolder.tvRatePlanPrice.text = StrJavaUtil.doubleToStr(ratePlan.priceInfo?.displayPrice ?: 0.0)//展示价
        val originRoomOriginPrice = ratePlan.priceInfo?.displayOriginPrice ?: 0.0
        childHolder.tvRatePlanOriginPrice.text = HsUtil.showPriceToStr(originRoomOriginPrice)//门市价
        childHolder.tvRatePlanOriginPrice.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
        //显示原价
        childHolder.tvRatePlanOriginPrice.visibility = if (originRoomOriginPrice > 0) View.VISIBLE else View.GONE

        //房类数和入住天数
        childHolder.flexRatePlanNightPrice.visibility =
            if (originRoomPriceTotal > 0 && (isIntl || nights > 1 || roomNumber > 1)) View.VISIBLE else if (isShowLabel) View.INVISIBLE else View.GONE
        // When the total price is 0 or there is a single domestic night and room, the night/total
        // row becomes INVISIBLE if price labels are shown, keeping its space, and GONE otherwise.
        childHolder.tvRatePlanNight.visibility = if (nights > 1 || roomNumber > 1) View.VISIBLE else View.GONE
        childHolder.tvRatePlanNight.text = ResJavaUtils.getStrXX(com.base.app.core.R.string.RoomNightPrice_x_x, roomNumber.toString(), nights.toString())

        // The same label choice as the group row, placed in tvRatePlanTotalPrice.
        val totalPriceStrCurrency = if (isIntl) com.base.app.core.R.string.TotalPriceIncludingTax_1 else com.base.app.core.R.string.TotalPrice
        TextSpanTools.create()
            .addSection(ResJavaUtils.getStr(totalPriceStrCurrency))
            .addSection(" " + (HsUtil.showPriceToStr(originRoomPriceTotal)))
            .setStyleSection(HsUtil.showPriceToStr(originRoomPriceTotal), 1)
            .showIn(childHolder.tvRatePlanTotalPrice)

        //房类展示更多
        childHolder.llRatePlanMore.visibility =
            if (hotelRoomRate.ratePlanCount > 3
                && childPosition == childList[groupPosition].size - 1//最底下一条才显示
            ) View.VISIBLE else View.GONE
        // The label and arrow are read from hotelRoomRate.isMore at bind time. They reflect any
        // change only after the rebind started by the click below.
        childHolder.tvRatePlanMore.text = ResJavaUtils.getStr(if (hotelRoomRate.isMore) com.base.app.core.R.string.PackUp else com.base.app.core.R.string.CheckRemainRoomType)
        childHolder.ivRatePlanMore.rotation = if (hotelRoomRate.isMore) -90f else 90f
        // Shown only on the last child and only when the room has more than 3 rate plans, so the
        // button sits at the end of each group's list.
        childHolder.llRatePlanMore.setOnClickListener {
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            // Replaces this group's child list with the one for the inverted isMore value, then
            // redraws everything. The rate-plan entities keep their cached anchors through this.
            childList[groupPosition] = hotelRoomRate.getRatePlanList(!hotelRoomRate.isMore)
            notifyDataSetChanged()
        }

        //=============================房间价格 start ===============================
        //售罄显示 可预定显示
        val isSale = ratePlan.isSale
        //支付类型 1:到店付 3:担保 其他:在线付
        when (ratePlan.paymentType) {
            // paymentType 1 and 3 get their own labels, and every other value, including unknown
            // ones, is shown as online payment.
            1 -> ResJavaUtils.getStr(com.base.app.core.R.string.PayAtTheStore)
            3 -> ResJavaUtils.getStr(com.base.app.core.R.string.Guarantee_1)
            else -> ResJavaUtils.getStr(com.base.app.core.R.string.OnlinePayment_1)
        }.let { childHolder.tvRatePlanBookType.text = it }
        //售完蒙层
        childHolder.llRatePlanMask.visibility = if (isSale) View.GONE else View.VISIBLE
        //房间价格信息显示
        childHolder.clRatePlanPrice.visibility = if (isSale && originRoomPrice > 0) View.VISIBLE else View.GONE
        //售罄显示
        childHolder.tvRatePlanSellOut.visibility = if (isSale) View.GONE else View.VISIBLE


        // The remaining-rooms hint needs booking permission and a count from 1 to 8. For example,
        // 5 shows it, while 0 or 9 hides it. The text is set even when the hint is hidden.
        childHolder.tvRatePlanRemaining.visibility =
            if (canBook && ratePlan.remainingCount in 1..8) View.VISIBLE else View.GONE
        childHolder.tvRatePlanRemaining.text = ResJavaUtils.getIntX(com.base.app.core.R.string.RemainRoom_x, ratePlan.remainingCount)

        // The book button is moved 12dp down while the remaining hint shows, and the params are
        // written back only when the margin changes. Without permission the button is INVISIBLE,
        // not GONE, so it keeps its space in the layout.
        val params = (childHolder.llRatePlanBook.layoutParams as ConstraintLayout.LayoutParams)
        val dp2px = if (childHolder.tvRatePlanRemaining.visibility == View.VISIBLE) SizeJavaUtils.dp2px(12f) else 0
        if (params.topMargin != dp2px) {
            params.topMargin = dp2px
            childHolder.llRatePlanBook.layoutParams = params
        }

        //预订 权限控制
        childHolder.llRatePlanBook.visibility = if (canBook) View.VISIBLE else View.INVISIBLE

        // A sold-out plan ignores both the book tap and the row tap, so only plans on sale reach
        // the listener.
        childHolder.llRatePlanBook.setOnClickListener {//房类预订
            if (!isSale || clickListener == null) return@setOnClickListener
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            clickListener?.click(1, hotelRoomRate, ratePlan, -1)
        }
        // A row tap reports click type 2 with the same room and plan as the book button.
        childHolder.clItemContainer.setOnClickListener {//整个item
            if (!isSale || clickListener == null) return@setOnClickListener
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            clickListener?.click(2, hotelRoomRate, ratePlan, -1)
        }
        //=============================房间价格 end ===============================

    }

    /**
     * Sets the anchor together with a top margin of 12dp when offset, otherwise 4dp. Params are
     * written and layout requested only if either value differs.
     */
    private fun updateLayoutParams(childHolder: ChildHolder, targetViewId: Int, isOffset: Boolean = false) {
        val layoutParams = childHolder.llInfoShow.layoutParams as ConstraintLayout.LayoutParams
        val dp2px = if (isOffset) SizeJavaUtils.dp2px(12f) else SizeJavaUtils.dp2px(4f)
        // Comparing both fields skips a layout pass when a cached result is applied again.
        if (layoutParams.topToBottom != targetViewId || layoutParams.topMargin != dp2px) {
            layoutParams.topToBottom = targetViewId
            layoutParams.topMargin = dp2px
            childHolder.llInfoShow.layoutParams = layoutParams
            childHolder.llInfoShow.requestLayout()
        }
    }

    //适配单行文本显示宽度
    private fun adjustPriceLayout(childHolder: ChildHolder, listener: ((Int, Boolean) -> Unit)? = null) {
        // The whole item container's width is the available width for the child row.
        val totalWidth = childHolder.clItemContainer.width
        // Before layout the width is 0. Returning here leaves the plan unmeasured, so the next
        // bind posts again.
        if (totalWidth <= 0) return // 布局还没准备好
        // The width gap between llInfoShow and the price block is added to each required view's
        // width. For example, 300 − 200 gives an offset of 100, so each required view counts 100
        // wider.
        val offset = childHolder.llInfoShow.width - childHolder.llRatePlanPrice.width
        //必显View
        val viewList = arrayListOf<ViewBean>()
        var isOffset = false
        // As in the group row, a hidden price block sends both sold-out plans and plans with a
        // display price of 0 or less down the sold-out branch.
        val isSellOut = childHolder.clRatePlanPrice.visibility == View.GONE
        if (isSellOut) {
            viewList.add(ViewBean(childHolder.tvRatePlanSellOut, childHolder.tvRatePlanSellOut.width))
        } else {
            val isLabelShow = childHolder.llTagPriceContainer.childCount > 0
            val isRemainShow = childHolder.tvRatePlanRemaining.visibility == View.VISIBLE
            // The 12dp offset applies only when the remaining hint shows with no price label to
            // sit beside.
            isOffset = !isLabelShow && isRemainShow
            // The label container is counted when either the labels or the remaining hint show,
            // even if it has no children, in which case only its width plus the offset is counted.
            if (isLabelShow || isRemainShow) {
                viewList.add(
                    ViewBean(
                        childHolder.llTagPriceContainer, childHolder.llTagPriceContainer.width + offset
                    )
                )
            }
            // The price and night/total blocks are always required when not sold out, each widened
            // by the same offset.
            viewList.add(ViewBean(childHolder.flexRatePlanPrice, childHolder.flexRatePlanPrice.width + offset))
            viewList.add(ViewBean(childHolder.flexRatePlanNightTotalPrice, childHolder.flexRatePlanNightTotalPrice.width + offset))
        }

        // A wrapped tag row is counted as full width, the same way as in the group row.
        val isTagLineBreak = childHolder.flexRatePlanTagContainer.isFlexboxLayoutLineBreak()
        //优先显示View
        val infoList = listOf(
            Pair(childHolder.tvRatePlanInfo, childHolder.tvRatePlanInfo.measuredWidth),
            Pair(childHolder.flexRatePlanTagContainer, if (isTagLineBreak) totalWidth else childHolder.flexRatePlanTagContainer.measuredWidth),
            Pair(childHolder.tvRatePlanPriceDesc, childHolder.tvRatePlanPriceDesc.measuredWidth),
        )
        //更新布局，优化滑动和点击不流畅
        val targetViewId = HsViewTools.findTargetViewId(totalWidth, infoList, viewList, childHolder.tvRatePlanName.id)
        // Also passes whether the enlarged top margin applies.
        listener?.invoke(targetViewId, isOffset)
    }

    /**
     * Replaces all data. initData clears every cached anchor, so visible rows measure again after
     * this redraw.
     */
    fun updateList(roomList: MutableList<HotelRoomInfoEntity>?, queryHotel: HotelQueryDetailsEntity) {
        initData(roomList, queryHotel)
        notifyDataSetChanged()
    }


    /**
     * Every child row reports itself as selectable.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true


    /**
     * Holds the views of one room row, looked up once per inflated view.
     */
    private class GroupHolder constructor(view: View) {
        var llGroupContainer: LinearLayout = view.findViewById(R.id.ll_group_container)
        var slContainer: ShadowLayout = view.findViewById(R.id.sl_container)
        var clGroupContainer: ConstraintLayout = view.findViewById(R.id.cl_group_container)
        val vTopLine: View = view.findViewById(R.id.v_top_line)
        val flRoomImg: FrameLayout = view.findViewById(R.id.fl_room_img)
        val ivRoom: ImageView = view.findViewById(R.id.iv_room)//房间图片
        val tvRoomImgCount: TextView = view.findViewById(R.id.tv_room_img_count)

        //箭头
        val rlArrow: RelativeLayout = view.findViewById(R.id.rl_arrow)
        val ivArrow: ImageView = view.findViewById(R.id.iv_arrow)

        //最小宽度的view
        val clRightView: ConstraintLayout = view.findViewById(R.id.cl_right_view)

        /**
         * Its id is passed to findTargetViewId along with the measured views.
         */
        val llRoomName: LinearLayout = view.findViewById(R.id.ll_room_name)
        val tvRoomName: TextView = view.findViewById(R.id.tv_room_name)//名称
        val tvRoomInfo: TextView = view.findViewById(R.id.tv_room_info)//信息
        val flexRoomTagContainer: FlexboxLayout = view.findViewById(R.id.flex_room_tag_container)//标签

        /**
         * The view whose top constraint is moved to the chosen anchor.
         */
        val llInfoShow: LinearLayout = view.findViewById(R.id.ll_info_show)
        //均价展示
        val llRoomPriceContainer: LinearLayout = view.findViewById(R.id.ll_room_price_container)
        /**
         * Its child count decides whether price labels are counted in the width check.
         */
        val llTagPriceContainer: LinearLayout = view.findViewById(R.id.ll_room_tag_price_container)
        //展示价
        val flRoomPrice: FlexboxLayout = view.findViewById(R.id.fl_room_price)
        val tvCurrency: TextView = view.findViewById(R.id.tv_currency)//币种
        val tvRoomOriginPrice: TextView = view.findViewById(R.id.tv_room_origin_price)//门市价
        val tvRoomPrice: TextView = view.findViewById(R.id.tv_room_price)//展示价
        //房间x间xx晚
        val flRoomNightPrice: FlexboxLayout = view.findViewById(R.id.fl_room_night_price)
        val tvRoomNight: TextView = view.findViewById(R.id.tv_room_night)
        val tvRoomTotalPrice: TextView = view.findViewById(R.id.tv_room_total_price)//总金额
        //售罄
        val tvSellOut: TextView = view.findViewById(R.id.tv_sell_out)
        val llMask: LinearLayout = view.findViewById(R.id.ll_mask)
        /**
         * The room this view was last bound to, compared by identity in the posted measurement.
         */
        var boundEntity: HotelRoomInfoEntity? = null

    }

}
