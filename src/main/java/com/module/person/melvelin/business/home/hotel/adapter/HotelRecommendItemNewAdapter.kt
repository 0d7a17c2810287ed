/*
 * Fills one hotel card of a load-more list from a HotelInfoNewEntity: rounded thumbnail, a name
 * chosen by the language setting, score, score description, distance, currency and current price,
 * and a struck-through original price. All work happens in convert, which the base adapter calls
 * for each row it binds, reading the entity's fields inside run and writing them to views found by
 * id on the holder.
 */
package com.module.person.melvelin.business.home.hotel.adapter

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
import com.module.person.melvelin.R

class HotelRecommendItemNewAdapter(
    data: MutableList<HotelInfoNewEntity>
) : LoadMoreAdapter<HotelInfoNewEntity, BaseViewHolder>(R.layout.p_adapter_hotel_recommend_item, data) {

    override fun convert(holder: BaseViewHolder, item: HotelInfoNewEntity) {
        item.run {
            //主图
            val iv_hotel: ImageView = holder.getView(R.id.iv_hotel)
            //主图拼接
            if (StrUtil.isNotEmpty(thumbNailUrl)) {
                // Both branches use radius 6 and the same fallback mipmap, and the empty-URL
                // branch loads that mipmap itself, so every bind sets an image on the view.
                XGlide.getDefault().with(context).setRadius(6).setDefaulImg(com.base.app.core.R.mipmap.hotel_error_hs).show(iv_hotel, thumbNailUrl)
            } else {
                XGlide.getDefault().with(context).setRadius(6).setDefaulImg(com.base.app.core.R.mipmap.hotel_error_hs).showCopyBitmap(iv_hotel, com.base.app.core.R.mipmap.hotel_error_hs)
            }

            //语言
            val isChinese = SPUtil.isLanguageEN() || StrUtil.equals(chName, enName)
            //酒店名
            val hotelName = if (isChinese) enName else chName
            // isChinese is true when SPUtil reports English or chName equals enName, and then
            // enName is shown; only otherwise is chName used.
            holder.setText(R.id.tv_hotel_name, hotelName)

            //评分等级
            holder.setText(R.id.tv_hotel_score, commentScore)
                .setGone(R.id.ll_hotel_score, StrUtil.isNotEmpty(commentScore))
                //评分描述
                .setText(R.id.tv_hotel_score_desc, commentScoreDesc)
                .setGone(R.id.tv_hotel_score_desc, StrUtil.isNotEmpty(commentScoreDesc))
                //距离描述
                .setText(R.id.tv_hotel_distance, distanceDescription)
                .setGone(R.id.tv_hotel_distance, StrUtil.isNotEmpty(distanceDescription))
                //价格单位
                .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                //价格
                .setText(R.id.tv_price, StrUtil.doubleToStr(priceInfo?.displayPrice ?: 0.0))

            //原始价格
            val displayOriginPrice = priceInfo?.displayOriginPrice ?: 0.0
            // A null priceInfo gives 0.0 for both prices, so tv_price shows doubleToStr(0.0) while
            // the original price is hidden below.
            val originPriceTV = holder.getView<TextView>(R.id.tv_origin_price)
            originPriceTV.text = HsUtil.showPriceToStr(displayOriginPrice)
            // The strike-through flag is OR-ed into the existing paint flags, keeping other flags
            // and changing nothing when repeated on later binds.
            originPriceTV.paint.flags = originPriceTV.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            // Only a price strictly above zero is shown; 0.0 or less uses GONE, so the view takes
            // no layout space.
            originPriceTV.visibility = if (displayOriginPrice > 0) View.VISIBLE else View.GONE
        }
    }

}
