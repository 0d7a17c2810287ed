/*
 * Builds the order-details status card from a prepared UI state and sends each tap to the matching
 * callback. The original-order link goes to onClick, the order-number text to onTextClick, and the
 * buttons to either the vetting or the order action object. The state's flags decide which rows
 * and buttons appear, but the separately passed isNeedVetting replaces the whole button set. Every
 * button shares one transparent 32dp style.
 */
package com.module.unit.melvelin.business.home.train.order.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.base.app.core.R
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.TextStylePresets
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioActions
import com.module.unit.melvelin.business.home.train.order.ui.ZalraLioVettingActions
import zalralio.ui.ZalraLioTopInfoUiState

/**
 * Status block at the top of the train order details: status, description, order number (tap to
 * copy), seat-holding progress and held seats, the link to the original order, and the order's
 * action buttons (or the approval buttons when the order waits for this user's approval).
 */
@Composable
fun ZalraLioTopInfo(
    state: ZalraLioTopInfoUiState,
    onClick: () -> Unit,
    onTextClick: (String) -> Unit,
    isNeedVetting: Boolean,
    vetting: ZalraLioVettingActions,
    order: ZalraLioActions,
) {
    // A hidden state returns before any layout, so the card takes no space and its padding is not
    // applied either.
    if (!state.isVisible) return
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = state.displayStatusName, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        if (state.displayStatusDesc.isNotEmpty()) Text(text = state.displayStatusDesc, fontSize = 13.sp)
        // Zero or negative progress hides the line. For example, 45 shows "45%".
        if (state.seatHoldingProgress > 0) Text(text = "${state.seatHoldingProgress}%", fontSize = 13.sp)
        // The value is split into value / 60 and a zero-padded value % 60, so 125 shows "2:05".
        // The first part is not wrapped at 60, so 3725 shows "62:05".
        if (state.remainingTime > 0) Text(text = "${state.remainingTime / 60}:${"%02d".format(state.remainingTime % 60)}", fontSize = 13.sp)
        // Each held seat prints through its own toString, so this line's text depends entirely on
        // that type.
        state.seatHeldSeatInfos.forEach { Text(text = it.toString(), fontSize = 13.sp) }
        // The callback gets the bare order number, without the localized label shown in front of
        // it.
        if (state.orderNo.isNotEmpty()) {
            Text(
                text = ResCompose.resString(R.string.OrderNumber) + " " + state.orderNo,
                fontSize = 13.sp,
                modifier = Modifier.clicks { onTextClick(state.orderNo) }
            )
        }
        if (state.showOriginOrderSkip) {
            Text(text = ResCompose.resString(R.string.OriginalSchedule), fontSize = 13.sp, modifier = Modifier.clicks { onClick() })
        }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
            // While vetting is needed, none of the state's button flags are read.
            if (isNeedVetting) {
                TopButton(R.string.Reject) { vetting.onVettingRejectClick() }
                TopButton(R.string.Pass) { vetting.onVettingPassClick() }
            } else {
                if (state.isShowConfirmNumberBtn) TopButton(R.string.ViewConfirmNumber) { order.onConfirmNumberClick() }
                if (state.isShowInvoiceBtn) TopButton(R.string.Invoice) { order.onInvoiceClick() }
                if (state.isShowGoInvoiceBtn) TopButton(R.string.MakeInvoice) { order.onGoInvoiceClick() }
                if (state.isShowCancelOrderBtn) TopButton(R.string.CancelOrder) { order.onCancelOrderClick() }
                if (state.isShowStartEnterpriseCodePayBtn) TopButton(R.string.EnterpriseCodePay) { order.onEnterprisePayClick() }
                // This button and the next both call onReserveSeatClick and differ only in their
                // label. If both flags are true, both buttons appear.
                if (state.isShowStartOccupySeatBtn) TopButton(R.string.ReserveSeat) { order.onReserveSeatClick() }
                if (state.isShowCanReOccupySeatBtn) TopButton(R.string.ReReserveSeat) { order.onReserveSeatClick() }
                if (state.isShowVideoVerifyBtn) TopButton(R.string.GoToVerify) { order.onVideoVerifyClick() }
                if (state.isShowSubmitIssuingBtn) TopButton(R.string.Issuing) { order.onSubmitIssueClick() }
            }
        }
    }
}

@Composable
private fun TopButton(textId: Int, onClick: () -> Unit) {
    // The label is resolved from the resource id at composition, using the same transparent style
    // for every top button.
    HsButton(
        text = ResCompose.resString(textId),
        onClick = onClick,
        style = TextStylePresets.transparentStyle(height = 32.dp, fontSize = 13.sp)
    )
}
