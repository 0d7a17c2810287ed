/*
 * Inflates small price-breakdown views: createPriceView fills a name and amount row, and
 * createPriceTitleView returns either a title row or a plain divider layout. Views are inflated
 * with a null parent, so callers attach them.
 */
package com.base.app.core.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.theme.ColorTokens
import app.util.StringUtils
import app.richtext.TextSpanFactory
import com.base.app.core.R
import com.base.app.core.model.entity.price.PriceDetailsEntity

object PriceViewFactory {
    fun createPriceView(context: Context?, charge: PriceDetailsEntity, isShowLine: Boolean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.hs_view_price_show, null)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val tvPrice = view.findViewById<TextView>(R.id.tv_price)
        val vLine = view.findViewById<View>(R.id.v_line)
        vLine.visibility = if (isShowLine) View.VISIBLE else View.GONE
        tvName.text = charge.title

        // The sign is split off the amount. For example, -30 formats 30 and shows a literal "-" in
        // place of prefixForAmount, both in deep red.
        val isNegative = charge.amount < 0
        val price = TravelUtils.formatPrice(if (isNegative) -charge.amount else charge.amount)

        // 类型 2 只显示说明文字
        if (charge.itemType == 2) {
            tvPrice.text = charge.description
        } else {
            // Unit items append an uncoloured " x valueUnit" after the amount; otherwise both
            // builders are the same.
            if (!charge.isUnit) {
                TextSpanFactory.newBuilder()
                    .appendColorIdText(if (isNegative) "-" else charge.prefixForAmount, ColorTokens.redDeep)
                    .appendColorIdText(price, ColorTokens.redDeep)
                    .applyTo(tvPrice)
            } else {
                TextSpanFactory.newBuilder()
                    .appendColorIdText(if (isNegative) "-" else charge.prefixForAmount, ColorTokens.redDeep)
                    .appendColorIdText(price, ColorTokens.redDeep)
                    .appendText(" x ${charge.valueUnit}")
                    .applyTo(tvPrice)
            }
        }
        return view
    }

    fun createPriceTitleView(context: Context?, tile: String?): View {
        // A null or empty title gives the divider layout instead of a title row.
        return if (StringUtils.isNotEmpty(tile)) {
            val view = LayoutInflater.from(context).inflate(R.layout.hs_view_price_title_show, null)
            view.findViewById<TextView>(R.id.tv_price_title).text = tile
            view
        } else {
            LayoutInflater.from(context).inflate(R.layout.hs_view_price_line, null)
        }
    }
}
