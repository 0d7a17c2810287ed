/*
 * Renders a read-only order contacts page in Compose: a scaffold with a white title bar above a
 * scrolling body built from the state's basic info list and notice list. OrderContactDetailsScreen
 * hands the state to the body and the actions only to the top bar, where the back button calls
 * actions.back. Each non-empty list becomes a white card of rows. Basic info rows stack a title
 * over a value, while notice rows put a title beside a disabled switch. Both cards draw a hairline
 * under every row except the last.
 */
package dordeRia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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

import app.theme.ComposeColors
import titlebar.TitleBarContent

import contactdetails.OrderContactDetailsActions
import contactdetails.OrderContactDetailsState

/** 订单联系人 - Compose 版 */
@Composable
fun OrderContactDetailsScreen(state: OrderContactDetailsState, actions: OrderContactDetailsActions) {
    // The yellowGlow container color shows through the gaps between the white cards. The
    // scaffold's paddingValues are passed down so the body starts below the top bar.
    Scaffold(topBar = { contactsTopBar(actions) }, containerColor = ComposeColors.yellowGlow) { paddingValues ->
        dordeRiaContent(state, paddingValues)
    }
}

@Composable
private fun contactsTopBar(actions: OrderContactDetailsActions) {
    Column(
        modifier = Modifier
            .background(ComposeColors.white)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The lambda reads actions.back when the button is tapped, not when it is composed.
        TitleBarContent(title = ResCompose.resString(R.string.Contacts), onBack = { actions.back.invoke() })
    }
}

@Composable
private fun dordeRiaContent(
    state: OrderContactDetailsState,
    paddingValues: PaddingValues,
) {
    // Padding comes before verticalScroll, so scrolling happens inside the area below the bar.
    // rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list skips the whole section, so no blank white card or bare "Notice" heading
        // is drawn.
        if (state.basicInfo.isNotEmpty()) {
            basicInfoSection(state.basicInfo)
        }
        if (state.notices.isNotEmpty()) {
            noticeSection(
                ResCompose.resString(R.string.Notice),
                state.notices,
                Modifier.padding(top = 8.dp),
            )
        }
        // This bottom space is added even when both lists are empty.
        Spacer(modifier = Modifier.height(30.dp))
    }
}

@Composable
private fun basicInfoSection(list: List<CellItemOrderEntity>) {
    // The top padding sits before the background, leaving an 8dp strip of page color above the
    // card. The bottom padding sits after it, so that space stays white.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(ComposeColors.white)
            .padding(bottom = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With 3 items, indices 0 and 1 get a divider and index 2 does not. A single item gets
        // none.
        list.forEachIndexed { index, entity ->
            VerticalCellRow(entity = entity, showDivider = index < list.size - 1)
        }
    }
}

/**
 * Shows one entry as a title line above a value line. An optional divider sits 6dp below the
 * value.
 */
@Composable
private fun VerticalCellRow(entity: CellItemOrderEntity, showDivider: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        androidx.compose.material3.Text(
            text = entity.title.orEmpty(),
            color = ComposeColors.blueDarkest,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 18.sp,
        )
        Spacer(modifier = Modifier.height(2.dp))
        androidx.compose.material3.Text(
            text = ResCompose.stringOrDefault(entity.value, "--"),
            color = ComposeColors.tealMid,
            fontSize = 14.sp,
            lineHeight = 20.sp,
        )
        if (showDivider) {
            Spacer(modifier = Modifier.height(6.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(ComposeColors.peachPale),
            )
        }
    }
}

/**
 * The caller's modifier is applied first, so the 8dp top padding passed from dordeRiaContent falls
 * outside the white background.
 */
@Composable
private fun noticeSection(title: String, list: List<CellItemOrderEntity>, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ComposeColors.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        androidx.compose.material3.Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 4.dp),
            color = ComposeColors.tealMid,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
        // This uses the same last-row rule as basicInfoSection: a divider under each row except
        // the final one.
        list.forEachIndexed { index, entity ->
            HorizontalSwitchRow(entity = entity, showDivider = index < list.size - 1)
        }
    }
}

@Composable
private fun HorizontalSwitchRow(entity: CellItemOrderEntity, showDivider: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 56dp minimum keeps rows a uniform height, and a long title can still make a row
        // taller. No spacer is needed before the divider here.
        androidx.compose.foundation.layout.Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight makes the title take the leftover width, which holds the switch at the
            // end of the row.
            androidx.compose.material3.Text(
                text = entity.title.orEmpty(),
                modifier = Modifier.weight(1f),
                color = ComposeColors.purpleDark,
                fontSize = 14.sp,
            )
            // Read-only switch: no change callback, disabled
            ToggleSwitch(checked = entity.isChecked, onCheckedChange = null, enabled = false)
        }
        if (showDivider) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(ComposeColors.peachPale),
            )
        }
    }
}
