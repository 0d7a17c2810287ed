/*
 * Binds international flight segments into list rows: times, airports, day offset, duration, a
 * strip of stop and transfer blocks, a price with or without tax, and a row of airline and flight
 * tags. Because rows are recycled, convert empties both dynamic containers before adding child
 * views built by the private bulid helpers. The includedTax flag, set through setIncludedTax,
 * decides both which price the fare returns and whether a separate average-tax line is filled. It
 * is read only at bind time, so rows bound earlier keep the old value until they are bound again.
 */
package com.module.person.melvelin.business.home.flight.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.image.GlideImageLoader
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.flight.intlFlight.FareInfoEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightLegEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightSegmentEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.LPUtil
import com.module.person.melvelin.R
import com.custom.util.ResUtils

class IntlFlightItemPAdapter(data: MutableList<IntlFlightSegmentEntity>?) :
    BaseQuickAdapter<IntlFlightSegmentEntity, BaseViewHolder>(R.layout.p_adapter_flight_item_intl, data) {
    //含税价
    private var includedTax: Boolean = false

    /**
     * Inflates one airline chip with a logo, a name and a code-share marker that is hidden unless
     * isShare is true. Inflating with a null parent means the layout root's own layout params are
     * not applied, so the container adding the view supplies its default ones.
     */
    private fun bulidAirlineView(airUrl: String, airlineName: String, isShare: Boolean = false): View {
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_flight_item_airline, null)
        val ivAirline = view.findViewById<ImageView>(R.id.iv_airline)
        val tvAirlineName = view.findViewById<TextView>(R.id.tv_airline_name)
        val tvAirlineShare = view.findViewById<TextView>(R.id.tv_airline_share)

        GlideImageLoader.instance().withContext(context).loadUrl(ivAirline, airUrl)
        tvAirlineName.text = airlineName
        tvAirlineShare.visibility = if (isShare) View.VISIBLE else View.GONE
        return view
    }

    /**
     * Builds an icon 12dp high whose width wraps its image. colorId is passed to setImageResource,
     * so it must be a drawable id.
     */
    private fun bulidImg(@DrawableRes colorId: Int): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(colorId)
        imageView.layoutParams = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(12f))
        return imageView
    }

    /**
     * Builds a plain text tag at the sp_body_12 size with font padding removed. Its colour
     * defaults to color_hs_300.
     */
    private fun bulidTag(tagText: String?, @ColorRes colorId: Int = com.custom.widget.R.color.color_hs_300): TextView {
        val textView = TextView(context)
        textView.layoutParams = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        ResourceHelper.setTextSizeRes(textView, com.custom.widget.R.dimen.sp_body_12)
        textView.setTextColor(ContextCompat.getColor(context, colorId))
        textView.text = tagText
        textView.includeFontPadding = false

        return textView
    }

    /**
     * Inflates one stop or transfer block. The description line shows only when desc is non-empty,
     * and omitted city and time default to empty strings.
     */
    private fun bulidTransferView(width: Float, tag: String, city: String = "", time: String = "",
                                  desc: String = ""): View {
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_flight_item_transfer_middle, null)
        val llTransfer = view.findViewById<LinearLayout>(R.id.ll_transfer)
        val tvTransferTag = view.findViewById<TextView>(R.id.tv_transfer_tag)
        val tvTransferCity = view.findViewById<TextView>(R.id.tv_transfer_city)
        val tvTransferTime = view.findViewById<TextView>(R.id.tv_transfer_time)
        val tvDifferentAirports = view.findViewById<TextView>(R.id.tv_different_airports)

        // The width arrives in dp and is converted here, so two blocks at 40 take the same space
        // as one block at 80.
        llTransfer.layoutParams = LPUtil.getLP(DensityUtils.dpToPx(width), ViewGroup.LayoutParams.WRAP_CONTENT)
        tvTransferTag.text = tag
        tvTransferCity.text = city
        tvTransferTime.text = time
        tvDifferentAirports.text = desc
        tvDifferentAirports.visibility = if (StringUtils.isNotEmpty(desc)) View.VISIBLE else View.GONE

        return view
    }

    fun setIncludedTax(includedTax: Boolean) {
        this.includedTax = includedTax
    }

    override fun convert(holder: BaseViewHolder, item: IntlFlightSegmentEntity) {
        holder.setText(R.id.tv_depart_time, item.departTime)
            .setText(
                R.id.tv_depart_airport,
                StringUtils.appendWithSpace(item.departAirportAbbrName, item.departTerminal)
            )
            .setText(R.id.tv_arrive_time, item.arrivalTime)
            .setText(
                R.id.tv_arrive_airport,
                StringUtils.appendWithSpace(item.arrivalAirportAbbrName, item.arrivalTerminal)
            )
            .setText(R.id.tv_day, "+" + item.addDays).setVisible(R.id.tv_day, item.addDays > 0)
            .setText(R.id.tv_spend_time, item.duration)

        //transfer
        val llTransferContainer = holder.getView<LinearLayout>(R.id.ll_transfer_container)
        // Clears the blocks left by the previous item, since the holder may be reused.
        llTransferContainer.removeAllViews()
        // st counts stops and tf counts transfers, with null lists treated as 0. Rows with only
        // stops (1 or 2) or only transfers (1 or 2) get one detailed block per entry. Any other
        // non-empty mix gets at most one summary block for each kind.
        val st = item.stopInfos?.size ?: 0
        val tf = item.trainsferInfos?.size ?: 0
        // For example, st=2 and tf=0 give two 40dp stop blocks, each showing an airport name and
        // duration.
        if ((st == 1 || st == 2) && tf == 0) {
            val width = if (st == 1) 80f else 40f
            // stopInfos is non-null here because st is at least 1.
            for (stopInfo in item.stopInfos) {
                val tag = ResourceHelper.getStr(com.base.app.core.R.string.Stop_1)
                llTransferContainer.addView(
                    bulidTransferView(width, tag, stopInfo.airportName, stopInfo.duration)
                )
            }
        } else if (st == 0 && (tf == 1 || tf == 2)) {
            val width = if (tf == 1) 80f else 40f
            for (trainsferInfo in item.trainsferInfos) {
                val tag = ResourceHelper.getStr(com.base.app.core.R.string.Transfer_1)
                llTransferContainer.addView(
                    bulidTransferView(width, tag, trainsferInfo.name, trainsferInfo.transferTime,
                        trainsferInfo.connectingDesc)
                )
            }
        } else if (st > 0 || tf > 0) {
            // For mixed or larger counts, blocks are 40dp when both kinds exist and 80dp when only
            // one does. For example, st=3 and tf=0 give one 80dp block with only a count tag,
            // while st=1 and tf=1 give two 40dp blocks filled from the item-level stop and
            // transfer fields.
            val width = if (st > 0 && tf > 0) 40f else 80f
            if (st == 1) {
                val tag = ResourceHelper.getStr(com.base.app.core.R.string.Stop_1)
                llTransferContainer.addView(
                    bulidTransferView(width, tag, item.stopCity, item.stopTime)
                )
            } else if (st > 1) {
                // A count above one shows only the Stop_1_x tag built with the count, leaving
                // city, time and description empty.
                val tag = ResUtils.getIntX(com.base.app.core.R.string.Stop_1_x, st)
                llTransferContainer.addView(bulidTransferView(width, tag))
            }
            if (tf == 1) {
                val tag = ResourceHelper.getStr(com.base.app.core.R.string.Transfer_1)
                llTransferContainer.addView(
                    bulidTransferView(width, tag, item.transferCity, item.transferTime, item.transferDesc)
                )
            } else if (tf > 1) {
                val tag = ResUtils.getIntX(com.base.app.core.R.string.Transfer_1_x, tf)
                llTransferContainer.addView(bulidTransferView(width, tag))
            }
        }

        //price
        val fareInfo: FareInfoEntity? = item.fareInfo
        val tvTicketCount = holder.getView<TextView>(R.id.tv_ticket_count)
        // The remaining-ticket text appears only when a fare exists and ticketCount is under 9;
        // otherwise the text is cleared so a reused row does not keep an old count.
        if (fareInfo != null && fareInfo.ticketCount < 9) {
            tvTicketCount.visibility = View.VISIBLE
            tvTicketCount.text =
                ResUtils.getIntX(com.base.app.core.R.string.Remaining_x, fareInfo.ticketCount)
        } else {
            tvTicketCount.visibility = View.GONE
            tvTicketCount.text = ""
        }

        var tax = ""
        // The average-tax text is built only when prices exclude tax and a fare exists; otherwise
        // tv_tax receives an empty string.
        if (!includedTax && fareInfo != null) {
            val avgTax = TravelUtils.formatPrice(fareInfo.avgTax)
            tax = ResourceHelper.formatResWithString(com.base.app.core.R.string.TaxPrice_x, avgTax)
        }
        // Without a fare, the price text is empty.
        holder.setText(R.id.tv_currency, AppPreferences.instance.getCurrencySymbol())
            .setText(R.id.tv_price, fareInfo?.getPrice(includedTax) ?: "")
            .setText(R.id.tv_tax, tax)
            .setGone(R.id.tv_negotiated_rate, item.isHasAgreementPrice)

        //data
        val ivAir = holder.getView<ImageView>(R.id.iv_air)
        GlideImageLoader.instance()
            .withContext(context)
            .loadUrl(ivAir, item.airLineLogoUrl)

        //flight data
        val flTags = holder.getView<FlexboxLayout>(R.id.flex_container)
        // Emptied first for the same recycling reason as the transfer container.
        flTags.removeAllViews()
        val flightLegs = item.flightLegs ?: ArrayList()
        // A single leg shows a text tag with the airline and flight number, then an orange
        // code-share tag, then the plane model after a separator when it is known, and a meal icon
        // after a separator when isHasMeal is true.
        if (flightLegs.size == 1) {
            val flightLeg = flightLegs[0]
            flTags.addView(bulidTag(flightLeg.airLineAbbrName + " " + flightLeg.flightNo))
            if (flightLeg.isCodeShare) {
                val text = " " + ResourceHelper.getStr(com.base.app.core.R.string.CodeShare)
                flTags.addView(bulidTag(text, com.custom.widget.R.color.orange_1))
            }
            if (StringUtils.isNotEmpty(flightLeg.plane)) {
                flTags.addView(bulidTag(" | ", com.custom.widget.R.color.color_hs_80))
                flTags.addView(bulidTag(flightLeg.plane))
            }
            if (item.isHasMeal) {
                flTags.addView(bulidTag(" | ", com.custom.widget.R.color.color_hs_80))
                flTags.addView(bulidImg(com.base.app.core.R.mipmap.meals_hs))
            }
        } else if (flightLegs.size > 1) {
            // Several legs are deduplicated by airline name joined with the code-share flag. If
            // every leg shares one key, only the first leg is shown; otherwise every leg gets a
            // chip, duplicates included. For example, (X,false),(X,false) give one chip, while
            // (X,false),(X,true),(Y,false) give three.
            val set = HashSet<String>()
            val respDatas = java.util.ArrayList<IntlFlightLegEntity>()
            flightLegs.forEach {
                if (set.add(it.airLineName + it.isCodeShare)) {
                    respDatas.add(it)
                }
            }
            val datas: List<IntlFlightLegEntity> = if (respDatas.size == 1) respDatas else flightLegs
            for (i in datas.indices) {
                val fl = datas[i]
                // A separator tag comes before every chip except the first.
                if (i > 0) flTags.addView(bulidTag(" | ", com.custom.widget.R.color.color_hs_80))
                flTags.addView(bulidAirlineView(fl.airLineLogoUrl, fl.airLineAbbrName, fl.isCodeShare))
            }
        }
    }
}
