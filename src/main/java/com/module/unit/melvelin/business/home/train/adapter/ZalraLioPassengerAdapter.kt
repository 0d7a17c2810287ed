/*
 * Binds passenger ticket rows of a train order: name, credential, seat details, issue status and
 * verification actions. The verify and share buttons are registered as child click views, so taps
 * on them reach the adapter's item-child click listener instead of the row click.
 */
package com.module.unit.melvelin.business.home.train.adapter

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import com.base.app.core.model.entity.train.order.ZalraLioTicketEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.unit.melvelin.R
import com.custom.widget.R as WidgetR
import app.util.StringUtils

class ZalraLioPassengerAdapter(data: List<ZalraLioTicketEntity>) : BaseQuickAdapter<ZalraLioTicketEntity, BaseViewHolder>(R.layout.u_adapter_train_order_passenger_item, data.toMutableList()) {
    init {
        addChildClickViewIds(R.id.tv_go_verify, R.id.tv_go_share)
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: ZalraLioTicketEntity) {
        // identityVerifyStatus 1 drives the verify button and 2 the share button, and the
        // operation bar's flag covers both values. issueStatus 3 colours the ticket status green,
        // and every other value uses the theme colour.
        holder.setText(R.id.tv_name, item.psgName)
            .setText(R.id.tv_credential, TravelUtils.getCredentialDisplay(item.credential))
            .setGone(R.id.tv_credential, item.credential != null)
            .setText(R.id.tv_state, item.issueStatusDesc)
            .setText(R.id.tv_seat_info, item.seatPosition)
            .setText(R.id.tv_seat_class, item.seatTypeName)
            .setText(R.id.tv_seat_tag, item.seatLoactionFlag)
            .setGone(R.id.tv_seat_tag, StringUtils.isNotEmpty(item.seatLoactionFlag))
            .setGone(R.id.tv_seat_quiet_coach, item.isIssuedQuietCoach)

            .setGone(R.id.ll_operation, item.identityVerifyStatus == 1 || item.identityVerifyStatus == 2)
            .setGone(R.id.tv_go_verify, item.identityVerifyStatus == 1)
            .setGone(R.id.tv_go_share, item.identityVerifyStatus == 2)

            .setText(R.id.tv_ticket_status, item.issueStatusDesc)
            .setTextColor(R.id.tv_ticket_status, ContextCompat.getColor(context, if (item.issueStatus == 3) WidgetR.color.color_green_300 else WidgetR.color.color_theme_300))
    }

}
