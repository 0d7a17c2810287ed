/*
 * Binds train search results into a list with two row layouts. Type 1 rows show one train with its
 * price, sale note and up to four seat cells. Type 2 rows show the whole-route time and the
 * transfer details, then fill a container with one inflated seat strip per leg. Both branches use
 * getSeatViewId to map seat index 0–3 onto four fixed TextViews, and seatCount and seatColor to
 * turn a seat count into a label and a color. isSnatchTicket is read during binding, so rows must
 * be bound or redrawn after it changes before the new styling shows.
 */
package com.module.unit.melvelin.business.train.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.base.app.core.model.entity.train.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.TrainRouteEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.text.TextSpanUtil
import com.module.unit.melvelin.R

class TrainItemAdapter(data: ArrayList<TrainLinkRouteEntity>) :
    BaseMultiItemQuickAdapter<TrainLinkRouteEntity, BaseViewHolder>(data) {
    /**
     * When true, a seat with a count of zero gets the Snatch text in red instead of the
     * unavailable label.
     */
    var isSnatchTicket = false

    init {
        // The numbers 1 and 2 are the item types that convert branches on, and each has its own
        // layout.
        addItemType(1, R.layout.adapter_train_item);
        addItemType(2, R.layout.adapter_train_item_two_way);
        // Taps on ll_train_middle go to the adapter's child-click listener, not the row click.
        addChildClickViewIds(R.id.ll_train_middle)
    }

    override fun convert(holder: BaseViewHolder, item: TrainLinkRouteEntity) {
        // The day offset shows as "+N" only for later-day arrivals; for example, arrivalDays 1
        // gives "+1" and 0 hides the view.
        holder.setText(R.id.tv_depart_time, item.getTimeHM(1))
            .setText(R.id.tv_depart_address, item.departStationName)
            .setText(R.id.tv_arrive_time, item.getTimeHM(2))
            .setText(R.id.tv_arrive_address, item.arrivalStationName)
            .setText(R.id.tv_day, "+" + item.arrivalDays)
            .setVisible(R.id.tv_day, item.arrivalDays > 0)
        if (1 == holder.itemViewType) {
            // The sale note appears only when the train cannot be bought now and the note is
            // non-empty.
            holder.setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                .setText(R.id.tv_price, StrUtil.doubleToStr(item.lowPrice))
                .setText(R.id.tv_start_sale, item.note)
                .setGone(R.id.tv_start_sale, item.isCanBuyNow || !StrUtil.isNotEmpty(item.note))
            holder.setText(R.id.tv_train_code, item.trainCode)
                .setText(R.id.tv_run_time, item.runTime)
            // Rows are recycled, so all four cells are cleared first; otherwise a train with fewer
            // seats would keep text from an earlier row.
            holder.setText(R.id.tv_seat_first, "").setText(R.id.tv_seat_two, "")
                .setText(R.id.tv_seat_three, "").setText(R.id.tv_seat_four, "")

            // In Chinese the seat name and count share one line joined by a space; other languages
            // break onto a new line and center the cell.
            val separator = if (SPUtil.isLanguageCH()) " " else "\n"
            for (i in item.showSeats.indices) {
                // A null seat returns from convert, so the remaining cells of this row stay blank.
                val seat = item.showSeats[i] ?: return
                val id = getSeatViewId(i, holder)
                // Only the first four seats are shown; index 4 and above gives a null view and is
                // skipped.
                if (i < 4 && id != null) {
                    id.isSingleLine = SPUtil.isLanguageCH()
                    if (!SPUtil.isLanguageCH()) id.gravity = Gravity.CENTER
                    // Labels are chosen in priority order: snatch mode with zero seats, then a
                    // not-yet-on-sale note (name plus a gray " *", no count), then the name and
                    // count colored by availability.
                    if (isSnatchTicket && seat.count == 0) {
                        TextSpanUtil.create(context)
                            .addForeColorSection(seat.typeName, com.custom.widget.R.color.gray_2)
                            .addForeColorSection(
                                separator + ResUtils.getStr(com.base.app.core.R.string.Snatch),
                                com.custom.widget.R.color.red_0
                            )
                            .showIn(id)
                    } else if (!item.isCanBuyNow && StrUtil.isNotEmpty(item.note)) {
                        TextSpanUtil.create(context)
                            .addForeColorSection(seat.typeName, com.custom.widget.R.color.gray_2)
                            .addForeColorSection(" *", com.custom.widget.R.color.gray_2)
                            .showIn(id)
                    } else {
                        TextSpanUtil.create(context)
                            .addForeColorSection(
                                seat.typeName,
                                if (seat.count > 0) com.custom.widget.R.color.text_default else com.custom.widget.R.color.gray_2
                            )
                            .addForeColorSection(separator + seatCount(seat.count), seatColor(seat.count))
                            .showIn(id)
                    }
                }
            }
        } else if (2 == holder.itemViewType) {
            // In non-Chinese languages the transfer type and time are joined by a space; in
            // Chinese they are joined with nothing between them.
            holder.setText(
                R.id.tv_all_time, ResUtils.getStrX(com.base.app.core.R.string.WholeRoute_x, item.allRouteTime)
            ).setText(R.id.tv_transfer_station, item.transferStation)
                .setText(
                    R.id.tv_transfer_time,
                    StrUtil.appendTo(
                        item.transferTypeDesc, if (SPUtil.isLanguageCH()) "" else " ", item.transferTime
                    )
                )
            val seatContainer =
                holder.getView<LinearLayout>(R.id.ll_seat_container);
            // Old strips are removed before new ones are added, so a recycled row does not stack
            // legs from its previous binding.
            seatContainer.removeAllViews()
            if (item.routes != null && item.routes.size > 0) {
                for (i in item.routes.indices) {
                    // A null route returns from convert, so no later legs are added.
                    val route = item.routes[i] ?: return
                    seatContainer.addView(buildSeatViwe(i, route))
                }
            }
        }
    }

    /**
     * Inflates one leg strip with a 1-based tag (index 0 shows Index_x with 1) and the leg's train
     * code. It hides all four cells, then shows only those that get a seat, so a leg with two
     * seats shows two cells.
     */
    private fun buildSeatViwe(index: Int, route: TrainRouteEntity): View {
        val seat = route.showSeats;
        val view = LayoutInflater.from(context).inflate(R.layout.view_train_seat_show, null)
        val tvTag: TextView = view.findViewById(R.id.tv_route_tag)
        val tvCode: TextView = view.findViewById(R.id.tv_route_code)
        tvTag.text = ResUtils.getIntX(com.base.app.core.R.string.Index_x, index + 1)
        tvCode.text = route.trainCode

        for (i in 0 until 4) {
            val id = getSeatViewId(i, view)
            if (id != null) id.visibility = View.GONE
        }
        val joint = if (SPUtil.isLanguageCH()) " " else "\n"
        for (i in seat?.indices!!) {
            // A null seat ends the loop, so later cells stay hidden.
            val item = seat[i] ?: break
            val id = getSeatViewId(i, view)
            if (i < 4 && id != null) {
                id.visibility = View.VISIBLE
                TextSpanUtil.create(context)
                    .addForeColorSection(
                        item.typeName,
                        if (item.count > 0) com.custom.widget.R.color.text_default else com.custom.widget.R.color.gray_2
                    )
                    .addForeColorSection(joint + seatCount(item.count), seatColor(item.count))
                    .showIn(id)
            }
        }
        return view
    }

    /**
     * Looks up the cells through the recycled holder; any index outside 0–3 gives null.
     */
    private fun getSeatViewId(type: Int, helper: BaseViewHolder): TextView? {
        return when (type) {
            0 -> helper.getView<TextView>(R.id.tv_seat_first)
            1 -> helper.getView<TextView>(R.id.tv_seat_two)
            2 -> helper.getView<TextView>(R.id.tv_seat_three)
            3 -> helper.getView<TextView>(R.id.tv_seat_four)
            else -> null
        }
    }

    /**
     * Same index-to-cell mapping for a freshly inflated strip, searched with findViewById.
     */
    private fun getSeatViewId(type: Int, seatContainer: View): TextView? {
        return when (type) {
            0 -> seatContainer.findViewById(R.id.tv_seat_first)
            1 -> seatContainer.findViewById(R.id.tv_seat_two)
            2 -> seatContainer.findViewById(R.id.tv_seat_three)
            3 -> seatContainer.findViewById(R.id.tv_seat_four)
            else -> null
        }
    }


    /**
     * Counts above 9 give the generic available text, 1–9 give the number itself, and 0 or less
     * gives unavailable; for example, 12 → TrainAvailable, 3 → "3", 0 → TrainUnavailable.
     */
    private fun seatCount(count: Int): String {
        if (count > 9) {
            return ResUtils.getStr(com.base.app.core.R.string.TrainAvailable)
        } else if (count > 0) {
            return count.toString() + ""
        }
        return ResUtils.getStr(com.base.app.core.R.string.TrainUnavailable)
    }

    /**
     * Uses the same thresholds as seatCount: black for more than 9, red for 1–9, gray for none.
     */
    private fun seatColor(count: Int): Int {
        if (count > 9) {
            return com.custom.widget.R.color.black_0
        } else if (count > 0) {
            return com.custom.widget.R.color.red_0
        }
        return com.custom.widget.R.color.gray_2
    }
}
