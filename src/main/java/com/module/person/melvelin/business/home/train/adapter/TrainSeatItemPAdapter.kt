/*
 * Binds a train's seat classes as selectable cards showing name, price, remaining-count text and
 * an optional discount note. Each item's isChecked flag drives the theme colours, the card
 * background and the select marker. The isSnatch flag, passed at construction, changes the count
 * text and decides whether sold-out classes are greyed. That greying runs as a final pass after
 * the selection colours.
 */
package com.module.person.melvelin.business.home.train.adapter

import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.train.book.TrainSeatEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.module.person.melvelin.R

class TrainSeatItemPAdapter(
    private var isSnatch: Boolean,
    data: MutableList<TrainSeatEntity>?
) : BaseQuickAdapter<TrainSeatEntity, BaseViewHolder>(R.layout.p_adapter_train_seat_item_new, data) {

    /**
     * Colours and background are written on every bind, for selected and unselected items alike,
     * so a recycled holder never keeps the previous item's look.
     */
    override fun convert(holder: BaseViewHolder, item: TrainSeatEntity) {
        val isSelect = item.isChecked
        holder.setText(R.id.tv_seat_name, item.typeName)
            .setText(R.id.tv_sale_price, HsUtil.showPriceToStr(item.price))
            .setText(R.id.tv_seat_count, item.getSeatCountDesc(isSnatch))
            .setTextColor(
                R.id.tv_seat_count,
                ContextCompat.getColor(
                    context,
                    if (isSelect) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_text_0
                )
            )
            .setTextColor(
                R.id.tv_seat_name,
                ContextCompat.getColor(
                    context,
                    if (isSelect) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_text_0
                )
            )
            .setTextColor(
                R.id.tv_sale_price,
                ContextCompat.getColor(
                    context,
                    if (isSelect) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_text_0
                )
            )
            .setText(R.id.tv_price_discount, item.discountDesc)
            .setGone(R.id.tv_price_discount, StrUtil.isNotEmpty(item.discountDesc))
            .setTextColor(
                R.id.tv_price_discount,
                ContextCompat.getColor(
                    context,
                    if (isSelect) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_text_2
                )
            )
            .setBackgroundResource(
                R.id.fl_item_container,
                if (isSelect) com.base.app.core.R.drawable.bg_red_304_r_4_1 else com.base.app.core.R.drawable.bg_b20_r_4
            )
            .setGone(R.id.fl_select, isSelect)
        // This runs after the chain above, so its grey overrides the selection colours. For
        // example, with isSnatch false, count 0 and isChecked true, all four texts turn
        // color_hs_60 while the card keeps its selected background. In snatch mode a zero count is
        // never greyed.
        if (!isSnatch && item.count == 0) {
            holder.setTextColor(
                R.id.tv_seat_name,
                ContextCompat.getColor(context, com.custom.widget.R.color.color_hs_60)
            )
                .setTextColor(
                    R.id.tv_price_discount,
                    ContextCompat.getColor(context, com.custom.widget.R.color.color_hs_60)
                )
                .setTextColor(
                    R.id.tv_sale_price,
                    ContextCompat.getColor(context, com.custom.widget.R.color.color_hs_60)
                )
                .setTextColor(
                    R.id.tv_seat_count,
                    ContextCompat.getColor(context, com.custom.widget.R.color.color_hs_60)
                )
        }
    }
}
