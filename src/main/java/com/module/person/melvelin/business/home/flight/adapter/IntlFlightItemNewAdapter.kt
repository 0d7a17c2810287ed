/*
 * Renders one international flight result per row, filling departure and arrival times and
 * airports, a strip of stop or transfer views, the fare with optional tax text, and an airline
 * line built from the segment's legs. `convert` rebuilds the two dynamic containers from scratch
 * on every bind, using `bulidTransferView`, `bulidTag`, `bulidImg` and `bulidAirlineView` to
 * create their child views. The only adapter-wide state is `includedTax`, which callers set
 * through `setIncludedTax`; it decides both the shown price and whether the tax line appears.
 * `LoadMoreModule` enables the list library's load-more support on this adapter.
 */
package com.module.person.melvelin.business.home.flight.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.base.app.core.model.entity.flight.intlFlight.FareInfoEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightLegEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightSegmentEntity
import com.base.app.core.model.entity.flight.intlFlight.StopInfoEntity
import com.base.app.core.model.entity.flight.intlFlight.TransferInfoEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.module.person.melvelin.R

/**
 * The adapter keeps no per-row state, so every view a row shows is set or cleared inside
 * `convert`.
 */
class IntlFlightItemNewAdapter(data: MutableList<IntlFlightSegmentEntity>?) :
    BaseQuickAdapter<IntlFlightSegmentEntity, BaseViewHolder>(R.layout.p_adapter_flight_item_intl, data), LoadMoreModule {

    /**
     * Starts false, so until `setIncludedTax(true)` is called, the price is requested without tax
     * and a separate tax line is built.
     */
    private var includedTax = false //默认不含税

    /**
     * The new flag is only read when rows are next bound, so the caller must refresh the list for
     * visible rows to change.
     */
    fun setIncludedTax(includedTax: Boolean) {
        this.includedTax = includedTax
    }

    override fun convert(holder: BaseViewHolder, item: IntlFlightSegmentEntity) {
        // The "+N" day badge is set for every row but only shown when `addDays` is above zero;
        // `setVisible` keeps its space when hidden.
        holder.setText(R.id.tv_depart_time, item.departTime)
            .setText(R.id.tv_depart_airport, StrUtil.composeTo(item.departAirportAbbrName, item.departTerminal))
            .setText(R.id.tv_arrive_time, item.arrivalTime)
            .setText(R.id.tv_arrive_airport, StrUtil.composeTo(item.arrivalAirportAbbrName, item.arrivalTerminal))
            .setText(R.id.tv_day, "+" + item.addDays)
            .setVisible(R.id.tv_day, item.addDays > 0)
            .setText(R.id.tv_spend_time, item.duration)

        val llContainer: LinearLayout = holder.getView(R.id.ll_transfer_container)
        // Holders are recycled, so views added for a previous segment must be removed before this
        // segment's stops and transfers are added.
        llContainer.removeAllViews()

        // Build stops and transfers
        val stopCount: Int = if (item.stopInfos != null) item.stopInfos!!.size else 0
        // A null list counts as zero, so a segment without stop or transfer data falls through
        // every branch and leaves the container empty.
        val transferCount: Int = if (item.trainsferInfos != null) item.trainsferInfos!!.size else 0
        // With one or two stops and no transfers, one view is added per stop, each with that
        // stop's airport and duration. The value passed as the first argument becomes the view's
        // width in dp, so one stop gets 80 and two stops get 40 each.
        if (((stopCount == 1) || (stopCount == 2)) && (transferCount == 0)) { // 经停
            val startMargin = if (stopCount == 1) 80f else 40f
            for (e: StopInfoEntity in item.stopInfos) {
                val tagName: String = ResUtils.getStr(com.base.app.core.R.string.Stop_1)
                llContainer.addView(bulidTransferView(startMargin, tagName, e.airportName, e.duration))
            }
        } else if ((stopCount == 0) && ((transferCount == 1) || (transferCount == 2))) {
            // This mirrors the stop branch for one or two transfers with no stops, and also passes
            // each transfer's connecting description.
            val startMargin = if (transferCount == 1) 80f else 40f
            for (e: TransferInfoEntity in item.trainsferInfos) {
                val tagName: String = ResUtils.getStr(com.base.app.core.R.string.Transfer_1)
                llContainer.addView(bulidTransferView(startMargin, tagName, e.name, e.transferTime, e.connectingDesc))
            }
        } else if ((stopCount > 0) || (transferCount > 0)) { //多个或者只有一个经停和转机
            var startMargin = 80f
            if ((stopCount > 0) && (transferCount > 0)) startMargin = 40f

            if (stopCount == 1) {
                var tagName: String = ResUtils.getStr(com.base.app.core.R.string.Stop_1)
                llContainer.addView(bulidTransferView(startMargin, tagName, item.stopCity, item.stopTime))
            } else if (stopCount > 1) {
                var tagName: String = ResUtils.getIntX(com.base.app.core.R.string.Stop_1_x, stopCount)
                llContainer.addView(bulidTransferView(startMargin, tagName))
            }

            if (transferCount == 1) {
                var tagName: String = ResUtils.getStr(com.base.app.core.R.string.Transfer_1)
                llContainer.addView(bulidTransferView(startMargin, tagName, item.transferCity, item.transferTime, item.transferDesc))
            } else if (transferCount > 1) {
                var tagName: String = ResUtils.getIntX(com.base.app.core.R.string.Transfer_1_x, transferCount)
                llContainer.addView(bulidTransferView(startMargin, tagName))
            }
        }

        val fareInfo: FareInfoEntity? = item.fareInfo
        // currency, price, tax text
        val tvTicket: TextView = holder.getView<TextView>(R.id.tv_ticket_count)
        // The remaining-seats hint shows only for counts below 9, so 3 shows "Remaining 3" and 9
        // hides it. A missing fare also hides it and clears the text, so no stale count survives
        // recycling.
        if ((fareInfo != null) && (fareInfo.ticketCount < 9)) {
            tvTicket.visibility = View.VISIBLE
            tvTicket.text = ResUtils.getIntX(com.base.app.core.R.string.Remaining_x, fareInfo.ticketCount)
        } else {
            tvTicket.visibility = View.GONE
            tvTicket.text = ""
        }
        // The tax line is only built when prices exclude tax. It then shows the fare's average
        // tax; when tax is included, or the fare is missing, the text is empty.
        val taxStr: String = if (!this.includedTax && fareInfo != null)
            ResUtils.getStrX(com.base.app.core.R.string.TaxPrice_x, HsUtil.showPriceToStr(fareInfo.getAvgTax()))
        else ""

        // `getPrice` receives the same `includedTax` flag, so the price and tax line stay
        // consistent with each other.
        holder.setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
            .setText(R.id.tv_price, if (fareInfo != null) fareInfo.getPrice(this.includedTax) else "")
            .setText(R.id.tv_tax, taxStr)
            .setGone(R.id.tv_negotiated_rate, item.isHasAgreementPrice)

        val ivAir: ImageView = holder.getView(R.id.iv_air)
        XGlide.getDefault().with(context).show(ivAir, item.airLineLogoUrl)

        val llCompanyContainer: FlexboxLayout = holder.getView(R.id.flex_container)
        // The airline strip is also rebuilt per bind for the same recycling reason as the stop
        // container.
        llCompanyContainer.removeAllViews()
        val flightLegs: MutableList<IntlFlightLegEntity> = item.flightLegs ?: mutableListOf()
        // A single leg is shown in detail: airline abbreviation with flight number, a code-share
        // tag, then the plane type and a meal icon. Each optional part after the code-share tag is
        // preceded by a grey " | " separator.
        if (flightLegs.size == 1) { //如果只有一个，要拼航班号
            val e: IntlFlightLegEntity = flightLegs[0]
            llCompanyContainer.addView(bulidTag(e.airLineAbbrName + " " + e.flightNo))

            if (e.isCodeShare)
                llCompanyContainer.addView(bulidTag(" " + ResUtils.getStr(com.base.app.core.R.string.CodeShare), com.custom.widget.R.color.orange_1))

            if (StrUtil.isNotEmpty(e.plane)) {
                llCompanyContainer.addView(bulidTag(" | ", com.custom.widget.R.color.color_hs_80))
                llCompanyContainer.addView(bulidTag(e.plane))
            }

            if (item.isHasMeal) {
                llCompanyContainer.addView(bulidTag(" | ", com.custom.widget.R.color.color_hs_80))
                llCompanyContainer.addView(bulidImg(com.base.app.core.R.mipmap.meals_hs))
            }
        } else if (flightLegs.size > 1) {
            //先去重拿取唯一航司，如果只有一个，就显示航司。否则显示所有航司
            val legWrapper: MutableList<IntlFlightLegEntity> = flightLegs
                .distinctBy { "${it.airLineName}${it.isCodeShare}" }
                .toMutableList()
            // Legs are de-duplicated by airline name together with the code-share flag. If all
            // legs share one key, a single airline view is shown; otherwise every original leg is
            // shown, duplicates included. For example, A, A gives one view, while A, A(code share)
            // gives two.
            val showList: MutableList<IntlFlightLegEntity> = if (legWrapper.size == 1) legWrapper else flightLegs

            for ((i, e) in showList.withIndex()) {
                // Separators go only between entries, never before the first.
                if (i > 0) llCompanyContainer.addView(bulidTag(" | ", com.custom.widget.R.color.color_hs_80))
                llCompanyContainer.addView(
                    bulidAirlineView(
                        e.airLineLogoUrl,
                        e.airLineAbbrName, e.isCodeShare
                    )
                )
            }
        }
    }

    /**
     * 构建转机视图
     */
    private fun bulidTransferView(
        width: Float,
        tag: String,
        city: String = "",
        time: String = "",
        desc: String = ""
    ): View {
        // Inflating with a null parent means the layout's root layout params are not applied, so
        // the width is set explicitly below.
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_flight_item_transfer_middle, null)
        val llContainer: LinearLayout = view.findViewById(R.id.ll_transfer)
        val tvTag: TextView = view.findViewById(R.id.tv_transfer_tag)
        val tvCity: TextView = view.findViewById(R.id.tv_transfer_city)
        val tvTime: TextView = view.findViewById(R.id.tv_transfer_time)
        val tvAirportInfo: TextView = view.findViewById(R.id.tv_different_airports)

        // The `width` argument is converted from dp to pixels and applied to the inner container,
        // not the inflated root.
        llContainer.layoutParams = LPUtil.getLP(SizeUtils.dp2px(width), LinearLayout.LayoutParams.WRAP_CONTENT)
        tvTag.text = tag
        tvCity.text = city
        tvTime.text = time
        tvAirportInfo.text = desc
        // The different-airports note is hidden for an empty description, which is the default for
        // stop views and summary views.
        tvAirportInfo.visibility = if (StrUtil.isNotEmpty(desc)) View.VISIBLE else View.GONE
        return view
    }

    /**
     * Text pieces are added directly to the flexbox, so each is wrap-content, 12sp, and has font
     * padding removed to align with the neighbouring pieces.
     */
    private fun bulidTag(tagText: String, colorId: Int = com.custom.widget.R.color.color_hs_300): TextView {
        val tvText = TextView(context)
        tvText.layoutParams = LPUtil.getLP(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        ResUtils.setTextSize(tvText, com.custom.widget.R.dimen.sp_body_12)
        tvText.setTextColor(ContextCompat.getColor(context, colorId))
        tvText.setText(tagText)
        tvText.includeFontPadding = false
        return tvText
    }

    /**
     * The argument is applied as an image resource and drawn 12 dp high, with the width wrapping
     * the drawable.
     */
    private fun bulidImg(colorId: Int): ImageView {
        val view = ImageView(context)
        view.setImageResource(colorId)
        view.layoutParams = LPUtil.getLP(LinearLayout.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(12f))
        return view
    }

    /**
     * 构建航空公司视图
     */
    private fun bulidAirlineView(airUrl: String, airlineName: String, isShare: Boolean = false): View {
        // The logo is loaded through the shared image loader, and the code-share label is visible
        // only when `isShare` is true.
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_flight_item_airline, null)
        val ivAir: ImageView = view.findViewById(R.id.iv_airline)
        val tvName: TextView = view.findViewById(R.id.tv_airline_name)
        val tvShare: TextView = view.findViewById(R.id.tv_airline_share)

        XGlide.getDefault().with(context).show(ivAir, airUrl)
        tvName.text = airlineName
        tvShare.visibility = if (isShare) View.VISIBLE else View.GONE
        return view
    }
}
