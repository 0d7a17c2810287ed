/*
 * Renders the second step of a train refund as a full-screen Compose layout driven entirely by a
 * TrainRefundState and a TrainRefundStep2Actions callback holder. TrainRefundStep2Screen reads
 * passengers, trip selection and the refundInit detail from state, and forwards every tap to
 * actions without changing state itself, so selection only changes when the caller supplies a new
 * state. PassengerItem and TripItem draw single rows inside the scrolling card. Most taps go
 * through the private throttledClicks modifier, which drops repeated taps that come too close
 * together.
 */
package com.module.unit.melvelin.business.home.train.refund.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.ComposeColors

import com.base.app.core.R
import com.base.app.core.model.entity.train.refundChange.TrainOperatePsgEntity
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.ImageButton
import com.custom.compose.basic.TextStylePresets
import com.custom.util.ResCompose

import common.ui.HsTitleBar

import state.TrainRefundState

@Composable
fun TrainRefundStep2Screen(
    state: TrainRefundState,
    actions: TrainRefundStep2Actions
) {
    // True only when composed by tooling such as the layout preview; it is passed down so TripItem
    // can show fixed text there.
    val isPreview = LocalInspectionMode.current
    val palette = ComposeColors

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(palette.yellowGlow),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn before the Column, so Box stacks it underneath: the 265dp gradient band sits
        // behind the title bar and the top of the card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(265.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color(0xFFFEEAD9),
                            Color(0xFFF6F5F5),
                        )
                    )
                )
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Status bar insets pad only this wrapper, so the title bar sits below the status bar
            // while the background and gradient still extend under it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars),
                contentAlignment = Alignment.TopStart,
            ) {
                // The trailing notice button is throttled, but the back arrow calls
                // actions.onBackClick directly with no throttling.
                HsTitleBar(
                    title = ResCompose.resString(R.string.SelectTrainRefundInfo),
                    backgroundColor = palette.transparent,
                    showBack = true,
                    showTrailing = true,
                    trailingContent = {
                        ImageButton(
                            textName = ResCompose.resString(R.string.RequiredReadingForRefund),
                            iconRes = com.base.app.core.R.mipmap.travel_standard_hs,
                            modifier = Modifier
                                .throttledClicks(onClick = { actions.onNoticeClick() })
                        )
                    },
                    onLeadingClick = actions.onBackClick,
                )
            }

            val detail = state.refundInit
            // When refundInit is null, only the title bar is composed: no card, no passenger list
            // and no bottom buttons.
            if (detail != null) {
                // weight(1f) gives this box all height left after the title bar and the bottom
                // button column, which keeps the buttons pinned to the bottom while only this area
                // scrolls.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp)
                                .background(palette.white, RoundedCornerShape(8.dp))
                                .padding(vertical = 12.dp),
                        ) {
                            Text(
                                text = ResCompose.resString(R.string.SelectTrainRefundStep1),
                                modifier = Modifier
                                    .padding(start = 12.dp, end = 12.dp, bottom = 8.dp)
                                    .defaultMinSize(minHeight = 24.dp),
                                color = palette.blueDusk,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                            )

                            // One row per passenger in list order; each click lambda captures its
                            // own passenger, so onPassengerClick receives the tapped entry.
                            state.passengers.forEach { passenger ->
                                PassengerItem(
                                    passenger,
                                    { actions.onPassengerClick(passenger) },
                                )
                            }

                            Text(
                                text = ResCompose.resString(R.string.SelectTrainRefundStep2),
                                modifier = Modifier
                                    .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 8.dp)
                                    .defaultMinSize(minHeight = 24.dp),
                                color = palette.blueDusk,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                            )

                            // throttledClicks comes before padding, so the padded area is tappable
                            // too; this row is always enabled, unlike passenger rows.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .throttledClicks(onClick = { actions.onTripSelectClick() })
                                    .padding(horizontal = 12.dp, vertical = 8.dp)
                                    ,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The checkbox image depends only on state.tripSelected; tapping
                                // the row just calls onTripSelectClick and the image changes once
                                // the caller passes a new state.
                                Image(
                                    painter = painterResource(
                                        if (state.tripSelected) com.lib.app.core.R.mipmap.check_box_hs_type_2_red
                                        else com.lib.app.core.R.mipmap.check_box_hs_type_2
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    contentScale = ContentScale.FillBounds,
                                )

                                Spacer(Modifier.width(4.dp))
                                // If routeInfo is null, the row shows the checkbox alone with no
                                // trip text.
                                detail.routeInfo?.let {
                                    TripItem(it, isPreview)
                                }

                            }
                        }

                        // Leaves 120dp of empty scrollable space after the card.
                        Spacer(Modifier.height(120.dp))

                    }
                }

                // This column sits outside the scroll area and takes navigation bar insets, so it
                // stays above the system navigation bar. If all three display flags are false, it
                // still renders as an empty white strip with its padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(palette.white)
                        .windowInsetsPadding(WindowInsets.navigationBars)
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start,
                ) {

                    // The shared row appears when either flag is set. Both buttons use weight(1f),
                    // so a single button fills the row, and two buttons split it evenly with an
                    // 11dp gap.
                    if (detail.isDisplayManualRefund || detail.isDisplayMyselfTicketRefund) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(11.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            if (detail.isDisplayManualRefund) {
                                HsButton(
                                    text = ResCompose.resString(R.string.ManualRefund),
                                    onClick = actions.onManualRefund,
                                    modifier = Modifier.weight(1f),
                                    style = TextStylePresets.tonalStyle(),
                                )
                            }
                            if (detail.isDisplayMyselfTicketRefund) {
                                HsButton(
                                    text = ResCompose.resString(R.string.SelfServiceRefund),
                                    onClick = actions.onSelfServiceRefund,
                                    modifier = Modifier.weight(1f),
                                    style = TextStylePresets.largeStyle(),
                                )
                            }
                        }
                    }

                    // Shown below the optional row and spanning the full width, with the 10dp
                    // spacing of the column between them.
                    if (detail.isDisplayNormalRefund) {
                        HsButton(
                            text = ResCompose.resString(R.string.NextStep),
                            onClick = actions.onNextStepClick,
                            modifier = Modifier.fillMaxWidth(),
                            style = TextStylePresets.largeStyle(),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one selectable passenger row. psg.isCanOperate both enables the tap and picks the disabled
 * checkbox and text colour, so a passenger who cannot be operated on ignores taps.
 */
@Composable
fun PassengerItem(
    psg: TrainOperatePsgEntity,
    onClick: () -> Unit,
) {
    val canOperate = psg.isCanOperate

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .throttledClicks(enabled = psg.isCanOperate, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp)
        ,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(
                when {
                    // The order of the branches matters: isSelect is checked first, so a selected
                    // passenger shows the red box even when canOperate is false. The disabled box
                    // appears only for unselected, non-operable passengers.
                    psg.isSelect -> com.lib.app.core.R.mipmap.check_box_hs_type_2_red
                    !canOperate -> com.lib.app.core.R.mipmap.check_box_hs_type_2_disabled
                    else -> com.lib.app.core.R.mipmap.check_box_hs_type_2
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.FillBounds,
        )

        Spacer(Modifier.width(4.dp))

        // A null name renders as empty text, and long names are cut to one line with an ellipsis.
        Text(
            text = psg.name ?: "",
            color = if (canOperate) ComposeColors.greenDeep else ComposeColors.blueDarkest,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Draws the trip as departure time, departure station, an arrow and arrival station in one row.
 * Each null entity or null field becomes empty text.
 */
@Composable
fun TripItem(
    entity: TrainOperateRouteInfoEntity?,
    isPreview: Boolean,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When isPreview is true, the literal text is shown whatever the entity holds. Otherwise
        // departYMDHM is shown, or empty text if it or the entity is null.
        Text(
            text = if (isPreview) "2024-07-14 19:30" else (entity?.departYMDHM ?: ""),
            color = ComposeColors.greenDeep,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = entity?.departStationName ?: "",
            color = ComposeColors.greenDeep,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        // The arrow has no contentDescription, so accessibility services skip it. Its 4dp
        // horizontal padding separates the two station names.
        Image(
            painter = painterResource(com.lib.app.core.R.mipmap.arrow_trip_type_3),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .size(12.dp),
        )
        Text(
            text = entity?.arrivalStationName ?: "",
            color = ComposeColors.greenDeep,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

// Clickable that ignores clicks arriving within thresholdMs of the last accepted one
private fun Modifier.throttledClicks(
    enabled: Boolean = true,
    thresholdMs: Long = 500L,
    onClick: () -> Unit
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        // Only feeds debug inspector tooling and does not change click behaviour.
        name = "clicks"
        value = thresholdMs
    }
) {
    //最后一次点击事件
    var lastClickTime by remember { mutableLongStateOf(0L) }

    // Passing null for both interactionSource and indication means a press shows no ripple or
    // other visual feedback.
    Modifier.clickable(
        interactionSource = null,
        indication = null,
        enabled = enabled,
        onClickLabel = null,
        role = null,
    ) {
        // lastClickTime starts at 0, so the first tap always passes. Only accepted taps update it.
        // With the 500ms default, a tap accepted at time 1000 makes a tap at 1400 be ignored (400
        // < 500), while a tap at 1500 is accepted. Because lastClickTime is remembered inside
        // composed, each use of the modifier has its own timer, and the timer survives
        // recomposition.
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= thresholdMs) {
            lastClickTime = currentTime
            onClick()
        }
    }
}
