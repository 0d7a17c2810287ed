/*
 * Renders a read-only detail page for one refund passenger, with two toggles for sending refund
 * notices by SMS and by mail. The public composable draws everything from RefundPassengerState and
 * hands every user event to FlightRefundPassengerActions through small private helpers. It keeps
 * no state of its own, so each toggle shows whatever state.passenger holds and changes only when
 * the caller supplies new state. The page has a title bar with a back action, a name header, and a
 * rounded card of label/value rows separated by thin dividers.
 */
package screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors
import com.base.app.core.R
import com.custom.compose.basic.ToggleSwitch
import com.custom.util.ResCompose
import common.ui.HsTitleBar
import state.FlightRefundPassengerActions
import state.RefundPassengerState

@Composable
private fun divider() {
    // Inset 12dp on each side, the same as the row padding, so the line lines up with the row text
    // rather than the card edge.
    Box(modifier = Modifier.fillMaxWidth()
        .padding(horizontal = 12.dp)
        .height(0.5.dp)
        .background(color = ComposeColors.peachPale)
    )
}

@Composable
fun flightRefundPassengerDetailsScreen(state: RefundPassengerState, actions: FlightRefundPassengerActions) {
    LocalInspectionMode.current
    // The content column paints its background across the full size first, then applies
    // paddingValues, so the rows start below the title bar while the white fills the whole area.
    Scaffold(
        topBar = {
            HsTitleBar(
                title = ResCompose.resString(resId = R.string.RefundPassenger),
                onLeadingClick = {
                    onBackClick(actions)
                }
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = ComposeColors.white)
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Every nullable passenger field on this page falls back to "--" rather than
                // leaving a blank.
                val name = state.passenger.name ?: "--"
                Text(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 12.dp,
                        bottom = 12.dp,
                    ),
                    text = name,
                    color = ComposeColors.tealMid,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )

                // Padding comes before clip and background, so the 16dp margin stays outside the
                // rounded, coloured card instead of being painted.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                        )
                        .clip(RoundedCornerShape(4.dp))
                        .background(color = ComposeColors.blueMidDark),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Here the credential name itself is the label, so both sides are data; with a
                    // null credentialName and credentialNo the row reads "--" on both sides.
                    infoRow(state.passenger.credentialName ?: "--", state.passenger.credentialNo ?: "--")
                    divider()
                    infoRow(label = ResCompose.resString(resId = R.string.Email), value = state.passenger.email ?: "--")
                    divider()
                    infoRow(label = ResCompose.resString(resId = R.string.CellphoneNumber), value = state.passenger.mobile ?: "--")
                    divider()
                    infoRow(label = ResCompose.resString(resId = R.string.TicketNumber), value = state.passenger.originTicketNo ?: "--")
                    divider()
                    // checked is read from state.passenger, and the new value goes only to the
                    // action callback; this screen stores nothing, so the caller must update
                    // isSendRefundSms for the change to show.
                    switchRow(label = ResCompose.resString(resId = R.string.WhetherToSendARefundSuccessfulSMS), checked = state.passenger.isSendRefundSms) {
                        onSmsSwitchChanged(actions, it)
                    }
                    divider()
                    // Same contract as the SMS toggle, with isSendRefundEmail and
                    // onSendEmailChange.
                    switchRow(label = ResCompose.resString(resId = R.string.WhetherToSendARefundSuccessfulMail), checked = state.passenger.isSendRefundEmail) {
                        onEmailSwitchChanged(actions, it)
                    }
                }
            }
        }
    )
}

/**
 * This helper and the two below each pass one UI event unchanged to the matching callback in
 * actions, without checking or filtering the value.
 */
private fun onBackClick(actions: FlightRefundPassengerActions) {
    actions.onBack.invoke()
}

private fun onSmsSwitchChanged(actions: FlightRefundPassengerActions, checked: Boolean) {
    actions.onSendSmsChange.invoke(checked)
}

private fun onEmailSwitchChanged(actions: FlightRefundPassengerActions, checked: Boolean) {
    actions.onSendEmailChange.invoke(checked)
}

/**
 * The label has weight 1, so it takes the width left over and pushes the unweighted value to the
 * right edge; a long value therefore narrows the label.
 */
@Composable
private fun infoRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1F),
            text = label,
            color = ComposeColors.greenTranslucent,
            fontSize = 14.sp
        )

        Text(
            text = value,
            color = ComposeColors.blueStone,
            fontSize = 14.sp
        )
    }
}

/**
 * Same fixed 44dp height and 12dp padding as infoRow, so switch rows and info rows line up, with
 * the toggle in the value's place at the right.
 */
@Composable
private fun switchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1F),
            text = label,
            color = ComposeColors.greenTranslucent,
            fontSize = 14.sp
        )

        ToggleSwitch(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}
