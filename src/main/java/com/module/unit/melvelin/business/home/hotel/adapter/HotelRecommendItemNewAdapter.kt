/*
 * Binds recommended hotels to cards showing image, localized name, score, distance and price. Each
 * optional text block's visibility is driven by whether its source string is empty. The current
 * price falls back to 0.0, and the struck-through original price appears only when it is positive.
 */
package com.module.unit.melvelin.business.home.hotel.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.GlideImageLoader
import app.util.StringUtils
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R

class HotelRecommendItemNewAdapter(data: MutableList<HotelInfoNewEntity>?) : LoadMoreAdapter<HotelInfoNewEntity, BaseViewHolder>(
    R.layout.u_adapter_hotel_recommend_item, data
) {

    override fun convert(holder: BaseViewHolder, item: HotelInfoNewEntity) {
        val ivHotel = holder.getView<ImageView>(R.id.iv_hotel)
        // A missing thumbnail URL loads the fallback bitmap directly, so the card never requests
        // an empty address.
        if (StringUtils.isNotEmpty(item.thumbNailUrl)) {
            GlideImageLoader.getInstance().withContext(context).roundAllCorners(6)
                .placeholder(com.base.app.core.R.mipmap.hotel_error_hs)
                .loadUrl(ivHotel, item.thumbNailUrl)
        } else {
            GlideImageLoader.getInstance().withContext(context).roundAllCorners(6)
                .placeholder(com.base.app.core.R.mipmap.hotel_error_hs)
                .loadBitmapRes(ivHotel, com.base.app.core.R.mipmap.hotel_error_hs)
        }

        // Chinese name unless English is active or both names are the same
        val hotelName = if (!SettingsStore.isEnglish()) if (StringUtils.equalsNullSafe(
                item.chName, item.enName
            )
        ) item.enName else item.chName else item.enName

        // Each optional label is set and then toggled by its own emptiness check, so a recycled
        // card never keeps a previous hotel's score, description or distance visibility.
        holder.setText(R.id.tv_hotel_name, hotelName)
            .setText(R.id.tv_hotel_score, item.commentScore)
            .setGone(R.id.ll_hotel_score, StringUtils.isNotEmpty(item.commentScore))
            .setText(R.id.tv_hotel_score_desc, item.commentScoreDesc)
            .setGone(R.id.tv_hotel_score_desc, StringUtils.isNotEmpty(item.commentScoreDesc))
            .setText(R.id.tv_hotel_distance, item.distanceDescription)
            .setGone(R.id.tv_hotel_distance, StringUtils.isNotEmpty(item.distanceDescription))

        // A null priceInfo yields 0.0, which is still formatted and shown as the current price.
        val displayPrice = item.priceInfo?.displayPrice ?: .0
        holder.setText(R.id.tv_currency, AppPreferences.currencySymbol)
            .setText(R.id.tv_price, StringUtils.formatMoney(displayPrice))

        val displayOriginPrice = item.priceInfo?.displayOriginPrice ?: .0
        val originPrice = holder.getView<TextView>(R.id.tv_origin_price)
        originPrice.text = TravelUtils.formatPrice(displayOriginPrice)
        // Strike-through is added to the existing paint flags.
        originPrice.paint.flags = originPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // For example, an original price of 0.0 hides the view, while 320.0 shows it struck
        // through.
        originPrice.visibility = if (displayOriginPrice > 0) View.VISIBLE else View.GONE
    }
}
