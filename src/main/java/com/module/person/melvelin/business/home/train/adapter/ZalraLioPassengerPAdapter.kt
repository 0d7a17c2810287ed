/*
 * Binds the passenger tickets on a train order: name, formatted credential, seat position, class
 * and location flag, plus the issue status text. The status text appears in both tv_state and
 * tv_ticket_status, and only tv_ticket_status is coloured by status.
 */
package com.module.person.melvelin.business.home.train.adapter

import com.base.app.core.model.entity.train.order.ZalraLioTicketEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.module.person.melvelin.R

class ZalraLioPassengerPAdapter(data: MutableList<ZalraLioTicketEntity>?) :
    BaseQuickAdapter<ZalraLioTicketEntity, BaseViewHolder>(R.layout.p_adapter_train_order_passenger_item, data) {
    override fun convert(holder: BaseViewHolder, item: ZalraLioTicketEntity) {
        // The credential's visibility follows whether item.credential is null, and the seat tag's
        // follows whether seatLoactionFlag is empty.
        holder.setText(R.id.tv_name, item.psgName)
            .setText(R.id.tv_credential, HsUtil.showCredentialInfo(item.credential))
            .setGone(R.id.tv_credential, item.credential != null)
            .setText(R.id.tv_state, item.issueStatusDesc)
            .setText(R.id.tv_seat_info, item.seatPosition)
            .setText(R.id.tv_seat_class, item.seatTypeName)
            .setText(R.id.tv_seat_tag, item.seatLoactionFlag)
            .setGone(R.id.tv_seat_tag, StrUtil.isNotEmpty(item.seatLoactionFlag))


        // Issue status 3 shows in green, and every other value uses the theme colour.
        holder.setText(R.id.tv_ticket_status,item.issueStatusDesc)
            .setTextColor(R.id.tv_ticket_status,context.getColor(if(item.issueStatus == 3) com.custom.widget.R.color.color_green_300 else com.custom.widget.R.color.color_theme_300))


    }
}
