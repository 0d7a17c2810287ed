/*
 * Binds each bus route into one list row, showing departure time, both addresses, the price with
 * the stored currency symbol, travel time and remaining seats.
 */
package com.module.unit.melvelin.business.bus.adapter

import com.base.app.core.model.entity.bus.BusRouteEntity
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.SPUtil
import com.module.unit.melvelin.R

/**
 * 汽车票
 */
class BusItemAdapter(data: MutableList<BusRouteEntity>)
    : LoadMoreAdapter<BusRouteEntity, BaseViewHolder>(R.layout.adapter_bus_item, data) {

    /**
     * The divider is hidden only for the row at layout position 1. The seat threshold of 10 makes
     * the two ticket views complementary: with 9 seats only tv_ticket_available shows, and with 10
     * only tv_ticket_count shows.
     */
    override fun convert(holder: BaseViewHolder, item: BusRouteEntity) {
        holder.setGone(R.id.v_line, holder.layoutPosition == 1)
            .setText(R.id.tv_depart_time, item.timeHM)
            .setText(R.id.tv_depart_address, item.departAddress)
            .setText(R.id.tv_arrive_address, item.arriveAddress)
            .setText(R.id.tv_price, StrUtil.doubleToStr(item.fullPrice))
            .setText(R.id.tv_spend_time, item.timeConsume)
            .setGone(R.id.tv_spend_time, StrUtil.isNotEmpty(item.timeConsume))
            .setGone(R.id.tv_ticket_available, item.remainSeats >= 10)
            .setGone(R.id.tv_ticket_count, item.remainSeats < 10)
            .setText(R.id.tv_ticket_count, ResUtils.getIntX(com.base.app.core.R.string.Remaining_x, item.remainSeats))
            .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
    }
}
