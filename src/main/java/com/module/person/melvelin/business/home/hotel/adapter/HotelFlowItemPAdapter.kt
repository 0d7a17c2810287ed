/*
 * Binds each hotel entry of a load-more list to a row showing its image, name, address, distance,
 * price, currency, tag chips and star icons, then grays the whole row when the hotel is not on
 * sale. convert runs for every bound or recycled holder, so each container that receives added
 * views is emptied before it is filled. bulidTag builds the occupation chip in code. startAnim
 * sets each item's entry animation length from its position.
 */
package com.module.person.melvelin.business.home.hotel.adapter

import android.animation.Animator
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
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
import com.module.person.melvelin.R

/**
 * 酒店 item
 */
class HotelFlowItemPAdapter(data: MutableList<HotelInfoNewEntity>) :
    LoadMoreAdapter<HotelInfoNewEntity, BaseViewHolder>(R.layout.p_layout_hotel_item_flow, data) {
    override fun convert(holder: BaseViewHolder, item: HotelInfoNewEntity) {
        val ivHotel: ImageView = holder.getView(R.id.iv_hotel)
        //加载酒店图片
        XGlide.getDefault().with(context)
            .setRadius(8, false, true)
            .setDefaulImg(com.base.app.core.R.mipmap.hotel_error_big)
            .showScaleBitmap(ivHotel, item.thumbNailUrl)

        // A missing priceInfo or displayPrice shows as 0.0 instead of failing, and
        // StrUtil.doubleToStr then formats that value.
        val price = item.priceInfo?.displayPrice ?: 0.0;
        holder.setText(R.id.tv_hotel_name, item.chName)
            .setText(R.id.tv_hotel_address, item.address)
            .setText(R.id.tv_hotel_distance, item.distanceDescription)
            .setGone(R.id.tv_hotel_distance, false)
            .setText(R.id.tv_price, StrUtil.doubleToStr(price))
            .setGone(R.id.ll_price, item.isSale)
            .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
        val flHotelTagContainer: FlexboxLayout = holder.getView(R.id.flex_hotel_tag_container)
        // Holders are recycled, so the old chips are removed first; without this, a reused row
        // would keep the previous hotel's tags. The occupation chip, when present, always comes
        // before the entity tags.
        flHotelTagContainer.removeAllViews()
        if (StrUtil.isNotEmpty(item.occupationDescription)) {
            flHotelTagContainer.addView(bulidTag(item.occupationDescription))
        }
        if (item.tags != null && item.tags.size > 0) {
            //标签
            for (tag in item.tags) {
                flHotelTagContainer.addView(TextUtil.buildHotelTag(context, tag.name, tag.color))
            }
        }

        //星星
        val container: FlexboxLayout = holder.getView(R.id.flex_hotel_start)
        // A starRate of 0 or below hides the star row. The row is still cleared and passed to
        // TextUtil.setHotelStar in every case.
        container.setVisibility(if (item.starRate > 0) View.VISIBLE else View.GONE);
        container.removeAllViews()
        TextUtil.setHotelStar(context, container, item.starRate, item.hotelStarLicence)

        //灰色置灰
        val paint = Paint()
        val cm = ColorMatrix()
        // Saturation 1 leaves colors unchanged and 0 maps them to grayscale, so a hotel with
        // isSale false is drawn in gray.
        cm.setSaturation(if (item.isSale) 1f else 0f)
        paint.setColorFilter(ColorMatrixColorFilter(cm))
        // Drawing the container on a hardware layer with this paint applies the color filter to
        // the whole composited row, images and text included, instead of to each child separately.
        holder.getView<LinearLayout>(R.id.ll_container_item)
            .setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    /**
     * 构建标签
     * @param tag 标签文字
     * @return 标签view
     */
    private fun bulidTag(tag: String): TextView {
        val tvTag =  TextView(context)
        tvTag.layoutParams = LPUtil.getLP(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // The top margin is 6dp converted to pixels, while the right margin of 15 goes to
            // setMargins as raw pixels.
            this.setMargins(0, SizeUtils.dp2px(6f), 15, 0)
        }
        // The size is set in pixels after converting 10dp, so it follows screen density.
        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(10f).toFloat())
        tvTag.text = tag
        tvTag.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.orange_8))
        tvTag.includeFontPadding = false
        return tvTag
    }

    /**
     * 开启绘制动画
     *
     * @param anim  动画
     * @param index 下标
     */
    override fun startAnim(anim: Animator, index: Int) {
        // Duration grows with position: index 0 runs 600 ms and index 2 runs 1800 ms.
        anim.setDuration((600 * (index + 1)).toLong()).start()
    }

}
