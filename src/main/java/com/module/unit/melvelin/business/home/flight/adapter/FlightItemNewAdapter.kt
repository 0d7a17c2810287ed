/*
 * Binds the domestic flight list. Type -1 rows are static titles. Type 0 rows show times,
 * airports, recommendation and urgency tips, stop and transfer markers, remaining seats, the price
 * and an airline strip. Small helpers build child views in code or inflate small layouts. convert
 * clears and refills two containers on every bind because rows are recycled. The public tip string
 * must be set before binding for the arrival-date note to appear. LoadMoreModule adds the base
 * adapter's load-more support.
 */
package com.module.unit.melvelin.business.home.flight.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.base.app.core.model.entity.flight.domestic.FlightBaseInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightStopInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightTransferInfoEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.custom.widget.R.dimen
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.R.mipmap
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import app.image.GlideImageLoader
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * @desc: 国内机票列表
 */
class FlightItemNewAdapter(
    data: MutableList<FlightInfoEntity>,
    private val isEnOrJaLanguage: Boolean = !SettingsStore.isChinese(),
    private val isEnLanguage: Boolean = SettingsStore.isEnglish()
) : BaseMultiItemQuickAdapter<FlightInfoEntity, BaseViewHolder>(data), LoadMoreModule {

    /**
     * 提示说明文案
     */
    var earlyThanLastTripArrivalDateTip: String? = null

    /**
     * Type codes must match what each FlightInfoEntity reports: -1 is a title row and 0 is a
     * flight row.
     */
    init {
        addItemType(-1, R.layout.u_adapter_flight_item_title)
        addItemType(0, R.layout.u_adapter_flight_item_domestic)
    }

    /**
     * Builds one airline entry with a logo loaded from a URL, a name, and a code-share label shown
     * only when isShare is true.
     */
    private fun bulidAirlineView(airUrl: String?, airlineName: String?, isShare: Boolean = false): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_flight_item_airline, null)
        val ivAirline = view.findViewById<ImageView>(R.id.iv_airline)
        val tvAirlineName = view.findViewById<TextView>(R.id.tv_airline_name)
        val tvAirlineShare = view.findViewById<TextView>(R.id.tv_airline_share)

        GlideImageLoader.getInstance().withContext(context).loadUrl(ivAirline, airUrl)
        tvAirlineName.text = airlineName
        tvAirlineShare.visibility = if (isShare) View.VISIBLE else View.GONE
        return view
    }

    /**
     * Despite its name, the parameter is a drawable resource. The image is 12dp high and wraps its
     * width.
     */
    private fun bulidImg(@DrawableRes colorId: Int): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(colorId)
        val params = LPUtil.getLP(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DensityUtils.dpToPx(12f)
        )
        imageView.layoutParams = params
        return imageView
    }

    /**
     * Builds a thin vertical divider, 0.8dp wide and 9dp high, with 6dp left and 5dp right
     * margins. It separates entries in the flex strip.
     */
    private fun bulidLine(): View {
        val lineView = View(context)
        val params = LPUtil.getLP(
            DensityUtils.dpToPx(0.8f),
            DensityUtils.dpToPx(9f)
        )
        params.setMargins(DensityUtils.dpToPx(6f), 0, DensityUtils.dpToPx(5f), 0)
        lineView.layoutParams = params
        lineView.setBackgroundColor(ContextCompat.getColor(context, color.color_hs_80))
        return lineView
    }

    /**
     * Builds a 12sp text tag without font padding so it lines up with the dividers. The colour
     * defaults to color_hs_300.
     */
    private fun bulidTag(tagText: String, @ColorRes colorId: Int = color.color_hs_300): TextView {
        val textView = TextView(context)
        val params = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.layoutParams = params
        ResourceHelper.setTextSizeRes(textView, dimen.sp_body_12)
        textView.setTextColor(ContextCompat.getColor(context, colorId))
        textView.text = tagText
        textView.includeFontPadding = false
        return textView
    }

    /**
     * Builds a stop or transfer marker. The empty defaults let the summary markers show only a tag
     * such as "2S".
     */
    private fun bulidTransferView(
        width: Int, tag: String, city: String = "", time: String = "", desc: String = ""
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_flight_item_transfer_middle, null)
        val llTransfer = view.findViewById<LinearLayout>(R.id.ll_transfer)
        val tvTansferTag = view.findViewById<TextView>(R.id.tv_transfer_tag)
        val tvTransferCity = view.findViewById<TextView>(R.id.tv_transfer_city)
        val tvTransferTime = view.findViewById<TextView>(R.id.tv_transfer_time)
        val tvDifferentAirports = view.findViewById<TextView>(R.id.tv_different_airports)


        val params = LPUtil.getLP(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The width goes on the inner row, so callers can split the middle area between one or two
        // markers.
        llTransfer.layoutParams = params

        tvTansferTag.text = tag
        tvTransferCity.text = city
        tvTransferTime.text = time
        tvDifferentAirports.text = desc
        // The different-airports line takes space only when a description is present.
        tvDifferentAirports.visibility = if (StringUtils.isNotEmpty(desc)) View.VISIBLE else View.GONE
        return view
    }

    override fun convert(holder: BaseViewHolder, item: FlightInfoEntity) {
        // Title rows have a fixed layout, so nothing is bound for them.
        if (holder.itemViewType == -1) {
            return
        }

        // The transfer state comes from connectingFlightLegs. It drives the duration text, the
        // icon and the airline strip, while the markers below use connectingInfos.
        val connectCount = item.connectingFlightLegs?.size ?: 0
        val isTransfer = connectCount > 0

        // Collects urgency tips for when isNearDepartHour(2) is true and for the lowest price.
        // When both are present they are joined as "A | B" further down.
        val tipList = ArrayList<String>()
        if (item.isNearDepartHour(2)) {
            tipList.add(ResourceHelper.getAppString(string.ApproachingTakeoff))
        }
        if (item.isLowestPrice) {
            tipList.add(ResourceHelper.getAppString(string.LowestPrice))
        }

        // The visibility of the recommend views and the choice of trip arrow both follow whether a
        // recommendation text exists. Any tip switches the recommend background to
        // bg_recommend_type_3.
        val hasRecommendDesc = StringUtils.isNotEmpty(item.getRecommentTagDesc())
        holder.setText(R.id.tv_recommend, item.getRecommentTagDesc())
            .setGone(R.id.v_recommend, hasRecommendDesc)
            .setGone(R.id.ll_recommend, hasRecommendDesc)
            .setBackgroundResource(
                R.id.ll_recommend_view,
                if (tipList.size > 0) drawable.bg_recommend_type_3 else com.custom.widget.R.drawable.bg_transparent
            )
            .setImageResource(
                R.id.iv_trip_arrow,
                if (hasRecommendDesc) mipmap.arrow_trip_type_6 else mipmap.arrow_trip_type_1
            )

        // The same joined tip text goes into two views. The second view's visibility also depends
        // on whether a recommendation exists.
        holder.setGone(R.id.tv_near_depart_recommend, tipList.size > 0)
            .setText(R.id.tv_near_depart_recommend, StringUtils.joinNonEmpty(" | ", tipList))
        holder.setGone(R.id.tv_near_depart, !hasRecommendDesc && tipList.size > 0)
            .setText(R.id.tv_near_depart, StringUtils.joinNonEmpty(" | ", tipList))

        // The day label reads "+N" from addDays. For example, a flight arriving the next day has
        // addDays 1 and shows "+1". Its visibility follows addDays.
        holder.setText(R.id.tv_depart_time, item.getTimeHM(1))
            .setText(
                R.id.tv_depart_airport, StringUtils.appendWithSpace(item.departAirportAbbrName, item.departTerminal)
            )
            .setText(R.id.tv_arrive_time, item.getTimeHM(2))
            .setText(
                R.id.tv_arrive_airport, StringUtils.appendWithSpace(item.arrivalAirportAbbrName, item.arrivalTerminal)
            )
            .setText(R.id.tv_day, "+${item.addDays}")
            .setGone(R.id.tv_day, item.addDays > 0)

        // For non-Chinese languages the day text is replaced by getTimeMDE(2), but its visibility
        // still follows addDays.
        if (isEnOrJaLanguage) {
            holder.setText(R.id.tv_day, item.getTimeMDE(2))
        }

        val rlMiddleContainer = holder.getView<RelativeLayout>(R.id.rl_middle_container)
        // This cast assumes the middle container sits inside a LinearLayout.
        val middleParams = rlMiddleContainer.layoutParams as LinearLayout.LayoutParams
        // The middle column is 70dp for non-Chinese languages and 64dp otherwise. It is reset with
        // zero padding on each bind so recycled rows don't keep old values.
        middleParams.width = DensityUtils.dpToPx(if (isEnOrJaLanguage) 70f else 64f)
        rlMiddleContainer.setPadding(0, 0, 0, 0)
        rlMiddleContainer.layoutParams = middleParams

        val transferContainer = holder.getView<LinearLayout>(R.id.ll_transfer_container)
        // Clears the previous row's markers before new ones are added.
        transferContainer.removeAllViews()

        val stopCount = item.stopOvers?.size ?: 0
        val transferCount = item.connectingInfos?.size ?: 0

        // Three layouts are possible. The first is one or two stops with no transfers, each marker
        // showing its city and time. The second is one or two transfers with no stops. The third
        // covers everything else, such as three stops, or stops and transfers together, and shows
        // at most one marker per kind.
        if ((stopCount == 1 || stopCount == 2) && transferCount == 0) {
            // 经停（最多两个经停）
            val width = if (stopCount == 1) middleParams.width else middleParams.width / 2

            // With two stops each marker gets half the width. At 64dp, two stops give two markers
            // of 32dp each in pixels.
            item.stopOvers.forEach {
                // In English the letter "S" replaces the full stop label only when there are two
                // stops, to fit the half width.
                val tag = if (isEnLanguage && stopCount > 1) "S" else ResourceHelper.getAppString(string.Stop_1)
                val city = it.stopCity
                val time = it.stopTime
                transferContainer.addView(bulidTransferView(width, tag, city, time))
            }

        } else if (stopCount == 0 && (transferCount == 1 || transferCount == 2)) {
            // 中转（最多两个中转）
            val width = if (transferCount == 1) middleParams.width else middleParams.width / 2
            // Transfer markers also carry connectingDesc, which shows the different-airports line
            // when it is not empty.
            item.connectingInfos.forEach {
                val tag = if (isEnLanguage && transferCount > 1) "T" else  ResourceHelper.getAppString(string.Transfer_1)
                val city =  it.connectingCity
                val time = it.stopTime
                val desc = it.connectingDesc
                transferContainer.addView(bulidTransferView(width, tag, city, time, desc))
            }

        } else if (stopCount > 0 || transferCount > 0) {
            // 经停 + 中转（可组合）
            val width = if (stopCount > 0 && transferCount > 0) middleParams.width / 2 else middleParams.width

            // 经停信息
            when {
                // When stops and transfers are mixed, each kind gets half the width. For example,
                // one stop and one transfer give two half-width markers that use the entity's own
                // stop and transfer fields.
                stopCount == 1 -> {
                    val tag = if (isEnLanguage)  "S" else ResourceHelper.getAppString(string.Stop_1)
                    transferContainer.addView(bulidTransferView(width, tag, item.stopCity, item.stopTime))
                }
                stopCount > 1 -> {
                    // Three or more stops collapse into one summary marker with no city. For
                    // example, three stops show "3S" in English, or Stop_1_x formatted with 3
                    // otherwise.
                    val tag =  if (isEnLanguage)  "${stopCount}S" else ResourceHelper.formatResWithNumber(string.Stop_1_x, stopCount)
                    transferContainer.addView(bulidTransferView(width,  tag))
                }
            }

            // 中转信息
            when {
                transferCount == 1 -> {
                    val tag = if (isEnLanguage)  "T" else ResourceHelper.getAppString(string.Transfer_1)
                    transferContainer.addView(bulidTransferView(width, tag, item.transferCity, item.transferTime, item.transferDesc))
                }
                transferCount > 1 -> {
                    // Several transfers collapse the same way, to "NT" or Transfer_1_x formatted
                    // with the count.
                    val tag =  if (isEnLanguage)  "${transferCount}T" else ResourceHelper.formatResWithNumber(string.Transfer_1_x, transferCount)
                    transferContainer.addView(bulidTransferView(width,  tag))
                }
            }
        }

        val tvTicketCount = holder.getView<TextView>(R.id.tv_ticket_count)
        // Remaining seats show only for a non-empty count whose parsed value is below 9. For
        // example, "5" shows Remaining_x with 5, while "9" hides the label and clears its text.
        if (StringUtils.isNotEmpty(item.ticketsCount) && StringUtils.parseIntSafe(item.ticketsCount) < 9) {
            tvTicketCount.visibility = View.VISIBLE
            tvTicketCount.text = ResourceHelper.formatResWithString(string.Remaining_x, item.ticketsCount)
        } else {
            tvTicketCount.visibility = View.GONE
            tvTicketCount.text = ""
        }

        // 儿童、婴儿价格
        val childrenAndBabyPriceShow = item.childrenAndBabyPriceShow

        // The currency symbol comes from preferences and the price is money-formatted. The
        // visibility of the child/infant price and the cabin name follows whether their text is
        // empty.
        holder.setText(R.id.tv_currency, AppPreferences.instance.getCurrencySymbol())
            .setText(R.id.tv_price, StringUtils.formatMoney(item.cabinPrice))
            .setText(R.id.tv_children_boby_price, childrenAndBabyPriceShow)
            .setGone(R.id.tv_children_boby_price, StringUtils.isNotEmpty(childrenAndBabyPriceShow))
            .setText(R.id.tv_cabin_type, item.cabinName)
            .setGone(R.id.tv_cabin_type, StringUtils.isNotEmpty(item.cabinName))
            .setGone(R.id.tv_negotiated_rate, item.isHasAgreementPrice)

        val ivAir = holder.getView<ImageView>(R.id.iv_air)
        // Connecting flights show the total duration and a fixed transfer icon. Direct flights
        // clear the duration and load the airline logo.
        if (isTransfer) {
            holder.setText(R.id.tv_spend_time, item.getDuration())
            GlideImageLoader.getInstance().withContext(context).loadResId(ivAir, com.base.app.core.R.mipmap.transfer_icon_type_2)
        } else {
            holder.setText(R.id.tv_spend_time, "")
            GlideImageLoader.getInstance().withContext(context).loadUrl(ivAir, item.getAirLineLogoUrl())
        }

        val flexContainer = holder.getView<FlexboxLayout>(R.id.flex_container)
        // Clears the airline strip from the recycled row before refilling it.
        flexContainer.removeAllViews()

        val connectingFlightLegs = item.connectingFlightLegs ?: ArrayList()
        if (connectingFlightLegs.size > 0) {
            // 中转航段（多个航司信息）
            // 根据 airLineName + isCodeShare 去重
            val uniqueList = connectingFlightLegs
                .distinctBy { it.airLineName + it.isCodeShare }

            // 只有一个航司的情况，展示去重后的
            val sourceLegs = if (uniqueList.size == 1) uniqueList else connectingFlightLegs

            sourceLegs.forEachIndexed { index, entity ->
                if (index > 0) flexContainer.addView(bulidLine())
                flexContainer.addView(
                    bulidAirlineView(
                        entity.airLineLogoUrl,
                        entity.airLineAbbrName,
                        entity.isCodeShare
                    )
                )
            }
        } else {
            // Direct flights show the trip info, then an orange code-share tag if the flight is
            // code-shared. The plane name and a meal icon follow, each after a divider and only
            // when present.
            val tripInfo = item.getTripInfoShow()

            flexContainer.addView(bulidTag(tripInfo))

            if (item.isCodeShare) {
                flexContainer.addView(
                    bulidTag(
                        " " + ResourceHelper.getAppString(string.CodeShare),
                        color.color_orange_300
                    )
                )
            }
            if (StringUtils.isNotEmpty(item.planeName)) {
                flexContainer.addView(bulidLine())
                flexContainer.addView(bulidTag(item.planeName))
            }
            if (item.isHasMeal) {
                flexContainer.addView(bulidLine())
                flexContainer.addView(bulidImg(com.base.app.core.R.mipmap.meals_hs))
            }
        }

        // The arrival-date note depends on the item's flag and on a non-empty tip string. Without
        // the tip string the flag alone has no effect.
        val isEarlyThanLastTripArrivalDate = item.isEarlyThanLastFlightArrivalDate && StringUtils.isNotEmpty(earlyThanLastTripArrivalDateTip)
        holder.setGone(R.id.ll_item_desc, isEarlyThanLastTripArrivalDate)
            .setText(R.id.tv_item_desc, earlyThanLastTripArrivalDateTip)
    }
}
