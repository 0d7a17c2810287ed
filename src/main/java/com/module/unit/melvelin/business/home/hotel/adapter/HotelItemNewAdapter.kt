/*
 * Binds hotel list rows (name, stars, tags, review score, price and sold-out state) from
 * HotelInfoNewEntity into one of two row layouts picked at construction. The query context of
 * international flag, nights and room count is stored through either updateData overload before
 * setNewData, so every later convert reads it. After each bind, a posted callback compares the
 * measured widths of the left-hand text views with the right-hand price views and anchors the info
 * block below the view id that HsPriceViewFactory returns. That id is cached on the item in
 * cachedTargetViewId, where -1 means not measured yet. updateHotel patches one item's price and
 * sale state, clears that cache and redraws the list.
 */
package com.module.unit.melvelin.business.home.hotel.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.GlideImageLoader
import app.richtext.StarRatingViews
import app.richtext.TagViewFactory
import app.richtext.TextSpanFactory
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.ViewBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.UiUtils
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.R as LibR
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R

/**
 * The constructor flag picks the collection or the regular row layout; that choice is fixed for
 * the adapter's lifetime, even though the second updateData later sets the field to true.
 */
class HotelItemNewAdapter(data: MutableList<HotelInfoNewEntity>, isCollection: Boolean = false) :
    LoadMoreAdapter<HotelInfoNewEntity, BaseViewHolder>(
        if (isCollection) R.layout.u_adapter_hotel_list_collection_item_new
        else R.layout.u_adapter_hotel_list_item_new, data
    ) {

    /**
     * Chooses between inline bitmap stars after the name and a separate star row, and between the
     * tax-inclusive and plain total-price label.
     */
    private var isIntl = false
    private var isCollection = isCollection
    /**
     * roomNumber and nights start at 0 and are set only by the updateData overloads; while both
     * are 0 or 1, the per-night price block and the room-night text are treated as single-room,
     * single-night.
     */
    private var roomNumber = 0
    private var nights = 0

    init {
        // Only the collection layout registers clicks for the row container and the delete button.
        if (isCollection) {
            addChildClickViewIds(R.id.ll_container_item, R.id.tv_delete)
        }
    }

    /**
     * Runs only when the right container already has a width, that is after layout. On a zero
     * width the listener is never called, so the item's cache stays -1 and the next bind measures
     * again.
     */
    private fun adjustPriceLayout(
        holder: BaseViewHolder, listener: ((targetViewId: Int) -> Unit)? = null
    ) {
        val parentView = holder.getView<ConstraintLayout>(R.id.cl_right_container)
        if (parentView.width > 0) {
            val targetRightViewList =
                mutableListOf<ViewBean>()
            // With the price container gone, the sold-out text is the only right-hand view
            // measured. Otherwise the price tag row (only when it has children), the price flexbox
            // and the night-price flexbox are measured.
            if (holder.getView<LinearLayout>(R.id.ll_price_container).visibility == View.GONE) {
                val sellOutView = holder.getView<TextView>(R.id.tv_sell_out)
                targetRightViewList.add(ViewBean(sellOutView, sellOutView.width))
            } else {
                val tagPriceViewLayout = holder.getView<LinearLayout>(R.id.ll_tag_price_container)
                if (tagPriceViewLayout.childCount > 0) {
                    targetRightViewList.add(ViewBean(tagPriceViewLayout, tagPriceViewLayout.width))
                }

                val realPriceContainer = holder.getView<FlexboxLayout>(R.id.fl_price_container)
                targetRightViewList.add(ViewBean(realPriceContainer, realPriceContainer.width))

                val tvRoomNight = holder.getView<FlexboxLayout>(R.id.fl_night_price)
                targetRightViewList.add(ViewBean(tvRoomNight, tvRoomNight.width))
            }

            val llStarLayout = holder.getView<LinearLayout>(R.id.ll_hotel_star_view)
            val tvHeadline = holder.getView<LinearLayout>(R.id.ll_hotel_headline)
            val tvDistance = holder.getView<TextView>(R.id.tv_hotel_distance)
            val tvLocation = holder.getView<TextView>(R.id.tv_hotel_location)
            val flTagContainer = holder.getView<FlexboxLayout>(R.id.flex_hotel_tag_container)
            // When the tags wrap, the tag container occupies the whole row, so it counts as the
            // full parent width instead of its measured width.
            val isFlexBoxTagBreakLine = isFlexboxLayoutLineBreak(flTagContainer)
            val originLeftViewList = listOf(
                Pair<View, Int>(tvHeadline, tvHeadline.measuredWidth),
                Pair<View, Int>(tvDistance, tvDistance.measuredWidth),
                Pair<View, Int>(tvLocation, tvLocation.measuredWidth),
                Pair<View, Int>(flTagContainer,
                    if (isFlexBoxTagBreakLine) parentView.width
                    else flTagContainer.measuredWidth),
            )
            // The star layout id is passed together with both width lists; the returned id is
            // handed to the listener unchanged.
            val targetIndex = HsPriceViewFactory.findOverflowViewId(
                parentView.width, originLeftViewList, targetRightViewList, llStarLayout.id
            )
            listener?.invoke(targetIndex)
        }
    }

    /**
     * Detects wrapping by comparing the y of each child with the one before it. For children at y
     * 0, 0 and 24 the third child returns true. With fewer than two children there is nothing to
     * compare.
     */
    private fun isFlexboxLayoutLineBreak(flexboxLayout: FlexboxLayout): Boolean {
        val childCount = flexboxLayout.childCount
        if (childCount < 2) {
            return false
        }

        var previousY = flexboxLayout.getChildAt(0).y // Y coordinate of the first child
        for (i in 1 until childCount) {
            val currentY = flexboxLayout.getChildAt(i).y
            if (currentY > previousY + 1) { // +1 to tolerate small floating-point differences
                return true // The current child is on a new line (Y coordinate increased)
            }
            previousY = currentY
        }
        return false // All children are on a single line
    }

    internal fun loadImageWithoutRound(ivHotel: ImageView, thumbNailUrl: String?) {
        // Clearing first stops a recycled ImageView from showing the previous row's image while
        // the new request loads. An empty or null URL loads the placeholder resource instead.
        GlideImageLoader.create().clear(ivHotel)
        if (StringUtils.isNotEmpty(thumbNailUrl)) {
            GlideImageLoader.create().withView(ivHotel).roundAllCorners(6)
                .placeholder(CoreR.mipmap.hotel_error_hs).loadUrl(ivHotel, thumbNailUrl)
        } else {
            GlideImageLoader.create().withView(ivHotel).roundAllCorners(6)
                .placeholder(CoreR.mipmap.hotel_error_hs)
                .loadBitmapRes(ivHotel, CoreR.mipmap.hotel_error_hs)
        }
    }


    private fun refreshData(data: MutableList<HotelInfoNewEntity>) {
        setNewData(data)
    }

    /**
     * The constraint is rewritten and a layout requested only when the anchor actually changes, so
     * repeated binds with the same cached id cost no extra layout pass.
     */
    private fun updateGroupLayoutParams(llInfoShow: LinearLayout, targetViewId: Int) {
        (llInfoShow.layoutParams as ConstraintLayout.LayoutParams).let {
            if (it.topToBottom != targetViewId) {
                it.topToBottom = targetViewId
                llInfoShow.layoutParams = it
                llInfoShow.requestLayout()
            }
        }
    }

    /**
     * The query values are stored before refreshData because setNewData rebinds rows, and convert
     * reads these fields. This overload leaves isCollection untouched.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(queryHotel: HotelQueryBean, data: MutableList<HotelInfoNewEntity>) {
        this.isIntl = queryHotel.isIntl
        this.nights = queryHotel.nights
        this.roomNumber = queryHotel.roomNumber
        refreshData(data)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateHotel(hotelId: String?, priceInfo: HotelPriceInfoEntity?, isSale: Boolean) {
        for (data in data) {
            if (StringUtils.equalsNullSafe(data.hotelID, hotelId)) {
                priceInfo?.let { data.priceInfo = it }
                data.isSale = isSale
                data.cachedTargetViewId = -1
                notifyDataSetChanged()
                break
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: HotelInfoNewEntity) {
        // The spacer's visibility depends on whether this is the first data row; header views are
        // subtracted so that the first item counts as position 0.
        holder.setGone(R.id.v_top, (holder.layoutPosition - headerLayoutCount) > 0)

        val llLeft = holder.getView<FrameLayout>(R.id.fl_left_container)
        val hotelImage = holder.getView<ImageView>(R.id.iv_hotel)
        loadImageWithoutRound(hotelImage, item.thumbNailUrl)
        // Reload the image once the container has been laid out
        llLeft.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first callback, so each bind reloads the
                // image once after layout; every rebind registers a new one.
                llLeft.viewTreeObserver.removeOnGlobalLayoutListener(this)
                loadImageWithoutRound(hotelImage, item.thumbNailUrl)
            }
        })
        // Favorite status icon
        holder.setGone(
            R.id.iv_collection,
            !isCollection && item.isFavorites
        )

        val tvHotelNameCh = holder.getView<TextView>(R.id.tv_hotel_name_ch)
        // In an English UI, or when both names are equal, only the English name is shown, and the
        // second name line is hidden below.
        val isOnlyEnglishName =
            SettingsStore.isEnglish() || StringUtils.equalsNullSafe(item.chName, item.enName)
        val hotelName = if (isOnlyEnglishName) item.enName else item.chName

        // International rows draw the star row into a bitmap and append it as an image span after
        // the name; domestic rows use the separate star layout further down.
        if (isIntl) {
            val starRowLayout = StarRatingViews.createStarRow(
                context, item.starRate, item.hotelStarLicence
            )
            val starBitmap = UiUtils.instance.drawViewToBitmap(starRowLayout)
            TextSpanFactory.newBuilder().appendText("$hotelName ").appendImage(
                context, starBitmap
            ).applyTo(tvHotelNameCh)
        } else {
            TextSpanFactory.newBuilder().appendText(hotelName).applyTo(tvHotelNameCh)
        }

        val tvHotelNameEn = holder.getView<TextView>(R.id.tv_hotel_name_en)
        tvHotelNameEn.text = item.enName ?: ""
        // The English line is hidden for domestic hotels in a Chinese UI and whenever the English
        // name is already the main title.
        tvHotelNameEn.visibility =
            if ((!isIntl && SettingsStore.isChinese()) || isOnlyEnglishName) View.GONE else View.VISIBLE

        holder.setGone(
            R.id.ll_hotel_star_view,
            !isIntl && item.starRate > 0
        )
        val llStarLayout = holder.getView<LinearLayout>(R.id.ll_hotel_star_view)
        llStarLayout.removeAllViews()
        // One icon per star: licence 1 gives the star icon and any other value the drill icon. For
        // example, starRate 4 with licence 0 adds four drill icons.
        if (!isIntl && item.starRate > 0) {
            for (i in 0 until item.starRate) {
                if (item.hotelStarLicence == 1) {
                    llStarLayout.addView(
                        TagViewFactory.createIcon(
                            context, LibR.mipmap.star_hs, 12f, 12f
                        )
                    )
                } else {
                    llStarLayout.addView(
                        TagViewFactory.createIcon(
                            context,
                            LibR.mipmap.drill_hs,
                            12f,
                            12f
                        )
                    )
                }

            }
        }


        val flTagContainer = holder.getView<FlexboxLayout>(R.id.flex_hotel_tag_container)
        // Holders are recycled, so previous tags must be removed before this item's tags are
        // added.
        flTagContainer.removeAllViews()
        item.tags?.forEachIndexed { index, hotelTagsEntity ->
            val tagView = HsPriceViewFactory.createHotelTagTypeOneView(
                context, hotelTagsEntity.name, index, hotelTagsEntity.tagType == 1
            )
            flTagContainer.addView(tagView)
        }

        holder.setText(R.id.tv_hotel_score, item.commentScore)
            .setGone(R.id.ll_hotel_score, StringUtils.isNotEmpty(item.commentScore))
        holder.setText(R.id.tv_hotel_score_desc, item.commentScoreDesc)
            .setGone(R.id.tv_hotel_score_desc, StringUtils.isNotEmpty(item.commentScoreDesc))

        holder.setText(R.id.tv_hotel_headline, item.headline).setGone(
            R.id.tv_hotel_headline,
            StringUtils.isNotEmpty(item.headline)
        )
        val distanceDescription = item.distanceDescription
        holder.setText(R.id.tv_hotel_distance, distanceDescription).setGone(
            R.id.tv_hotel_distance, StringUtils.isNotEmpty(distanceDescription)
        )
        holder.setText(R.id.tv_hotel_location, item.location)
            .setGone(R.id.tv_hotel_location, StringUtils.isNotEmpty(item.location))

        // Render hotel price tag
        val ll_price_tag_container = holder.getView<LinearLayout>(R.id.ll_tag_price_container)
        ll_price_tag_container.removeAllViews()
        // Missing price tags count as an empty list. Tags with empty names are filtered out first,
        // so the index passed to the factory is the position in the filtered list.
        val tagPrcieEntities = item.priceInfo?.tags ?: arrayListOf()
        if (tagPrcieEntities.size > 0) {
            tagPrcieEntities.filter { price -> StringUtils.isNotEmpty(price.name) }
                .forEachIndexed { index, hotelUTagPriceViewEntity ->
                    val tagPriceView = HsPriceViewFactory.createHotelTagPriceView(
                        context, hotelUTagPriceViewEntity, index
                    )
                    ll_price_tag_container.addView(tagPriceView)
                }
        }

        // Hotel price
        val priceInfoEntity = item.priceInfo
        // A missing price shows 0 formatted as money rather than leaving the previous row's value.
        val dealAmt = priceInfoEntity?.displayPrice ?: 0.0
        holder.setText(
            R.id.tv_currency, AppPreferences.instance.getCurrencySymbol()
        ).setText(R.id.tv_price, StringUtils.formatMoney(dealAmt))
        val dealOriginAmt = priceInfoEntity?.displayOriginPrice ?: 0.0
        val originPriceView = holder.getView<TextView>(R.id.tv_origin_price)
        originPriceView.text = TravelUtils.formatPrice(dealOriginAmt)
        // The strike-through is OR'd into the existing paint flags so the other flags survive. The
        // original price is hidden when it is 0 or missing.
        originPriceView.paint.flags = originPriceView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        originPriceView.visibility = if (dealOriginAmt > 0) View.VISIBLE else View.GONE

        val totalPrice = priceInfoEntity?.totalPrice ?: 0.0
        // Domestic single-night, single-room stays never show the block. For example, nights 1,
        // rooms 1 and isIntl false makes the condition false whatever the total is.
        holder.setGone(
            R.id.fl_night_price,
            totalPrice > 0.0 && (isIntl || nights > 1 || roomNumber > 1)
        )
        // The text is filled with the room count first and the night count second, matching the
        // two placeholders in the resource.
        holder.setGone(R.id.tv_room_night, nights > 1 || roomNumber > 1)
            .setText(
                R.id.tv_room_night, ResourceHelper.formatResWithTwoStrings(
                    CoreR.string.RoomNightPrice_x_x, roomNumber.toString(), nights.toString()
                )
            )

        val priceTipView = holder.getView<TextView>(R.id.tv_total_price)
        // The label is chosen by isIntl, then the formatted total is appended after a space and
        // that same string is made bold.
        TextSpanFactory.newBuilder().appendText((
                if (isIntl) ResourceHelper.getAppString(CoreR.string.TotalPriceIncludingTax_1)
                else ResourceHelper.getAppString(CoreR.string.TotalPrice) //总价
                )
        ).appendText(" " + TravelUtils.formatPrice(totalPrice))
            .applyBold(TravelUtils.formatPrice(totalPrice), Typeface.BOLD).applyTo(priceTipView)

        val mask = holder.getView<LinearLayout>(R.id.ll_mask)
        // The mask covers the row whenever the hotel is not on sale.
        mask.visibility = if (item.isSale) View.GONE else View.VISIBLE
        holder.setGone(R.id.ll_price_container, item.isSale && dealAmt > 0)
            .setGone(R.id.tv_sell_out, item.isSale.not())

        val parentView = holder.getView<ConstraintLayout>(R.id.cl_right_container)
        val llInfoShow = holder.getView<LinearLayout>(R.id.ll_info_show)
        // Posting defers measuring until after layout, when widths are real. Items that already
        // have a cached anchor skip the measurement.
        parentView.post {
            if (item.cachedTargetViewId != -1) return@post
            adjustPriceLayout(holder) {
                item.cachedTargetViewId = it
                updateGroupLayoutParams(llInfoShow, it)
            }
        }
        // A cached anchor is applied right away during binding, so recycled rows don't wait for
        // the posted callback to place the info block.
        if (item.cachedTargetViewId != -1) {
            updateGroupLayoutParams(llInfoShow, item.cachedTargetViewId)
        }
    }

    /**
     * Used for the collection list: it forces isCollection to true and assumes a single room.
     * Click ids are still registered only when the constructor flag is set.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(isIntl: Boolean, nights: Int, data: MutableList<HotelInfoNewEntity>) {
        this.isIntl = isIntl
        isCollection = true
        this.nights = nights
        roomNumber = 1
        refreshData(data)
    }
}
