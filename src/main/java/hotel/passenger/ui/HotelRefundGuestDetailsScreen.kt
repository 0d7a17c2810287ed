/*
 * Renders the hotel refund guest details screen entirely from a HotelRefundGuestDetailsUiState and
 * sends every user input to HotelRefundGuestDetailsActions, keeping no state of its own.
 * HotelRefundGuestDetailsScreen puts a title bar in a Scaffold and hands the Scaffold's inner
 * padding to GuestDetailsContent. That content shows the guest name, then a rounded card of rows
 * for email, mobile and two notice switches, with Divider between rows. InfoRow and SwitchRow
 * share one height and inset, so labels and dividers line up down the card.
 */
package hotel.passenger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.base.app.core.R
import com.custom.compose.basic.ToggleSwitch
import com.custom.util.ResCompose
import common.ui.HsTitleBar
import app.hotel.refund2.HotelRefundGuestDetailsActions
import app.hotel.refund2.HotelRefundGuestDetailsUiState
import app.theme.ComposeColors

/**
 * [HotelRefundGuestDetailsScreen]
 *
 * 退款旅客详情
 *
 * */

@Composable
fun Divider() {
    // A 0.5dp line inset 12dp on each side, matching the row padding so it lines up with the row
    // text.
    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 0.dp)
            .height(0.5.dp)
            .background(ComposeColors.peachPale),
    )
}

/**
 * Entry point for callers. To change what is shown, pass a new state; nothing here mutates it.
 */
@Composable
fun HotelRefundGuestDetailsScreen(
    state: HotelRefundGuestDetailsUiState,
    actions: HotelRefundGuestDetailsActions,
) {
    // The content lambda receives the space the top bar takes and must apply it, or the first row
    // would draw under the title bar.
    Scaffold(
        topBar = { TopBarTitle(actions) },
        content = { padding -> GuestDetailsContent(state, actions, padding) },
    )
}

/**
 * Back is the only action in the title bar; it simply forwards to actions.onBackClick.
 */
@Composable
private fun TopBarTitle(actions: HotelRefundGuestDetailsActions) {
    HsTitleBar(
        title = ResCompose.resString(R.string.HotelRefundGuestTitle),
        onLeadingClick = { actions.onBackClick.invoke() },
    )
}

/**
 * Lays out the name heading above the card; all values are read from state.guest on each
 * recomposition.
 */
@Composable
private fun GuestDetailsContent(
    state: HotelRefundGuestDetailsUiState,
    actions: HotelRefundGuestDetailsActions,
    padding: PaddingValues,
) {
    // The Scaffold padding is applied before background, so the white fill starts below the bar
    // rather than behind it.
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .padding(padding)
            .background(ComposeColors.white),
    ) {
        // Null guest fields show "--" instead of an empty row.
        Text(
            text = state.guest.guestName ?: "--",
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 12.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = ComposeColors.tealMid,
        )
        // The 16dp inset comes before clip and background, so the card sits inset from the screen
        // edges and its fill is cut to the 4dp rounded corners; with background before clip, the
        // corners would be square.
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(ComposeColors.blueMidDark),
        ) {
            // The label comes from a string resource, and the value falls back to "--" when the
            // field is null.
            InfoRow(ResCompose.resString(R.string.Email), state.guest.Email ?: "--")
            // A Divider goes only between rows; there is none after the last switch.
            Divider()
            InfoRow(ResCompose.resString(R.string.CellphoneNumber), state.guest.Mobile ?: "--")
            Divider()
            // The switch shows state.guest.isSendRefundSms, so it flips only after the action
            // updates the state.
            SwitchRow(ResCompose.resString(R.string.HotelIsSendRefundSms), state.guest.IsSendRefundSms) {
                // Forwards the switch's new value as received; the owner of the state must write
                // it back for the switch to move.
                actions.onSmsToggle.invoke(it)
            }
            // Separates the SMS switch from the email switch, like the dividers above.
            Divider()
            // Same as the SMS row: the shown value comes only from state.guest.isSendRefundEmail.
            SwitchRow(ResCompose.resString(R.string.HotelIsSendRefundEmail), state.guest.IsSendRefundEmail) {
                // Same contract as the SMS switch: the new value goes to onEmailToggle and is not
                // stored here.
                actions.onEmailToggle.invoke(it)
            }
        }
    }
}

/**
 * A fixed 44dp label/value row; its 12dp horizontal padding matches Divider's inset.
 */
@Composable
fun InfoRow(
    label: String,
    value: String,
) {
    // Height is set before padding, so the 44dp includes the horizontal padding and the row stays
    // 44dp tall.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 12.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) makes the label take the free width, pushing the value to the right edge.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            fontSize = 14.sp,
            color = ComposeColors.greenTranslucent,
        )
        // With no weight, the value takes only its own width after the label has taken the rest.
        Text(
            text = value,
            fontSize = 14.sp,
            color = ComposeColors.blueStone,
        )
    }
}

/**
 * A stateless row: checked comes from the caller and is shown as given.
 */
@Composable
fun SwitchRow(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Uses the same 44dp height and 12dp inset as InfoRow so both kinds of row align in the card.
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 12.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) on the title pushes the switch to the right edge, matching InfoRow.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            fontSize = 14.sp,
            color = ComposeColors.greenTranslucent,
        )
        // onCheckedChange is handed straight to ToggleSwitch as its second argument, so every
        // toggle reaches the caller's lambda.
        ToggleSwitch(
            checked = checked,
            onCheckedChange,
        )
    }
}
