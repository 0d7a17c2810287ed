/*
 * Binds recommended hotels in a load-more list to cards with image, localized name, score, score
 * description, distance, current price and a struck-through original price. Each bind sets every
 * field from the entity alone, so no state is kept between items and the adapter has no public
 * methods of its own. Loading, naming and price rules match the map card, without stars, tags,
 * mask or sold-out handling.
 */
package com.module.person.melvelin.business.home.hotel.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.GlideImageLoader
import app.util.StringUtils
import com.base.app.core.R.mipmap
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R.id
import com.module.person.melvelin.R.layout

/**
 * 猜你喜欢Adapter
 */
class HotelRecommendItemPAdapter(
    data: MutableList<HotelInfoNewEntity>,
) : LoadMoreAdapter<HotelInfoNewEntity, BaseViewHolder>(
    layout.p_adapter_hotel_recommend_item, data
) {

    override fun convert(holder: BaseViewHolder, item: HotelInfoNewEntity) {
        //酒店图片
        val ivHotel: ImageView = holder.getView(id.iv_hotel)
        // An empty thumbnail URL loads the fallback resource directly instead of requesting a URL;
        // both paths round the corners by 6.
        if (StringUtils.isNotEmpty(item.thumbNailUrl)) {
            GlideImageLoader.getInstance().withContext(context).roundAllCorners(6)
                .placeholder(mipmap.hotel_error_hs).loadUrl(ivHotel, item.thumbNailUrl)
        } else {
            GlideImageLoader.getInstance().withContext(context).roundAllCorners(6)
                .placeholder(mipmap.hotel_error_hs).loadBitmapRes(ivHotel, mipmap.hotel_error_hs)
        }
        //酒店名称
        val displayName = when {
            // An English setting always shows enName; otherwise the result is chName, since the
            // equal-names branch yields the same text.
            SettingsStore.isEnglish() -> item.enName
            StringUtils.equalsNullSafe(item.chName, item.enName) -> item.enName
            else -> item.chName
        }
        // Score, score description and distance views are toggled by whether their text is
        // non-empty; the score toggles its whole ll_hotel_score row rather than only the number.
        holder.setText(id.tv_hotel_name, displayName)
            //评价
            .setText(id.tv_hotel_score, item.commentScore).setGone(id.ll_hotel_score, StringUtils.isNotEmpty(item.commentScore))
            .setText(id.tv_hotel_score_desc, item.commentScoreDesc).setGone(id.tv_hotel_score_desc, StringUtils.isNotEmpty(item.commentScoreDesc))
            //距离
            .setText(id.tv_hotel_distance, item.distanceDescription).setGone(id.tv_hotel_distance, StringUtils.isNotEmpty(item.distanceDescription))
        //房价
        val currencyCode = item.priceInfo?.displayPrice ?: 0.0
        holder.setText(id.tv_currency, AppPreferences.instance.currencySymbol)
            .setText(id.tv_price, StringUtils.formatMoney(currencyCode))
        //原价
        val originPrice = item.priceInfo?.displayOriginPrice ?: 0.0
        val tvOriginPrice = holder.getView<TextView>(id.tv_origin_price)
        tvOriginPrice.text = TravelUtils.formatPrice(originPrice)
        // Strike-through is added to the existing paint flags.
        tvOriginPrice.paint.flags = tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // Shown only for a positive original price; reapplying the OR on each bind leaves the
        // strike flag set just once.
        tvOriginPrice.visibility = if (originPrice > 0.0) View.VISIBLE else View.GONE
    }
}
