/*
 * Turns hotel rooms into the groups of an expandable list, and each room's rate plans into that
 * group's children. Room and rate-plan rows are drawn in two phases. Binding fills text, tags,
 * prices and visibility. A posted measurement then uses those views' widths to pick which view the
 * info block is constrained below. That choice is cached on the entity, so later binds apply it
 * without measuring again. Taps are reported through the click listener with one of the type
 * constants. The query's international flag, night count and room count are shared by every row.
 * Calling updateList resets all caches.
 */
package com.module.person.melvelin.business.home.hotel.adapter

import android.app.Activity
import android.graphics.Paint
import android.graphics.Typeface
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
import com.base.app.core.model.entity.hotel.price.HotelTagPrcieEntity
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
import com.module.person.melvelin.R

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class HotelRoomExpandablePAdapter(
    private val context: Activity,
    roomList: MutableList<HotelRoomInfoEntity>?,
    queryHotel: HotelQueryDetailsEntity
) : BaseExpandableListAdapter(), CoroutineScope {

    /**
     * Values passed as the clickType argument of ExpandableClickListener.click. ShowImage comes
     * from the room image and has a null rate plan; BookRoom comes from the book button and
     * ShowBookRoom from the rate-plan row.
     */
    interface HotelExpandableType {
        companion object {
            const val ShowImage = 0
            const val BookRoom = 1
            const val ShowBookRoom = 2
        }
    }

    /**
     * Every call made by this adapter passes -1 as position. ratePlan is null only for ShowImage.
     */
    interface ExpandableClickListener {
        fun click(clickType: Int, roomInfo: HotelRoomInfoEntity, ratePlan: HotelRoomRatePlanEntity?, position: Int)
    }

    /**初始化协程Job实例*/
    private val job: Job by lazy { SupervisorJob() }
    /**
     * Work launched in this scope runs on the main thread. Under the SupervisorJob, one failing
     * child does not cancel its siblings.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * groupList and childList are index-aligned: childList[i] holds the rate plans currently shown
     * for groupList[i]. The "see more" toggle can replace that list with a longer or shorter one.
     */
    private val groupList: MutableList<HotelRoomInfoEntity> = ArrayList()
    private val childList: MutableList<MutableList<HotelRoomRatePlanEntity>> = ArrayList()

    /**
     * 是否国际
     */
    private var isIntl: Boolean = false

    /**
     * 入住天数
     */
    private var nights: Int = 0

    /**
     * 入住房间数量
     */
    private var roomNumber: Int = 0

    /**
     * Null means taps on the image, the book button and the rate-plan row do nothing.
     */
    private var clickListener: ExpandableClickListener? = null

    init {
        initData(roomList, queryHotel)
    }

    /**
     * A null roomList yields zero groups. Each room and each entry of its ratePlans gets
     * cachedTargetViewId = -1 and isCachedOffset = false, so the next bind measures again rather
     * than reusing a layout choice made for older data. childList then gets one collapsed list per
     * group, in group order, keeping the two lists aligned.
     */
    private fun initData(roomList: MutableList<HotelRoomInfoEntity>?, queryHotel: HotelQueryDetailsEntity) {
        isIntl = queryHotel.isIntl
        nights = queryHotel.nights
        roomNumber = queryHotel.roomNumber

        groupList.clear()
        groupList.addAll(roomList ?: ArrayList())
        groupList.forEach { group ->
            group.cachedTargetViewId = -1
            group.ratePlans?.forEach {
                it.cachedTargetViewId = -1
                it.isCachedOffset = false
            }
        }

        childList.clear()
        groupList.forEach {
            childList.add(it.getRatePlanList(false))
        }
    }

    fun setExpandableListener(clickListener: ExpandableClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * 获取分组个数
     */
    override fun getGroupCount(): Int {
        return groupList.size
    }

    /**
     * 获取指定分组中的子选项的个数
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        // Reads the current (collapsed or expanded) rate-plan list, not the room's ratePlanCount.
        return childList[groupPosition].size
    }

    /**
     * 获取指定的分组数据
     */
    override fun getGroup(groupPosition: Int): Any {
        return groupList[groupPosition]
    }

    /**
     * 获取指定分组中的指定子选项数据
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return childList[groupPosition][childPosition]
    }

    /**
     * 获取指定分组的ID
     */
    override fun getGroupId(groupPosition: Int): Long {
        // Ids are positions, so they shift whenever the list changes. This matches hasStableIds
        // returning false.
        return groupPosition.toLong()
    }

    /**
     * 获取子选项的ID
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Only the child position is used, so children in different groups share ids.
        return childPosition.toLong()
    }

    /**
     * 分组和子选项是否持有稳定的ID,就是说底层数据的改变会不会影响到它们
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun onGroupExpanded(groupPosition: Int) {
        super.onGroupExpanded(groupPosition)
    }

    /**
     * 获取显示指定分组的视图
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView and the holder stored in its tag when possible; a fresh inflate
        // stores a new GroupHolder as the tag.
        val item: View
        val holder: GroupHolder
        if (convertView == null) {
            item = LayoutInflater.from(context).inflate(R.layout.p_hotel_expandadapter_room_group_item, null)
            holder = GroupHolder(item)
            item.tag = holder
        } else {
            item = convertView
            holder = convertView.tag as GroupHolder
        }

        // Binding runs before the measurement is posted. adjustPriceLayout reads visibilities set
        // here, such as whether the price container is GONE.
        bindGroupData(holder, groupPosition,  isExpanded)
        val entity = groupList[groupPosition]

        // The post runs after layout, when widths are known. The result is cached on the entity,
        // and -1 means not yet computed, so the measurement happens once per entity. A view rebound
        // to another room before the post ran skips it.
        holder.boundEntity = entity
        holder.clRightView.post {
            if (holder.boundEntity !== entity || entity.cachedTargetViewId != -1) return@post

            adjustPriceLayout(holder) { targetViewId ->
                entity.cachedTargetViewId = targetViewId
                updateGroupLayoutParams(holder, targetViewId)
            }
        }

        // Applies a cached layout choice right away, so a rebound row does not flicker while
        // waiting for the post. When the cache is already set, the posted block returns without
        // measuring.
        if (entity.cachedTargetViewId != -1) {
            updateGroupLayoutParams(holder, entity.cachedTargetViewId)
        }

        return item
    }

    /**
     * Reports whether a FlexboxLayout has wrapped onto a second row by comparing the y of
     * consecutive children. For example, tops 0, 0, 24 give true at the third child. Tops that
     * differ by 1 pixel or less count as the same row. Fewer than two children always give false.
     */
    private fun isFlexboxLayoutLineBreak(flexboxLayout: FlexboxLayout): Boolean {
        val childCount = flexboxLayout.childCount
        if (childCount < 2) return false

        var lastChildTop = flexboxLayout.getChildAt(0).y
        for (i in 1 until childCount) {
            val currentChildTop = flexboxLayout.getChildAt(i).y
            //子View的y坐标跳变>1，则换行
            if (currentChildTop > lastChildTop + 1) return true
            lastChildTop = currentChildTop
        }
        return false
    }

    /**
     * 动态调整布局，确定最佳的显示方案并更新布局
     */
    private fun adjustPriceLayout(
        groupHolder: GroupHolder,
        listener: ((targetViewId: Int) -> Unit)? = null
    ) {
        // 获取容器宽度，确保只在容器宽度有效时进行处理
        val containerWidth = groupHolder.clRightView.width
        // Before the first layout the width is 0. Returning here leaves the cache at -1, so a
        // later bind will try again.
        if (containerWidth <= 0) return

        // 构建priceViews列表
        val priceViews = mutableListOf<ViewBean>()
        // GONE means the room is not on sale or its price is 0 (see bindGroupData). In that case
        // only the sold-out label competes for space.
        if (groupHolder.llRoomPriceContainer.visibility == View.GONE) {
            // 添加售罄状态的价格视图
            priceViews.add(ViewBean(groupHolder.tvSellOut, groupHolder.tvSellOut.width))
        } else {
            // 添加标签价格容器（如果有子元素）
            if (groupHolder.llTagPriceContainer.childCount > 0) {
                priceViews.add(ViewBean(groupHolder.llTagPriceContainer, groupHolder.llTagPriceContainer.width))
            }

            // 添加房间价格、房间夜间价格视图
            priceViews.add(ViewBean(groupHolder.flRoomPrice, groupHolder.flRoomPrice.width))
            priceViews.add(ViewBean(groupHolder.flRoomNightPrice, groupHolder.flRoomNightPrice.width))
        }

        // A wrapped tag row is counted as the full container width, so it is treated as filling
        // its own line.
        val isTagLayoutLineBreak = isFlexboxLayoutLineBreak(groupHolder.flexRoomTagContainer)

        val leftViews = listOf(
            Pair(groupHolder.tvRoomInfo, groupHolder.tvRoomInfo.measuredWidth),
            Pair(groupHolder.flexRoomTagContainer, if(isTagLayoutLineBreak) containerWidth else groupHolder.flexRoomTagContainer.measuredWidth)
        )

        // 确定目标视图ID
        val targetViewId = HsViewTools.findTargetViewId(containerWidth, leftViews, priceViews, groupHolder.llRoomName.id)
        listener?.invoke(targetViewId)
    }

    /**
     * 统一更新布局参数
     */
    private fun updateGroupLayoutParams(groupHolder: GroupHolder, targetViewId: Int) {
        // Re-anchors llInfoShow's top to the bottom of the chosen view. When the constraint
        // already matches, nothing is written, so no extra layout pass is requested.
        val layoutParams = groupHolder.llInfoShow.layoutParams as ConstraintLayout.LayoutParams
        // 只有在目标视图ID发生变化时，才更新布局参数
        if (layoutParams.topToBottom != targetViewId) {
            layoutParams.apply {
                topToBottom = targetViewId
            }
            groupHolder.llInfoShow.layoutParams = layoutParams
            groupHolder.llInfoShow.requestLayout()
        }
    }

    /**
     * 绑定数据
     */
    private fun bindGroupData(
        groupHolder: GroupHolder,
        groupPosition: Int,
        isExpand: Boolean
    ) {
        val entity = groupList[groupPosition]

        // Rooms with no rate plans never look open, even if the list reports them as expanded.
        // Their arrow is INVISIBLE rather than GONE, so the row keeps its width.
        val isRatePlanCount = entity.ratePlanCount > 0
        val isOpen = isExpand && isRatePlanCount

        groupHolder.llGroupContainer.isActivated = isOpen
        //阴影
        groupHolder.slContainer.setShadowHiddenBottom(!isOpen)
        groupHolder.slContainer.setStrokeColor(ContextCompat.getColor(context, if (isOpen) com.custom.widget.R.color.color_shadow_2 else com.custom.widget.R.color.white))
        groupHolder.slContainer.setStrokeWidth(SizeJavaUtils.dp2px(.5f))

        // Only the first group draws the top divider.
        groupHolder.vTopLine.visibility = if (groupPosition == 0) View.VISIBLE else View.GONE

        //展开收起箭头
        groupHolder.ivArrow.rotation = if (isOpen) 180f else 0f
        groupHolder.rlArrow.visibility = if (isRatePlanCount) View.VISIBLE else View.INVISIBLE

        //房间图片
        loadImageWithoutRound(groupHolder.ivRoom, entity.imageUrl)

        // A null image list counts as 0 images, which hides both the count badge and its frame.
        val imageSize = entity.imageList?.size ?: 0
        groupHolder.tvRoomImgCount.text = "$imageSize"
        groupHolder.tvRoomImgCount.visibility = if (imageSize > 0) View.VISIBLE else View.GONE
        groupHolder.flRoomImg.visibility = if (imageSize > 0) View.VISIBLE else View.GONE

        //房间名字
        groupHolder.tvRoomName.text = entity.name

        //房间信息
        TextSpanTools.create(entity.roomInfo).showIn(groupHolder.tvRoomInfo)

        //房间标签
        groupHolder.flexRoomTagContainer.removeAllViews()
        entity.tags?.forEachIndexed { index, bean ->
            groupHolder.flexRoomTagContainer.addView(HsViewTools.buildTag(context, bean.name, index))
        }

        //房间价格标签
        groupHolder.llTagPriceContainer.removeAllViews()
        val priceTagList = arrayListOf<HotelTagPrcieEntity>().apply { addAll(entity.priceInfo?.tags ?: arrayListOf()) }
        if (priceTagList.size > 0) {
            // Tags with empty names are dropped before indexing, so buildHotelTagPrice receives
            // consecutive indices over the kept tags only.
            priceTagList
                .filter { StrJavaUtil.isNotEmpty(it.name) }
                .forEachIndexed { index, bean ->
                    groupHolder.llTagPriceContainer.addView(HsViewTools.buildHotelTagPrice(context, bean, index))
                }
        }

        //房间价格
        val currentPrice = entity.priceInfo?.displayPrice ?: .0
        groupHolder.tvCurrency.text = SPUtil.getCurrencySymbol()
        groupHolder.tvRoomPrice.text = StrJavaUtil.doubleToStr(currentPrice)

        val originalPrice = entity.priceInfo?.displayOriginPrice ?: .0
        groupHolder.tvRoomOriginPrice.text = HsUtil.showPriceToStr(originalPrice)
        // The strike-through flag is OR-ed into the existing paint flags, so binding the same view
        // again keeps it.
        groupHolder.tvRoomOriginPrice.paint.flags = groupHolder.tvRoomOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        groupHolder.tvRoomOriginPrice.visibility = if (originalPrice > 0) View.VISIBLE else View.GONE

        //房间夜间价格
        val totalPrice = entity.priceInfo?.totalPrice ?:.0
        // The total-price line needs a positive total and either an international stay, more than
        // one night, or more than one room. For example, a domestic stay of 1 night and 1 room
        // hides it, while 2 nights shows it.
        groupHolder.flRoomNightPrice.visibility = if (totalPrice > 0 && (isIntl || nights > 1 || roomNumber > 1)) View.VISIBLE else View.GONE
        groupHolder.tvRoomNight.visibility = if (nights > 1 || roomNumber > 1) View.VISIBLE else View.GONE
        // The format string receives the room count first and the night count second.
        groupHolder.tvRoomNight.text = ResJavaUtils.getStrXX(com.base.app.core.R.string.RoomNightPrice_x_x, roomNumber.toString(), nights.toString())
        // The international label is chosen when isIntl is set. Only the formatted total is
        // bolded; the label stays normal.
        TextSpanTools.create()
            .addSection(ResJavaUtils.getStr(if (isIntl) com.base.app.core.R.string.TotalPriceIncludingTax_1 else com.base.app.core.R.string.TotalPrice))
            .addSection(" ${HsUtil.showPriceToStr(totalPrice)}")
            .setStyleSection(HsUtil.showPriceToStr(totalPrice), Typeface.BOLD)
            .showIn(groupHolder.tvRoomTotalPrice)

        // Rapid repeat taps are filtered by ClickDelayUtils. The image tap reports the room with
        // no rate plan.
        groupHolder.ivRoom.setOnClickListener {
            if (clickListener != null) {
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener

                clickListener?.click(HotelExpandableType.ShowImage, entity, null, -1)
            }
        }

        // A room not on sale shows the mask and the sold-out label. A room on sale with a price of
        // 0 shows neither the price nor the sold-out label.
        val isSale = entity.isSale
        groupHolder.llMask.visibility = if (isSale) View.GONE else View.VISIBLE
        groupHolder.llRoomPriceContainer.visibility = if (isSale && currentPrice > 0) View.VISIBLE else View.GONE
        groupHolder.tvSellOut.visibility = if (isSale) View.GONE else View.VISIBLE

        // Reloads the room image once, after the next global layout pass, and then unregisters
        // itself. Each bind attaches another one-shot listener.
        groupHolder.flRoomImg.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                groupHolder.flRoomImg.viewTreeObserver.removeOnGlobalLayoutListener(this)
                loadImageWithoutRound(groupHolder.ivRoom, entity.imageUrl)
            }
        })
    }

    /**
     * Both branches use a 3 corner radius and the hotel_error_hs placeholder. An empty URL shows
     * the placeholder resource directly.
     */
    fun loadImageWithoutRound(ivRoom: ImageView,  imageUrl: String?) {
        if (StrJavaUtil.isNotEmpty(imageUrl)) {
            XGlide.getDefault().with(context).setRadius(3).setDefaultImg(com.base.app.core.R.mipmap.hotel_error_hs).show(ivRoom, imageUrl)
        } else {
            XGlide.getDefault().with(context).setRadius(3).setDefaultImg(com.base.app.core.R.mipmap.hotel_error_hs).show(
                ivRoom,
                com.base.app.core.R.mipmap.hotel_error_hs
            )
        }
    }

    /**
     * 获取一个视图对子选项显示数据
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val item: View
        val holder: ChildHolder
        if (convertView == null) {
            item = LayoutInflater.from(context).inflate(R.layout.p_hotel_expandadapter_rateplan_item, null)
            holder = ChildHolder(item)
            item.tag = holder
        } else {
            item = convertView
            holder = convertView.tag as ChildHolder
        }

        // Same two-phase scheme as getGroupView. Here the cache also stores isCachedOffset, so a
        // cached row restores both the anchor and the top margin.
        bindChildData(holder, groupPosition, childPosition, isLastChild)
        val entity = childList[groupPosition][childPosition]
        holder.boundEntity = entity
        holder.clItemContainer.post {
            // A view rebound to another rate plan before this ran measures that plan instead.
            if (holder.boundEntity !== entity || entity.cachedTargetViewId != -1) return@post

            adjustPriceLayout(holder) { targetViewId, isInfoShow ->
                entity.cachedTargetViewId = targetViewId
                entity.isCachedOffset = isInfoShow
                updateLayoutParams(holder, targetViewId, isInfoShow)
            }
        }

        if (entity.cachedTargetViewId != -1) {
            updateLayoutParams(holder, entity.cachedTargetViewId, entity.isCachedOffset)
        }

        return item
    }

    /**
     * 绑定数据
     */
    private fun bindChildData(
        childHolder: ChildHolder,
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean
    ) {
        // The last child in the group is marked activated, so its background can differ.
        childHolder.llChildItem.isActivated = isLastChild

        val roomInfo = groupList[groupPosition]
        val entity = childList[groupPosition][childPosition]

        // The divider is drawn above every rate plan except the first.
        childHolder.vRoomLine.visibility = if (childPosition > 0) View.VISIBLE else View.GONE

        // When the cancel policy has to be fetched, a generic "check the rules" text replaces the
        // rule title. With no cancelRuleV2, the title is null.
        val cancelTitle = when (entity.cancelRuleV2?.isNeedGetCancelPolicy == true) {
            true -> ResJavaUtils.getStr(com.base.app.core.R.string.CheckTheCancellationRules)
            else -> entity.cancelRuleV2?.cancelRuleTitle
        }
        TextSpanTools.create()
            .addTextSection(entity.breadFastDesc, Colors.color_text_0, null, Typeface.BOLD)
            .addTextSection(" | ", Colors.color_hs_60, null, Typeface.NORMAL)
            .addTextSection(cancelTitle, Colors.color_theme_300, null, Typeface.BOLD)
            .addImageCenter(context, ResUtils.viewToBitmap(TextTools.buildImageRight(context)))
            .showIn(childHolder.tvRatePlanName)

        //房间信息
        childHolder.tvRatePlanInfo.text = entity.buildRateInfo(roomInfo.name)

        //房间标签
        childHolder.flexRatePlanTagContainer.removeAllViews()
        // Tags are added in three passes: tagType 1 tags, then the confirmation tag, then all
        // other tags. The index keeps counting across passes. For example, tag types [1, 3, 1]
        // plus a confirmation name give indices 0 and 1 for the two type-1 tags, 2 for the
        // confirmation tag and 3 for the type-3 tag.
        var tagList = entity.tags ?: arrayListOf()
        tagList = tagList
            .filter { it.tagType == 1 }
            .toMutableList()

        var indexCount = 0
        tagList.forEachIndexed { index, it ->
            indexCount = index + 1
            childHolder.flexRatePlanTagContainer.addView(HsViewTools.buildTag(context, it, index))
        }

        //住客确认类型标签
        val isNeedConfirm = entity.confirmRule != null &&
                entity.confirmRule?.confirmType == 1

        val confirmTypeName = entity.confirmRule?.confirmTypeName
        if (StrJavaUtil.isNotEmpty(confirmTypeName)) {
            childHolder.flexRatePlanTagContainer.addView(HsViewTools.buildTag(context, HotelTagEntity(2, confirmTypeName), indexCount, !isNeedConfirm))
        }

        //优惠标签
        tagList = entity.tags ?: arrayListOf()
        // Reading childCount means the numbering continues correctly whether or not a confirmation
        // tag was added.
        indexCount = childHolder.flexRatePlanTagContainer.childCount
        tagList
            .filter { it.tagType != 1 }
            .forEachIndexed { index, it -> childHolder.flexRatePlanTagContainer.addView(HsViewTools.buildTag(context, it, indexCount + index)) }

        //房间描述
        childHolder.tvRatePlanPriceDesc.text = entity.priceDesc
        childHolder.tvRatePlanPriceDesc.visibility = if (StrJavaUtil.isNotEmpty(entity.priceDesc)) View.VISIBLE else View.GONE

        //来源
        val visible = StrJavaUtil.isNotEmpty(entity.sourcePictureUrl) || StrJavaUtil.isNotEmpty(entity.sourceName)
        childHolder.llRatePlanRource.visibility = if (visible) View.VISIBLE else View.GONE
        XGlide.getDefault().with(context).show(childHolder.ivRatePlanRource, entity.sourcePictureUrl)
        childHolder.ivRatePlanRource.visibility = if (StrJavaUtil.isNotEmpty(entity.sourcePictureUrl)) View.VISIBLE else View.GONE
        childHolder.tvRatePlanRource.text = entity.sourceName

        //房间价格标签
        childHolder.llTagPriceContainer.removeAllViews()
        val priceTagList = arrayListOf<HotelTagPrcieEntity>().apply { addAll(entity.priceInfo?.tags ?: arrayListOf()) }
        if (priceTagList.size > 0) {
            priceTagList
                .filter { StrJavaUtil.isNotEmpty(it.name) }
                .forEachIndexed { index, bean -> childHolder.llTagPriceContainer.addView(HsViewTools.buildHotelTagPrice(context, bean, index)) }
        }
        // Must be read after the container is refilled. It decides below whether an absent night
        // price keeps its space.
        val hasHotelTagPriceChildren = childHolder.llTagPriceContainer.childCount > 0

        //房间价格
        val currentPrice = entity.priceInfo?.displayPrice ?: .0
        childHolder.tvRatePlanCurrency.text = SPUtil.getCurrencySymbol()
        childHolder.tvRatePlanPrice.text = StrJavaUtil.doubleToStr(currentPrice)
        val originalPrice = entity.priceInfo?.displayOriginPrice ?: .0
        childHolder.tvRatePlanOriginPrice.text = HsUtil.showPriceToStr(originalPrice)
        childHolder.tvRatePlanOriginPrice.paint.flags = childHolder.tvRatePlanOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        childHolder.tvRatePlanOriginPrice.visibility = if (originalPrice > 0) View.VISIBLE else View.GONE

        //房间夜间价格
        val totalPrice = entity.priceInfo?.totalPrice ?:.0
        // With no night total, the view becomes INVISIBLE when price tags exist (it keeps its
        // space) and GONE otherwise.
        childHolder.flexRatePlanNightPrice.visibility =
            if (totalPrice > 0 && (isIntl || nights > 1 || roomNumber > 1)) View.VISIBLE
            else if (hasHotelTagPriceChildren) View.INVISIBLE
            else View.GONE
        childHolder.tvRatePlanNight.visibility = if (nights > 1 || roomNumber > 1) View.VISIBLE else View.GONE
        childHolder.tvRatePlanNight.text = ResJavaUtils.getStrXX(com.base.app.core.R.string.RoomNightPrice_x_x, roomNumber.toString(), nights.toString())
        TextSpanTools.create()
            .addSection(ResJavaUtils.getStr(if (isIntl) com.base.app.core.R.string.TotalPriceIncludingTax_1 else com.base.app.core.R.string.TotalPrice))
            .addSection(" ${HsUtil.showPriceToStr(totalPrice)}")
            .setStyleSection(HsUtil.showPriceToStr(totalPrice), Typeface.BOLD)
            .showIn(childHolder.tvRatePlanTotalPrice)

        //查看更多
        childHolder.llRatePlanMore.visibility = if (
            roomInfo.ratePlanCount > 3 &&
            childPosition == childList[groupPosition].size - 1) View.VISIBLE
        else View.GONE
        // The label and the arrow rotation (-90 or 90) both follow roomInfo.isMore.
        childHolder.tvRatePlanMore.text = ResJavaUtils.getStr(if (roomInfo.isMore) com.base.app.core.R.string.PackUp else com.base.app.core.R.string.CheckRemainRoomType)
        childHolder.ivRatePlanMore.rotation = if (roomInfo.isMore) -90f else 90f
        childHolder.llRatePlanMore.setOnClickListener {
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener

            // Swaps in the list from getRatePlanList with the flag opposite to isMore, then
            // redraws the whole list so the child counts update.
            childList[groupPosition] = roomInfo.getRatePlanList(!roomInfo.isMore)
            this.notifyDataSetChanged()
        }

        //预订按钮
        val isSale = entity.isSale

        // paymentType 1 is pay at the hotel, 3 is guarantee, and any other value, null included,
        // shows online payment.
        if(entity.paymentType == 1){
            //1=住店付
            childHolder.tvRatePlanBookType.text = ResJavaUtils.getStr(com.base.app.core.R.string.PayAtTheStore)
        } else if(entity.paymentType == 3){
            //3=担保付
            childHolder.tvRatePlanBookType.text = ResJavaUtils.getStr(com.base.app.core.R.string.Guarantee_1)
        } else{
            //其他 线上支付
            childHolder.tvRatePlanBookType.text = ResJavaUtils.getStr(com.base.app.core.R.string.OnlinePayment_1)
        }

        childHolder.llRatePlanMask.visibility = if (isSale) View.GONE else View.VISIBLE
        childHolder.clRatePlanPrice.visibility = if (isSale && currentPrice > 0) View.VISIBLE else View.GONE
        childHolder.tvRatePlanSellOut.visibility = if (isSale) View.GONE else View.VISIBLE

        // The remaining-rooms note appears only for counts 1 through 8. Both 0 and 9 hide it.
        childHolder.tvRatePlanRemaining.visibility =
            if ((1..8).contains(entity.remainingCount)) View.VISIBLE else View.GONE
        childHolder.tvRatePlanRemaining.text = ResJavaUtils.getIntX(com.base.app.core.R.string.RemainRoom_x, entity.remainingCount)

        (childHolder.llRatePlanBook.layoutParams as ConstraintLayout.LayoutParams).run {
            val targetMargin =
                if (childHolder.tvRatePlanRemaining.visibility == View.VISIBLE) SizeJavaUtils.dp2px(12f) else 0
            if (topMargin != targetMargin) {
                topMargin = targetMargin
                childHolder.llRatePlanBook.layoutParams = this
            }
        }
        // Booking is reported only for plans on sale, with the same double-tap filter.
        childHolder.llRatePlanBook.setOnClickListener {
            if (isSale && clickListener != null) {
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener

                clickListener?.click(HotelExpandableType.BookRoom, roomInfo, entity, -1)
            }
        }
        //点击事件
        childHolder.clItemContainer.setOnClickListener {
            if (!isSale || clickListener == null) return@setOnClickListener
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener

            clickListener?.click(HotelExpandableType.ShowBookRoom, roomInfo, entity, -1)
        }
    }

    /**
     * 子列表项是否可选中
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * isInfoShow picks a 12dp top margin over 4dp. The anchor and the margin are written and a
     * layout is requested only when at least one of them differs.
     */
    private fun updateLayoutParams(
        childHolder: ChildHolder,
        targetViewId: Int,
        isInfoShow: Boolean = false
    ) {
        val layoutParams = childHolder.llInfoShow.layoutParams as ConstraintLayout.LayoutParams
        // 检查是否需要更新
        var isChanged = false

        val targetMargin = SizeJavaUtils.dp2px(if (isInfoShow) 12f else 4f)
        // 更新 topToBottom
        if (layoutParams.topToBottom != targetViewId) {
            layoutParams.topToBottom = targetViewId
            isChanged = true
        }

        // 更新 topMargin
        if (layoutParams.topMargin != targetMargin) {
            layoutParams.topMargin = targetMargin
            isChanged = true
        }

        // 如果需要更新，则重新设置布局参数
        if (isChanged) {
            childHolder.llInfoShow.layoutParams = layoutParams
            childHolder.llInfoShow.requestLayout()
        }
    }

    /**
     * 动态调整布局，确定最佳的显示方案并更新布局
     */
    private fun adjustPriceLayout(
        childHolder: ChildHolder,
        listener: ((targetViewId: Int, isInfoShow: Boolean) -> Unit)? = null
    ) {
        val containerWidth = childHolder.clItemContainer.width
        // A zero width means the row has not been laid out yet. Returning leaves the cache at -1
        // for a later bind.
        if (containerWidth <= 0) return

        // 以llInfoShow为参考大小
        val areaWidth = childHolder.llInfoShow.width
        val priceWidth = childHolder.llRatePlanPrice.width
        // The space llInfoShow has beyond the price block is added to every price view's width.
        // For example, llInfoShow 300 and llRatePlanPrice 120 give a buffer of 180, so a 100-pixel
        // price block is counted as 280.
        val bufferWidth =  areaWidth - priceWidth

        val priceViews = mutableListOf<ViewBean>()

        // 是否需要增大llInfoShow的顶部间距
        var isInfoShow = false

        // GONE means not on sale or a price of 0, so only the sold-out label is measured.
        if (childHolder.clRatePlanPrice.visibility == View.GONE) {
            priceViews.add(ViewBean(childHolder.tvRatePlanSellOut, childHolder.tvRatePlanSellOut.width))
        } else {
            // 是否有标签
            val hasTagPriceChildren = childHolder.llTagPriceContainer.childCount > 0
            // 是否显示剩余房间数量
            val hasRemainingRoomVisible = childHolder.tvRatePlanRemaining.visibility == View.VISIBLE

            // 当没有标签和有剩余房间信息时，llInfoShow：描述 + 按钮
            if (!hasTagPriceChildren && hasRemainingRoomVisible) {
                isInfoShow = true
            }

            // 有标签或有剩余房间信息时的处理
            if (hasTagPriceChildren || hasRemainingRoomVisible) {
                priceViews.add(ViewBean(childHolder.llTagPriceContainer, childHolder.llTagPriceContainer.width + bufferWidth))
            }

            // 房间价格、房间夜间总价格
            priceViews.add(ViewBean(childHolder.flexRatePlanPrice, childHolder.flexRatePlanPrice.width + bufferWidth))
            priceViews.add(ViewBean(childHolder.flexRatePlanNightTotalPrice, childHolder.flexRatePlanNightTotalPrice.width + bufferWidth))
        }

        val isTagLayoutLineBreak = isFlexboxLayoutLineBreak(childHolder.flexRatePlanTagContainer)

        // 组件
        val leftViews = mutableListOf<Pair<View, Int>>()
        leftViews.add(Pair(childHolder.tvRatePlanInfo, childHolder.tvRatePlanInfo.measuredWidth))
        leftViews.add(Pair(childHolder.flexRatePlanTagContainer, if(isTagLayoutLineBreak) containerWidth else childHolder.flexRatePlanTagContainer.measuredWidth))
        leftViews.add(Pair(childHolder.tvRatePlanPriceDesc, childHolder.tvRatePlanPriceDesc.measuredWidth))

        // 确定目标视图ID
        val targetViewId = HsViewTools.findTargetViewId(containerWidth, leftViews, priceViews, childHolder.tvRatePlanName.id)
        listener?.invoke(targetViewId, isInfoShow)
    }

    /**
     * Resets the cached layout choices on the new data and collapses every group's rate-plan list
     * before redrawing.
     */
    fun updateList(roomList: MutableList<HotelRoomInfoEntity>?, queryHotel: HotelQueryDetailsEntity) {
        initData(roomList, queryHotel)
        this.notifyDataSetChanged()
    }

    /**
     * Holds the group row's views, looked up once per inflated row. boundEntity records the room
     * last bound, so a posted measurement can tell when the row now shows another room.
     */
    private class GroupHolder(item: View) {
        /**组件 */
        var llGroupContainer: LinearLayout = item.findViewById(R.id.ll_group_container)
        var slContainer: ShadowLayout = item.findViewById(R.id.sl_container)
        var clGroupContainer: ConstraintLayout = item.findViewById(R.id.cl_group_container)
        val vTopLine = item.findViewById<View>(R.id.v_top_line)
        val flRoomImg = item.findViewById<FrameLayout>(R.id.fl_room_img)
        val ivRoom = item.findViewById<ImageView>(R.id.iv_room)
        val tvRoomImgCount = item.findViewById<TextView>(R.id.tv_room_img_count)
        val rlArrow = item.findViewById<RelativeLayout>(R.id.rl_arrow)
        val ivArrow = item.findViewById<ImageView>(R.id.iv_arrow)
        val clRightView = item.findViewById<ConstraintLayout>(R.id.cl_right_view)
        val llRoomName = item.findViewById<LinearLayout>(R.id.ll_room_name)
        val tvRoomName = item.findViewById<TextView>(R.id.tv_room_name)
        val tvRoomInfo = item.findViewById<TextView>(R.id.tv_room_info)
        val flexRoomTagContainer = item.findViewById<FlexboxLayout>(R.id.flex_room_tag_container)

        val llInfoShow = item.findViewById<LinearLayout>(R.id.ll_info_show)
        val llRoomPriceContainer = item.findViewById<LinearLayout>(R.id.ll_room_price_container)
        val llTagPriceContainer = item.findViewById<LinearLayout>(R.id.ll_room_tag_price_container)
        val flRoomPrice = item.findViewById<FlexboxLayout>(R.id.fl_room_price)
        val tvCurrency = item.findViewById<TextView>(R.id.tv_currency)
        val tvRoomOriginPrice = item.findViewById<TextView>(R.id.tv_room_origin_price)
        val tvRoomPrice = item.findViewById<TextView>(R.id.tv_room_price)
        val flRoomNightPrice = item.findViewById<FlexboxLayout>(R.id.fl_room_night_price)
        val tvRoomNight = item.findViewById<TextView>(R.id.tv_room_night)
        val tvRoomTotalPrice = item.findViewById<TextView>(R.id.tv_room_total_price)
        val tvSellOut = item.findViewById<TextView>(R.id.tv_sell_out)
        val llMask = item.findViewById<LinearLayout>(R.id.ll_mask)
        var boundEntity: HotelRoomInfoEntity? = null
    }

    /**
     * Holds the rate-plan row's views. Both flexRatePlanNightTotalPrice and flexRatePlanNightPrice
     * look up R.id.flex_rate_plan_night_price and so refer to the same view. boundEntity serves
     * the same recycling check as in GroupHolder.
     */
    private class ChildHolder(item: View) {
        /**组件 */
        var llChildItem: LinearLayout = item.findViewById(R.id.ll_child_item)
        var clItemContainer : ConstraintLayout = item.findViewById(R.id.cl_item_container)
        var llInfoShow: LinearLayout = item.findViewById(R.id.ll_info_show)

        val vRoomLine = item.findViewById<View>(R.id.v_room_line)
        val tvRatePlanName = item.findViewById<TextView>(R.id.tv_rate_plan_name)
        val tvRatePlanInfo = item.findViewById<TextView>(R.id.tv_rate_plan_info)
        val flexRatePlanTagContainer = item.findViewById<FlexboxLayout>(R.id.flex_rate_plan_tag_container)
        val tvRatePlanPriceDesc = item.findViewById<TextView>(R.id.tv_rate_plan_price_desc)
        val llRatePlanRource = item.findViewById<LinearLayout>(R.id.ll_rource)
        val ivRatePlanRource = item.findViewById<ImageView>(R.id.iv_rource)
        val tvRatePlanRource = item.findViewById<TextView>(R.id.tv_rource)

        val clRatePlanPrice = item.findViewById<ConstraintLayout>(R.id.cl_rate_plan_price)
        val llRatePlanPrice = item.findViewById<LinearLayout>(R.id.ll_rate_plan_price)
        val flexRatePlanPrice = item.findViewById<FlexboxLayout>(R.id.flex_rate_plan_price)
        /** 夜间价格合并布局 */
        val flexRatePlanNightTotalPrice = item.findViewById<FlexboxLayout>(R.id.flex_rate_plan_night_price)
        val tvRatePlanOriginPrice = item.findViewById<TextView>(R.id.tv_rate_plan_origin_price)
        val tvRatePlanCurrency = item.findViewById<TextView>(R.id.tv_rate_plan_currency)
        val tvRatePlanPrice = item.findViewById<TextView>(R.id.tv_rate_plan_price)
        val llTagPriceContainer = item.findViewById<LinearLayout>(R.id.ll_tag_price_container)

        //这个是nightPrice
        val flexRatePlanNightPrice = item.findViewById<FlexboxLayout>(R.id.flex_rate_plan_night_price)

        val tvRatePlanNight = item.findViewById<TextView>(R.id.tv_rate_plan_night)
        val tvRatePlanTotalPrice = item.findViewById<TextView>(R.id.tv_rate_plan_total_price)
        val tvRatePlanRemaining = item.findViewById<TextView>(R.id.tv_rate_plan_remaining)

        /** 预付类型 */
        val tvRatePlanBookType = item.findViewById<TextView>(R.id.tv_rate_plan_book_type)

        val llRatePlanBook = item.findViewById<LinearLayout>(R.id.ll_book_btn)

        val tvRatePlanSellOut = item.findViewById<TextView>(R.id.tv_rate_plan_sell_out)
        val llRatePlanMask = item.findViewById<LinearLayout>(R.id.ll_mask)

        val llRatePlanMore = item.findViewById<LinearLayout>(R.id.ll_rate_plan_more)
        val tvRatePlanMore = item.findViewById<TextView>(R.id.tv_rate_plan_more)
        val ivRatePlanMore = item.findViewById<ImageView>(R.id.iv_rate_plan_more)
        var boundEntity: HotelRoomRatePlanEntity? = null
    }
}
