/*
 * Binds hotel cards for a load-more list. Each card gets its thumbnail, texts and price, then
 * rebuilt tag and star rows, and a saturation filter that drains the colour from cards whose
 * isSale is false. Both containers are cleared on every bind because a recycled holder still
 * carries the views added for its previous hotel. startAnim staggers the entry animations by
 * position.
 */
package com.module.unit.melvelin.business.home.hotel.adapter

import android.animation.Animator
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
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
import com.module.unit.melvelin.R

class HotelFlowItemAdapter(items: MutableList<HotelInfoNewEntity>)
    : LoadMoreAdapter<HotelInfoNewEntity, BaseViewHolder>(R.layout.u_layout_hotel_item_flow, items){

    override fun convert(holder: BaseViewHolder, item: HotelInfoNewEntity) {
        val imgHotel = holder.getView<ImageView>(R.id.iv_hotel)
        XGlide.getDefault()
                .with(context)
                .setRadius(8, false, true)
                .setDefaulImg(com.base.app.core.R.mipmap.hotel_error_big)
                .showScaleBitmap(imgHotel, item.thumbNailUrl);
        val priceInfo = item.priceInfo
        // A missing priceInfo is shown as a price of 0.
        val price = priceInfo?.displayPrice ?: 0.toDouble()
        holder.setText(R.id.tv_hotel_name, item.getChName())
                .setText(R.id.tv_hotel_address, item.address)
                .setText(R.id.tv_hotel_distance, item.distanceDescription)
                .setGone(R.id.tv_hotel_distance, false)
                .setText(R.id.tv_price, StrUtil.doubleToStr(price))
                .setGone(R.id.ll_price, item.isSale)
                .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
        //热门标签
        val flexTag = holder.getView<FlexboxLayout>(R.id.flex_hotel_tag_container)
        // Without this clear, a recycled holder would keep the earlier hotel's tags and append the
        // new ones after them.
        flexTag.removeAllViews()
        // When present, the occupation text goes first as an orange tag, followed by each entry of
        // tags in list order.
        if(StrUtil.isNotEmpty(item.occupationDescription)){
            flexTag.addView(bulidTag(item.occupationDescription))
        }
        if(item.tags != null && item.tags.size > 0){
            item.tags.forEach {
                flexTag.addView(TextUtil.buildHotelTag(context, it.name, it.color))
            }
        }
        //酒店星级
        val flexStart = holder.getView<FlexboxLayout>(R.id.flex_hotel_start)
        // A star rate of 0 or less hides the row, but the row is still cleared and passed to
        // TextUtil.setHotelStar.
        flexStart.visibility = if(item.starRate > 0) View.VISIBLE else View.GONE
        flexStart.removeAllViews()
        TextUtil.setHotelStar(context, flexStart, item.starRate, item.hotelStarLicence)
        //设置灰度
        val paint = Paint()
        val colorMatrix = ColorMatrix()
        // Saturation 1 keeps the original colours and 0 renders the card in grey; setting it on
        // the hardware layer's paint filters every child view, the image included.
        colorMatrix.setSaturation(if(item.isSale) 1f else 0f)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        holder.getView<LinearLayout>(R.id.ll_container_item).setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    private fun bulidTag(tag: String) : TextView{
        val textView = TextView(context)
        LPUtil.getLP(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // The top margin is 6dp converted to pixels, while the right margin of 15 is in raw
            // pixels.
            setMargins(0, SizeUtils.dp2px(6f), 15, 0)
            textView.layoutParams = this
        }
        // Setting 10dp in pixel units means the tag text ignores the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,  SizeUtils.dp2px(10f).toFloat())
        textView.text = tag
        textView.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.orange_8))
        textView.includeFontPadding = false
        return textView
    }

    override fun startAnim(anim: Animator, index: Int) {
        // Duration grows with position: index 0 runs 600 ms and index 2 runs 1800 ms.
        anim.duration = (600 * (index + 1)).toLong()
        anim.start()
    }
}
