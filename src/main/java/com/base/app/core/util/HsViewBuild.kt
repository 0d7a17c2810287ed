/*
 * Builds the small views of price and trip detail screens in code. These are a transfer line
 * between train legs, price group titles or divider lines, price rows with signed amounts, and
 * payment rows filled into a container. buildPriceView picks buildPriceTitleView or
 * buildPriceShowView, and the order package's price row is converted through JSON into the price
 * package's type before it is drawn. The payment overloads of either package's PayInfoEntity map
 * their details into name and value pairs for one private row builder. All views are returned
 * unattached, except the pay rows, which go straight into the given container.
 */
package com.base.app.core.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.R
import com.base.app.core.model.entity.order.PayInfoEntity
import com.base.app.core.model.entity.price.PriceDetailsEntity
import com.base.app.core.model.entity.train.TrainTransferEntity
import com.custom.constants.Colors
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.text.TextSpanTools

object HsViewBuild {

    /**
     * The transfer line between the two legs of a link route: the transfer station and its type,
     * then the wait between the legs.
     */
    fun buildRouteLine(context: Context?, transferInfo: TrainTransferEntity?): View {
        val tvRouteLine = TextView(context)
        tvRouteLine.gravity = Gravity.CENTER
        // The padding is in raw pixels, not dp, so the gap scales with screen density differently
        // from the dp-based views.
        tvRouteLine.setPadding(0, 24, 0, 24)
        tvRouteLine.setTextColor(android.graphics.Color.parseColor(Colors.color_text_0))
        // listOfNotNull drops any missing part, so a null transferInfo gives empty text. A station
        // with a time but no type gives "station  interval", with no doubled separator.
        tvRouteLine.text = listOfNotNull(
            transferInfo?.transferStation,
            transferInfo?.transferTypeDesc,
            transferInfo?.transferTime?.let { ResJavaUtils.getStrX(R.string.Interval_x, it) }
        ).joinToString("  ")
        return tvRouteLine
    }

    fun buildPriceTitleView(context: Context?, title: String?): View {
        val priceTitleView: View
        // A non-empty title gives a title row. An empty or null title gives the plain divider
        // layout instead, so callers can pass no title to separate groups.
        if (StrJavaUtil.isNotEmpty(title)) {
            priceTitleView = LayoutInflater.from(context)
                .inflate(R.layout.hs_view_price_title_show, null)
            val tvPriceTitle = priceTitleView.findViewById<TextView>(R.id.tv_price_title)
            tvPriceTitle.text = title
        } else {
            priceTitleView = LayoutInflater.from(context)
                .inflate(R.layout.hs_view_price_line, null)
        }
        return priceTitleView
    }

    fun buildPriceShowView(context: Context?, charge: PriceDetailsEntity, showLine: Boolean): View {
        val priceDetailView = LayoutInflater.from(context).inflate(R.layout.hs_view_price_show, null)
        val tvName = priceDetailView.findViewById<TextView>(R.id.tv_name)
        val tvPrice = priceDetailView.findViewById<TextView>(R.id.tv_price)
        val vLine = priceDetailView.findViewById<View>(R.id.v_line)
        // A negative amount is treated as a deduction. For example, -50 is shown as "-" followed
        // by showPriceToStr(50), so the minus sign never comes from the number formatting.
        val isPrepay = charge.amount < 0
        vLine.visibility = if (showLine) View.VISIBLE else View.GONE
        tvName.text = charge.title
        val showPrice: String =
            if (isPrepay) HsUtil.showPriceToStr(-charge.amount) else HsUtil.showPriceToStr(charge.amount)
        // Rows of itemType 2 show only their description text, and the computed amount is not
        // displayed.
        if (charge.itemType == 2) {
            tvPrice.text = charge.description
        } else {
            // A non-unit row shows the prefix (or "-") and the amount in the theme color. The unit
            // branch below adds " x count unit" through addSection rather than
            // addTextColorSection. For example, count 2 with unit "night" appends " x 2night",
            // with no space before the unit.
            if (!charge.isUnit) {
                TextSpanTools.create()
                    .addTextColorSection(
                        if (isPrepay) "-" else charge.prefixForAmount,
                        Colors.color_theme_300
                    )
                    .addTextColorSection(showPrice, Colors.color_theme_300)
                    .showIn(tvPrice)
            } else {
                TextSpanTools.create()
                    .addTextColorSection(
                        if (isPrepay) "-" else charge.prefixForAmount,
                        Colors.color_theme_300
                    )
                    .addTextColorSection(showPrice, Colors.color_theme_300)
                    .addSection(" x " + charge.count + charge.unit)
                    .showIn(tvPrice)
            }
        }
        return priceDetailView
    }

    /** The order package's price row has the same fields: it is shown as the price row. */
    fun buildPriceShowView(context: Context?, charge: com.base.app.core.model.entity.order.PriceDetailsEntity, showLine: Boolean): View =
        buildPriceShowView(context, JSONTools.jsonToBean(JSONTools.objectToJson(charge), PriceDetailsEntity::class.java), showLine)

    /** A price group's title row (isTitle) or one of its charge rows. */
    fun buildPriceView(context: Context?, isTitle: Boolean, title: String?, charge: PriceDetailsEntity?, showLine: Boolean = false): View =
        if (isTitle || charge == null) buildPriceTitleView(context, title) else buildPriceShowView(context, charge, showLine)

    /**
     * The same title-or-charge choice as the overload above, for the order package's row, which
     * then goes through the JSON conversion in buildPriceShowView.
     */
    fun buildPriceView(context: Context?, isTitle: Boolean, title: String?, charge: com.base.app.core.model.entity.order.PriceDetailsEntity?, showLine: Boolean = false): View =
        if (isTitle || charge == null) buildPriceTitleView(context, title) else buildPriceShowView(context, charge, showLine)

    /** The order's payment rows (way and amount, serial number, time) as name and value rows; the container hides without them. */
    fun buildPayInfo(container: LinearLayout?, payInfo: PayInfoEntity?) =
        buildPayRows(container, payInfo?.payInfoDetails.orEmpty().map { it.title to it.value })

    /**
     * The price package's PayInfoEntity is mapped the same way, each detail's title and value
     * becoming one name and value row.
     */
    fun buildPayInfo(container: LinearLayout?, payInfo: com.base.app.core.model.entity.price.PayInfoEntity?) =
        buildPayRows(container, payInfo?.payInfoDetails.orEmpty().map { it.title to it.value })

    fun buildPayInfo(container: LinearLayout?, payType: Int, payInfo: com.base.app.core.model.entity.price.PayInfoEntity?, travelType: Int) =
        buildPayInfo(container, payInfo)

    fun buildPayInfo(container: LinearLayout?, payType: Int, payInfo: PayInfoEntity?, travelType: Int) =
        buildPayInfo(container, payInfo)

    private fun buildPayRows(container: LinearLayout?, rows: List<Pair<String?, String?>>) {
        // A null container makes this a no-op, and no view is created.
        container ?: return
        // Clearing first lets the same container be rebuilt on refresh without stacking old rows.
        container.removeAllViews()
        rows.forEachIndexed { i, (name, value) ->
            val row = LayoutInflater.from(container.context).inflate(R.layout.hs_view_price_show, container, false)
            row.findViewById<TextView>(R.id.tv_name).text = name
            row.findViewById<TextView>(R.id.tv_price).text = value
            // The first row's v_line is hidden, and every later row shows it, so lines appear only
            // between rows.
            row.findViewById<View>(R.id.v_line).visibility = if (i > 0) View.VISIBLE else View.GONE
            container.addView(row)
        }
        // An empty list leaves the container cleared and gone, rather than showing an empty block.
        container.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
    }
}
