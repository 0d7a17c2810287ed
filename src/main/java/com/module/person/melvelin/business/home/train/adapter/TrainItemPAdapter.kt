/*
 * Lists train results in two layouts, type 1 for a single train and type 2 for a connection made
 * of several routes, chosen for each item by the entity's item type. convert first binds the
 * fields both layouts share (times, stations, pass-by tags, arrival day offset, lowest price,
 * discount and a purchase note) and then fills the part specific to the layout. In both layouts
 * buildSeatInfo fills the seat slots through getSeatViewId, which maps slot indexes 0 to 3 onto
 * four fixed text views. Child views built in code are removed before each bind, because recycled
 * holders would otherwise keep the views of an earlier item.
 */
package com.module.person.melvelin.business.home.train.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.train.book.TrainLinkRouteEntity
import com.base.app.core.model.entity.train.book.TrainRouteInfoEntity
import com.base.app.core.model.entity.train.book.TrainSeatEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.constants.Colors
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.text.TextSpanTools
import com.module.person.melvelin.R

class TrainItemPAdapter(data: ArrayList<TrainLinkRouteEntity>) : BaseMultiItemQuickAdapter<TrainLinkRouteEntity,BaseViewHolder>(data) {

    /**
     * The host sets this before binding. When true, sold-out seats in single-train rows read
     * Snatch instead of NoTicket, and a change shows only after a refresh.
     */
    var isSnatchTicket:Boolean=false

    init {
        // Keys 1 and 2 must match the item types the entities report, or the library has no layout
        // for that type.
        addItemType(1,R.layout.p_adapter_train_item)
        addItemType(2,R.layout.p_adapter_train_item_two_way)
    }

    override fun convert(holder: BaseViewHolder, item: TrainLinkRouteEntity) {
        // The arrival day offset shows as "+1" for arrival one day later and stays invisible,
        // keeping its space, at 0. The price block and discount are hidden the same way when
        // lowPrice is 0 or less.
        holder
                .setText(R.id.tv_depart_time, item.getTimeHM(1))
                .setText(R.id.tv_depart_station, item.departStationName)
                .setText(R.id.tv_depart_tag,item.getPassByTypeTagDesc(1))
                .setGone(R.id.tv_depart_tag,StrUtil.isNotEmpty(item.getPassByTypeTagDesc(1)))
                .setText(R.id.tv_arrive_time, item.getTimeHM(2))
                .setText(R.id.tv_arrive_station, item.arrivalStationName)
                .setText(R.id.tv_arrive_tag,item.getPassByTypeTagDesc(2))
                .setGone(R.id.tv_arrive_tag,StrUtil.isNotEmpty(item.getPassByTypeTagDesc(2)))
                .setText(R.id.tv_day, "+${item.arrivalDays}")
                .setVisible(R.id.tv_day, item.arrivalDays > 0)
                .setVisible(R.id.ll_price, item.lowPrice > 0)
                .setVisible(R.id.tv_price_discount, item.lowPrice > 0)
                .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                .setText(R.id.tv_price, StrUtil.doubleToStr(item.lowPrice))
                .setText(R.id.tv_price_discount, item.discountDesc ?: "")
                .setText(R.id.tv_ticket_seat_desc, item.note)
                .setGone(R.id.ll_ticket_seat_desc, item.isCanBuyNow.not() && StrUtil.isNotEmpty(item.note))
        // The view type here is the item type registered in init.
        when(holder.itemViewType){
            1->{
                holder.setText(R.id.tv_spend_time, item.runTime)
                val fLayout:FlexboxLayout=holder.getView(R.id.fl_train_code)
                // Cleared on each bind so a recycled holder does not keep the previous train's
                // tags. The train code always comes first, then any train tags.
                fLayout.removeAllViews()
                fLayout.addView(bulidTag(item.trainCode))

                item.trainTags?.forEach { fLayout.addView(bulidTrainTag(it)) }


                // Only the text is reset here, so slots that get no seat this time are left blank.
                holder.setText(R.id.tv_seat_first,"")
                    .setText(R.id.tv_seat_two,"")
                    .setText(R.id.tv_seat_three,"")
                    .setText(R.id.tv_seat_four,"")

                // Seats after the fourth are skipped: getSeatViewId returns null for index 4 and
                // above, and the index check keeps buildSeatInfo from being called for them.
                item.showSeats?.forEachIndexed { index, bookSeatInfo ->
                    val tv = getSeatViewId(index, holder)
                    if(index<4){
                        buildSeatInfo(bookSeatInfo,tv,isSnatchTicket)
                    }
                }

            }
            2->{

                holder
                    .setText(R.id.tv_all_time, ResUtils.getStrX(com.base.app.core.R.string.Total_x, item.allRouteTime))
                    .setText(R.id.tv_transfer_station,item.transferStation)

                // transferType 2 gives the TransferToAnotherStation text joined to the transfer
                // time by a dot, in the darker colour; any other value uses the Transfer_3_x
                // format in the lighter colour.
                if (item.transferType == 2){
                    holder.setText(R.id.tv_transfer_time, StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.TransferToAnotherStation), "·", item.transferTime))
                        .setTextColor(R.id.tv_transfer_time,context.getColor(com.custom.widget.R.color.color_text_0))
                }else{
                    holder.setText(R.id.tv_transfer_time, ResUtils.getStrX(com.base.app.core.R.string.Transfer_3_x, item.transferTime))
                        .setTextColor(R.id.tv_transfer_time, context.getColor(com.custom.widget.R.color.color_text_2))
                }

                val llContainer: LinearLayout = holder.getView(R.id.ll_seat_container)
                // Rebuilt from scratch on each bind, with one inflated row added per route and
                // numbered from 1.
                llContainer.removeAllViews()
                if (item.routes.isNullOrEmpty().not()) {
                    item.routes?.forEachIndexed { index, journeysItem ->
                        llContainer.addView(buildSeatView(index,journeysItem))
                    }
                }
            }
        }
    }

    /**
     * Shows a seat as its type name, a space and a coloured availability word. Example: count 12
     * gives AvailableTickets in green, count 5 gives Tickets_x filled with "5" in green, and count
     * 0 gives Snatch or NoTicket in red depending on isSnatchTicket. It also makes the slot
     * visible, which buildSeatView relies on after hiding every slot.
     */
    private fun buildSeatInfo(seatInfo:TrainSeatEntity,seatView:TextView?,isSnatchTicket: Boolean){
        seatView?.visibility = View.VISIBLE
        // The whole slot uses the dark colour only while count is above zero.
        seatView?.setTextColor(context.getColor(if(seatInfo.count > 0) com.custom.widget.R.color.color_text_0 else com.custom.widget.R.color.color_hs_80))
        if(seatInfo.count > 9){//有票
            TextSpanTools.create(seatInfo.typeName)
                .addSection(" ")
                .addTextColorSection(ResUtils.getStr(com.base.app.core.R.string.AvailableTickets), Colors.color_green_300)
                .showIn(seatView)
        }else if(seatInfo.count > 0){
            TextSpanTools.create(seatInfo.typeName)
                .addSection(" ")
                .addTextColorSection(ResUtils.getStrX(com.base.app.core.R.string.Tickets_x,seatInfo.count.toString()), Colors.color_green_300)
                .showIn(seatView)
        }else{
            TextSpanTools.create(seatInfo.typeName)
                .addSection(" ")
                .addTextColorSection(ResUtils.getStr(if(isSnatchTicket) com.base.app.core.R.string.Snatch else com.base.app.core.R.string.NoTicket), Colors.color_red_300)
                .showIn(seatView)
        }

    }

    /**
     * Builds a small plain-text tag with 1 dp margins on every side, 10sp body text and no font
     * padding, which removes the extra space above and below the text.
     */
    private fun bulidTag(tagText: String, colorId: Int = com.custom.widget.R.color.color_hs_100): TextView {
        val tv = TextView(context)
        val lp = LPUtil.getLP(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        var m = SizeUtils.dp2px(1f)
        lp.setMargins(m, m, m, m)
        tv.layoutParams = lp

        ResUtils.setTextSize(tv, com.custom.widget.R.dimen.sp_body_10)
        tv.setTextColor(ContextCompat.getColor(context,colorId))
        tv.text = tagText
        tv.includeFontPadding=false

        return tv
    }

    private fun bulidTrainTag(tagText: String): View {
        // Inflated without a parent, so the root's XML layout attributes are dropped and the
        // FlexboxLayout's default params apply when the view is added.
        val view = LayoutInflater.from(context).inflate(com.base.app.core.R.layout.hs_view_train_tag, null)
        view.findViewById<TextView>(com.base.app.core.R.id.tv_train_tag).text = tagText
        return view
    }

    /**
     * Builds one row for a leg of a connection: a leg number starting at 1, the train code and up
     * to four seats. Seats here never read Snatch, because false is passed to buildSeatInfo.
     */
    private fun buildSeatView(index: Int,route:TrainRouteInfoEntity):View{

        val routeView = LayoutInflater.from(context).inflate(R.layout.p_view_train_seat_show, null)

        val tvRouteTag=routeView.findViewById<TextView>(R.id.tv_route_tag)
        val tvRouteCode=routeView.findViewById<TextView>(R.id.tv_route_code)

        tvRouteTag.text="${index+1}"
        tvRouteCode.text=route.trainCode

        // All four slots are cleared and hidden first, and buildSeatInfo then shows only those
        // that get a seat, so a leg with two seats shows two slots.
        repeat(4){
            val tv = getSeatViewId(it, routeView)
            tv?.text=""
            tv?.visibility=View.GONE
        }

        // This index is the seat position and shadows the leg index parameter.
        route.showSeats?.forEachIndexed { index, bookSeatInfo ->
            val tv = getSeatViewId(index, routeView)
            if(index<4){
                buildSeatInfo(bookSeatInfo,tv,false)
            }
        }

        return routeView
    }

    /**
     * Finds a seat slot through the holder's cached view lookup and returns null for any slot
     * outside 0 to 3.
     */
    private fun getSeatViewId(seatType:Int,helper: BaseViewHolder):TextView?{

        val  tv:TextView = when(seatType){
            0->{
                helper.getView(R.id.tv_seat_first)
            }
            1->{
                helper.getView(R.id.tv_seat_two)
            }
            2->{
                helper.getView(R.id.tv_seat_three)
            }
            3->{
                helper.getView(R.id.tv_seat_four)
            }
            else->{
                return null
            }
        }
        return tv
    }

    /**
     * Uses the same mapping as the holder version but searches a freshly inflated route view with
     * findViewById.
     */
    private fun getSeatViewId(seatType:Int,seatView: View):TextView?{

        val  tv:TextView = when(seatType){
            0->{
                seatView.findViewById(R.id.tv_seat_first)
            }
            1->{
                seatView.findViewById(R.id.tv_seat_two)
            }
            2->{
                seatView.findViewById(R.id.tv_seat_three)
            }
            3->{
                seatView.findViewById(R.id.tv_seat_four)
            }
            else->{
                return null
            }
        }
        return tv
    }
}
