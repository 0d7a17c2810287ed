/*
 * Binds flight search results into list rows and builds the small views each row needs at runtime.
 * The constructor registers two row types: title rows, which are left as inflated, and flight
 * rows, which convert fills in. For a flight row, convert sets times, airports and prices, then
 * rebuilds two dynamic containers: the middle stop/transfer strip and the airline flexbox. It
 * builds their children with the private bulid* helpers, which create or inflate fresh views on
 * each bind. The adapter also implements LoadMoreModule, so the library's load-more paging can be
 * attached to it.
 */
package com.module.person.melvelin.business.home.flight.adapter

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
import com.base.app.core.R.mipmap
import com.base.app.core.R.string
import com.base.app.core.model.entity.flight.domestic.FlightBaseInfoEntity
import com.base.app.core.model.entity.flight.domestic.FlightInfoEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.custom.widget.R.color
import com.custom.widget.R.dimen
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.LPUtil
import com.module.person.melvelin.R

/**
 * Each FlightInfoEntity must report an item type registered in init, either -1 or 0, so the
 * multi-item adapter can pick a layout for it.
 */
class FlightItemPAdapter(data: MutableList<FlightInfoEntity>) :
    BaseMultiItemQuickAdapter<FlightInfoEntity, BaseViewHolder>(data), LoadMoreModule {

    /**
     * Type -1 maps to the title layout and type 0 to the domestic flight layout; an entity
     * reporting any other type has no layout here.
     */
    init {
        addItemType(-1, R.layout.p_adapter_flight_item_title)
        addItemType(0, R.layout.p_adapter_flight_item_domestic)
    }

    override fun convert(holder: BaseViewHolder, item: FlightInfoEntity) {
        // Title rows need no binding beyond their static layout, so they return before any flight
        // field is read.
        if (holder.itemViewType == -1) return

        // The row counts as a transfer only when connectingFlightLegs is non-empty; this one flag
        // chooses the middle width, the duration text and the icon below.
        val isTransfer =
            item.connectingFlightLegs != null && item.connectingFlightLegs.size > 0
        // Collects the labels for leaving within 2 hours and for lowest price; with both present
        // they are joined as "A | B".
        val nearDepartStr = mutableListOf<String>()
        if (item.isNearDepartHour(2)) {
            nearDepartStr.add(ResourceHelper.getAppString(string.ApproachingTakeoff))
        }
        if (item.isLowestPrice) {
            nearDepartStr.add(ResourceHelper.getAppString(string.LowestPrice))
        }
        holder.setGone(R.id.tv_near_depart, nearDepartStr.size > 0)
            .setText(R.id.tv_near_depart, StringUtils.joinNonEmpty(" | ", nearDepartStr))
            .setText(R.id.tv_depart_time, item.getTimeHM(1))
            .setText(
                R.id.tv_depart_airport,
                StringUtils.appendWithSpace(item.departAirportAbbrName, item.departTerminal)
            )
            .setText(R.id.tv_arrive_time, item.getTimeHM(2))
            .setText(
                R.id.tv_arrive_airport,
                StringUtils.appendWithSpace(item.arrivalAirportAbbrName, item.arrivalTerminal)
            )
            .setText(R.id.tv_day, "+" + item.addDays)
            .setGone(R.id.tv_day, item.addDays > 0)
        // 中间框
        val rlMiddleContainer = holder.getView<RelativeLayout>(R.id.rl_middle_container)
        // The cast needs the container's parent to be a LinearLayout; its width set here is also
        // the base width for the stop/transfer children added below.
        val middleLp = rlMiddleContainer.layoutParams as LinearLayout.LayoutParams
        if (isTransfer) {
            middleLp.width = DensityUtils.dpToPx(82f)
            rlMiddleContainer.setPadding(0, 0, 0, 0)
        } else {
            middleLp.width = DensityUtils.dpToPx(64f)
            rlMiddleContainer.setPadding(
                DensityUtils.spToPx(4f),
                0,
                DensityUtils.spToPx(4f),
                0
            )
        }
        rlMiddleContainer.layoutParams = middleLp
        // 经停/中转框
        val llTransferContainer = holder.getView<LinearLayout>(R.id.ll_transfer_container)
        // Rows are recycled, so the children added on an earlier bind must be cleared before new
        // ones are added.
        llTransferContainer.removeAllViews()
        val stopNum = item.stopOvers?.size ?: 0
        val transferNum = item.connectingInfos?.size ?: 0
        // Pure stop case with one or two stops: one view per stop. With the 64dp width and two
        // stops, each view gets half of that pixel width.
        if ((stopNum == 1 || stopNum == 2) && transferNum == 0) {
            val itemWidth = if (stopNum == 1) middleLp.width else middleLp.width / 2
            for (stopInfo in item.stopOvers) {
                llTransferContainer.addView(
                    bulidTransferView(
                        itemWidth,
                        ResourceHelper.getAppString(string.Stop_1),
                        stopInfo.stopCity,
                        stopInfo.stopTime
                    )
                )
            }
        } else if (stopNum == 0 && (transferNum == 1 || transferNum == 2)) {
            // Pure transfer case with one or two transfers: one view per transfer, halved in the
            // same way, and carrying the connecting description.
            val itemWidth = if (transferNum == 1) middleLp.width else middleLp.width / 2
            for (tranferInfo in item.connectingInfos) {
                llTransferContainer.addView(
                    bulidTransferView(
                        itemWidth,
                        ResourceHelper.getAppString(string.Transfer_1),
                        tranferInfo.connectingCity,
                        tranferInfo.stopTime,
                        tranferInfo.connectingDesc
                    )
                )
            }
        } else if (stopNum > 0 || transferNum > 0) {
            // Covers every other mix, for example one stop plus one transfer or three stops. The
            // width is halved only when both kinds exist, because then at most two views are
            // added.
            val itemWidth =
                if (stopNum > 0 && transferNum > 0) middleLp.width / 2 else middleLp.width
            // One stop uses the entity-level stopCity and stopTime. More stops collapse into a
            // single counted label; for example, stopNum 3 gives Stop_1_x formatted with 3 and no
            // city or time.
            if (stopNum == 1) {
                llTransferContainer.addView(
                    bulidTransferView(
                        itemWidth,
                        ResourceHelper.getAppString(string.Stop_1),
                        item.stopCity,
                        item.stopTime
                    )
                )
            } else if (stopNum > 1) {
                llTransferContainer.addView(
                    bulidTransferView(
                        itemWidth,
                        ResourceHelper.formatResWithNumber(string.Stop_1_x, stopNum)
                    )
                )
            }
            // Transfers follow the same rule: one transfer shows the entity-level city, time and
            // description, and several give one Transfer_1_x label with the count.
            if (transferNum == 1) {
                llTransferContainer.addView(
                    bulidTransferView(
                        itemWidth,
                        ResourceHelper.getAppString(string.Transfer_1),
                        item.transferCity,
                        item.transferTime,
                        item.transferDesc
                    )
                )
            } else if (transferNum > 1) {
                llTransferContainer.addView(
                    bulidTransferView(
                        itemWidth,
                        ResourceHelper.formatResWithNumber(string.Transfer_1_x, transferNum)
                    )
                )
            }
        }
        // 剩余票数
        val tvTicketsCount: TextView = holder.getView(R.id.tv_ticket_count)
        // Shows the remaining seat count only when the parsed count is below 9. For example, "5"
        // gives Remaining_x with "5", while "9" or "12" hides the view.
        if (StringUtils.isNotEmpty(item.ticketsCount) && StringUtils.parseIntSafe(
                item.ticketsCount
            ) < 9
        ) {
            tvTicketsCount.visibility = View.VISIBLE
            tvTicketsCount.text =
                ResourceHelper.formatResWithString(string.Remaining_x, item.ticketsCount)
        } else {
            // The text is cleared as well as hidden so a recycled row keeps no stale count.
            tvTicketsCount.visibility = View.GONE
            tvTicketsCount.text = ""
        }
        // 成人或儿童及婴儿价格
        val childAndBabyStr = item.childrenAndBabyPriceShow
        holder.setText(R.id.tv_currency, AppPreferences.currencySymbol)
            .setText(R.id.tv_price, StringUtils.formatMoney(item.cabinPrice))
            .setText(R.id.tv_children_boby_price, childAndBabyStr)
            .setGone(
                R.id.tv_children_boby_price,
                StringUtils.isNotEmpty(
                    childAndBabyStr
                )
            )
            .setText(R.id.tv_cabin_type, item.cabinName)
            .setGone(R.id.tv_cabin_type, StringUtils.isNotEmpty(item.cabinName))
            .setGone(R.id.tv_negotiated_rate, item.isHasAgreementPrice)
        // 设置航司图标
        val imageIcon: ImageView = holder.getView(R.id.iv_air)
        // Transfer rows show the total duration and a fixed transfer icon. Direct rows show the
        // airline logo URL and clear the duration text, so a recycled row does not keep an old
        // value.
        if (isTransfer) {
            holder.setText(R.id.tv_spend_time, item.duration)
            GlideImageLoader.getInstance().withContext(context)
                .loadResId(imageIcon, mipmap.transfer_icon_type_2)
        } else {
            holder.setText(R.id.tv_spend_time, "")
            GlideImageLoader.getInstance().withContext(context)
                .loadUrl(imageIcon, item.airLineLogoUrl)
        }
        // 设置航空组合
        val flexboxLayout: FlexboxLayout = holder.getView(R.id.flex_container)
        flexboxLayout.removeAllViews()
        // A null legs list is treated as empty, so the direct-flight branch builds the tags.
        var leg = item.connectingFlightLegs ?: mutableListOf<FlightBaseInfoEntity>()
        if (leg.size > 0) {
            // 按航空公司名称与是否代码共享去重，去重后只剩一条时只显示这一条，否则显示全部
            val legNames: MutableSet<String> = HashSet()
            val result: MutableList<FlightBaseInfoEntity> = ArrayList()
            for (flightBaseInfoEntity in leg) {
                // The dedupe key is the airline name concatenated with the code-share flag, for
                // example "Xtrue", so the same airline with and without code share counts as two
                // entries.
                if (legNames.add(flightBaseInfoEntity.airLineName + flightBaseInfoEntity.isCodeShare)) {
                    result.add(flightBaseInfoEntity)
                }
            }
            // Only a single distinct entry replaces the list. For example, legs X, Y, X give two
            // distinct entries, so all three original legs are still shown.
            if (result.size == 1) {
                leg = result
            }
            var i = 0
            for (flightBaseInfoEntity in leg) {
                // A divider goes before every airline view except the first, so n legs get n-1
                // dividers.
                if (i > 0) {
                    flexboxLayout.addView(bulidLine())
                }
                flexboxLayout.addView(
                    bulidAirlineView(
                        flightBaseInfoEntity.airLineLogoUrl,
                        flightBaseInfoEntity.airLineAbbrName,
                        flightBaseInfoEntity.isCodeShare
                    )
                )
                i++
            }
        } else {
            // Direct flights show the trip info tag, an orange code-share tag right after it, then
            // a divider before each optional plane-name tag or meal icon.
            val playNoInfo = item.tripInfoShow
            flexboxLayout.addView(bulidTag(playNoInfo))
            if (item.isCodeShare) {
                flexboxLayout.addView(
                    bulidTag(
                        " " + ResourceHelper.getAppString(string.CodeShare),
                        color.color_orange_300
                    )
                )
            }
            if (StringUtils.isNotEmpty(item.planeName)) {
                flexboxLayout.addView(bulidLine())
                flexboxLayout.addView(bulidTag(item.planeName))
            }
            if (item.isHasMeal) {
                flexboxLayout.addView(bulidLine())
                flexboxLayout.addView(bulidImg(mipmap.meals_hs))
            }
        }
    }

    private fun bulidAirlineView(
        airUrl: String?,
        airlineName: String?,
        isShare: Boolean = false
    ): View {
        // Inflating with a null parent drops the root's layout_ attributes, so the flexbox assigns
        // its own default params when the view is added.
        val view = LayoutInflater.from(context).inflate(R.layout.p_view_flight_item_airline, null)
        val imageView: ImageView = view.findViewById(R.id.iv_airline)
        val tvAirName: TextView = view.findViewById(R.id.tv_airline_name)
        val tvAirisShare: TextView = view.findViewById(R.id.tv_airline_share)
        GlideImageLoader.getInstance().withContext(context).loadUrl(imageView, airUrl)
        tvAirName.text = airlineName
        tvAirisShare.visibility = if (isShare) View.VISIBLE else View.GONE
        return view
    }

    private fun bulidImg(@DrawableRes colorId: Int): ImageView {
        val imageView = ImageView(context)
        imageView.setImageResource(colorId)
        // The icon is fixed at 12dp high and sized to its content in width, to sit in line with
        // the 12sp tags.
        imageView.layoutParams = LPUtil.getLP(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DensityUtils.dpToPx(
                12f
            )
        )
        return imageView
    }

    private fun bulidLine(): View {
        val line = View(context)
        // Builds a thin vertical divider 0.8dp wide and 9dp high, with a margin of 6dp on the left
        // and 5dp on the right.
        val lineLp =
            LPUtil.getLP(DensityUtils.dpToPx(0.8f), DensityUtils.dpToPx(9f))
        lineLp.setMargins(DensityUtils.dpToPx(6f), 0, DensityUtils.dpToPx(5f), 0)
        line.layoutParams = lineLp
        line.setBackgroundColor(ContextCompat.getColor(context, color.color_hs_80))
        return line
    }

    private fun bulidTag(tagText: String, @ColorRes colorId: Int = color.color_hs_300): TextView {
        val tag = TextView(context)
        tag.layoutParams = LPUtil.getLP(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ResourceHelper.setTextSizeRes(tag, dimen.sp_body_12)
        tag.setTextColor(ContextCompat.getColor(context, colorId))
        tag.text = tagText
        // Turning off font padding keeps the tag's height close to its text, so it lines up with
        // the dividers and icons in the flexbox.
        tag.includeFontPadding = false
        return tag
    }

    /**
     * 中转View
     */
    private fun bulidTransferView(
        width: Int,
        tag: String,
        city: String = "",
        timeStr: String = "",
        desc: String = ""
    ): View {
        // The city, time and description default to empty strings, so the counted labels built in
        // convert show only the tag text.
        val middleView = LayoutInflater.from(context)
            .inflate(R.layout.p_view_flight_item_transfer_middle, null)
        val llTransfer = middleView.findViewById<LinearLayout>(R.id.ll_transfer)
        val tvTransferTag = middleView.findViewById<TextView>(R.id.tv_transfer_tag)
        val tvTransferCity = middleView.findViewById<TextView>(R.id.tv_transfer_city)
        val tvTransferTime = middleView.findViewById<TextView>(R.id.tv_transfer_time)
        val detailTv = middleView.findViewById<TextView>(R.id.tv_different_airports)
        // Each child gets the width computed in convert, which is either the full middle width or
        // half of it, so one or two children fill the middle container.
        llTransfer.layoutParams = LPUtil.getLP(
            width,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        tvTransferTag.text = tag
        tvTransferCity.text = city
        tvTransferTime.text = timeStr
        detailTv.text = desc
        // The description line appears only when text was passed, so stop views and transfers
        // without a description take up no extra height.
        detailTv.visibility = if (StringUtils.isNotEmpty(desc)) View.VISIBLE else View.GONE
        return middleView
    }
}
