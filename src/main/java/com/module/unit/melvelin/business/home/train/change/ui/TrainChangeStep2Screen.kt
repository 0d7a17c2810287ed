/*
 * Renders the second step of a train ticket change, where the user picks a new departure date and
 * optionally a new arrival station, then picks the passengers and the trip to change.
 * TrainChangeStep2Screen reads everything from TrainChangeStep2State and sends every tap to a
 * callback in TrainChangeStep2Actions, so it holds no state of its own beyond scroll position.
 * PassengerItem draws one passenger row with a three-way checkbox icon, and TripItem draws the
 * time, departure station, arrow and arrival station of the route. Below the title bar, nothing is
 * drawn until state.editInit is non-null. Which bottom buttons appear is decided by three display
 * flags on editInit.
 */
package com.module.unit.melvelin.business.home.train.change.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.train.change.TrainChangeStep2State
import app.theme.ComposeColors
import common.ui.HsTitleBar
import com.base.app.core.R
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.train.refundChange.TrainOperatePsgEntity
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.custom.compose.basic.TextStylePresets
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.ImageButton
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.lib.app.core.R as LibR

/**
 * 火车改签 - 选择车票信息界面
 */
@Composable
fun TrainChangeStep2Screen(
    state: TrainChangeStep2State,
    actions: TrainChangeStep2Actions
) {
    // True when running inside a Compose preview; it is used below to swap real data for fixed
    // sample text, because the real formatting calls (displayName, MDWeek, departYMDHM) are not
    // used in preview mode.
    val isPreview = LocalInspectionMode.current

    // Root layer: the 265dp gradient Box is declared first so it is drawn underneath the Column
    // that follows, which fills the whole screen on top of it.
    Box(
        Modifier
            .fillMaxSize()
            .background(ComposeColors.yellowGlow),
        contentAlignment = Alignment.TopStart
    ) {
        // 背景渐变背景
        Box(
            Modifier
                .fillMaxWidth()
                .height(265.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors =
                            listOf(
                                Color(0xFFFEEAD9),
                                Color(0xFFF6F5F5)
                            )
                    )
                )
        )

        // Stacks the title bar, the weighted scroll area and the bottom button bar from top to
        // bottom, so the bottom bar sits at the bottom of the screen.
        Column(
            Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题栏
            Box(
                Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars),
                contentAlignment = Alignment.TopStart
            ) {
                // The wrapper Box above applies status bar insets so the transparent title bar
                // sits below the system bar over the gradient; back taps go to onBackClick and the
                // trailing notice button goes to onNoticeClick.
                HsTitleBar(
                    title = ResCompose.resString(R.string.SelectTrainChangeInfo),
                    titleColor = ComposeColors.titleText,
                    showBack = true,
                    backgroundColor = Color.Transparent,
                    showTrailing = true,
                    trailingContent = {
                        // 改签须知
                        ImageButton(
                            textName = ResCompose.resString(R.string.RequiredReadingForTrainChange),
                            iconRes = com.base.app.core.R.mipmap.travel_standard_hs,
                            modifier = Modifier
                                .clicks(onClick = actions.onNoticeClick),
                        )
                    },
                    onLeadingClick = actions.onBackClick
                )
            }

            // Until editInit is loaded, only the title bar is shown over the background; both the
            // scroll content and the bottom bar are skipped together.
            if (state.editInit != null) {
                // weight(1f) gives this Box all height left after the title bar and the bottom bar
                // are measured, so the bottom buttons stay fixed while only this area scrolls.
                Box(
                    Modifier
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The scroll state is remembered per composition, so the position survives
                    // recompositions caused by state changes such as toggling a passenger.
                    Column(
                        Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // First white card: the optional arrival station row and the departure
                        // date row, each 48dp high and fully clickable.
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp)
                                .background(
                                    color = ComposeColors.white,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(vertical = 8.dp),
                        ) {
                            // The arrival station row and its divider appear only when
                            // canChangeStation is exactly true; a false or null flag hides both,
                            // leaving the date as the only row.
                            if (state.editInit?.canChangeStation == true) {
                                // 到达站
                                Row(
                                    Modifier
                                        .fillMaxWidth()
                                        .height(48.dp)
                                        .clicks(onClick = actions.onArrivalStationClick)
                                        .padding(12.dp, 0.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    // Fixed label with 12dp end padding; the value Text after it
                                    // takes the remaining width through weight(1f).
                                    Text(
                                        text = ResCompose.resString(R.string.ArrivalStation_1),
                                        modifier = Modifier.padding(end = 12.dp),
                                        color = ComposeColors.labelColor,
                                        fontSize = 14.sp,
                                    )
                                    // Outside preview this shows displayName, in preview the plain
                                    // name; a null arriveCityInfo or a null field gives an empty
                                    // string, so the row still keeps its 48dp height.
                                    Text(
                                        modifier = Modifier.weight(1f),
                                        text = if (isPreview) state.arriveCityInfo?.name ?: "" else state.arriveCityInfo?.displayName ?: "",
                                        color = ComposeColors.blueDusk,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                    // Chevron at the row end; the weighted value Text before it
                                    // pushes it to the right edge.
                                    Image(
                                        painter = painterResource(id = com.custom.widget.R.mipmap.right_hs_type_1),
                                        contentDescription = null,
                                        modifier = Modifier.size(12.dp),
                                        contentScale = ContentScale.Fit
                                    )
                                }
                                // A 0.5dp strip between the two rows, inset 12dp on each side; its
                                // fill is ComposeColors.transparent.
                                Box(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(12.dp, 0.dp)
                                        .height(0.5.dp)
                                        .background(ComposeColors.transparent)
                                )
                            }

                            // 出发日期
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .clicks(onClick = actions.onDepartDateClick)
                                    .padding(12.dp, 0.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // Label for the date row, styled like the arrival station label so
                                // both rows line up.
                                Text(
                                    text = ResCompose.resString(R.string.DepartureDate),
                                    modifier = Modifier.padding(end = 12.dp),
                                    color = ComposeColors.labelColor,
                                    fontSize = 14.sp,
                                )
                                // A positive departDay is wrapped in a QuerySegmentBaseBean (first
                                // argument 1, last two null) only to read its MDWeek text; a
                                // departDay of 0 or below shows an empty value instead of a
                                // formatted date.
                                Text(
                                    text = if (isPreview) "05月25日 周三" else if (state.departDay > 0L) QuerySegmentBaseBean(
                                        1,
                                        state.departDay,
                                        null,
                                        null
                                    ).MDWeek else "",
                                    modifier = Modifier.weight(1f),
                                    color = ComposeColors.blueDusk,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                                // Same chevron as the arrival row, again pushed to the end by the
                                // weighted value Text.
                                Image(
                                    painter = painterResource(id = com.custom.widget.R.mipmap.right_hs_type_1),
                                    contentDescription = null,
                                    modifier = Modifier.size(12.dp),
                                    contentScale = ContentScale.Fit
                                )
                            }
                        }

                        // Second white card holding the two selection steps: passengers first,
                        // then the trip.
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp)
                                .background(
                                    color = ComposeColors.white,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(vertical = 12.dp),
                        ) {
                            // Heading for the passenger step; defaultMinSize keeps it at least
                            // 24dp tall even when the text is short.
                            Text(
                                text = ResCompose.resString(R.string.SelectTrainChangeStep1),
                                modifier = Modifier
                                    .padding(start = 12.dp, end = 12.dp, bottom = 8.dp)
                                    .defaultMinSize(minHeight = 24.dp),
                                color = ComposeColors.purpleDark,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start
                            )
                            // One PassengerItem per entry, in list order; with an empty list the
                            // two step headings sit directly one above the other. Each row's
                            // lambda captures its own entity, so the tapped passenger is passed to
                            // onPassengerClick.
                            state.passengers.forEach {
                                PassengerItem(
                                    psg = it,
                                    onClick = {
                                        actions.onPassengerClick(it)
                                    },
                                )
                            }

                            // Heading for the trip step, with 12dp top padding to separate it from
                            // the last passenger row.
                            Text(
                                text = ResCompose.resString(R.string.SelectTrainChangeStep2),
                                modifier = Modifier
                                    .padding(12.dp, 12.dp, 12.dp, 8.dp)
                                    .defaultMinSize(minHeight = 24.dp),
                                color = ComposeColors.purpleDark,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start
                            )
                            // The whole row, not just the icon, is the tap target for
                            // onTripSelectClick; the checkbox below only mirrors
                            // state.isTripSelect.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clicks(onClick = actions.onTripSelectClick)
                                    .padding(12.dp, 8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // The red icon shows the selected state and the plain icon the
                                // unselected one; unlike passengers, there is no disabled variant
                                // here.
                                Image(
                                    modifier = Modifier
                                        .size(24.dp),
                                    painter = painterResource(if (state.isTripSelect) LibR.mipmap.check_box_hs_type_2_red else LibR.mipmap.check_box_hs_type_2),
                                    contentDescription = null,
                                    contentScale = ContentScale.FillBounds
                                )
                                // Same 4dp gap between icon and text as in PassengerItem, so both
                                // kinds of rows line up.
                                Spacer(Modifier.width(4.dp))
                                // TripItem is composed only when routeInfo is non-null, so the row
                                // shows just the checkbox when there is no route.
                                state.editInit?.routeInfo?.let {
                                    TripItem(
                                        bean = state.editInit?.routeInfo,
                                        isPreview = isPreview
                                    )
                                }
                            }
                        }
                        // 120dp of trailing blank space at the end of the scroll content, below
                        // the second card.
                        Spacer(Modifier.height(120.dp))
                    }
                }

                // Bottom bar outside the scroll area; navigation bar insets keep the buttons above
                // the system navigation bar, and spacedBy puts 10dp between the optional button
                // row and the Next Step button.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(ComposeColors.white)
                        .windowInsetsPadding(WindowInsets.navigationBars)
                        .padding(12.dp, 10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The shared row is composed only if at least one of the two flags is true, so
                    // no empty row adds 10dp spacing when both are off.
                    if (state.editInit?.isDisplayManualChange == true || state.editInit?.isDisplayMyselfTicketChange == true) {

                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(11.dp),
                            verticalAlignment = Alignment.Top
                        ) {

                            // Both buttons use weight(1f): when both show they split the width
                            // evenly with an 11dp gap, and when only one shows it takes the full
                            // width.
                            if (state.editInit?.isDisplayManualChange == true)
                                HsButton(
                                    text = ResCompose.resString(R.string.ManualChange),
                                    onClick = actions.onManualChange,
                                    modifier = Modifier.weight(1f),
                                    style = TextStylePresets.largeStyle()
                                )
                            // Self-service change uses the 38dp bold white style, while manual
                            // change uses the large style, so the two buttons are styled
                            // differently side by side.
                            if (state.editInit?.isDisplayMyselfTicketChange == true)
                                HsButton(
                                    text = ResCompose.resString(R.string.SelfServiceChange),
                                    onClick = actions.onSelfServiceChange,
                                    modifier = Modifier.weight(1f),
                                    style = TextStylePresets.boldWhiteStyle(height = 38.dp)
                                )
                        }
                    }
                    // Next Step spans the full width and shows only when isDisplayNormalChange is
                    // true; if all three flags are false or null, the bar shows only its white
                    // padded background.
                    if (state.editInit?.isDisplayNormalChange == true) {

                        HsButton(
                            text = ResCompose.resString(R.string.NextStep),
                            onClick = actions.onNextStepClick,
                            modifier = Modifier.fillMaxWidth(),
                            style = TextStylePresets.boldWhiteStyle(height = 38.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * 乘车人信息项
 */
@Composable
fun PassengerItem(
    psg: TrainOperatePsgEntity,
    onClick: () -> Unit
) {
    // isCanOperate controls both the icon and the click enablement for this row.
    val enable = psg.isCanOperate
    // Selection wins over disability: a passenger who is selected but not operable still shows the
    // red checked icon, and only an unselected, non-operable one gets the disabled icon.
    val selectIcon =
        if (psg.isSelect) LibR.mipmap.check_box_hs_type_2_red
        else if (!enable) LibR.mipmap.check_box_hs_type_2_disabled
        else LibR.mipmap.check_box_hs_type_2

    // Non-operable passengers get blueDarkest instead of blueDusk for the name, whatever their
    // selection state.
    val nameColor =
        if (!enable) ComposeColors.blueDarkest
        else ComposeColors.blueDusk

    // enable is passed to clicks as its enabled flag, so the tap handling of non-operable rows
    // depends on that flag, not on onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clicks(onClick = onClick, enabled = enable)
            .padding(12.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // FillBounds stretches the chosen checkbox drawable to exactly 24dp square.
        Image(
            modifier = Modifier
                .size(24.dp),
            painter = painterResource(selectIcon),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
        Spacer(Modifier.width(4.dp))
        // A null name renders as an empty string; long names are cut to one line with an ellipsis.
        Text(
            text = psg.name ?: "",
            color = nameColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

// 行程项
@Composable
fun TripItem(bean: TrainOperateRouteInfoEntity?, isPreview: Boolean) {
    // All four parts sit in one unweighted Row, so nothing shrinks to fit: the time, departure
    // station, arrow and arrival station are simply laid out one after another.
    Row(
        Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // In preview only the time is replaced with sample text; the station names still come from
        // bean, so with a null bean in preview they are empty.
        Text(
            text = if (isPreview) "2024-07-14 19:30" else bean?.departYMDHM ?: "",
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = ComposeColors.blueDusk
        )
        // 4dp gap between time and departure station; the arrow gets its own 4dp horizontal
        // padding instead of spacers.
        Spacer(Modifier.width(4.dp))
        Text(
            text = bean?.departStationName ?: "",
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = ComposeColors.blueDusk
        )
        // The arrow is drawn even when bean is null or both station names are empty.
        Image(
            painter = painterResource(LibR.mipmap.arrow_trip_type_3),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .size(12.dp),
            contentScale = ContentScale.Fit
        )
        // A null bean or a null arrivalStationName gives an empty string, matching how the
        // departure station is handled.
        Text(
            text = bean?.arrivalStationName ?: "",
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = ComposeColors.blueDusk
        )
    }
}
