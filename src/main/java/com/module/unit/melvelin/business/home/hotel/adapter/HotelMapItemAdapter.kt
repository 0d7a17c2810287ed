/*
 * Binds hotel search results to fixed-width horizontal cards for a map view, and lets callers find
 * a card's index or patch one hotel's price and sale flag. Callers look up a hotel's index with
 * getHotelInfoPostion, replace the whole list with updateData, or change one hotel in place with
 * updateHotel, which rebinds every row. convert rebuilds each card from its HotelInfoNewEntity. It
 * clears and refills the dynamic star and tag containers, because recycled holders still hold the
 * previous hotel's views.
 */
package com.module.unit.melvelin.business.home.hotel.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.image.GlideImageLoader
import app.richtext.TagViewFactory
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.StringUtils
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.AppGlobals
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R

class HotelMapItemAdapter(data: MutableList<HotelInfoNewEntity>?) :
    LoadMoreAdapter<HotelInfoNewEntity, BaseViewHolder>(
        R.layout.u_adapter_hotel_list_map_item_new, data
    ) {


    /**
     * Card width is computed once when the adapter is built and shared by every row, so cards keep
     * that width even if the available space changes later.
     */
    private val width = AppGlobals.getAvailableWidth(42)


    /**
     * Linear search that returns the index of the first item whose hotelID equals hotelId. It
     * returns -1 when hotelId is empty or no item matches, so callers must check for -1 before
     * scrolling or indexing.
     */
    fun getHotelInfoPostion(hotelId: String?): Int {
        var position = -1
        if (StringUtils.isNotEmpty(hotelId)) {
            var i = 0
            for (item in this.data) {
                if (item.hotelID == hotelId) {
                    position = i
                    break
                }
                i++
            }
        }
        return position
    }

    /**
     * Replaces the backing list wholesale through setNewData; any hotel patched by updateHotel is
     * lost unless the new list carries the change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: MutableList<HotelInfoNewEntity>?) {
        setNewData(data)
    }

    /**
     * Only the first item with a matching hotelID is changed. A null priceInfo keeps the existing
     * price, while isSale is always overwritten. If no item matches, the list is left as it is and
     * nothing is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateHotel(hotelId: String?, priceInfo: HotelPriceInfoEntity?, isSale: Boolean) {
        for (it in data) {
            if (StringUtils.equalsNullSafe(it.hotelID, hotelId)) {
                if (priceInfo != null) {
                    it.priceInfo = priceInfo
                }

                it.isSale = isSale

                // Rebinds every row, not just the changed one, so the sale mask and price block of
                // the patched card are redrawn.
                notifyDataSetChanged()

                break
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: HotelInfoNewEntity) {
        // Subtracting the header count turns the adapter position into a data index, so the first
        // hotel row gets index 0 whether or not headers exist; v_top's visibility is then driven
        // by that index being 0.
        val layoutPosition = holder.layoutPosition - headerLayoutCount
        holder.setGone(R.id.v_top, layoutPosition == 0)

        val container = holder.getView<LinearLayout>(R.id.ll_hotel_container)
        // Height -2 is WRAP_CONTENT; the fresh params are reapplied on every bind, with a 3dp
        // margin on each side.
        val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(width, -2)
        params.setMargins(DensityUtils.dpToPx(3f), 0, DensityUtils.dpToPx(3f), 0)
        container.layoutParams = params

        val ivHotel = holder.getView<ImageView>(R.id.iv_hotel)
        // An empty URL loads the placeholder bitmap directly instead of requesting an empty
        // address, so a missing thumbnail still shows the fallback image with the same 6-unit
        // rounding.
        if (StringUtils.isNotEmpty(item.thumbNailUrl)) {
            GlideImageLoader.getInstance().withContext(context).roundAllCorners(6)
                .placeholder(com.base.app.core.R.mipmap.hotel_error_hs)
                .loadUrl(ivHotel, item.thumbNailUrl)
        } else {
            GlideImageLoader.getInstance().withContext(context).roundAllCorners(6)
                .placeholder(com.base.app.core.R.mipmap.hotel_error_hs)
                .loadBitmapRes(ivHotel, com.base.app.core.R.mipmap.hotel_error_hs)
        }

        holder.setGone(R.id.iv_collection, item.isFavorites)

        // Chinese name unless English is active or both names are the same
        val hotelName = if (!SettingsStore.isEnglish()) if (StringUtils.equalsNullSafe(
                item.chName, item.enName
            )
        ) item.enName else item.chName else item.enName

        holder.setText(R.id.tv_hotel_name_ch, hotelName)

        holder.setGone(R.id.ll_hotel_star_view, item.starRate > 0)
        val llStarViewContainer = holder.getView<LinearLayout>(R.id.ll_hotel_star_view)
        // Clearing first keeps a recycled holder from showing stars left over from its previous
        // hotel.
        llStarViewContainer.removeAllViews()
        if (item.starRate > 0) {
            val numStars = item.starRate
            // One icon is added per star. For example, starRate 4 with hotelStarLicence 1 gives
            // four star_hs icons; the same rate with any other licence value gives four drill_hs
            // icons.
            for (index in 0 until numStars) {
                when (item.hotelStarLicence) {
                    1 -> {
                        llStarViewContainer.addView(
                            TagViewFactory.createIcon(
                                context, com.lib.app.core.R.mipmap.star_hs, 12f, 12f
                            )
                        )
                    }

                    else -> {
                        llStarViewContainer.addView(
                            TagViewFactory.createIcon(
                                context, com.lib.app.core.R.mipmap.drill_hs, 12f, 12f
                            )
                        )
                    }
                }
            }
        }

        val flexboxLayout = holder.getView<FlexboxLayout>(R.id.flex_hotel_tag_container)
        // Tags are rebuilt from scratch on every bind for the same reason as the stars; a null or
        // empty tags list leaves the container empty.
        flexboxLayout.removeAllViews()
        if (item.tags != null && item.tags.size > 0) {
            for (hotelTagEntity in item.tags) {
                val tvTag: TextView = TagViewFactory.createTag(context, hotelTagEntity.name)
                // tagType 1 picks the type-1 background and every other value the type-2 one; both
                // branches use the same text colour.
                when (hotelTagEntity.tagType) {
                    1 -> {
                        tvTag.setBackgroundResource(com.base.app.core.R.drawable.bg_tag_type_1)
                        tvTag.setTextColor(Color.parseColor(ColorTokens.orangeDeep))
                    }

                    else -> {
                        tvTag.setBackgroundResource(com.base.app.core.R.drawable.bg_tag_type_2)
                        tvTag.setTextColor(Color.parseColor(ColorTokens.orangeDeep))
                    }
                }
                flexboxLayout.addView(tvTag)
            }
        }

        holder.setText(R.id.tv_hotel_score, item.commentScore)
            .setText(R.id.tv_hotel_distance, item.distanceDescription)
            .setGone(R.id.tv_hotel_distance, StringUtils.isNotEmpty(item.distanceDescription))
            .setText(R.id.tv_hotel_location, item.location).setGone(
                R.id.tv_hotel_location, StringUtils.isNotEmpty(item.location)
            )

        // A missing priceInfo is treated as a price of 0.0 and is still formatted and shown in
        // tv_price.
        val displayPrice = item.priceInfo?.displayPrice ?: .0
        holder.setText(R.id.tv_currency, AppPreferences.currencySymbol)
            .setText(R.id.tv_price, StringUtils.formatMoney(displayPrice))

        val displayOriginPrice = item.priceInfo?.displayOriginPrice ?: .0
        val originPrice = holder.getView<TextView>(R.id.tv_origin_price)
        // TravelUtils formats the original price, while StringUtils.formatMoney formats the
        // current one, so the two amounts can be formatted differently.
        originPrice.text = TravelUtils.formatPrice(displayOriginPrice)
        // Strike-through is added to the existing paint flags.
        originPrice.paint.flags = originPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // The original price is shown only when it is above zero. For example, a null priceInfo
        // gives 0.0, so the struck-through price is hidden.
        originPrice.visibility = if (displayOriginPrice > 0) View.VISIBLE else View.GONE

        // The mask is visible exactly when the hotel is not for sale, and it covers the card.
        holder.getView<LinearLayout>(R.id.ll_mask).visibility = if (item.isSale) View.GONE else View.VISIBLE

        // Whether the price block shows depends on both isSale and a positive displayPrice, so an
        // on-sale hotel with price 0 is handled like the not-for-sale case for this block.
        holder.setGone(R.id.ll_price_container, item.isSale && displayPrice > 0)
            .setGone(R.id.tv_sell_out, !item.isSale)
    }
}
