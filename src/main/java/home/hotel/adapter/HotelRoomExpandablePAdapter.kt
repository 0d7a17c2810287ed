/*
 * Shows hotel rooms as the groups of an ExpandableListView, with each room's rate plans as its
 * children, and renders prices, tags, stock and sold-out state into reused view holders. setData
 * copies the rooms and builds a parallel list of rate-plan lists, one per room, and resets the
 * measurement cache kept on each entity. Each getGroupView or getChildView call binds the holder,
 * then queues a measurement after layout. That measurement picks the view that the info block must
 * sit below, stores its id on the entity, and later binds reapply it at once. Taps are debounced
 * and sent to an optional listener as action codes 0, 1 or 2, and the "more" row swaps one group's
 * plan list and then refreshes the adapter.
 */
package home.hotel.adapter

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
import app.image.GlideImageLoader
import app.richtext.StarRatingViews
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.ViewBean
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomInfoEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomRatePlanEntity
import com.base.app.core.model.entity.hotel.other.HotelTagEntity
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.HsViewTools
import com.base.app.core.util.TravelUtils
import com.custom.util.ClickDebouncer
import com.custom.util.UiUtils
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.AppPreferences
import com.lihang.ShadowLayout
import com.module.person.melvelin.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Adapter that is also a CoroutineScope tied to the main dispatcher. The room list may be null,
 * and the query entity supplies the international flag, night count and room count used in the
 * price text.
 */
class HotelRoomExpandablePAdapter(context: Activity, list: List<HotelRoomInfoEntity>?, queryHotel: HotelQueryDetailsEntity) : BaseExpandableListAdapter(),
    CoroutineScope {

    /**
     * Context for inflating layouts, resolving colors and building tag views and image requests.
     */
    private val activity: Activity
    /**
     * Group data, where the index is the group position. It is cleared and refilled only by
     * setData.
     */
    private val roomInfos: MutableList<HotelRoomInfoEntity> = mutableListOf()
    /**
     * Parallel to roomInfos: entry i holds the children currently shown under room i. Both lists
     * must keep the same size, or getChildrenCount and getChild throw for the missing index.
     */
    private val ratePlanLists: MutableList<List<HotelRoomRatePlanEntity>> = mutableListOf()
    /**
     * When null, every click handler returns before doing anything.
     */
    private var clickListener: OnRoomActionListener? = null
    /**
     * These three values are copied from the query in setData and decide whether the per-night and
     * total price rows are shown and what they say.
     */
    private var intl = false
    private var nights = 0
    private var roomNumber = 0
    /**
     * The SupervisorJob is created on first access of coroutineContext, so a failing child
     * coroutine does not cancel its siblings.
     */
    private val job: Job by lazy { SupervisorJob() }

    /**
     * Coroutines launched in this scope run on the Android main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * The action is 0 for a room image tap (ratePlan is null), 1 for the book button and 2 for a
     * tap on the rate plan row. Every call in this class passes -1 as position.
     */
    interface OnRoomActionListener {
        fun onRoomAction(action: Int, roomInfo: HotelRoomInfoEntity, ratePlan: HotelRoomRatePlanEntity?, position: Int)
    }

    /**
     * Fills the lists at construction so the list view can query counts right away, without
     * waiting for updateData.
     */
    init {
        this.activity = context
        setData(list, queryHotel)
    }

    fun setOnRoomActionListener(listener: OnRoomActionListener?) {
        this.clickListener = listener
    }

    /**
     * Replaces the data and resets every cached anchor, then notifies so all visible rows rebind
     * and measure again.
     */
    fun updateData(list: List<HotelRoomInfoEntity>?, queryHotel: HotelQueryDetailsEntity) {
        setData(list, queryHotel)
        notifyDataSetChanged()
    }

    /**
     * Reads from ratePlanLists, not from the room entity, so it reflects the current collapsed or
     * expanded state of the "more" list.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return ratePlanLists[groupPosition][childPosition]
    }

    /**
     * The id is position-based, matching hasStableIds returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Reuses the holder stored in the view's tag when there is one. It binds the content, applies
     * any cached anchor right away, and queues a measurement for plans that do not have one yet.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, view: View?, parent: ViewGroup): View {
        val convertView: View
        val holder: ChildHolder
        if (view == null) {
            // With a null root, the layout's own root layout_ attributes are not applied, and the
            // list view supplies the default params.
            convertView = LayoutInflater.from(activity).inflate(R.layout.p_hotel_expandadapter_rateplan_item, null)
            holder = ChildHolder(convertView)
            convertView.setTag(holder)
        } else {
            convertView = view
            holder = view.getTag() as ChildHolder
        }
        // Binding has to happen before the post, so that the later measurement sees this plan's
        // tags and visibility and not the values from the view's previous content.
        bindChildView(holder, groupPosition, childPosition, isLastChild)
        val ratePlan = ratePlanLists[groupPosition][childPosition]
        // Measure once after layout and cache the anchor view for reuse
        holder.boundPlan = ratePlan
        // The posted block runs after the pending layout pass on the UI thread, when the widths
        // read by layoutChildTags reflect the new content.
        holder.itemContainer.post {
            // A cachedTargetViewId of -1 means "not measured yet". Once a plan has an anchor,
            // later binds reuse it and skip the measurement, as does a view rebound to another plan.
            if (holder.boundPlan !== ratePlan || ratePlan.cachedTargetViewId != -1) return@post
            layoutChildTags(holder) { topViewId, isWrapText -> applyRatePlanOffset(ratePlan, holder, topViewId, isWrapText) }
        }
        // Applies a cached anchor during the bind, so a recycled view gets the right constraint
        // without showing the old one for a frame.
        val cachedTargetViewId = ratePlan.cachedTargetViewId
        if (cachedTargetViewId != -1) {
            applyChildOffset(holder, cachedTargetViewId, ratePlan.isCachedOffset)
        }
        return convertView
    }

    /**
     * Stores the result on the entity rather than on the holder, so it survives view recycling.
     * Because of this, setData has to reset it whenever new data arrives.
     */
    private fun applyRatePlanOffset(ratePlan: HotelRoomRatePlanEntity, holder: ChildHolder, topViewId: Int, isWrapText: Boolean) {
        ratePlan.cachedTargetViewId = topViewId
        ratePlan.isCachedOffset = isWrapText
        applyChildOffset(holder, topViewId, isWrapText)
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return ratePlanLists[groupPosition].size
    }

    override fun getGroup(groupPosition: Int): Any {
        return roomInfos[groupPosition]
    }

    /**
     * Driven by roomInfos, so a null list passed to setData gives zero groups.
     */
    override fun getGroupCount(): Int {
        return roomInfos.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, view: View?, parent: ViewGroup): View {
        val convertView: View
        val holder: GroupHolder
        if (view == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.p_hotel_expandadapter_room_group_item, null)
            holder = GroupHolder(convertView)
            convertView.setTag(holder)
        } else {
            convertView = view
            holder = view.getTag() as GroupHolder
        }
        bindGroupView(holder, groupPosition, isExpanded)
        val roomInfo = roomInfos[groupPosition]
        // Measure once after layout and cache the anchor view for reuse
        holder.boundRoom = roomInfo
        holder.rightView.post {
            // Same caching rule as for children: -1 means the group has not been measured. A view
            // rebound to another room before this ran measures that room instead.
            if (holder.boundRoom !== roomInfo || roomInfo.cachedTargetViewId != -1) return@post
            layoutGroupTags(holder) { topViewId -> applyRoomOffset(roomInfo, holder, topViewId) }
        }
        val cachedTargetViewId = roomInfo.cachedTargetViewId
        if (cachedTargetViewId != -1) {
            applyGroupOffset(holder, cachedTargetViewId)
        }
        return convertView
    }

    private fun applyRoomOffset(roomInfo: HotelRoomInfoEntity, holder: GroupHolder, topViewId: Int) {
        roomInfo.cachedTargetViewId = topViewId
        applyGroupOffset(holder, topViewId)
    }

    /**
     * Returning true lets the ExpandableListView dispatch child click events.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Ids are positions, and they change whenever setData or toggleRatePlans changes the lists.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun onGroupExpanded(groupPosition: Int) {
        super.onGroupExpanded(groupPosition)
    }

    /**
     * A null list is treated as empty. The caches on each room and each of its ratePlans are reset
     * to -1 and false, because the same entity objects may have been measured under an earlier
     * layout. Example: three rooms produce three groups and three entries in ratePlanLists.
     */
    private fun setData(list: List<HotelRoomInfoEntity>?, entity: HotelQueryDetailsEntity) {
        this.intl = entity.isIntl
        this.nights = entity.nights
        this.roomNumber = entity.roomNumber
        roomInfos.clear()
        roomInfos.addAll(list ?: mutableListOf())
        roomInfos.forEach { roomInfo ->
            roomInfo.cachedTargetViewId = -1
            roomInfo.ratePlans?.forEach { ratePlan ->
                ratePlan.cachedTargetViewId = -1
                ratePlan.isCachedOffset = false
            }
        }
        ratePlanLists.clear()
        // Every room starts with getRatePlanList(false). toggleRatePlans later passes the inverse
        // of isMore for a single group.
        roomInfos.forEach { ratePlanLists.add(it.getRatePlanList(false)) }
    }

    /**
     * The group counts as active only when it is expanded and has plans. Example: an expanded room
     * with ratePlanCount 0 keeps the white stroke, a bottom shadow and an unrotated arrow.
     */
    private fun bindGroupView(holder: GroupHolder, groupPosition: Int, isExpanded: Boolean) {
        val roomInfo = roomInfos[groupPosition]
        val isActive = isExpanded && roomInfo.ratePlanCount > 0
        holder.groupContainer.isActivated = isActive
        holder.shadowContainer.setShadowHiddenBottom(!isActive)
        holder.shadowContainer.setStrokeColor(ContextCompat.getColor(this.activity, if (isActive) com.custom.widget.R.color.color_shadow_2 else com.custom.widget.R.color.white))
        holder.shadowContainer.setStrokeWidth(DensityUtils.dpToPx(0.5f))
        // The top divider is shown only above the first group.
        holder.topLine.visibility = if (groupPosition == 0) View.VISIBLE else View.GONE
        holder.arrowIcon.rotation = (if (isActive) 180 else 0).toFloat()
        // INVISIBLE rather than GONE keeps the arrow's space, so rooms without plans keep the same
        // column widths.
        holder.arrowLayout.visibility = if (roomInfo.ratePlanCount > 0) View.VISIBLE else View.INVISIBLE
        loadImage(holder.roomImage, roomInfo.imageUrl)
        val imageList = roomInfo.imageList
        // A null image list counts as 0, which hides both the counter and its frame.
        val imageCount = imageList?.size ?: 0
        holder.imageCount.text = imageCount.toString()
        holder.imageCount.visibility = if (imageCount > 0) View.VISIBLE else View.GONE
        holder.imageFrame.visibility = if (imageCount > 0) View.VISIBLE else View.GONE
        holder.roomName.text = roomInfo.name
        TextSpanFactory.newBuilder(roomInfo.roomInfo).applyTo(holder.roomInfo)
        // Containers are cleared on every bind because holders are reused. Otherwise tags from
        // earlier rooms would pile up.
        holder.roomTagContainer.removeAllViews()
        roomInfo.tags
            ?.forEachIndexed { index, ratePlanTag ->
                val tagView = HsPriceViewFactory.createHotelTagTypeOneView(activity, ratePlanTag.name, index)
                holder.roomTagContainer.addView(tagView)
            }
        holder.priceTagContainer.removeAllViews()
        val priceInfo = roomInfo.priceInfo
        val priceTagList = priceInfo?.tags ?: mutableListOf()
        if (priceTagList.isNotEmpty()) {
            priceTagList
                .filter { StringUtils.isNotEmpty(it.name) }
                .forEachIndexed { index, tag ->
                    val tagView = HsPriceViewFactory.createHotelTagPriceView(activity, tag, index)
                    holder.priceTagContainer.addView(tagView)
                }
        }
        // A missing price becomes 0.0, which hides priceContainer further down even when the room
        // is on sale.
        val displayPrice = roomInfo.priceInfo?.displayPrice ?: 0.0
        holder.currency.text = AppPreferences.getCurrencySymbol()
        holder.price.text = StringUtils.formatMoney(displayPrice)
        val displayOriginPrice = roomInfo.priceInfo?.displayOriginPrice ?: 0.0
        holder.originPrice.text = TravelUtils.formatPrice(displayOriginPrice)
        // The strike-through flag is ORed into the existing flags, so repeated binds leave the
        // same result.
        holder.originPrice.paint.setFlags(holder.originPrice.paint.getFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        holder.originPrice.visibility = if (displayOriginPrice > 0) View.VISIBLE else View.GONE
        val totalPrice = roomInfo.priceInfo?.totalPrice ?: 0.0
        //设置晚数价格
        holder.nightPriceFlex.visibility = if (totalPrice > 0 && (intl || nights > 1 || roomNumber > 1)) View.VISIBLE else View.GONE
        holder.nightText.visibility = if (nights > 1 || roomNumber > 1) View.VISIBLE else View.GONE
        // The text is filled with the room count first and the night count second.
        holder.nightText.text = ResourceHelper.formatResWithTwoStrings(com.base.app.core.R.string.RoomNightPrice_x_x, roomNumber.toString(), nights.toString())
        // The label depends on intl, and the formatted total is appended after a space and then
        // made bold.
        TextSpanFactory.newBuilder()
            .appendText(ResourceHelper.getAppString(if (intl) com.base.app.core.R.string.TotalPriceIncludingTax_1 else com.base.app.core.R.string.TotalPrice))
            .appendText(" " + TravelUtils.formatPrice(totalPrice))
            .applyBold(TravelUtils.formatPrice(totalPrice), 1)
            .applyTo(holder.totalPrice)
        holder.roomImage.setOnClickListener { v -> onRoomClick(roomInfo, v) }
        val sale = roomInfo.isSale
        // Mask and sold-out label show only for rooms not on sale, and the price block shows only
        // for rooms on sale with a positive price.
        holder.mask.visibility = if (sale) View.GONE else View.VISIBLE
        holder.priceContainer.visibility = if (sale && displayPrice > 0) View.VISIBLE else View.GONE
        holder.sellOut.visibility = if (sale) View.GONE else View.VISIBLE
        // The listener removes itself on its first callback, so each bind triggers one extra image
        // load, run once imageFrame has been laid out. Each bind registers a new listener.
        holder.imageFrame.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    holder.imageFrame.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    loadImage(holder.roomImage, roomInfo.imageUrl)
                }
            })
    }

    private fun bindChildView(holder: ChildHolder, groupPosition: Int, childPosition: Int, isLastChild: Boolean) {
        // The activated state marks the last child, for state-dependent backgrounds.
        holder.childItem.isActivated = isLastChild
        val roomInfo = roomInfos[groupPosition]
        val ratePlan = ratePlanLists[groupPosition][childPosition]
        holder.roomLine.visibility = if (childPosition > 0) View.VISIBLE else View.GONE
        // When the cancel rule says the policy still has to be fetched, a generic prompt replaces
        // the title. Otherwise the title is used, and it may be null.
        val cancelText: String? =
            if (ratePlan.cancelRuleV2 != null && ratePlan.cancelRuleV2!!.isNeedGetCancelPolicy()) ResourceHelper.getAppString(com.base.app.core.R.string.CheckTheCancellationRules) else ratePlan.cancelRuleV2?.cancelRuleTitle

        // The name line is made of the breakfast text, a separator, the cancel text and a centered
        // info icon drawn into a bitmap.
        TextSpanFactory.newBuilder()
            .appendStyledText(ratePlan.breadFastDesc, ColorTokens.brownDark, null, Typeface.BOLD)
            .appendStyledText(" | ", ColorTokens.greyMidLight, null, Typeface.NORMAL)
            .appendStyledText(cancelText, ColorTokens.redDeep, null, Typeface.BOLD)
            .appendCenteredImage(activity, UiUtils.drawViewToBitmap(StarRatingViews.createInfoIcon(activity)))
            .applyTo(holder.planName)
        holder.planInfo.text = ratePlan.buildRateInfo(roomInfo.name)
        holder.tagContainer.removeAllViews()
        val tags = ratePlan.tags ?: ArrayList<HotelTagEntity>()
        // Tag order: type-1 tags come first, then the confirm tag, then all other tags. Indexes
        // continue from childCount. Example: with two type-1 tags and a confirm tag, the first
        // remaining tag gets index 3.
        tags.filter { it.tagType == 1 }
            .forEachIndexed { index, ratePlanTag ->
                val tagView = HsViewTools.buildTag(activity, ratePlanTag, index)
                holder.tagContainer.addView(tagView)
            }
        val confirmRule = ratePlan.confirmRule
        // confirmType 1 marks instant confirmation. The view factory receives its inverse.
        val userInstantConfirm = confirmRule != null && confirmRule.confirmType == 1
        val confirmTypeName = ratePlan.confirmRule?.confirmTypeName
        //即时确认标签-不需要加入到tags列表中，自己动态添加Tag
        if (StringUtils.isNotEmpty(confirmTypeName)) {
            val index = holder.tagContainer.childCount
            val tagView = HsPriceViewFactory.createHotelTagTypeTwoView(activity, HotelTagEntity(2, confirmTypeName), index, !userInstantConfirm)
            holder.tagContainer.addView(tagView)
        }
        val index2 = holder.tagContainer.childCount
        tags.filter { it.tagType != 1 }
            .forEachIndexed { index, ratePlanTag ->
                val tagView = HsViewTools.buildTag(activity, ratePlanTag, index2 + index)
                holder.tagContainer.addView(tagView)
            }

        holder.priceDesc.text = ratePlan.priceDesc
        holder.priceDesc.visibility = if (StringUtils.isNotEmpty(ratePlan.priceDesc)) View.VISIBLE else View.GONE
        // The source row is hidden only when both the picture URL and the name are empty.
        holder.sourceLayout.visibility =
            if (StringUtils.isEmpty(ratePlan.sourcePictureUrl) && StringUtils.isEmpty(ratePlan.sourceName)) View.GONE else View.VISIBLE
        GlideImageLoader.getInstance().withContext(activity).loadUrl(holder.sourceIcon, ratePlan.sourcePictureUrl)
        holder.sourceIcon.visibility = if (StringUtils.isNotEmpty(ratePlan.sourcePictureUrl)) View.VISIBLE else View.GONE
        holder.sourceName.text = ratePlan.sourceName

        holder.priceTagContainer.removeAllViews()
        val priceInfo = ratePlan.priceInfo
        val priceTagList = priceInfo?.tags ?: mutableListOf()
        if (priceTagList.size > 0) {
            priceTagList
                .filter { StringUtils.isNotEmpty(it.name) }
                .forEachIndexed { index, tag ->
                    val tagView = HsPriceViewFactory.createHotelTagPriceView(activity, tag, index)
                    holder.priceTagContainer.addView(tagView)
                }
        }
        // This counts the views actually added after empty names were filtered, not the raw list
        // size.
        val hasPriceTag = holder.priceTagContainer.childCount > 0

        val displayPrice = ratePlan.priceInfo?.displayPrice ?: 0.0
        holder.currency.text = AppPreferences.getCurrencySymbol()
        holder.price.text = StringUtils.formatMoney(displayPrice)
        val displayOriginPrice = ratePlan.priceInfo?.displayOriginPrice ?: 0.0
        holder.originPrice.text = TravelUtils.formatPrice(displayOriginPrice)
        holder.originPrice.paint.setFlags(holder.originPrice.paint.getFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        holder.originPrice.visibility = if (displayOriginPrice > 0) View.VISIBLE else View.GONE
        val totalPrice = ratePlan.priceInfo?.totalPrice ?: 0.0
        // When the total row is hidden but price tags exist, it becomes INVISIBLE so it still
        // holds its space next to the tags.
        holder.nightPriceWrap.visibility = if (totalPrice > 0 && (intl || nights > 1 || roomNumber > 1)) View.VISIBLE
        else if (hasPriceTag) View.INVISIBLE
        else View.GONE
        holder.nightText.visibility = if (nights > 1 || roomNumber > 1) View.VISIBLE else View.GONE
        holder.nightText.text = ResourceHelper.formatResWithTwoStrings(com.base.app.core.R.string.RoomNightPrice_x_x, roomNumber.toString(), nights.toString())
        TextSpanFactory.newBuilder()
            .appendText(ResourceHelper.getAppString(if (intl) com.base.app.core.R.string.TotalPriceIncludingTax_1 else com.base.app.core.R.string.TotalPrice))
            .appendText(" " + TravelUtils.formatPrice(totalPrice))
            .applyBold(TravelUtils.formatPrice(totalPrice), 1)
            .applyTo(holder.totalPrice)

        // Shown only under the last child of a room with more than 3 plans. Example: with
        // ratePlanCount 5 and 3 plans listed, it appears under the third child.
        holder.moreLayout.visibility =
            if ((roomInfo.ratePlanCount > 3 && childPosition == ratePlanLists[groupPosition].size - 1)) View.VISIBLE else View.GONE
        // The label and arrow direction follow isMore: -90 degrees with the collapse text, 90
        // degrees with the show-remaining text.
        holder.moreText.setText(ResourceHelper.getAppString(if (roomInfo.isMore) com.base.app.core.R.string.PackUp else com.base.app.core.R.string.CheckRemainRoomType))
        holder.moreIcon.setRotation((if (roomInfo.isMore) -90 else 90).toFloat())
        holder.moreLayout.setOnClickListener { v -> toggleRatePlans(groupPosition, roomInfo, v) }
        val sale = ratePlan.isSale
        // paymentType 1 and 3 have their own labels, and any other value falls back to online
        // payment.
        if (ratePlan.paymentType == 1) {
            holder.bookType.setText(ResourceHelper.getAppString(com.base.app.core.R.string.PayAtTheStore))
        } else if (ratePlan.paymentType == 3) {
            holder.bookType.setText(ResourceHelper.getAppString(com.base.app.core.R.string.Guarantee_1))
        } else {
            holder.bookType.setText(ResourceHelper.getAppString(com.base.app.core.R.string.OnlinePayment_1))
        }
        holder.mask.visibility = if (sale) View.GONE else View.VISIBLE
        holder.priceLayout.visibility = if (sale && displayPrice > 0) View.VISIBLE else View.GONE
        holder.sellOut.visibility = if (sale) View.GONE else View.VISIBLE
        val remainingCount = ratePlan.remainingCount
        // Stock shows only for 1 to 8 inclusive, so 0 and 9 or more hide it.
        val remainingVisible = (remainingCount in 1..8)
        holder.remaining.visibility = if (remainingVisible) View.VISIBLE else View.GONE
        holder.remaining.text = ResourceHelper.formatResWithNumber(com.base.app.core.R.string.RemainRoom_x, ratePlan.remainingCount)
        val bookParams = holder.bookButton.getLayoutParams() as ConstraintLayout.LayoutParams
        // The book button moves down 12dp under a visible stock label. Params are written only on
        // a change, which avoids an extra layout request.
        val topMargin = if ((holder.remaining.visibility == View.VISIBLE)) DensityUtils.dpToPx(12.0f) else 0
        if (bookParams.topMargin != topMargin) {
            bookParams.topMargin = topMargin
            holder.bookButton.setLayoutParams(bookParams)
        }
        // The click lambdas capture the sale flag from this bind, so taps on unsold plans return
        // early.
        holder.bookButton.setOnClickListener { v -> onBookClick(sale, roomInfo, ratePlan, v) }
        holder.itemContainer.setOnClickListener { v -> onGuaranteeClick(sale, roomInfo, ratePlan, v) }
    }

    /**
     * Re-anchors infoShow below the given view id. It returns early when the constraint already
     * matches, so a rebind with the same anchor causes no relayout.
     */
    private fun applyGroupOffset(holder: GroupHolder, topViewId: Int) {
        val layoutParams = holder.infoShow.getLayoutParams() as ConstraintLayout.LayoutParams
        if (layoutParams.topToBottom == topViewId) return

        layoutParams.topToBottom = topViewId
        holder.infoShow.setLayoutParams(layoutParams)
        holder.infoShow.requestLayout()
    }

    /**
     * The top margin is 12dp when the price tag row wraps and 4dp otherwise. Both the anchor and
     * the margin must match before the update is skipped.
     */
    private fun applyChildOffset(holder: ChildHolder, topViewId: Int, isWrapText: Boolean) {
        val layoutParams = holder.infoShow.getLayoutParams() as ConstraintLayout.LayoutParams
        val px = DensityUtils.dpToPx(if (isWrapText) 12.0f else 4.0f)
        if (layoutParams.topToBottom == topViewId && layoutParams.topMargin == px) return
        layoutParams.topToBottom = topViewId
        layoutParams.topMargin = px

        holder.infoShow.setLayoutParams(layoutParams)
        holder.infoShow.requestLayout()
    }

    /**
     * Returns without invoking the callback while the container has no width yet. The plan then
     * stays at -1 and is measured on a later bind.
     */
    private fun layoutChildTags(holder: ChildHolder, onHeightChanged: ((Int, Boolean) -> Unit)?) {
        val panelWidth = holder.itemContainer.width
        if (panelWidth <= 0) return

        // The extra width of infoShow beyond the price panel is added to each price candidate,
        // because those views sit within that wider block.
        val infoShowExtraWidth = holder.infoShow.width - holder.pricePanel.width
        var isPriceTagWarp = false
        val wrapCandidates = ArrayList<ViewBean>()
        // When prices are hidden, only the sold-out label can be wrapped around. Otherwise the
        // price tag row is a candidate if it has tags or a stock label, followed by the price and
        // total rows.
        if (holder.priceLayout.visibility == View.GONE) {
            wrapCandidates.add(ViewBean(holder.sellOut, holder.sellOut.width))
        } else {
            val hasPriceTag = holder.priceTagContainer.childCount > 0
            val hasRemaining = holder.remaining.visibility == View.VISIBLE
            // Remaining stock without price tags sets the wrap flag, which applyChildOffset turns
            // into the 12dp margin.
            isPriceTagWarp = !hasPriceTag && hasRemaining
            if (hasPriceTag || hasRemaining) {
                wrapCandidates.add(ViewBean(holder.priceTagContainer, infoShowExtraWidth + holder.priceTagContainer.width))
            }
            wrapCandidates.add(ViewBean(holder.priceFlex, infoShowExtraWidth + holder.priceFlex.width))
            wrapCandidates.add(ViewBean(holder.nightPriceFlex, infoShowExtraWidth + holder.nightPriceFlex.width))
        }
        // A tag flexbox that already spans several rows counts as full panel width.
        val tagWrap = isMultiRow(holder.tagContainer)
        val elements: MutableList<Pair<View, Int>> = ArrayList()
        elements.add(Pair(holder.planInfo, holder.planInfo.measuredWidth))
        elements.add(Pair(holder.tagContainer, if (tagWrap) panelWidth else holder.tagContainer.measuredWidth))
        elements.add(Pair(holder.priceDesc, holder.priceDesc.measuredWidth))
        // The result is the view id that infoShow is anchored below, and it is passed on for
        // caching.
        val targetViewId = HsPriceViewFactory.findOverflowViewId(panelWidth, elements, wrapCandidates, holder.planName.id)
        onHeightChanged?.invoke(targetViewId, isPriceTagWarp)
    }

    /**
     * Same measurement as layoutGroupTags' child counterpart, except that candidate widths are
     * used unadjusted and there is no wrap flag.
     */
    private fun layoutGroupTags(holder: GroupHolder, onHeightChanged: ((Int) -> Unit)?) {
        val panelWidth = holder.rightView.width
        if (panelWidth <= 0) return

        val wrapCandidates = ArrayList<ViewBean>()
        if (holder.priceContainer.visibility == View.GONE) {
            wrapCandidates.add(ViewBean(holder.sellOut, holder.sellOut.width))
        } else {
            if (holder.priceTagContainer.childCount > 0) {
                wrapCandidates.add(ViewBean(holder.priceTagContainer, holder.priceTagContainer.width))
            }
            wrapCandidates.add(ViewBean(holder.priceFlex, holder.priceFlex.width))
            wrapCandidates.add(ViewBean(holder.nightPriceFlex, holder.nightPriceFlex.width))
        }
        val tagWrap = isMultiRow(holder.roomTagContainer)
        val elements: MutableList<Pair<View, Int>> = ArrayList()
        elements.add(Pair(holder.roomInfo, holder.roomInfo.measuredWidth))
        elements.add(Pair(holder.roomTagContainer, if (tagWrap) panelWidth else holder.roomTagContainer.measuredWidth))
        val targetViewId = HsPriceViewFactory.findOverflowViewId(panelWidth, elements, wrapCandidates, holder.roomNameLayout.id)

        onHeightChanged?.invoke(targetViewId)
    }

    /**
     * Debounced. Only this group's plan list is replaced, with the inverse of isMore, and the full
     * refresh then rebinds every row, including the "more" label.
     */
    private fun toggleRatePlans(groupPosition: Int, roomInfo: HotelRoomInfoEntity, view: View) {
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        ratePlanLists[groupPosition] = roomInfo.getRatePlanList(!roomInfo.isMore)
        notifyDataSetChanged()
    }

    /**
     * The listener is checked before the debouncer, so a tap with no listener does not count
     * toward the rapid-click check.
     */
    private fun onRoomClick(roomInfo: HotelRoomInfoEntity, view: View) {
        if (clickListener == null || ClickDebouncer.isRapidClick()) {
            return
        }
        clickListener?.onRoomAction(0, roomInfo, null, -1)
    }

    /**
     * Sale is checked first, so taps on unsold plans neither notify nor touch the debouncer.
     */
    private fun onBookClick(sale: Boolean, roomInfo: HotelRoomInfoEntity, ratePlan: HotelRoomRatePlanEntity?, view: View) {
        if (!sale) {
            return
        }
        if (clickListener == null || ClickDebouncer.isRapidClick()) {
            return
        }
        clickListener?.onRoomAction(1, roomInfo, ratePlan, -1)
    }

    /**
     * Reached from a tap anywhere on the plan row container, and reported as action 2.
     */
    private fun onGuaranteeClick(sale: Boolean, roomInfo: HotelRoomInfoEntity, ratePlan: HotelRoomRatePlanEntity?, view: View) {
        if (!sale) {
            return
        }
        if (clickListener == null || ClickDebouncer.isRapidClick()) {
            return
        }
        clickListener?.onRoomAction(2, roomInfo, ratePlan, -1)
    }

    /**
     * Both paths round the corners by 3. An empty URL loads the placeholder drawable directly
     * instead of making a network request.
     */
    private fun loadImage(view: ImageView, url: String?) {
        if (StringUtils.isNotEmpty(url)) {
            GlideImageLoader.getInstance().withContext(activity)
                .roundAllCorners(3)
                .placeholder(com.base.app.core.R.mipmap.hotel_error_hs)
                .loadUrl(view, url)
        } else {
            GlideImageLoader.getInstance().withContext(activity)
                .roundAllCorners(3)
                .placeholder(com.base.app.core.R.mipmap.hotel_error_hs)
                .loadResId(view, com.base.app.core.R.mipmap.hotel_error_hs)
        }
    }

    /**
     * Detects wrapping by comparing the y of consecutive children, with 1px of tolerance. Example:
     * children at y 0, 0 and 30 return true at the third child. Fewer than 2 children return
     * false, and so do children that are all still at y 0 before layout.
     */
    private fun isMultiRow(layout: FlexboxLayout): Boolean {
        val count = layout.childCount
        if (count < 2) return false
        var prevY = layout.getChildAt(0).y
        for (i in 1 until count) {
            val currY = layout.getChildAt(i).y
            if (currY > prevY + 1) return true
            prevY = currY
        }

        return false
    }

    /**
     * Looks up each view once per inflated group row. The holder is stored in the view's tag and
     * reused across binds.
     */
    class GroupHolder(view: View) {
        var groupContainer: LinearLayout = view.findViewById(R.id.ll_group_container)
        var shadowContainer: ShadowLayout = view.findViewById(R.id.sl_container)
        var groupLayout: ConstraintLayout = view.findViewById(R.id.cl_group_container)
        val topLine: View = view.findViewById(R.id.v_top_line)
        val imageFrame: FrameLayout = view.findViewById(R.id.fl_room_img)
        val roomImage: ImageView = view.findViewById(R.id.iv_room)
        val imageCount: TextView = view.findViewById(R.id.tv_room_img_count)
        val arrowLayout: RelativeLayout = view.findViewById(R.id.rl_arrow)
        val arrowIcon: ImageView = view.findViewById(R.id.iv_arrow)
        val rightView: ConstraintLayout = view.findViewById(R.id.cl_right_view)
        val roomNameLayout: LinearLayout = view.findViewById(R.id.ll_room_name)
        val roomName: TextView = view.findViewById(R.id.tv_room_name)
        val roomInfo: TextView = view.findViewById(R.id.tv_room_info)
        val roomTagContainer: FlexboxLayout = view.findViewById(R.id.flex_room_tag_container)
        val infoShow: LinearLayout = view.findViewById(R.id.ll_info_show)

        val priceContainer: LinearLayout = view.findViewById(R.id.ll_room_price_container)
        val priceTagContainer: LinearLayout = view.findViewById(R.id.ll_room_tag_price_container)
        val priceFlex: FlexboxLayout = view.findViewById(R.id.fl_room_price)
        val currency: TextView = view.findViewById(R.id.tv_currency)
        val originPrice: TextView = view.findViewById(R.id.tv_room_origin_price)
        val price: TextView = view.findViewById(R.id.tv_room_price)
        val nightPriceFlex: FlexboxLayout = view.findViewById(R.id.fl_room_night_price)
        val nightText: TextView = view.findViewById(R.id.tv_room_night)
        val totalPrice: TextView = view.findViewById(R.id.tv_room_total_price)
        val sellOut: TextView = view.findViewById(R.id.tv_sell_out)
        val mask: LinearLayout = view.findViewById(R.id.ll_mask)
        /**
         * The room most recently bound to this holder, used by the posted measurement to detect
         * rebinding.
         */
        var boundRoom: HotelRoomInfoEntity? = null
    }

    /**
     * Looks up each view once per inflated child row, for reuse through the view tag.
     */
    class ChildHolder(view: View) {
        var childItem: LinearLayout = view.findViewById(R.id.ll_child_item)
        var itemContainer: ConstraintLayout = view.findViewById(R.id.cl_item_container)
        var infoShow: LinearLayout = view.findViewById(R.id.ll_info_show)
        val roomLine: View = view.findViewById(R.id.v_room_line)
        val planName: TextView = view.findViewById(R.id.tv_rate_plan_name)
        val planInfo: TextView = view.findViewById(R.id.tv_rate_plan_info)
        val tagContainer: FlexboxLayout = view.findViewById(R.id.flex_rate_plan_tag_container)
        val priceDesc: TextView = view.findViewById(R.id.tv_rate_plan_price_desc)
        val sourceLayout: LinearLayout = view.findViewById(R.id.ll_rource)
        val sourceIcon: ImageView = view.findViewById(R.id.iv_rource)
        val sourceName: TextView = view.findViewById(R.id.tv_rource)

        val priceLayout: ConstraintLayout = view.findViewById(R.id.cl_rate_plan_price)
        val pricePanel: LinearLayout = view.findViewById(R.id.ll_rate_plan_price)
        val priceFlex: FlexboxLayout = view.findViewById(R.id.flex_rate_plan_price)
        val nightPriceFlex: FlexboxLayout = view.findViewById(R.id.flex_rate_plan_night_price)
        val originPrice: TextView = view.findViewById(R.id.tv_rate_plan_origin_price)
        val currency: TextView = view.findViewById(R.id.tv_rate_plan_currency)
        val price: TextView = view.findViewById(R.id.tv_rate_plan_price)
        val priceTagContainer: LinearLayout = view.findViewById(R.id.ll_tag_price_container)
        /**
         * Looked up with the same id as nightPriceFlex, so both fields refer to the same view.
         */
        val nightPriceWrap: FlexboxLayout = view.findViewById(R.id.flex_rate_plan_night_price)
        val nightText: TextView = view.findViewById(R.id.tv_rate_plan_night)
        val totalPrice: TextView = view.findViewById(R.id.tv_rate_plan_total_price)

        val remaining: TextView = view.findViewById(R.id.tv_rate_plan_remaining)
        val bookType: TextView = view.findViewById(R.id.tv_rate_plan_book_type)
        val bookButton: LinearLayout = view.findViewById(R.id.ll_book_btn)
        val sellOut: TextView = view.findViewById(R.id.tv_rate_plan_sell_out)
        val mask: LinearLayout = view.findViewById(R.id.ll_mask)

        val moreLayout: LinearLayout = view.findViewById(R.id.ll_rate_plan_more)
        val moreText: TextView = view.findViewById(R.id.tv_rate_plan_more)
        val moreIcon: ImageView = view.findViewById(R.id.iv_rate_plan_more)
        /**
         * The plan most recently bound to this holder, used by the posted measurement to detect
         * rebinding.
         */
        var boundPlan: HotelRoomRatePlanEntity? = null
    }
}
