/*
 * Binds one row per seat type for a train, with a selected style and a sold-out style. convert
 * sets the name, price, remaining-count text and discount. It colours each text and the container
 * background by the item's isChecked flag, then greys all texts when snatching is off and no seats
 * remain.
 */
package com.module.unit.melvelin.business.home.train.adapter

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.train.book.TrainSeatEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.unit.melvelin.R
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR
import app.util.StringUtils

@SuppressLint("NotifyDataSetChanged")
class TrainSeatItemAdapter(
    private var isSnatch: Boolean,
    data: List<TrainSeatEntity>,
) : BaseQuickAdapter<TrainSeatEntity, BaseViewHolder>(R.layout.u_adapter_train_seat_item_new, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: TrainSeatEntity) {
        // isChecked decides the colour of all four texts, the container background and the select
        // mark.
        val isSelect = item.isChecked
        holder
            //位置
            .setText(R.id.tv_seat_name, item.typeName)
            .setText(R.id.tv_sale_price, TravelUtils.formatPrice(item.price))
            //余票
            .setText(R.id.tv_seat_count, item.getSeatCountDesc(isSnatch))
            .setTextColor(R.id.tv_seat_count, ContextCompat.getColor(context, if (isSelect) WidgetR.color.color_theme_300 else WidgetR.color.color_text_0))
            .setTextColor(R.id.tv_seat_name, ContextCompat.getColor(context, if (isSelect) WidgetR.color.color_theme_300 else WidgetR.color.color_text_0))
            .setTextColor(R.id.tv_sale_price, ContextCompat.getColor(context, if (isSelect) WidgetR.color.color_theme_300 else WidgetR.color.color_text_0))
            //折扣
            .setText(R.id.tv_price_discount, item.discountDesc)
            .setGone(R.id.tv_price_discount, StringUtils.isNotEmpty(item.discountDesc))
            .setTextColor(R.id.tv_price_discount, ContextCompat.getColor(context, if (isSelect) WidgetR.color.color_theme_300 else WidgetR.color.color_text_2))

            .setBackgroundResource(R.id.fl_item_container, if (isSelect) CoreR.drawable.bg_red_304_r_4_1 else CoreR.drawable.bg_b20_r_4)
            .setGone(R.id.fl_select, isSelect)

        // Runs after the selection colours, so grey wins even on a checked row. With snatching on,
        // a zero count keeps normal colours, and the count text comes from
        // getSeatCountDesc(isSnatch).
        if (!isSnatch && item.count == 0) {
            holder.setTextColor(R.id.tv_seat_name, ContextCompat.getColor(context, WidgetR.color.color_hs_60))
                .setTextColor(R.id.tv_price_discount, ContextCompat.getColor(context, WidgetR.color.color_hs_60))
                .setTextColor(R.id.tv_sale_price, ContextCompat.getColor(context, WidgetR.color.color_hs_60))
                .setTextColor(R.id.tv_seat_count, ContextCompat.getColor(context, WidgetR.color.color_hs_60))
        }
    }
}
