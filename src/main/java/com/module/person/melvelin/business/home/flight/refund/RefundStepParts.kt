/*
 * Small Compose pieces shared by the refund steps: number-to-dp and dp-to-sp adapters, a color
 * lookup, a title bar kept below the status bar, a centered spinner, a scrolling column, dividers,
 * a selectable route row, a bottom button and a list of reason lines. Several entries only forward
 * to another composable: RefundBottomBar to RefundChangeButton, RefundChoosePsgItem to
 * PsgSelectRow, and the reason view to refundTypeCard. Apart from the remembered scroll position,
 * nothing here keeps state. Selection and visibility come in as parameters, and taps go out
 * through the callbacks.
 */
package com.module.person.melvelin.business.home.flight.refund

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors
import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity
import com.base.app.core.model.entity.flight.refundChange.TripItemEntity
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTypeInfoEntity
import com.base.app.core.util.HsCompose
import com.custom.compose.basic.HsButton
import com.custom.extensions.clicks
import com.lib.app.core.R.mipmap
import common.ui.HsTitleBar

// The refund steps' own parts, written from their callers in FlightRefundStep2PActy and FlightRefundStep3PActy.

val Int.adjustDp: Dp get() = this.dp
val Double.adjustDp: Dp get() = this.dp
fun adjustValue(value: Int): Dp = value.dp
/**
 * Reuses the Dp's raw number as sp, so 14.dp becomes 14.sp; the result then scales with the user's
 * font size rather than with density alone.
 */
fun adjustSp(s: Dp): TextUnit = s.value.sp
fun Modifier.paddingVertical(value: Dp): Modifier = padding(vertical = value)

/**
 * The receiver is a color resource id; it must be read inside composition because colorResource
 * resolves it against the current context.
 */
@Composable
fun Int.getColor(): Color = colorResource(this)

@Composable
fun RefundChangeTopBar(title: String, onBack: () -> Unit) {
    // The status bar inset on the box keeps the title bar from drawing under the status bar when
    // the content runs edge to edge.
    Box(modifier = Modifier.fillMaxWidth().windowInsetsPadding(WindowInsets.statusBars)) {
        HsTitleBar(title = title, onLeadingClick = onBack)
    }
}

@Composable
fun RefundLoadingStateView(modifier: Modifier) {
    // The spinner sits in the middle of whatever area the caller's modifier gives the box.
    Box(modifier = modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

@Composable
fun RefundScrollBody(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The caller's modifier comes first and scrolling is added after it; the remembered state
    // keeps the scroll offset across recompositions.
    Column(modifier = modifier.verticalScroll(rememberScrollState()), content = content)
}

@Composable
fun RefundChoosePsgItem(item: RefundChangePsgEntity, showRefundTag: Boolean, onClick: () -> Unit) {
    PsgSelectRow(item, onClick)
}

@Composable
fun RefundHorizontalDivider() = HorizontalDivider(thickness = 8.dp, color = ComposeColors.instance.greyBlue)

@Composable
fun HorizontalDividerLine(thickness: Dp, color: Color) = HorizontalDivider(thickness = thickness, color = color)

/**
 * Same as HorizontalDividerLine, with the arguments in the other order.
 */
@Composable
fun RefundChangeDivider(color: Color, thickness: Dp) = HorizontalDivider(thickness = thickness, color = color)

@Composable
fun RefundChooseRouteItem(routeType: Int, segmentList: List<TripItemEntity>, isSelected: Boolean, showSelector: Boolean, onClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().clicks(500, true, onClick).padding(12.dp)) {
        // The checkbox icon is drawn only with showSelector; the red variant marks the selected
        // route.
        if (showSelector) Image(
            painter = painterResource(if (isSelected) mipmap.check_box_hs_type_2_red else mipmap.check_box_hs_type_2),
            contentDescription = null, modifier = Modifier.padding(end = 4.dp).size(24.dp),
        )
        Column(modifier = Modifier.weight(1f)) {
            // Each segment's heading is the route name, departure city, "-" and arrival city,
            // drawn as separate texts with 4dp gaps. The name is asked for by 1-based position, so
            // the second segment passes 2. Missing city names show as empty text.
            segmentList.forEachIndexed { index, trip ->
                Row {
                    listOf(HsCompose.getRouteName(routeType, index + 1, false), trip.DepartCityName.orEmpty(), "-", trip.ArrivalCityName.orEmpty())
                        .forEach { Text(text = it, color = ComposeColors.instance.greenDeep, fontSize = 14.sp, modifier = Modifier.padding(end = 4.dp)) }
                }
                // The segment's departure time goes under its heading.
                Text(text = trip.getDepartYMDEHM(), color = ComposeColors.blueStone, fontSize = 14.sp)
            }
        }
    }
}

@Composable
fun RefundBottomBar(buttonText: String, visible: Boolean, onButtonClick: () -> Unit) = RefundChangeButton(buttonText, visible, onButtonClick)

@Composable
fun RefundChangeButton(content: String, visible: Boolean, onClick: () -> Unit) {
    // When not visible nothing is emitted, so the button takes no space.
    if (visible) HsButton(text = content, onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 16.dp))
}

@Composable
fun FlightRefundChooseTicketReasonView(allRefundTypes: List<RefundTypeInfoEntity>, selectedRefundType: RefundTypeInfoEntity?, onSelect: (RefundTypeInfoEntity) -> Unit) =
    refundTypeCard(allRefundTypes, selectedRefundType, onSelect)

@Composable
fun RefundReasonDescItems(desc: List<String>) {
    // One line per reason with 6dp below each; an empty list leaves an empty column.
    Column { desc.forEach { Text(text = it, color = ComposeColors.blueStone, fontSize = 13.sp, modifier = Modifier.padding(bottom = 6.dp)) } }
}
