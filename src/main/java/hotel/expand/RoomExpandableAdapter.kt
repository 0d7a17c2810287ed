/*
 * Adapts a list of hotel rooms for BaseExpandableListAdapter: each group is a room and each child
 * is one of that room's rate plans, taken from a plan list kept at the same position. Data comes
 * in through the constructor or updateData, and both go through bindData, which also clears the
 * anchor ids cached on every room and plan. getGroupView and getChildView recycle rows through
 * GroupHolder and ChildHolder and fill them with bindGroup or bindChild. They then post a
 * measuring pass that asks HsPriceViewFactory.findOverflowViewId which view infoShow should sit
 * under, and cache the answer on the entity so that later binds apply it at once. Room image, book
 * button and plan row taps are debounced and reported through listener, while the more row swaps
 * the group's plan list.
 */
package hotel.expand

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.base.app.core.R.mipmap
import com.base.app.core.R.string
import com.base.app.core.model.entity.ViewBean
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomInfoEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomRatePlanEntity
import com.base.app.core.model.entity.hotel.other.HotelTagEntity
import com.base.app.core.model.entity.hotel.price.HotelTagPrcieEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.HsViewTools
import com.base.app.core.util.TravelUtils
import com.custom.util.ClickDebouncer
import com.custom.util.UiUtils
import com.custom.widget.R.color
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.AppPreferences
import com.lihang.ShadowLayout
import com.module.unit.melvelin.R
import app.image.GlideImageLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.richtext.StarRatingViews
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * The Activity is used for inflating, image loading and colors. roomList may be null and is then
 * treated as empty, while queryHotel supplies the international flag, nights, room count and
 * travel type.
 */
class RoomExpandableAdapter(
        private val context: Activity,
        roomList: List<HotelRoomInfoEntity>?,
        queryHotel: HotelQueryDetailsEntity
) : BaseExpandableListAdapter(), CoroutineScope {

    /**
     * type is 0 for a room image tap, 1 for the book button and 2 for a plan row tap; plan is null
     * only for type 0, and every call in this adapter passes -1 as index.
     */
    fun interface OnRoomActionListener {
        fun onRoomAction(
                type: Int,
                room: HotelRoomInfoEntity,
                plan: HotelRoomRatePlanEntity?,
                index: Int
        )
    }

    /**
     * Holds its own copy of the rooms; group positions index both this list and ratePlanLists, so
     * bindData always rebuilds the two together.
     */
    private val roomList = mutableListOf<HotelRoomInfoEntity>()
    /**
     * One visible plan list per room, at the same position as the room; onMoreClick can replace a
     * single entry, so its size may differ from the room's ratePlanCount.
     */
    private val ratePlanLists = mutableListOf<List<HotelRoomRatePlanEntity>>()
    private var isIntl = false
    private var nights = 0
    private var roomNumber = 0

    /**
     * Set once in init and not recomputed by updateData; it decides whether the book button is
     * visible and whether the remaining-rooms hint may show.
     */
    private val canBook: Boolean

    var listener: OnRoomActionListener? = null


    init {
        bindData(roomList, queryHotel)
        // Passes 11 for international queries and 2 otherwise, together with the travel type, to
        // PermissionsManage.canBook.
        val tripType = if (queryHotel.isIntl) 11 else 2
        canBook = PermissionsManage.canBook(tripType, queryHotel.travelType)
    }


    private fun bindData(roomList: List<HotelRoomInfoEntity>?, details: HotelQueryDetailsEntity) {

        isIntl = details.isIntl
        nights = details.nights
        roomNumber = details.roomNumber
        this.roomList.clear()
        this.roomList.addAll(roomList ?: mutableListOf())
        // Clears the anchor id and padding flag left by earlier measuring passes, so objects
        // passed in again are measured afresh instead of reusing anchors computed for old row
        // contents.
        this.roomList.forEach { room: HotelRoomInfoEntity ->
            room.cachedTargetViewId = View.NO_ID
            room.ratePlans?.forEach { plan ->
                plan.cachedTargetViewId = View.NO_ID
                plan.isCachedOffset = false
            }
        }
        this.ratePlanLists.clear()
        // Builds each room's first plan list with getRatePlanList(false) in room order, so
        // ratePlanLists[i] belongs to roomList[i].
        this.roomList.forEach { room: HotelRoomInfoEntity ->
            val plans = room.getRatePlanList(false)
            this.ratePlanLists.add(plans)
        }
    }


    /**
     * Replaces all data and redraws every row; canBook keeps the value computed at construction.
     */
    fun updateData(roomList: List<HotelRoomInfoEntity>?, queryHotel: HotelQueryDetailsEntity) {
        bindData(roomList, queryHotel)
        notifyDataSetChanged()
    }


    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return ratePlanLists[groupPosition][childPosition]
    }

    /**
     * Positions serve as ids, and hasStableIds reports false, so these ids are not stable across
     * updateData.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    @SuppressLint("InflateParams")
    override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup
    ): View {
        val view: View
        val holder: ChildHolder

        // A new row is inflated without a parent; a recycled row reuses the ChildHolder stored in
        // its tag.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.u_hotel_expandadapter_rateplan_item, null)
            holder = ChildHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ChildHolder
        }

        // Content is bound first, so the measuring pass posted below sees this plan's text, tags
        // and visibilities.
        bindChild(holder = holder,
                  groupPosition = groupPosition,
                  childPosition = childPosition,
                  isLastChild = isLastChild)

        val ratePlan = ratePlanLists[groupPosition][childPosition]

        // Recording the plan before posting lets restorePlanOffset see that the row was rebound to
        // another plan before the post ran, and skip it.
        holder.boundPlan = ratePlan
        // Posted to the view's message queue so it runs after this bind, normally once the row has
        // widths; it measures only if nothing is cached for this plan yet.
        holder.itemContainer.post { restorePlanOffset(ratePlan, this, holder) }

        // A plan measured earlier gets its cached anchor and margin at once, so a recycled row
        // does not keep the previous plan's constraint.
        if (ratePlan.cachedTargetViewId != View.NO_ID) {
            updateChildConstraint(holder, ratePlan.cachedTargetViewId, ratePlan.isCachedOffset)
        }

        return view
    }


    override fun getChildrenCount(groupPosition: Int): Int {
        return ratePlanLists[groupPosition].size
    }

    override fun getGroup(groupPosition: Int): Any {
        return roomList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return roomList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    @SuppressLint("InflateParams")
    override fun getGroupView(
            groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        val view: View
        val holder: GroupHolder

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.u_hotel_expandadapter_room_group_item, null)
            holder = GroupHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as GroupHolder
        }

        // Same order as getChildView: bind the content, remember the room, post a measuring pass,
        // and apply any cached anchor right away.
        bindGroup(holder = holder,
                  groupPosition = groupPosition,
                  isExpanded = isExpanded)

        val room = roomList[groupPosition]

        holder.boundRoom = room
        // Skipped inside restoreRoomOffset when the row now shows a different room or this room
        // already has a cached anchor.
        holder.rightView.post { restoreRoomOffset(room, this, holder) }

        if (room.cachedTargetViewId != View.NO_ID) {
            updateGroupConstraint(holder, room.cachedTargetViewId)
        }

        return view
    }


    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Only defers to the base class; expansion state reaches this adapter as isExpanded in
     * getGroupView.
     */
    override fun onGroupExpanded(groupPosition: Int) {
        super.onGroupExpanded(groupPosition)
    }


    /**
     * Called from bindGroup and RoomImageLayoutListener; a null or empty url loads the placeholder
     * resource itself, with the same 3 rounded corners.
     */
    internal fun loadImage(imageView: ImageView, url: String?) {
        if (StringUtils.isNotEmpty(url)) {
            GlideImageLoader.getInstance().withContext(context).roundAllCorners(3)
                    .placeholder(mipmap.hotel_error_hs).loadUrl(imageView, url)

        } else {
            GlideImageLoader.getInstance().withContext(context).roundAllCorners(3).placeholder(mipmap.hotel_error_hs).loadResId(imageView, mipmap.hotel_error_hs)
        }
    }


    // Whether the flexbox children run onto more than one row
    private fun isWrapped(view: FlexboxLayout): Boolean {
        val childCount: Int = view.childCount
        // Fewer than two children cannot span two rows.
        if (childCount < 2) {
            return false
        }
        var previousTop: Float = view.getChildAt(0).y
        for (i in 1 until childCount) {
            val top = view.getChildAt(i).y
            // Each child's y is compared with the one before it, with 1 px of slack: for tops 0,
            // 0.5 and 24 the third gives 24 > 0.5 + 1, so the flexbox counts as wrapped.
            if (top > previousTop + 1) {
                return true
            }
            previousTop = top
        }
        return false
    }


    // ───────────────────────────── group layout ────────────────────────────

    fun layoutGroupTags(holder: GroupHolder, onLayoutCallback: ((targetViewId: Int) -> Unit)? = null) {
        // Measures the group's right column and passes to onLayoutCallback the id that infoShow
        // should be placed under.
        val currentRightWidth = holder.rightView.width
        // At zero width the callback is never called and nothing is cached, so the next
        // getGroupView posts another attempt.
        if (currentRightWidth > 0) {
            val usedTags = mutableListOf<ViewBean>()

            // A sold-out room, whose price container is GONE, counts only the sold-out label;
            // otherwise the price tags if any, plus both price rows, are counted.
            if (holder.roomPriceContainer.visibility == View.GONE) {
                usedTags.add(ViewBean(holder.sellOut, holder.sellOut.width))
            } else {
                if (holder.roomTagPriceContainer.childCount > 0) {
                    usedTags.add(ViewBean(holder.roomTagPriceContainer, holder.roomTagPriceContainer.width))
                }
                usedTags.add(ViewBean(holder.roomPriceFlex, holder.roomPriceFlex.width))
                usedTags.add(ViewBean(holder.roomNightPriceFlex, holder.roomNightPriceFlex.width))
            }

            // When the room tags wrap onto more rows, the tag row is given the full right width
            // instead of its own measured width.
            val isWrapped = isWrapped(holder.roomTagContainer)
            val container = listOf(
                    Pair(holder.roomInfo, holder.roomInfo.measuredWidth),
                    Pair(holder.roomTagContainer, if (isWrapped) currentRightWidth else holder.roomTagContainer.measuredWidth)
                                  )

            // Passes the right width, the stacked info views, the price-side views and
            // roomNameLayout's id; the returned id goes to the callback unchanged.
            val result = HsPriceViewFactory.findOverflowViewId(currentRightWidth, container, usedTags,
                                                      holder.roomNameLayout.id)
            onLayoutCallback?.invoke(result)
        }
    }


    // Computes the anchor view once after layout and caches it on the room
    private fun restoreRoomOffset(room: HotelRoomInfoEntity, adapter: RoomExpandableAdapter, holder: GroupHolder) {
        // Measures only once per room; later binds reuse the cached id. A view rebound to another
        // room before this ran measures that room instead.
        if (holder.boundRoom !== room || room.cachedTargetViewId != View.NO_ID) return
        adapter.layoutGroupTags(holder) { targetViewId ->
            applyRoomOffset(room, adapter, holder, targetViewId)
        }
    }

    private fun applyRoomOffset(room: HotelRoomInfoEntity, adapter: RoomExpandableAdapter, holder: GroupHolder, targetViewId: Int) {
        // Cached before applying, so each later getGroupView for this room applies the id directly
        // without measuring, until bindData clears it.
        room.cachedTargetViewId = targetViewId
        adapter.updateGroupConstraint(holder, targetViewId)
    }

    fun updateGroupConstraint(holder: GroupHolder, targetViewId: Int) {
        // The cast needs infoShow's parent to be a ConstraintLayout.
        val lp = holder.infoShow.layoutParams as ConstraintLayout.LayoutParams
        // Params are written only when the anchor changes, so binding an unchanged row does not
        // request a new layout.
        if (lp.topToBottom != targetViewId) {
            lp.topToBottom = targetViewId
            holder.infoShow.layoutParams = lp
            holder.infoShow.requestLayout()
        }
    }


    // ───────────────────────────── child layout ────────────────────────────

    fun layoutChildTags(holder: ChildHolder, onLayoutCallback: ((targetViewId: Int, isPadding: Boolean) -> Unit)? = null) {
        // Same measuring pass for a plan row, using itemContainer's width; it also reports whether
        // infoShow needs the larger top margin.
        val currentRightWidth = holder.itemContainer.width
        if (currentRightWidth > 0) {
            // Width of infoShow beyond the price container, added to each price view's width
            // below: for infoShow 300 px and a 120 px container, each price view is charged 180 px
            // extra.
            val availableForTags = holder.infoShow.width - holder.ratePlanPriceContainer.width
            val usedTags = mutableListOf<ViewBean>()

            // bindChild hides ratePlanPriceLayout when the plan is not on sale or its price is 0,
            // and both cases are treated here as out of stock.
            val isOutOfStock = holder.ratePlanPriceLayout.visibility == View.GONE
            var isPadding = false

            if (isOutOfStock) {
                usedTags.add(ViewBean(holder.sellOut, holder.sellOut.width))
            } else {
                val hasPriceTags = holder.priceTagContainer.childCount > 0
                val hasRemaining = holder.ratePlanRemaining.visibility == View.VISIBLE

                // True only when the remaining-rooms hint shows without price tags; with price
                // tags present it is false whether or not the hint shows.
                isPadding = !hasPriceTags && hasRemaining

                // The tag container is counted even when empty if the remaining hint is visible.
                if (hasPriceTags || hasRemaining) {
                    usedTags.add(ViewBean(holder.priceTagContainer, holder.priceTagContainer.width + availableForTags))
                }
                usedTags.add(ViewBean(holder.ratePlanPriceFlex, holder.ratePlanPriceFlex.width + availableForTags))
                usedTags.add(ViewBean(holder.ratePlanNightPriceFlex, holder.ratePlanNightPriceFlex.width + availableForTags))
            }

            // As for groups, a wrapped tag row is given the full width; the price description is
            // stacked as a third info view.
            val isTagWrapped = isWrapped(holder.ratePlanTagContainer)
            val container = listOf(
                    Pair(holder.ratePlanInfo, holder.ratePlanInfo.measuredWidth),
                    Pair(holder.ratePlanTagContainer, if (isTagWrapped) currentRightWidth else holder.ratePlanTagContainer.measuredWidth),
                    Pair(holder.ratePlanPriceDesc, holder.ratePlanPriceDesc.measuredWidth)
                                  )

            // ratePlanName's id is passed where the group pass passes roomNameLayout's.
            val result = HsPriceViewFactory.findOverflowViewId(currentRightWidth, container, usedTags,
                                                      holder.ratePlanName.id)

            onLayoutCallback?.invoke(result, isPadding)
        }
    }

    // Computes the anchor view once after layout and caches it on the rate plan
    private fun restorePlanOffset(plan: HotelRoomRatePlanEntity, adapter: RoomExpandableAdapter, holder: ChildHolder) {
        // Measures only once per plan; the anchor and padding flag are cached together. A view
        // rebound to another plan before this ran measures that plan instead.
        if (holder.boundPlan !== plan || plan.cachedTargetViewId != View.NO_ID) return
        // The anchor and padding flag come back together from one measurement and are cached as a
        // pair.
        adapter.layoutChildTags(holder) { targetViewId, isPadding ->
            applyPlanOffset(plan, adapter, holder, targetViewId, isPadding)
        }
    }

    private fun applyPlanOffset(plan: HotelRoomRatePlanEntity, adapter: RoomExpandableAdapter, holder: ChildHolder, targetViewId: Int, isPadding: Boolean) {
        // Storing both lets getChildView reapply the same anchor and margin on later binds.
        plan.cachedTargetViewId = targetViewId
        plan.isCachedOffset = isPadding
        adapter.updateChildConstraint(holder, targetViewId, isPadding)
    }

    fun updateChildConstraint(holder: ChildHolder, targetViewId: Int, isPadding: Boolean) {
        val lp = holder.infoShow.layoutParams as ConstraintLayout.LayoutParams
        // 12 dp with padding and 4 dp without, in pixels; both the anchor and the margin are
        // compared, so a change in either causes a single relayout.
        val targetMargin = DensityUtils.dpToPx(if (isPadding) 12f else 4f)

        if (lp.topToBottom != targetViewId || lp.topMargin != targetMargin) {
            lp.topToBottom = targetViewId
            lp.topMargin = targetMargin
            holder.infoShow.layoutParams = lp
            holder.infoShow.requestLayout()
        }
    }


    // ───────────────────────────── group ────────────────────────────


    fun bindGroup(holder: GroupHolder, groupPosition: Int, isExpanded: Boolean) {
        // Fills a room row; it runs on every getGroupView, so each view state is set explicitly
        // for recycled rows.
        val room = roomList[groupPosition]

        // A room with no plans is drawn collapsed even when the list reports it expanded.
        val shouldExpand = isExpanded && room.ratePlanCount > 0

        holder.groupContainer.isActivated = shouldExpand
        holder.shadowContainer.setShadowHiddenBottom(!shouldExpand)

        // The stroke is color_shadow_2 when expanded and white otherwise, always 0.5 dp wide.
        val bgColor = ContextCompat.getColor(context, if (shouldExpand) color.color_shadow_2 else color.white)
        val shadowWidth = DensityUtils.dpToPx(0.5f)
        holder.shadowContainer.setStrokeColor(bgColor)
        holder.shadowContainer.setStrokeWidth(shadowWidth)

        // Only the first group shows the top line.
        holder.topLine.visibility = if (groupPosition == 0) View.VISIBLE else View.GONE
        holder.arrowIcon.rotation = if (shouldExpand) 180f else 0f
        // INVISIBLE rather than GONE keeps the arrow's space for rooms without plans.
        holder.arrowLayout.visibility = if (room.ratePlanCount > 0) View.VISIBLE else View.INVISIBLE


        loadImage(holder.roomImage, room.imageUrl)

        // A null imageList counts as 0 images, which hides both the count and its frame.
        val imageSize = room.imageList?.size ?: 0

        holder.roomImageCount.text = imageSize.toString()
        holder.roomImageCount.visibility = if (imageSize > 0) View.VISIBLE else View.GONE
        holder.roomImageFrame.visibility = if (imageSize > 0) View.VISIBLE else View.GONE


        holder.roomName.text = room.name
        TextSpanFactory.newBuilder(room.roomInfo).applyTo(holder.roomInfo)


        // Recycled rows still hold the previous room's tags, so they are removed before adding
        // this room's.
        holder.roomTagContainer.removeAllViews()
        room.tags?.forEachIndexed { index, tag ->
            val view = HsPriceViewFactory.createHotelTagTypeOneView(context, tag.name, index)
            holder.roomTagContainer.addView(view)
        }


        holder.roomTagPriceContainer.removeAllViews()
        // Null price info or tags become an empty list; tags with empty names are dropped, and
        // index counts only the kept ones.
        val tags: List<HotelTagPrcieEntity> = room.priceInfo?.tags ?: mutableListOf()
        if (tags.size > 0) {
            tags.filter { StringUtils.isNotEmpty(it.name) }
                .forEachIndexed { index, tag: HotelTagPrcieEntity ->
                    val view = HsPriceViewFactory.createHotelTagPriceView(context, tag, index)
                    holder.roomTagPriceContainer.addView(view)
                }
        }


        // A missing price becomes 0.0, which hides the price container below.
        val currentPrice: Double = room.priceInfo?.displayPrice ?: 0.0
        holder.currency.text = AppPreferences.getCurrencySymbol()
        holder.roomPrice.text = StringUtils.formatMoney(currentPrice)

        val currentOriginPrice: Double = room.priceInfo?.displayOriginPrice ?: 0.0
        holder.roomOriginPrice.text = TravelUtils.formatPrice(currentOriginPrice)
        // OR keeps the strike-through flag set once however often the row is rebound.
        holder.roomOriginPrice.paint.flags = holder.roomOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.roomOriginPrice.visibility = if (currentOriginPrice > 0) View.VISIBLE else View.GONE

        val totalPrice: Double = room.priceInfo?.totalPrice ?: 0.0
        // Needs a positive total and an international query, several nights or several rooms: a
        // domestic 1-night, 1-room stay hides it even with a total, while 2 nights show it.
        holder.roomNightPriceFlex.visibility =
                if (totalPrice > 0 && (isIntl || nights > 1 || roomNumber > 1)) View.VISIBLE
                else View.GONE

        // Uses the nights or rooms rule without the international case; its text is filled even
        // when hidden.
        holder.roomNight.visibility = if (nights > 1 || roomNumber > 1) View.VISIBLE else View.GONE
        holder.roomNight.text = ResourceHelper.formatResWithTwoStrings(string.RoomNightPrice_x_x,
                                                                       roomNumber.toString(),
                                                                       nights.toString())
        TextSpanFactory.newBuilder()
            .appendText(ResourceHelper.getAppString(if (isIntl) string.TotalPriceIncludingTax_1
                        else string.TotalPrice))
            .appendText(" ")
            .appendBoldText(TravelUtils.formatPrice(totalPrice), Typeface.BOLD)
            .applyTo(holder.roomTotalPrice)

        // Image taps report type 0 with no plan and are not limited to rooms on sale.
        holder.roomImage.setOnClickListener {
            onRoomClick(adapter = this, room = room, view = it)
        }


        val isSale = room.isSale

        // A room not on sale shows the mask and sold-out label; the price needs both sale and a
        // price above 0, so a sale room priced 0.0 shows neither.
        holder.mask.visibility = if (isSale) View.GONE else View.VISIBLE
        holder.roomPriceContainer.visibility = if (isSale && currentPrice > 0) View.VISIBLE else View.GONE
        holder.sellOut.visibility = if (isSale) View.GONE else View.VISIBLE

        // Each bind adds a new RoomImageLayoutListener, which reloads the image after the next
        // global layout and then removes itself.
        holder.roomImageFrame.viewTreeObserver.addOnGlobalLayoutListener(
                RoomImageLayoutListener(holder, this, room)
        )


    }


    private fun onPlanBookClick(isSale: Boolean, adapter: RoomExpandableAdapter, room: HotelRoomInfoEntity, plan: HotelRoomRatePlanEntity, @Suppress("unused") view: View) {
        // Only plans on sale react; with no listener or a rapid repeat tap nothing is reported.
        if (isSale && adapter.listener != null && !ClickDebouncer.isRapidClick()) {
            adapter.listener?.onRoomAction(1, room, plan, -1)
        }
    }

    private fun onPlanSelectClick(isSale: Boolean, adapter: RoomExpandableAdapter, room: HotelRoomInfoEntity, plan: HotelRoomRatePlanEntity, @Suppress("unused") view: View) {
        // Same checks as the book button, reported as type 2.
        if (isSale && adapter.listener != null && !ClickDebouncer.isRapidClick()) {
            adapter.listener?.onRoomAction(2, room, plan, -1)
        }
    }

    private fun onRoomClick(adapter: RoomExpandableAdapter, room: HotelRoomInfoEntity, @Suppress("unused") view: View) {
        // No sale check here, so sold-out rooms still report image taps.
        if (adapter.listener != null && !ClickDebouncer.isRapidClick()) {
            adapter.listener?.onRoomAction(0, room, null, -1)
        }
    }

    private fun onMoreClick(adapter: RoomExpandableAdapter, groupPosition: Int, room: HotelRoomInfoEntity, @Suppress("unused") view: View) {
        // Rapid repeat taps are ignored before the list is touched.
        if (ClickDebouncer.isRapidClick()) return
        // Replaces only this group's list with getRatePlanList(!room.isMore) and redraws all rows;
        // this method does not set room.isMore itself.
        adapter.ratePlanLists[groupPosition] = room.getRatePlanList(!room.isMore)
        adapter.notifyDataSetChanged()
    }


    // ───────────────────────────── child ────────────────────────────

    fun bindChild(
            holder: ChildHolder, groupPosition: Int, childPosition: Int, isLastChild: Boolean
                         ) {
        // The activated state marks the last plan in the group.
        holder.childItem.isActivated = isLastChild

        val room = roomList[groupPosition]
        val plan: HotelRoomRatePlanEntity = ratePlanLists[groupPosition][childPosition]

        // The divider appears from the second plan on.
        holder.roomLine.visibility = if (childPosition > 0) View.VISIBLE else View.GONE

        // When the cancel policy must be fetched, a fixed prompt string replaces the rule title;
        // otherwise the title may be null.
        val cancelRuleTitle = if (plan.cancelRuleV2 != null && plan.cancelRuleV2!!.isNeedGetCancelPolicy) {
            ResourceHelper.getAppString(string.CheckTheCancellationRules)
        } else {
            plan.cancelRuleV2?.cancelRuleTitle
        }
        // Breakfast text, a separator, the cancel title, then an info icon drawn to a bitmap and
        // centered in the line.
        TextSpanFactory.newBuilder()
            .appendStyledText(plan.breadFastDesc, ColorTokens.brownDark, null, Typeface.BOLD)
            .appendStyledText(" | ", ColorTokens.orangeDeep, null, 0)
            .appendStyledText(cancelRuleTitle, ColorTokens.redDeep, null, Typeface.BOLD)
            .appendCenteredImage(context, UiUtils.drawViewToBitmap(StarRatingViews.createInfoIcon(context)))
            .applyTo(holder.ratePlanName)


        holder.ratePlanInfo.text = plan.buildRateInfo(room.name)

        // Tags go in three steps: type-1 tags, then a confirm tag when it has a name, then all
        // others, each index following the current child count. Two type-1 tags plus a confirm
        // name give the confirm tag index 2 and the next tag index 3.
        holder.ratePlanTagContainer.removeAllViews()
        val planTags: List<HotelTagEntity> = plan.tags ?: mutableListOf()
        val tag1: List<HotelTagEntity> = planTags.filter { it.tagType == 1 }
        tag1.forEachIndexed { index, tag: HotelTagEntity ->
            holder.ratePlanTagContainer.addView(HsViewTools.buildTag(context, tag, index))
        }

        // True only for confirmType 1; its negation is passed to createHotelTagTypeTwoView.
        val hasConfirmTag = plan.confirmRule != null && plan.confirmRule?.confirmType == 1
        val confirmTypeName = plan.confirmRule?.confirmTypeName
        if (StringUtils.isNotEmpty(confirmTypeName)) {
            val size = holder.ratePlanTagContainer.childCount
            holder.ratePlanTagContainer.addView(
                    HsPriceViewFactory.createHotelTagTypeTwoView(context, HotelTagEntity(2, confirmTypeName), size, !hasConfirmTag)
                                               )
        }

        val size = holder.ratePlanTagContainer.childCount
        val tag2 = planTags.filter { it.tagType != 1 }
        tag2.forEachIndexed { index, tag: HotelTagEntity ->
            holder.ratePlanTagContainer.addView(HsViewTools.buildTag(context, tag, size + index))
        }


        holder.ratePlanPriceDesc.text = plan.priceDesc
        holder.ratePlanPriceDesc.visibility = if (StringUtils.isNotEmpty(plan.priceDesc)) View.VISIBLE else View.GONE

        // The source block hides only when both the picture url and the name are empty.
        val isHideSourceLayout = StringUtils.isEmpty(plan.sourcePictureUrl) && StringUtils.isEmpty(plan.sourceName)
        holder.sourceLayout.visibility = if (isHideSourceLayout) View.GONE else View.VISIBLE


        GlideImageLoader.getInstance().withContext(context).loadUrl(holder.sourceIcon, plan.sourcePictureUrl)
        // The icon is hidden when its url is empty, even though the load call above still runs.
        holder.sourceIcon.visibility = if (StringUtils.isNotEmpty(plan.sourcePictureUrl)) View.VISIBLE else View.GONE
        holder.sourceName.text = plan.sourceName


        // Same removal and empty-name filter as the room's price tags.
        holder.priceTagContainer.removeAllViews()
        val priceTags: List<HotelTagPrcieEntity> = plan.priceInfo?.tags ?: mutableListOf()
        if (priceTags.size > 0) {
            priceTags.filter { StringUtils.isNotEmpty(it.name) }
                .forEachIndexed { index, tag: HotelTagPrcieEntity ->
                    val view = HsPriceViewFactory.createHotelTagPriceView(context, tag, index)
                    holder.priceTagContainer.addView(view)
                }
        }
        // Read after the loop, so it counts only the tags actually added.
        val hasPriceTagViews = holder.priceTagContainer.childCount > 0


        val currentPrice: Double = plan.priceInfo?.displayPrice ?: 0.0
        holder.ratePlanCurrency.text = AppPreferences.getCurrencySymbol()
        holder.ratePlanPrice.text = StringUtils.formatMoney(currentPrice)

        val currentOriginPrice: Double = plan.priceInfo?.displayOriginPrice ?: 0.0
        holder.ratePlanOriginPrice.text = TravelUtils.formatPrice(currentOriginPrice)
        holder.ratePlanOriginPrice.paint.flags = holder.ratePlanOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.ratePlanOriginPrice.visibility = if (currentOriginPrice > 0) View.VISIBLE else View.GONE

        val currentTotalPrice: Double = plan.priceInfo?.totalPrice ?: 0.0
        // Three states: shown with a positive total under the same rule as groups, INVISIBLE to
        // hold its space when price tags exist, GONE otherwise.
        holder.ratePlanNightPriceTagFlex.visibility =
                if (currentTotalPrice > 0 && (isIntl || nights > 1 || roomNumber > 1)) View.VISIBLE
                else if (hasPriceTagViews) View.INVISIBLE else View.GONE
        holder.ratePlanNight.visibility = if (nights > 1 || roomNumber > 1) View.VISIBLE else View.GONE
        holder.ratePlanNight.text = ResourceHelper.formatResWithTwoStrings(string.RoomNightPrice_x_x,
                                                                           roomNumber.toString(),
                                                                           nights.toString())
        TextSpanFactory.newBuilder()
            .appendText(
                    if (isIntl) ResourceHelper.getAppString(string.TotalPriceIncludingTax_1) else ResourceHelper.getAppString(
                            string.TotalPrice)
                       )
            .appendText(" ")
            .appendBoldText(TravelUtils.formatPrice(currentTotalPrice), Typeface.BOLD)
            .applyTo(holder.ratePlanTotalPrice)


        // Shown only on the last visible plan of a room with more than 3 plans: ratePlanCount 5
        // with 3 plans listed shows it at childPosition 2.
        holder.moreLayout.visibility = if (room.ratePlanCount > 3 && childPosition == (ratePlanLists[groupPosition].size - 1)) View.VISIBLE else View.GONE
        // PackUp with the arrow at -90 when isMore is true, CheckRemainRoomType at 90 otherwise.
        holder.moreText.text = ResourceHelper.getAppString(if (room.isMore) string.PackUp else string.CheckRemainRoomType)
        holder.moreIcon.rotation = if (room.isMore) -90f else 90f
        holder.moreLayout.setOnClickListener { view ->
            onMoreClick(
                    adapter = this,
                    groupPosition = groupPosition,
                    room = room,
                    view = view)
        }


        val isSale = plan.isSale

        // Values 1 and 3 get their own labels; any other paymentType gets the online payment
        // label.
        if (plan.paymentType == 1) {
            holder.bookType.text = ResourceHelper.getAppString(string.PayAtTheStore)
        } else if (plan.paymentType == 3) {
            holder.bookType.text = ResourceHelper.getAppString(string.Guarantee_1)
        } else {
            holder.bookType.text = ResourceHelper.getAppString(string.OnlinePayment_1)
        }

        holder.mask.visibility = if (isSale) View.GONE else View.VISIBLE
        // Same rule as groups: not on sale shows the mask and sold-out label, and the price needs
        // both sale and a price above 0.
        holder.ratePlanPriceLayout.visibility = if (isSale && currentPrice > 0) View.VISIBLE else View.GONE
        holder.sellOut.visibility = if (isSale) View.GONE else View.VISIBLE


        // The hint needs canBook and 1 to 8 rooms left inclusive; 0 or 9 hide it, and its text is
        // set either way.
        val isLeftRoom = canBook && plan.remainingCount in 1..8
        holder.ratePlanRemaining.visibility = if (isLeftRoom) View.VISIBLE else View.GONE
        holder.ratePlanRemaining.text = ResourceHelper.formatResWithNumber(string.RemainRoom_x, plan.remainingCount)

        val layoutParams = holder.bookButton.layoutParams as ConstraintLayout.LayoutParams
        // 12 dp when the hint shows and 0 otherwise; params are written only when the value
        // differs.
        val targetMargin = if (holder.ratePlanRemaining.visibility == View.VISIBLE) DensityUtils.dpToPx(12f) else 0

        if (layoutParams.topMargin != targetMargin) {
            layoutParams.topMargin = targetMargin
            holder.bookButton.layoutParams = layoutParams
        }


        // INVISIBLE keeps the button's space when booking is not allowed.
        holder.bookButton.visibility = if (canBook) View.VISIBLE else View.INVISIBLE
        // isSale, room and plan are captured at bind time, so the listener acts on the plan this
        // row showed when it was bound.
        holder.bookButton.setOnClickListener { view ->
            onPlanBookClick(isSale = isSale,
                            adapter = this,
                            room = room,
                            plan = plan,
                            view = view)
        }


        // Row taps report type 2 under the same sale and debounce checks.
        holder.itemContainer.setOnClickListener { view ->
            onPlanSelectClick(isSale = isSale,
                              adapter = this,
                              room = room,
                              plan = plan,
                              view = view)
        }
    }


    /**
     * The Job is made on first access; coroutineContext joins it with the Main dispatcher, so
     * coroutines started in this scope run on the main thread under one parent job.
     */
    private val jobLazy by lazy { Job() }

    private val job: Job
        get() = jobLazy


    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    /**
     * Views of a group row, looked up once per inflated row and kept in the row's tag.
     */
    class GroupHolder(view: View) {
        var groupContainer: LinearLayout = view.findViewById(R.id.ll_group_container)
        var shadowContainer: ShadowLayout = view.findViewById(R.id.sl_container)
        var groupConstraint: ConstraintLayout = view.findViewById(R.id.cl_group_container)
        val topLine: View = view.findViewById(R.id.v_top_line)

        val roomImageFrame: FrameLayout = view.findViewById(R.id.fl_room_img)
        val roomImage: ImageView = view.findViewById(R.id.iv_room)
        val roomImageCount: TextView = view.findViewById(R.id.tv_room_img_count)
        val arrowLayout: RelativeLayout = view.findViewById(R.id.rl_arrow)
        val arrowIcon: ImageView = view.findViewById(R.id.iv_arrow)

        val rightView: ConstraintLayout = view.findViewById(R.id.cl_right_view)
        val roomNameLayout: LinearLayout = view.findViewById(R.id.ll_room_name)
        val roomName: TextView = view.findViewById(R.id.tv_room_name)
        val roomInfo: TextView = view.findViewById(R.id.tv_room_info)
        val roomTagContainer: FlexboxLayout = view.findViewById(R.id.flex_room_tag_container)
        val infoShow: LinearLayout = view.findViewById(R.id.ll_info_show)
        val roomPriceContainer: LinearLayout = view.findViewById(R.id.ll_room_price_container)
        val roomTagPriceContainer: LinearLayout = view.findViewById(R.id.ll_room_tag_price_container)

        val roomPriceFlex: FlexboxLayout = view.findViewById(R.id.fl_room_price)
        val currency: TextView = view.findViewById(R.id.tv_currency)
        val roomOriginPrice: TextView = view.findViewById(R.id.tv_room_origin_price)
        val roomPrice: TextView = view.findViewById(R.id.tv_room_price)


        val roomNightPriceFlex: FlexboxLayout = view.findViewById(R.id.fl_room_night_price)
        val roomNight: TextView = view.findViewById(R.id.tv_room_night)
        val roomTotalPrice: TextView = view.findViewById(R.id.tv_room_total_price)

        val sellOut: TextView = view.findViewById(R.id.tv_sell_out)
        val mask: LinearLayout = view.findViewById(R.id.ll_mask)
        /**
         * The room last bound to this row; restoreRoomOffset compares it by identity to drop a
         * stale posted measurement.
         */
        var boundRoom: HotelRoomInfoEntity? = null
    }

    /**
     * Views of a plan row, looked up once per inflated row and kept in the row's tag.
     */
    class ChildHolder(view: View) {
        var childItem: LinearLayout = view.findViewById(R.id.ll_child_item)
        var itemContainer: ConstraintLayout = view.findViewById(R.id.cl_item_container)
        var infoShow: LinearLayout = view.findViewById(R.id.ll_info_show)
        val roomLine: View = view.findViewById(R.id.v_room_line)


        val ratePlanName: TextView = view.findViewById(R.id.tv_rate_plan_name)
        val ratePlanInfo: TextView = view.findViewById(R.id.tv_rate_plan_info)
        val ratePlanTagContainer: FlexboxLayout = view.findViewById(R.id.flex_rate_plan_tag_container)
        val ratePlanPriceDesc: TextView = view.findViewById(R.id.tv_rate_plan_price_desc)


        val sourceLayout: LinearLayout = view.findViewById(R.id.ll_rource)
        val sourceIcon: ImageView = view.findViewById(R.id.iv_rource)
        val sourceName: TextView = view.findViewById(R.id.tv_rource)

        val ratePlanPriceLayout: ConstraintLayout = view.findViewById(R.id.cl_rate_plan_price)
        val ratePlanPriceContainer: LinearLayout = view.findViewById(R.id.ll_rate_plan_price)
        val ratePlanPriceFlex: FlexboxLayout = view.findViewById(R.id.flex_rate_plan_price)
        val ratePlanNightPriceFlex: FlexboxLayout = view.findViewById(R.id.flex_rate_plan_night_price)
        val ratePlanOriginPrice: TextView = view.findViewById(R.id.tv_rate_plan_origin_price)
        val ratePlanCurrency: TextView = view.findViewById(R.id.tv_rate_plan_currency)
        val ratePlanPrice: TextView = view.findViewById(R.id.tv_rate_plan_price)
        val priceTagContainer: LinearLayout = view.findViewById(R.id.ll_tag_price_container)
        /**
         * Looked up by the same id as ratePlanNightPriceFlex, so both fields refer to the same
         * view.
         */
        val ratePlanNightPriceTagFlex: FlexboxLayout = view.findViewById(R.id.flex_rate_plan_night_price)
        val ratePlanNight: TextView = view.findViewById(R.id.tv_rate_plan_night)
        val ratePlanTotalPrice: TextView = view.findViewById(R.id.tv_rate_plan_total_price)
        val ratePlanRemaining: TextView = view.findViewById(R.id.tv_rate_plan_remaining)

        val bookType: TextView = view.findViewById(R.id.tv_rate_plan_book_type)
        val bookButton: LinearLayout = view.findViewById(R.id.ll_book_btn)
        val sellOut: TextView = view.findViewById(R.id.tv_rate_plan_sell_out)
        val mask: LinearLayout = view.findViewById(R.id.ll_mask)

        val moreLayout: LinearLayout = view.findViewById(R.id.ll_rate_plan_more)
        val moreText: TextView = view.findViewById(R.id.tv_rate_plan_more)
        val moreIcon: ImageView = view.findViewById(R.id.iv_rate_plan_more)
        /**
         * The plan last bound to this row; restorePlanOffset compares it by identity to drop a
         * stale posted measurement.
         */
        var boundPlan: HotelRoomRatePlanEntity? = null
    }
}
