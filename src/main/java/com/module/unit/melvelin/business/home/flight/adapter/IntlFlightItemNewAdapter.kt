/*
 * Binds one international flight result per row: times and airports, a middle strip of stop and
 * transfer markers, the fare with an optional tax line, the airline logo and a flexbox of flight
 * or airline tags. convert does all the binding. On each bind it clears and refills the two
 * dynamic containers, using the small builder methods for their child views. The includedTax flag,
 * set from outside, decides both which price fareInfo returns and whether a separate tax line
 * appears. The language flags, fixed when the adapter is built, change the middle width and the
 * stop and transfer labels.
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
import app.image.GlideImageLoader
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightLegEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightSegmentEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR
import com.lib.app.core.R as LibR

/**
 * isEnOrJaLanguage is true for any non-Chinese setting, isEnLanguage only for English; both are
 * read once when the adapter is created.
 */
class IntlFlightItemNewAdapter(
    data: MutableList<IntlFlightSegmentEntity>?,
    private val isEnOrJaLanguage:Boolean = !SettingsStore.isChinese(),
    private val isEnLanguage :Boolean = SettingsStore.isEnglish()) : BaseQuickAdapter<IntlFlightSegmentEntity, BaseViewHolder>(R.layout.u_adapter_flight_item_intl, data), LoadMoreModule {

    /**
     * 是否含税
     */
    private var includedTax = false
    /**
     * Only stores the flag; rows already on screen keep their old price and tax text until they
     * are bound again.
     */
    fun setIncludedTax(includedTax: Boolean) {
        this.includedTax = includedTax
    }

    /**
     * 航空公司
     */
    private fun bulidAirlineView(airUrl: String, airlineName: String, isShare: Boolean = false): View {
        // Inflated without a parent, so the flex container gives it default layout params when it
        // is added; the share label appears only for code-share legs.
        val inflate = LayoutInflater.from(context).inflate(R.layout.u_view_flight_item_airline, null)
        val ivAirline = inflate.findViewById<ImageView>(R.id.iv_airline)
        val tvAirlineName = inflate.findViewById<TextView>(R.id.tv_airline_name)
        val tvAirlineShare = inflate.findViewById<TextView>(R.id.tv_airline_share)
        GlideImageLoader.getInstance().withContext(context).loadUrl(ivAirline, airUrl)
        tvAirlineName.text = airlineName
        tvAirlineShare.visibility = if(isShare) View.VISIBLE else View.GONE
        return inflate
    }
    /**
     * The meal icon gets a fixed 12dp height and a width that wraps its content, so it sits in
     * line with the text tags.
     */
    private fun bulidImg(@DrawableRes colorId: Int): ImageView {
        val img = ImageView(context)
        img.setImageResource(colorId)
        img.layoutParams = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(12f))
        return img
    }
    /**
     * Text tag for the flex row. Callers pass a lighter color for the ' | ' separators and orange
     * for the code-share label. Font padding is turned off so the box is no taller than its text.
     */
    private fun bulidTag(tagText: String, @ColorRes colorId: Int = WidgetR.color.color_hs_300): TextView {
        val textView = TextView(context)
        textView.layoutParams = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ResourceHelper.setTextSizeRes(textView, WidgetR.dimen.sp_body_12)
        textView.setTextColor(context.let { ContextCompat.getColor(it, colorId) })
        textView.text = tagText
        textView.includeFontPadding = false
        return textView
    }

    /**
     * Builds one marker in the middle strip; width is this marker's share of the strip. Callers
     * that only know a count leave city, time and desc empty, and the desc line is hidden whenever
     * it is empty.
     */
    private fun bulidTransferView(width: Int, tag: String, city: String = "", time: String = "", desc: String = ""): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.u_view_flight_item_transfer_middle, null)
        val llTransfer = inflate.findViewById<LinearLayout>(R.id.ll_transfer)
        val tvTransferTag = inflate.findViewById<TextView>(R.id.tv_transfer_tag)
        val tvTransferCity = inflate.findViewById<TextView>(R.id.tv_transfer_city)
        val tvTransferTime = inflate.findViewById<TextView>(R.id.tv_transfer_time)
        val tvDifferentAirports = inflate.findViewById<TextView>(R.id.tv_different_airports)
        llTransfer.layoutParams = LPUtil.getLP(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        tvTransferTag.text = tag
        tvTransferCity.text = city
        tvTransferTime.text = time
        tvDifferentAirports.text = desc
        tvDifferentAirports.visibility = if(StringUtils.isNotEmpty(desc)) View.VISIBLE else View.GONE
        return inflate
    }

    override fun convert(holder: BaseViewHolder, item: IntlFlightSegmentEntity) {
        val recommendDesc = item.recommentTagDesc
        val isRecommend = StringUtils.isNotEmpty(recommendDesc) //推荐
        holder.setText(R.id.tv_recommend,recommendDesc)
            .setGone(R.id.v_recommend,isRecommend)
            .setGone(R.id.ll_recommend,isRecommend)
            .setImageResource(R.id.iv_trip_arrow, if(isRecommend) LibR.mipmap.arrow_trip_type_6 else LibR.mipmap.arrow_trip_type_1)
        holder.setText(R.id.tv_depart_time, item.departTime) //起飞时间
            .setText(R.id.tv_depart_airport, StringUtils.appendWithSpace(item.departAirportAbbrName, item.departTerminal)) //起飞机场
        holder.setText(R.id.tv_arrive_time, item.arrivalTime) //到达时间
            .setText(R.id.tv_arrive_airport, StringUtils.appendWithSpace(item.arrivalAirportAbbrName, item.arrivalTerminal)) //到达机场
            .setText(R.id.tv_day, "+${item.addDays}") //跨天天数
            .setVisible(R.id.tv_day,item.addDays > 0)
        // For non-Chinese languages the +N days text is replaced by item.getTimeMDE(2), while its
        // visibility still follows addDays > 0.
        if(isEnOrJaLanguage){
            holder.setText(R.id.tv_day, item.getTimeMDE(2)) //英文到达时间
        }
        val rlMiddleContainer = holder.getView<RelativeLayout>(R.id.rl_middle_container)
        val layoutParams = rlMiddleContainer.layoutParams as LinearLayout.LayoutParams
        // The strip is 110dp for non-Chinese languages and 82dp otherwise; the markers below split
        // this same width.
        layoutParams.width = DensityUtils.dpToPx(if(isEnOrJaLanguage) 110f else 82f)
        rlMiddleContainer.setPadding(0,0,0,0 )
        holder.setText(R.id.tv_spend_time, item.duration) // 飞行时长
        //转机列表
        val transferContainer = holder.getView<LinearLayout>(R.id.ll_transfer_container)
        // Holders are recycled, so the previous row's markers must be removed before new ones are
        // added.
        transferContainer.removeAllViews()
        val stopTimes = item.stopInfos?.size ?: 0 //经停
        val transferTimes = item.trainsferInfos?.size ?: 0 // 转机
        // Case 1: one or two stops and no transfers. Each listed stop gets its own marker with its
        // airport and duration. Example: an 82dp strip with two stops gives each marker 41dp. In
        // English, two stops are tagged 'S', while a single stop uses the localized label.
        if((stopTimes == 1 || stopTimes == 2) && transferTimes == 0){ //只有经停
            var width = layoutParams.width //总宽度
            if(stopTimes != 1){
                width =  width / 2
            }
            item.stopInfos.forEach { stopInfo ->
                val type = if(isEnLanguage && stopTimes >1) "S"  else ResourceHelper.getAppString(CoreR.string.Stop_1)
                transferContainer.addView(bulidTransferView(width,type, stopInfo.airportName, stopInfo.duration, ))
            }
        }else if(stopTimes == 0 && (transferTimes == 1 || transferTimes == 2)){ //只有转机
            var width = layoutParams.width //总宽度
            if(transferTimes != 1){
                width =  width / 2
            }
            item.trainsferInfos.forEach { trains ->
                val type = if(isEnLanguage && transferTimes >1) "T" else ResourceHelper.getAppString(CoreR.string.Transfer_1)
                transferContainer.addView(bulidTransferView(width, type, trains.name, trains.transferTime, trains.connectingDesc))
            }
        }else if (stopTimes > 0 || transferTimes > 0){
            var width = layoutParams.width //总宽度
            if(stopTimes > 0 && transferTimes > 0){ //经停转机同时存在
                width =  width / 2
            }else { //只存在一个
               width = layoutParams.width //总宽度
            }
            if(stopTimes == 1){
                val type = if(isEnLanguage)"S"  else ResourceHelper.getAppString(CoreR.string.Stop_1)
                transferContainer.addView(bulidTransferView(width, type, item.stopCity, item.stopTime))
            }else if(stopTimes >1){
                val type = if(isEnLanguage)"${stopTimes}S"  else ResourceHelper.formatResWithNumber(CoreR.string.Stop_1_x,stopTimes)
                transferContainer.addView(bulidTransferView(width, type))
            }
            if(transferTimes == 1){
                val type = if(isEnLanguage)"T"  else ResourceHelper.getAppString(CoreR.string.Transfer_1)
                transferContainer.addView(bulidTransferView(width, type, item.transferCity, item.transferTime, item.transferDesc))
            }else if(transferTimes >1){
                val type = if(isEnLanguage)"${transferTimes}T"  else ResourceHelper.formatResWithNumber(CoreR.string.Transfer_1_x,transferTimes)
                transferContainer.addView(bulidTransferView(width, type))
            }
        }
        val fareInfo = item.fareInfo
        val tvTicketCount = holder.getView<TextView>(R.id.tv_ticket_count)
        // The remaining-seats text appears only when fare data exists and the count is below 9,
        // zero included. Otherwise the text is cleared as well as hidden, so a recycled row shows
        // nothing stale.
        if(fareInfo !=null &&fareInfo.ticketCount < 9){
            tvTicketCount.visibility = View.VISIBLE
            tvTicketCount.text = ResourceHelper.formatResWithNumber(CoreR.string.Remaining_x,fareInfo.ticketCount)
        }else{
            tvTicketCount.visibility = View.GONE
            tvTicketCount.text = ""
        }
        // The tax line is built only when prices exclude tax and a fare exists. The price itself
        // comes from fareInfo.getPrice with the same flag, or is empty when there is no fare.
        val taxText = if(!includedTax && fareInfo !=null) ResourceHelper.formatResWithString(CoreR.string.TaxPrice_x,  TravelUtils.formatPrice(fareInfo.avgTax)) else ""
        holder.setText(R.id.tv_currency, AppPreferences.currencySymbol)
            .setText(R.id.tv_price,fareInfo?.getPrice(includedTax) ?:"")
                .setText(R.id.tv_tax,taxText)
            .setGone(R.id.tv_negotiated_rate,item.isHasAgreementPrice)

        val ivAir = holder.getView<ImageView>(R.id.iv_air)
        GlideImageLoader.getInstance().withContext(context).loadUrl(ivAir,item.airLineLogoUrl)

        val flexContainer = holder.getView<FlexboxLayout>(R.id.flex_container)
        flexContainer.removeAllViews()
        // Null legs become an empty list, which falls to the else branch and adds no tags.
        val legs = item.flightLegs ?: ArrayList()
        // With one leg, the row shows the airline short name and flight number, then an optional
        // code-share label. The plane type and meal icon follow, each preceded by a ' | '
        // separator.
        if(legs.size == 1){ //只有一个航班时才显示航班号
            val flightNoEntity = legs[0]
            flexContainer.addView(bulidTag("${flightNoEntity.airLineAbbrName} ${flightNoEntity.flightNo}"))
            if (flightNoEntity.isCodeShare){
                flexContainer.addView(bulidTag(" ${ResourceHelper.getAppString(CoreR.string.CodeShare)}", WidgetR.color.orange_1))
            }
            if(StringUtils.isNotEmpty(flightNoEntity.plane)){
                flexContainer.addView(bulidTag(" | ",WidgetR.color.color_hs_80))
                flexContainer.addView(bulidTag(flightNoEntity.plane))
            }
            if(item.isHasMeal) {
                flexContainer.addView(bulidTag(" | ",WidgetR.color.color_hs_80))
                flexContainer.addView(bulidImg(CoreR.mipmap.meals_hs))
            }
        }else{
            //重复航空公司去重
            if (legs.size > 1){
                val airCount = HashSet<String>()
                val airList = ArrayList<IntlFlightLegEntity>()
                legs.forEach {
                    //航空公司与共享状态都相同的只添加一次
                    if (airCount.add(it.airLineName + it.isCodeShare)){
                        airList.add(it)
                    }
                }
                // The deduplicated list is used only when it collapses to one entry; otherwise
                // every leg is shown, repeats included. Example: legs [A, A] show one airline
                // view, while [A, B, A] show three separated by ' | '.
                val legsLIst = if(airList.size == 1) airList else legs
                for ((index, entity) in legsLIst.withIndex()){
                    if(index > 0 )
                        flexContainer.addView(bulidTag(" | ",WidgetR.color.color_hs_80))
                    flexContainer.addView(bulidAirlineView(entity.airLineLogoUrl, entity.airLineAbbrName,entity.isCodeShare ))
                }
            }
        }

    }

}
