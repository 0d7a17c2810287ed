/*
 * Renders hotel list or favourites rows: the name with an optional inline star image, star icons,
 * tags, rating texts, price tags, nightly and total price, and a sold-out mask. Query state
 * (isIntl, nights, roomNumber) is set by one of the updateData overloads before the list is
 * replaced, and each convert reads it. After binding, convert posts a runnable to the right
 * container that calls adjustPriceLayout, which passes measured widths to
 * HsViewTools.findTargetViewId. The returned view id is cached on the entity and applied by
 * updateGroupLayoutParams to anchor ll_info_show below that view. updateHotel patches one entity
 * and clears its cache so the next bind measures again.
 */
package com.module.person.melvelin.business.home.hotel.adapter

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
import com.base.app.core.R.mipmap
import com.base.app.core.R.string
import com.base.app.core.model.entity.ViewBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity
import com.base.app.core.model.entity.hotel.price.HotelTagPrcieEntity
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.HsViewTools
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.UiUtils
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R

class HotelItemPAdapter : LoadMoreAdapter<HotelInfoNewEntity, BaseViewHolder> {

    /**
     * Query flags read by convert; until an updateData overload runs they are domestic, 0 nights
     * and 0 rooms, so every nights > 1 or roomNumber > 1 check is false.
     */
    private var isIntl = false
    private var nights = 0
    private var roomNumber = 0
    private var isCollection = false

    constructor(data: MutableList<HotelInfoNewEntity>?) : super(
        R.layout.p_adapter_hotel_list_item_new,
        data
    ) {

    }

    /**
     * Collection mode selects the collection row layout and registers child clicks on the row
     * container and tv_delete; convert also uses the flag for the favourite badge.
     */
    constructor(
        data: MutableList<HotelInfoNewEntity>?,
        isCollection: Boolean,
    ) : super(
        if (isCollection) R.layout.p_adapter_hotel_list_collection_item_new else R.layout.p_adapter_hotel_list_item_new,
        data
    ) {
        this.isCollection = isCollection
        if (isCollection) addChildClickViewIds(R.id.ll_container_item, R.id.tv_delete)
    }

    /**
     * 布局完成后移除自身并重新加载酒店图片
     */
    class ImageLoadOnLayoutListener(
        val layout: FrameLayout,
        val adapter: HotelItemPAdapter,
        val view: ImageView,
        val entity: HotelInfoNewEntity
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Runs after the image container's next global layout. The listener unregisters itself
         * first so later layout passes don't trigger more loads, then loads the thumbnail again
         * once the container has been laid out.
         */
        override fun onGlobalLayout() {
            layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            adapter.loadImageWithoutRound(view, entity.thumbNailUrl)
        }
    }


    /**
     * Measures only when cl_right_container already has a width. Before the first layout the width
     * is 0, so the listener is never called, nothing is cached and the next bind retries. The
     * price side holds either the sold-out label alone, or the tag-price row (only when it has
     * children) plus the price row and the night-price row. The left side holds the headline,
     * distance, location and tags, with the tag row counted as the full container width once it
     * has wrapped.
     */
    private fun adjustPriceLayout(holder: BaseViewHolder, listener: ((targetViewId: Int) -> Unit)? = null) {

        val minWidth = holder.getView<ConstraintLayout>(R.id.cl_right_container)
        val width = minWidth.width
        if (width > 0) {
            var layouts = ArrayList<ViewBean>().apply { }
            // 价格
            if (holder.getView<LinearLayout>(R.id.ll_price_container).visibility == View.GONE) {

                holder.getView<TextView>(R.id.tv_sell_out).let {
                    layouts.add(ViewBean(it, it.width))
                }
            } else {
                holder.getView<LinearLayout>(R.id.ll_tag_price_container).let {
                    if (it.childCount > 0) {
                        layouts.add(ViewBean(it, it.width))
                    }
                }
                holder.getView<FlexboxLayout>(R.id.fl_price_container).let {
                    layouts.add(ViewBean(it, it.width))
                }
                holder.getView<FlexboxLayout>(R.id.fl_night_price).let {
                    layouts.add(ViewBean(it, it.width))
                }
            }
            var horiline_score = holder.getView<LinearLayout>(R.id.ll_hotel_star_view)

            val tagView = holder.getView<FlexboxLayout>(R.id.flex_hotel_tag_container)

            var elements = listOf(
                holder.getView<LinearLayout>(R.id.ll_hotel_headline)
                    .let { Pair(it, it.measuredWidth) },
                holder.getView<TextView>(R.id.tv_hotel_distance)
                    .let { Pair(it, it.measuredWidth) },
                holder.getView<TextView>(R.id.tv_hotel_location)
                    .let { Pair(it, it.measuredWidth) },
                tagView
                    .let { Pair(it, if (isFlexboxLayoutLineBreak(it)) width else it.measuredWidth) }
            )

            // The star row's id is passed along with both width lists, and whatever id
            // findTargetViewId returns goes to the listener unchanged.
            var targetViewId = HsViewTools.findTargetViewId(
                width, elements,
                layouts, horiline_score.id
            )

            listener?.invoke(targetViewId)
        }
    }

    /**
     * Detects wrapping by comparing each child's y with the previous one; only a rise of more than
     * 1 px counts as a new line. Example: children at y 0, 0.5 and 24 return true at the third
     * child. Fewer than two children never count as wrapped.
     */
    private fun isFlexboxLayoutLineBreak(flexboxLayout: FlexboxLayout): Boolean {
        val childCount = flexboxLayout.childCount
        if (childCount < 2) return false
        var y1 = flexboxLayout.getChildAt(0).y
        var y2: Float
        for (i in 1 until childCount) {
            y2 = flexboxLayout.getChildAt(i).y
            if (y2 > y1 + 1) {
                // 第 i + 1 个的 y 坐标大于前一个 y 坐标，说明换行了
                return true
            }
            y1 = y2
        }
        return false
    }



    /**
     * Both branches round all corners by 6 and use hotel_error_hs as the placeholder. When
     * StringUtils.isNotEmpty rejects the URL, that same resource is loaded directly and no URL
     * request is made.
     */
    internal fun loadImageWithoutRound(ivHotel: ImageView, thumbNailUrl: String?) {
        if (StringUtils.isNotEmpty(thumbNailUrl)) {
            GlideImageLoader.instance().withContext(context)
                .roundAllCorners(6)
                .placeholder(mipmap.hotel_error_hs)
                .loadUrl(ivHotel, thumbNailUrl)
        } else {
            GlideImageLoader.instance().withContext(context)
                .roundAllCorners(6)
                .placeholder(mipmap.hotel_error_hs)
                .loadBitmapRes(ivHotel, mipmap.hotel_error_hs)
        }
    }

    private fun refreshData(data: MutableList<HotelInfoNewEntity>?) {
        setNewData(data)
    }

    /**
     * Writes the constraint only when the anchor differs, so re-applying a cached id on every bind
     * doesn't trigger a requestLayout.
     */
    private fun updateGroupLayoutParams(llInfoShow: LinearLayout, targetViewId: Int) {
        var layoutParams = llInfoShow.layoutParams as ConstraintLayout.LayoutParams
        if (layoutParams.topToBottom != targetViewId) {
            layoutParams.topToBottom = targetViewId
            llInfoShow.layoutParams = layoutParams
            llInfoShow.requestLayout()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(queryHotel: HotelQueryBean, data: MutableList<HotelInfoNewEntity>?) {
        this.isIntl = queryHotel.isIntl
        this.nights = queryHotel.nights
        this.roomNumber = queryHotel.roomNumber
        refreshData(data)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateHotel(hotelId: String?, priceInfo: HotelPriceInfoEntity?, isSale: Boolean) {
        data.forEach {
            if (StringUtils.equalsNullSafe(it.hotelID, hotelId)) {
                priceInfo?.let { info -> it.priceInfo = info }
                it.isSale = isSale
                it.cachedTargetViewId = -1
                notifyDataSetChanged()
                return
            }
        }
    }

    public override fun convert(holder: BaseViewHolder, item: HotelInfoNewEntity) {
        // Subtracts the header count so that the first data row is position 0 even when headers
        // exist.
        val positon = holder.layoutPosition - headerLayoutCount
        holder.setGone(R.id.v_top, positon > 0)
        val flHotel = holder.getView<FrameLayout>(R.id.fl_left_container)

        //其他的图片加载采用以下方式
        val ivHotel = holder.getView<ImageView>(R.id.iv_hotel)
        // The image is loaded now and again after the container's next layout through
        // ImageLoadOnLayoutListener; each bind registers one more listener.
        loadImageWithoutRound(ivHotel, item.thumbNailUrl)
        flHotel.viewTreeObserver.addOnGlobalLayoutListener(
            ImageLoadOnLayoutListener(
                flHotel, this, ivHotel, item
            )
        )
        // The favourite badge's flag is true only outside collection mode for a favourited hotel.
        holder.setGone(R.id.iv_collection, !isCollection && item.isFavorites)

        //酒店名称
        var hotelName = holder.getView<TextView>(R.id.tv_hotel_name_ch)
        // The English name is used when the app is in English or both names are equal. The same
        // flag later hides the separate English line, so the name isn't shown twice.
        val isName01 =
            SettingsStore.isEnglish() || StringUtils.equalsNullSafe(item.chName, item.enName)
        val hotelName01 = if (isName01) {
            item.enName
        } else {
            item.chName
        }
        // International hotels get their stars drawn as a bitmap and appended inline after the
        // name. The separate star icon row below is built only for domestic hotels.
        if (isIntl) {
            val view = StarRatingViews.createStarRow(
                context,
                item.starRate, item.hotelStarLicence
            )
            val drawImg = UiUtils.instance.drawViewToBitmap(view)
            TextSpanFactory.instance.newBuilder()
                .appendText("$hotelName01 ")
                .appendImage(context, drawImg)
                .applyTo(hotelName)
        } else {
            TextSpanFactory.instance.newBuilder()
                .appendText(hotelName01)
                .applyTo(hotelName)
        }

        holder.getView<TextView>(R.id.tv_hotel_name_en)
            .let {
                it.text = item.enName ?: ""
                // Hidden for domestic hotels while the app is in Chinese, or whenever the title
                // already shows the English name.
                it.visibility = if ((!isIntl && SettingsStore.isChinese()) || isName01) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

        holder.setGone(R.id.ll_hotel_star_view, isIntl.not() && item.starRate > 0)
        //星级列表
        var llStarView = holder.getView<LinearLayout>(R.id.ll_hotel_star_view)
        llStarView.removeAllViews()
        // Adds one 12x12 icon per star, star_hs when hotelStarLicence is 1 and drill_hs otherwise;
        // for example, starRate 4 with licence 0 gives four drill icons. The row is cleared first
        // because views are recycled.
        if (isIntl.not() && item.starRate > 0) {
            for (i in 0 until item.starRate) {
                if (item.hotelStarLicence == 1) { //星星
                    llStarView.addView(
                        TagViewFactory.createIcon(
                            context,
                            com.lib.app.core.R.mipmap.star_hs, 12f,
                            12f
                        )
                    )
                } else {
                    llStarView.addView(
                        TagViewFactory.createIcon(
                            context,
                            com.lib.app.core.R.mipmap.drill_hs, 12f,
                            12f
                        )
                    )
                }
            }
        }

        //标签
        val flTag = holder.getView<FlexboxLayout>(R.id.flex_hotel_tag_container)
        // Cleared before re-adding because rows are recycled. Each tag view receives its index and
        // whether its tagType is 1; a null tags list leaves the row empty.
        flTag.removeAllViews()
        item.tags?.forEachIndexed { i, entity ->
            flTag.addView(
                HsPriceViewFactory.createHotelTagTypeOneView(
                    context,
                    entity.name,
                    i,
                    entity.tagType == 1
                )
            )
        }

        //满意度
        holder.setText(R.id.tv_hotel_score, item.commentScore)
            .setGone(R.id.ll_hotel_score, StringUtils.isNotEmpty(item.commentScore))
            .setText(R.id.tv_hotel_score_desc, item.commentScoreDesc)
            .setGone(R.id.tv_hotel_score_desc, StringUtils.isNotEmpty(item.commentScoreDesc))
            .setText(R.id.tv_hotel_headline, item.headline)
            .setGone(R.id.tv_hotel_headline, StringUtils.isNotEmpty(item.headline))
            .setText(R.id.tv_hotel_distance, item.distanceDescription)
            .setGone(R.id.tv_hotel_distance, StringUtils.isNotEmpty(item.distanceDescription))
            .setText(R.id.tv_hotel_location, item.location)
            .setGone(R.id.tv_hotel_location, StringUtils.isNotEmpty(item.location))

        //标签价格
        val tagPriceView1 = holder.getView<LinearLayout>(R.id.ll_tag_price_container)
        tagPriceView1.removeAllViews()
        // Keeps only price tags with a non-empty name. A null priceInfo or null tag list gives an
        // empty list, and indices passed to the factory count filtered tags only.
        val priceTags = item.priceInfo?.let {
            var array: MutableList<HotelTagPrcieEntity> = ArrayList<HotelTagPrcieEntity>()
            for (entity in it.tags ?: emptyList()) {
                if (StringUtils.isNotEmpty(entity.name)) {
                    array.add(entity)
                }
            }
            array
        } ?: ArrayList()

        if (priceTags.size > 0) {
            priceTags.forEachIndexed { index, tag ->
                tagPriceView1.addView(
                    HsPriceViewFactory.createHotelTagPriceView(
                        context,
                        tag,
                        index
                    )
                )
            }
        }

        // Missing price info counts as 0 for the display, origin and total prices, which feeds the
        // checks against 0 below.
        var price = item.priceInfo?.displayPrice ?: 0.0
        val originPrice = item.priceInfo?.displayOriginPrice ?: 0.0
        val totalPrice = item.priceInfo?.totalPrice ?: 0.0
        //每晚价格
        holder.setText(R.id.tv_currency, AppPreferences.instance.currencySymbol)
            .setText(R.id.tv_price, StringUtils.formatMoney(price))
            .getView<TextView>(R.id.tv_origin_price).let {
                // The strike-through flag is OR-ed into the existing paint flags so the other
                // flags are kept; the origin price is shown only when above 0.
                it.text = TravelUtils.formatPrice(originPrice)
                it.paint.flags = it.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                it.visibility = if (originPrice > 0) View.VISIBLE else View.GONE
            }
        // The night-price row's flag needs a positive total and either an international query or
        // more than one night or room. For example, domestic with 1 night and 1 room gives false
        // even with a total. The room-night label's flag drops both the total and the
        // international case.
        holder.setGone(R.id.fl_night_price, totalPrice > 0 && (isIntl || nights > 1 || roomNumber > 1))
            .setGone(R.id.tv_room_night, nights > 1 || roomNumber > 1)
            .setText(
                R.id.tv_room_night,
                ResourceHelper.formatResWithTwoStrings(
                    string.RoomNightPrice_x_x,
                    roomNumber.toString(),
                    nights.toString()
                )
            )
            .getView<TextView>(R.id.tv_total_price).let {
                // The label switches to the tax-inclusive string for international queries;
                // applyBold receives the same formatted amount that was appended.
                TextSpanFactory.instance.newBuilder()
                    .appendText(ResourceHelper.getAppString(if (isIntl) string.TotalPriceIncludingTax_1 else string.TotalPrice))
                    .appendText(" ${TravelUtils.formatPrice(totalPrice)}")
                    .applyBold(TravelUtils.formatPrice(totalPrice), Typeface.BOLD)
                    .applyTo(it)
            }

        // The mask covers the row whenever the hotel is not on sale.
        holder.getView<LinearLayout>(R.id.ll_mask).visibility =
            if (item.isSale) View.GONE else View.VISIBLE
        // These flags decide whether ll_price_container ends up GONE, which adjustPriceLayout
        // branches on. They must therefore be set before the posted measurement runs.
        holder.setGone(R.id.ll_price_container, item.isSale && price > 0)
            .setGone(R.id.tv_sell_out, !item.isSale)

        val clRightContainer = holder.getView<ConstraintLayout>(R.id.cl_right_container)
        val llInfoShow = holder.getView<LinearLayout>(R.id.ll_info_show)
        // Posted so that the measurement runs after this bind has been laid out. By then the
        // holder may show another hotel: a row recycled from A to B finds B at its position and
        // skips measuring A.
        clRightContainer.post {
            // 如果 item 已经计算并缓存了 targetViewId、直接返回
            if (item.cachedTargetViewId != -1) return@post
            // 如果 holder 已经绑定了其他 item、则不计算
            if (data.getOrNull(holder.layoutPosition - headerLayoutCount) !== item) return@post
            // 调用统一封装的方法进行布局调整
            adjustPriceLayout(holder) { targetViewId ->
                // 缓存 targetViewId 以避免重复计算
                item.cachedTargetViewId = targetViewId
                // 更新 LayoutParams 并请求布局
                updateGroupLayoutParams(llInfoShow, targetViewId)
            }
        }
        // 如果已经缓存了 targetViewId、则直接应用缓存的设置
        if (item.cachedTargetViewId != -1) {
            // Applies the cached anchor immediately so a recycled row is placed correctly without
            // waiting; the posted runnable returns early in this case.
            updateGroupLayoutParams(llInfoShow, item.cachedTargetViewId)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(isIntl: Boolean, nights: Int, data: MutableList<HotelInfoNewEntity>?) {
        this.isIntl = isIntl
        this.isCollection = true
        this.nights = nights
        this.roomNumber = 1
        refreshData(data)
    }
}
