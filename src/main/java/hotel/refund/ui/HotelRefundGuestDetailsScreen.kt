/*
 * Builds the guest-details screen for a hotel refund: a title bar, the guest name, and a rounded
 * card with email, mobile and two switches for refund SMS and email notices. Data flows one way.
 * Everything shown is read from GuestDetailsState, and each back press or switch change goes to a
 * GuestDetailsActions callback. The screen keeps no state, so a switch only changes once the
 * caller passes an updated state. InfoRow and SwitchRow share one 44dp row layout, Divider
 * separates the rows, and a missing name, email or mobile shows as "--".
 */
package hotel.refund.ui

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.custom.compose.basic.ToggleSwitch
import com.custom.util.ResCompose

import common.ui.HsTitleBar

import app.theme.ComposeColors

import guestdetails.GuestDetailsActions
import guestdetails.GuestDetailsState

//  Composables
@Composable
//分割线
fun Divider() {
    // The 12dp horizontal inset matches the rows' padding, so the 0.5dp line lines up with the row
    // text instead of touching the card edges.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .height(0.5.dp)
            .background(ComposeColors.peachPale)
    )
}

/**
 * Each switch passes only the new Boolean to its own action and does not change state.guest
 * itself.
 */
@Composable
fun HotelRefundGuestDetailsScreen(
    state: GuestDetailsState,
    actions: GuestDetailsActions
) {
    // In the card below, the modifier order matters: padding comes before clip and background, so
    // the 4dp corners and blue fill cover only the inset area and leave a 16dp uncoloured margin
    // on each side; putting background first would paint the margin too.
    Scaffold(
        topBar = {
            HsTitleBar(
                title = ResCompose.resString(R.string.HotelRefundGuestTitle),
                onLeadingClick = { actions.onBackClick() }
            )
        }
    ) { paddingValues ->
        // 页面主体内容（paddingValues 为 Scaffold 传入的内边距，避开 TitleBar）
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(ComposeColors.white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // 乘客姓名
            Text(
                text = state.guest.guestName ?: "--",
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, bottom = 12.dp),
                color = ComposeColors.tealMid,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )

            // 圆角 4dp 的容器
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)  // 留出左右边距
                    .clip(RoundedCornerShape(4.dp))  // 圆角 4dp
                    .background(ComposeColors.blueMidDark),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Email 行
                InfoRow(
                    label = ResCompose.resString(R.string.Email),
                    value = state.guest.email ?: "--"
                )

                // 分割线
                Divider()

                // 手机号行
                InfoRow(
                    label = ResCompose.resString(R.string.CellphoneNumber),
                    value = state.guest.mobile ?: "--"
                )

                // 分割线
                Divider()

                // 短信通知开关
                SwitchRow(
                    label = ResCompose.resString(R.string.HotelIsSendRefundSms),
                    checked = state.guest.isSendRefundSms,
                    onCheckedChange = { checked ->
                        actions.onSmsSwitchChanged(checked)
                    }
                )

                // 分割线
                Divider()

                // 邮件通知开关
                SwitchRow(
                    label = ResCompose.resString(R.string.HotelIsSendRefundEmail),
                    checked = state.guest.isSendRefundEmail,
                    onCheckedChange = { checked ->
                        actions.onEmailSwitchChanged(checked)
                    }
                )
            }
        }
    }
}


/**
 * Shows a label and value on one line with the value pushed to the right edge.
 */
@Composable
fun InfoRow(
    label: String,
    value: String
) {
    // Height is fixed at 44dp before the padding, so the padding only narrows the row and the text
    // is centred vertically inside the full 44dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // 左侧标签
        Text(
            text = label,
            modifier = Modifier.weight(1f),  // 占满剩余空间
            color = ComposeColors.greenTranslucent,
            fontSize = 14.sp
        )
        // 右侧值
        Text(
            text = value,
            color = ComposeColors.blueStone,
            fontSize = 14.sp
        )
    }
}

/**
 * The switch is fully controlled. It shows the checked value it is given and reports taps through
 * onCheckedChange without remembering them, so the caller must feed the new value back through
 * state.
 */
@Composable
fun SwitchRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The layout is the same as InfoRow, so switch rows and info rows line up in the card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // 左侧标签
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = ComposeColors.greenTranslucent,
            fontSize = 14.sp
        )

        // Row measures unweighted children first, so the switch keeps its full width and the
        // weighted label gets the width left over.
        ToggleSwitch(checked, onCheckedChange)

    }
}
