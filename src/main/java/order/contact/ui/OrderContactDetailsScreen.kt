/*
 * Renders a read-only contact details screen for an order from a ContactState. A scaffold title
 * bar calls actions.back() on its leading click. Below it, a scrolling column shows the basic info
 * entries as stacked title and value cells, then the notice entries as rows with disabled toggle
 * switches. Each section is drawn only when its list is non-empty, and rows get a thin divider
 * except after the last one. The state is only read, never changed.
 */
package order.contact.ui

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
import app.theme.ComposeColors
import common.ui.HsTitleBar
import com.base.app.core.R
import com.base.app.core.model.entity.traveler.CellItemOrderEntity
import com.custom.compose.basic.ToggleSwitch
import com.custom.util.ResCompose
import order.contact.model.ContactActions
import order.contact.model.ContactState

@Composable
fun BasicInfoSection(list: List<CellItemOrderEntity>) {
    // The top padding comes before the background, so the 8dp gap above the section shows the
    // container color. The bottom 4dp comes after it, so that space stays white.
    Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp).background(ComposeColors.white).padding(bottom = 4.dp)) {
        // The divider flag is true for every index but the last. For example, a list of three
        // draws dividers after items 0 and 1 only.
        list.forEachIndexed { index, it ->
            VerticalCellRow(it, index < list.size - 1)
        }
    }
}

@Composable
fun HorizontalSwitchRow(entity: CellItemOrderEntity, showDivider: Boolean){
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight(1f) lets the title fill the remaining width, which keeps the switch at
            // the row's end. A null title shows as empty text.
            Text(entity.title ?: "", modifier = Modifier.weight(1f), color = ComposeColors.purpleDark, fontSize = 14.sp)
            // With a null onCheckedChange and enabled set to false, the switch only shows
            // entity.isChecked and cannot be toggled by the user.
            ToggleSwitch(entity.isChecked, onCheckedChange = null, enabled = false)
        }
        if (showDivider) {
            Box(modifier = Modifier.fillMaxWidth().height(0.5.dp).background(ComposeColors.peachPale))
        }
    }
}

@Composable
fun NoticeSection(
    title: String,
    items: List<CellItemOrderEntity>,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied before fillMaxWidth and the background. Because of that
    // order, the 8dp top padding passed from the screen stays outside the white area.
    Column(modifier = modifier.fillMaxWidth().background(ComposeColors.white)) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 4.dp),
            color = ComposeColors.tealMid,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        // The notice rows use the same last-item rule as the basic info cells, so a single notice
        // gets no divider.
        items.forEachIndexed { index, it ->
            HorizontalSwitchRow(it, index < items.size - 1)
        }
    }
}

@Composable
fun OrderContactDetailsScreen(state: ContactState, actions: ContactActions) {
    Scaffold(
        topBar = {
            Column(modifier = Modifier.background(ComposeColors.white).statusBarsPadding()) {
                HsTitleBar(
                    title = ResCompose.resString(R.string.Contacts),
                    onLeadingClick = { actions.back() }
                )
            }
        },
        containerColor = ComposeColors.yellowGlow
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            if (state.basicInfo.isNotEmpty()) { BasicInfoSection(state.basicInfo) }
            // The section title comes from a string resource here, not from state.
            if (state.notices.isNotEmpty()) { NoticeSection(ResCompose.resString(R.string.Notice),state.notices, modifier = Modifier.padding(top = 8.dp)) }
            // This fixed spacer keeps the last row from sitting flush against the bottom of the
            // scrolled content.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

@Composable
fun VerticalCellRow(entity: CellItemOrderEntity, showDivider: Boolean) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 6.dp)) {
        Text(entity.title ?: "", color = ComposeColors.blueDarkest, fontSize = 12.sp, fontWeight = FontWeight.Medium, lineHeight = 18.sp)
        Spacer(modifier = Modifier.height(2.dp))
        // The value goes through ResCompose.stringOrDefault with "--" as the default, while the
        // title above uses a plain null fallback to an empty string.
        Text(ResCompose.stringOrDefault(entity.value, "--"), color = ComposeColors.tealMid, fontSize = 14.sp, lineHeight = 20.sp)
        if (showDivider) {
            // The extra 6dp before the divider is added only when a divider follows, so the last
            // cell ends at its vertical padding.
            Spacer(modifier = Modifier.height(6.dp))
            Box(modifier = Modifier.fillMaxWidth().height(0.5.dp).background(ComposeColors.peachPale))
        }
    }
}
