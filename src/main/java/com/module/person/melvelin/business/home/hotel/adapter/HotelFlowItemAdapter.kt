/*
 * Binds hotel entries to card rows in a list that supports loading more. Each card shows a rounded
 * thumbnail, name, address, distance, price with the currency symbol, tags and star marks. convert
 * clears the tag and star containers and rebuilds them on each bind because rows are recycled.
 * bulidTag builds only the occupancy tag. Server-supplied tags come from TextUtil.buildHotelTag,
 * which gets each tag's own color. A saturation filter greys the whole card when the hotel is not
 * on sale, and startAnim gives later rows longer item animations.
 */
package com.module.person.melvelin.business.home.hotel.adapter

import android.animation.Animator
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextUtil
import com.module.person.melvelin.R

/**
 * @description 酒店列表项
 */
class HotelFlowItemAdapter(data: MutableList<HotelInfoNewEntity>) :
    LoadMoreAdapter<HotelInfoNewEntity, BaseViewHolder>(R.layout.p_layout_hotel_item_flow, data) {

    override fun convert(holder: BaseViewHolder, hotel: HotelInfoNewEntity) {
        // Loads the thumbnail with an 8 radius and falls back to hotel_error_big.
        XGlide.getDefault().with(context)
            .setRadius(8, false, true)
            .setDefaulImg(com.base.app.core.R.mipmap.hotel_error_big).showScaleBitmap(
                holder.getView(R.id.iv_hotel),
                hotel.thumbNailUrl
            )

        // A missing priceInfo gives 0.0, which is still formatted into tv_price.
        val displayPrice = hotel.priceInfo?.displayPrice ?: 0.0
        holder.setText(R.id.tv_hotel_name, hotel.getChName())
            .setText(R.id.tv_hotel_address, hotel.address)
            .setText(R.id.tv_hotel_distance, hotel.getDistanceDescription())
            .setGone(R.id.tv_hotel_distance, false)
            .setText(R.id.tv_price, StrUtil.doubleToStr(displayPrice))
            .setGone(R.id.ll_price, hotel.isSale)
            .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())


        val tagContainer = holder.getView<FlexboxLayout>(R.id.flex_hotel_tag_container)
        // Cleared first because the recycled view may still hold tags from another hotel.
        tagContainer.removeAllViews()
        // The occupancy description is added first, so it sits before the server tags.
        if (StrUtil.isNotEmpty(hotel.getOccupationDescription())) {
            tagContainer.addView(bulidTag(hotel.getOccupationDescription()))
        }
        if (hotel.tags != null && hotel.tags.size > 0) {
            for (item in hotel.tags) {
                tagContainer.addView(TextUtil.buildHotelTag(context, item.name, item.color))
            }
        }

        val hotelStar = holder.getView<FlexboxLayout>(R.id.flex_hotel_start)
        // The star container is collapsed when starRate is 0 or less, then cleared and refilled by
        // setHotelStar.
        hotelStar.visibility = if (hotel.starRate > 0) View.VISIBLE else View.GONE
        hotelStar.removeAllViews()
        TextUtil.setHotelStar(context, hotelStar, hotel.starRate, hotel.getHotelStarLicence())

        //无房置灰参考HotelItemNewAdapter样式
        val paint = Paint()
        val cm = ColorMatrix()
        // A saturation of 1 keeps the original colors and 0 turns them grey. Drawing
        // ll_container_item through a hardware layer with this paint applies the filter to all of
        // its children at once.
        cm.setSaturation(if (hotel.isSale) 1f else 0f)
        paint.colorFilter = ColorMatrixColorFilter(cm)
        holder.getView<LinearLayout>(R.id.ll_container_item).setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    private fun bulidTag(tag: String): TextView {
        val view = TextView(context)
        val lp = LPUtil.getLP(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The top margin is 6dp converted to pixels, while the right margin of 15 is passed
        // directly as pixels.
        lp.setMargins(0, SizeUtils.dp2px(6f), 15, 0)
        view.layoutParams = lp
        // The size is given in pixels, converted from 10dp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(10f).toFloat())
        view.text = tag
        view.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.orange_8))
        // Turning off font padding drops the extra space above and below the text so the tag stays
        // compact.
        view.includeFontPadding = false
        return view
    }

    override fun startAnim(anim: Animator, index: Int) {
        // The duration grows with position: index 0 animates for 600 ms and index 2 for 1800 ms.
        anim.setDuration((index + 1) * 600L).start()
    }


}
