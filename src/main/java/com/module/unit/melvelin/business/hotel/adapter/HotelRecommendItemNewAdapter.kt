/*
 * Binds one recommended hotel into a list row. It loads the thumbnail with rounded corners or a
 * fallback image, then picks the Chinese or English name. It fills the score, distance and price
 * texts, and shows a struck-through original price only when that price is positive. The load-more
 * adapter base calls convert once for each bound item.
 */
package com.module.unit.melvelin.business.hotel.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.melvelin.R

/**
 * description : 酒店列表推荐Item适配器
 */
class HotelRecommendItemNewAdapter(
    data: MutableList<HotelInfoNewEntity>
) : LoadMoreAdapter<HotelInfoNewEntity, BaseViewHolder>(R.layout.adapter_hotel_recommend_item, data) {

    override fun convert(holder: BaseViewHolder, item: HotelInfoNewEntity) {
        val ivHotel = holder.getView<ImageView>(R.id.iv_hotel)

        // With an empty thumbnail URL, the fallback mipmap is loaded as the image itself rather
        // than leaving the view unset.
        if (StrUtil.isNotEmpty(item.thumbNailUrl)) {
            XGlide.getDefault().with(context)
                .setRadius(6)
                .setDefaulImg(com.base.app.core.R.mipmap.hotel_error_hs)
                .show(ivHotel, item.thumbNailUrl)
        } else {
            XGlide.getDefault().with(context)
                .setRadius(6).setDefaulImg(com.base.app.core.R.mipmap.hotel_error_hs)
                .showCopyBitmap(ivHotel, com.base.app.core.R.mipmap.hotel_error_hs)
        }

        // The English name is used when the app language is English or when both names match. For
        // example, chName "X" and enName "X" give isEn = true, so enName is shown.
        val isEn = SPUtil.isLanguageEN() || StrUtil.equals(item.chName, item.enName)
        val hotelName = if (isEn) item.enName else item.chName
        holder.setText(R.id.tv_hotel_name, hotelName)
            .setText(R.id.tv_hotel_score, item.commentScore)
            .setGone(R.id.ll_hotel_score, StrUtil.isNotEmpty(item.commentScore))
            .setText(R.id.tv_hotel_score_desc, item.commentScoreDesc)
            .setGone(R.id.tv_hotel_score_desc, StrUtil.isNotEmpty(item.commentScoreDesc))
            .setText(R.id.tv_hotel_distance, item.distanceDescription)
            .setGone(R.id.tv_hotel_distance, StrUtil.isNotEmpty(item.distanceDescription))

        val priceInfo = item.priceInfo
        holder.setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
            .setText(R.id.tv_price, StrUtil.doubleToStr(priceInfo?.displayPrice ?: 0.0))
        // A missing priceInfo or origin price becomes 0.0, which hides the original-price view
        // below.
        val orgPrice = priceInfo?.displayOriginPrice ?: 0.0
        val tvOrgPrice = holder.getView<TextView>(R.id.tv_origin_price)
        tvOrgPrice.text = HsUtil.showPriceToStr(orgPrice)
        // Strike-through is added to the existing paint flags.
        tvOrgPrice.paint.flags = tvOrgPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        tvOrgPrice.visibility = if (orgPrice > 0) View.VISIBLE else View.GONE
    }
}
