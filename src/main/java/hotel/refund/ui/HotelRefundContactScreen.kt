/*
 * Renders a contacts screen for a hotel refund: a title bar with a back action above a scrollable
 * column holding an optional card of stacked label/value entries and an optional notice card of
 * toggle rows. All displayed data comes from HotelRefundContactState, and every user event (back,
 * toggle) is handed to ContactActions rather than handled here. The only state remembered in this
 * file is the scroll position. Within a card, each row draws a bottom divider except the last, and
 * a card whose list is empty is not drawn.
 */
package hotel.refund.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.base.app.core.R
import com.base.app.core.model.entity.traveler.CellItemOrderEntity
import com.custom.compose.basic.ToggleSwitch
import com.custom.util.ResCompose
import common.ui.HsTitleBar
import app.theme.ComposeColors
import pd.ContactActions
import pd.HotelRefundContactState

/**
 * Draws one entry as a small label above its value. A null title renders as empty text. The value
 * goes through stringOrDefault with "--" as the default. When showDivider is set, a 6dp gap comes
 * before the hairline divider.
 */
@Composable
fun VerticalCellRow(entity: CellItemOrderEntity, showDivider: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = entity.title ?: "",
            color = ComposeColors.instance.getBlueDarkest(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 18.sp
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = ResCompose.instance.stringOrDefault(entity.value, "--"),
            color = ComposeColors.instance.getTealMid(),
            fontSize = 14.sp,
            lineHeight = 20.sp
        )
        if (showDivider) {
            Spacer(modifier = Modifier.height(6.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(ComposeColors.instance.getPeachPale())
            )
        }
    }
}

/**
 * The 8dp top padding is applied before the white background, so the gap above the card shows the
 * screen's container colour. The 4dp bottom padding comes after it and stays white inside the
 * card.
 */
@Composable
fun BasicInfoSection(list: List<CellItemOrderEntity>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(ComposeColors.instance.getWhite())
            .padding(bottom = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the last row skips its divider. With three entries, indices 0 and 1 pass index < 2
        // and draw one, while index 2 does not.
        list.forEachIndexed { index, entity ->
            VerticalCellRow(entity, showDivider = index < list.size - 1)
        }
    }
}

/**
 * The title has weight 1f, so it takes the remaining width and keeps the switch at the row's end.
 * A long title wraps instead of pushing the switch out. The row is at least 56dp tall, and the
 * divider follows it with no extra gap.
 */
@Composable
fun HorizontalSwitchRow(
    entity: CellItemOrderEntity,
    actions: ContactActions,
    showDivider: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = entity.title ?: "",
                modifier = Modifier.weight(1f),
                color = ComposeColors.instance.getPurpleDark(),
                fontSize = 14.sp
            )
            // The checked value is read from entity.isChecked. Each change is passed to
            // onCheckedChange with the entity and the new value, and this composable never writes
            // to the entity itself.
            ToggleSwitch(
                checked = entity.isChecked,
                onCheckedChange = { actions.onCheckedChange(entity, it) }
            )
        }
        if (showDivider) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(ComposeColors.instance.getPeachPale())
            )
        }
    }
}

/**
 * Takes the header as an already resolved string. As in BasicInfoSection, the top padding before
 * the background leaves a coloured gap above the white card.
 */
@Composable
fun NoticeSection(
    title: String,
    list: List<CellItemOrderEntity>,
    actions: ContactActions
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(ComposeColors.instance.getWhite()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 4.dp),
            color = ComposeColors.instance.getTealMid(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        // Uses the same divider rule as the basic info rows: every row but the last gets one.
        list.forEachIndexed { index, entity ->
            HorizontalSwitchRow(entity, actions, showDivider = index < list.size - 1)
        }
    }
}

@Composable
fun HotelRefundContactScreen(state: HotelRefundContactState, actions: ContactActions) {
    // The white background is applied before statusBarsPadding, so the status bar area above the
    // title bar is white too.
    Scaffold(
        topBar = {
            Column(
                modifier = Modifier
                    .background(ComposeColors.instance.getWhite())
                    .statusBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HsTitleBar(
                    title = ResCompose.instance.resString(R.string.Contacts),
                    onLeadingClick = { actions.onBack() }
                )
            }
        },
        containerColor = ComposeColors.instance.getYellowGlow()
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Skipping an empty list avoids drawing a bare white card with its 8dp gap.
            if (state.basicInfo.isNotEmpty()) {
                BasicInfoSection(state.basicInfo)
            }
            if (state.notices.isNotEmpty()) {
                NoticeSection(
                    ResCompose.instance.resString(R.string.Notice),
                    state.notices,
                    actions
                )
            }
            // Scrolling happens inside the Scaffold padding, so content passes under nothing. This
            // trailing 30dp keeps the last card clear of the bottom edge when fully scrolled.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}
