/*
 * Renders the second step of a flight change: pick passengers, pick which trips to change, and
 * pick new departure dates. ScreenContentUI is the only non-private entry point. It receives all
 * state (passenger list, trip list, selection flags, the cancel flag) from its caller and hands
 * every tap back as an index-based callback, so it holds no selection state of its own. The
 * private row composables each draw one entry. showType2 chooses between two layouts: a checkbox
 * on each trip, or a single checkbox over the whole itinerary plus a separate date row per trip.
 */
package com.module.person.melvelin.business.home.flight.change

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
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
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.base.app.core.R
import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity
import com.base.app.core.model.entity.flight.refundChange.TripItemEntity
import com.base.app.core.util.HsCompose
import com.custom.compose.basic.HighlightConfig
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.HsTextWith
import com.custom.compose.basic.TextIconConfig
import com.custom.compose.basic.TextStylePresets
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.util.StringUtils
import com.custom.widget.R as WidgetR
import app.theme.ComposeColors
import common.ui.HsTitleBar

/**
 * Draws one trip as a read-only line with the date, departure city, arrow and arrival city. It is
 * used in the itinerary-wide checkbox layout, where trips cannot be selected one at a time.
 */
@Composable
private fun TripInfoRow(isInternational: Boolean, title: String?, entity: TripItemEntity) {
    // FlowRow lets the date and cities wrap onto a second line when a long city name would not
    // fit. Without it the row would be clipped or squeezed.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 24.dp)
            .padding(vertical = 2.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // A blank or null title drops the prefix, leaving just the date. With a title, the prefix
        // comes from ResCompose.stringWithColon(title). The date is the raw DepartDate string when
        // isInternational is true, or an empty string if that is null. Otherwise it is the
        // formatted getDepartYMDHM value.
        val dateText = if (!StringUtils.isBlankOrNull(title)) {
            ResCompose.stringWithColon(title) + if (isInternational) entity.DepartDate ?: "" else entity.getDepartYMDHM()
        } else {
            if (isInternational) entity.DepartDate ?: "" else entity.getDepartYMDHM()
        }
        Text(
            text = dateText,
            color = ComposeColors.greenDeep,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = entity.DepartCityName ?: "",
            color = ComposeColors.greenDeep,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        // align(CenterVertically) centres the 12dp arrow on the line of 14sp city text it sits in,
        // inside the FlowRow.
        Image(
            painter = painterResource(com.lib.app.core.R.mipmap.arrow_trip_type_3),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .size(12.dp)
                .align(Alignment.CenterVertically),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = entity.ArrivalCityName ?: "",
            color = ComposeColors.greenDeep,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Draws one passenger checkbox row. Taps reach onClick only when entity.isOperation() is true,
 * because clicks receives it as enabled. A passenger who cannot be operated on is shown greyed,
 * with an optional reason line beneath.
 */
@Composable
private fun PsgSelectRow(entity: RefundChangePsgEntity, onClick: () -> Unit) {
    // The operation result is read once here and reused for the icon, the name colour and the
    // reason line.
    val operation = entity.isOperation()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clicks(500, enabled = entity.isOperation(), onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The branches are checked in order, so a selected passenger always shows the red
            // icon, even if isOperation() is false. The disabled icon appears only for unselected
            // passengers who cannot be operated on.
            val checkIcon = when {
                entity.isSelect -> com.lib.app.core.R.mipmap.check_box_hs_type_2_red
                !operation -> com.lib.app.core.R.mipmap.check_box_hs_type_2_disabled
                else -> com.lib.app.core.R.mipmap.check_box_hs_type_2
            }
            Image(
                painter = painterResource(checkIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(24.dp),
                contentScale = ContentScale.FillBounds
            )
            // The name colour marks the disabled state: blueDarkest when operation is false,
            // greenDeep otherwise.
            Text(
                text = entity.Name ?: "",
                color = if (!operation) ComposeColors.blueDarkest else ComposeColors.greenDeep,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // The reason line needs both conditions: the passenger is not operable, and
        // getCannotOperationDesc() has text. Its 28dp start padding equals the 24dp check icon
        // plus the icon's 4dp end padding, so the reason lines up under the passenger name.
        if (!operation && StringUtils.hasText(entity.getCannotOperationDesc())) {
            Text(
                text = entity.getCannotOperationDesc() ?: "",
                modifier = Modifier.padding(start = 28.dp, top = 4.dp),
                color = ComposeColors.goldPale,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Draws a selectable trip. The upper row toggles the trip through onClick. A second row, shown
 * only when departDay is positive, shows the new flight date and reports taps through
 * onLabelClick.
 */
@Composable
private fun TripSelectRow(
    isInternational: Boolean,
    title: String?,
    entity: TripItemEntity,
    onClick: () -> Unit,
    onLabelClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Unlike the passenger rows, no enabled flag is passed to clicks here. The only state the
        // icon shows is entity.isSelect.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clicks(500, onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val checkIcon = if (entity.isSelect) {
                com.lib.app.core.R.mipmap.check_box_hs_type_2_red
            } else {
                com.lib.app.core.R.mipmap.check_box_hs_type_2
            }
            Image(
                painter = painterResource(checkIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(24.dp),
                contentScale = ContentScale.FillBounds
            )
            // weight(1f) gives the route text all the width left after the 24dp icon and its 4dp
            // padding. The FlowRow can then wrap inside that width instead of pushing past the row
            // edge.
            FlowRow(modifier = Modifier.weight(1f)) {
                // This date always comes from getDepartYMDHM, whatever isInternational is. Only
                // the lower label row switches on that flag.
                val dateText = if (!StringUtils.isBlankOrNull(title)) {
                    val dateText1 = ResCompose.stringWithColon(title)
                    dateText1 + entity.getDepartYMDHM()
                } else {
                    entity.getDepartYMDHM()
                }
                Text(
                    text = dateText,
                    color = ComposeColors.greenDeep,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = entity.DepartCityName ?: "",
                    color = ComposeColors.greenDeep,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                Image(
                    painter = painterResource(com.lib.app.core.R.mipmap.arrow_trip_type_3),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .size(12.dp)
                        .align(Alignment.CenterVertically),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    text = entity.ArrivalCityName ?: "",
                    color = ComposeColors.greenDeep,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        // A departDay of zero or below hides the new-date row entirely, so onLabelClick cannot
        // fire for that trip.
        if (entity.departDay > 0L) {
            // The 40dp start padding is the upper row's 12dp padding plus the 24dp icon plus the
            // 4dp gap. That places the label directly under the route text above.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 20.dp)
                    .clicks(500, onClick = onLabelClick)
                    .padding(start = 40.dp, end = 12.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label joins the NewFlightDate string with either the raw DepartDate or
                // getSelectYMD(), depending on isInternational.
                val labelDate = if (isInternational) entity.DepartDate ?: "" else entity.getSelectYMD()
                HsTextWith(
                    text = ResCompose.joinWithColon(
                        ResCompose.resString(R.string.NewFlightDate),
                        labelDate
                    ),
                    color = ComposeColors.blueStone,
                    fontSize = 14.sp,
                    icon = TextIconConfig(
                        iconRes = WidgetR.mipmap.right_hs_type_1,
                        iconSize = 12.dp,
                        iconPadding = 4.dp
                    )
                )
            }
        }
    }
}

/**
 * Draws a fixed 40dp tappable row with a label, the chosen date and a chevron. It is used in the
 * itinerary-wide layout to open date picking for one trip.
 */
@Composable
private fun DateSelectRow(isInternational: Boolean, title: String?, entity: TripItemEntity, onClick: () -> Unit) {
    // With a route title the label names the flight, otherwise it is the generic "new date" label
    val label = if (StringUtils.hasText(title)) {
        ResCompose.formatResWithString(R.string.Flight_x, title)
    } else {
        ResCompose.resString(R.string.NewFlightDate)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .clicks(500, onClick = onClick)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 81dp minimum width keeps the date column at the same x position on every row.
        // Shorter labels are padded out to that width, while longer labels push their own date
        // further right.
        Text(
            text = label,
            modifier = Modifier
                .defaultMinSize(minWidth = 81.dp)
                .padding(end = 5.dp),
            color = ComposeColors.labelColor,
            fontSize = 14.sp
        )
        // The date takes the remaining width through weight(1f), which pins the chevron to the
        // right edge. Domestic trips show getSelectMDWeek(); international ones show the raw
        // DepartDate.
        Text(
            text = if (isInternational) entity.DepartDate ?: "" else entity.getSelectMDWeek(),
            modifier = Modifier.weight(1f),
            color = ComposeColors.greenDeep,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        // Color.Unspecified makes Material3 Icon skip tinting, so the chevron keeps the colours of
        // its own drawable.
        Icon(
            painter = painterResource(WidgetR.mipmap.right_hs_type_1),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = Color.Unspecified
        )
    }
}

/**
 * Step2 页面：选择乘机人与航程。
 */
@Composable
internal fun ScreenContentUI(
    title: String,
    showContent: Boolean,
    showType2: Boolean,
    psgList: List<RefundChangePsgEntity>,
    tripList: List<TripItemEntity>,
    tripCount: Int,
    cancel: Boolean,
    onBack: () -> Unit,
    onPsgClick: (Int) -> Unit,
    onToggleCancel: () -> Unit,
    onTripClick: (Int) -> Unit,
    onDateClick: (Int, changeTrip: Boolean) -> Unit,
    onNext: () -> Unit
) {
    // remember keeps both brushes across recompositions instead of building new gradient objects
    // on every pass.
    val gradient = remember { Brush.verticalGradient(listOf(Color(0xFFF6F6F6), Color(0xFFF6F5F5))) }
    val topTintGradient = remember { Brush.verticalGradient(listOf(Color(0xFFFEEAD9), Color(0xFFF6F5F5))) }
    // LocalInspectionMode is true only when rendering inside the preview and inspection tooling.
    val isPreview = LocalInspectionMode.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(gradient)
    ) {
        // The Box stacks its children in order, so this 265dp tinted band is drawn first and sits
        // behind the title bar and the top of the content column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(265.dp)
                .background(topTintGradient)
        )
        Column(modifier = Modifier.fillMaxSize()) {
            // Only the title bar wrapper is padded by the status-bar inset. The background
            // gradients behind it still reach the top edge of the screen.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars)
            ) {
                HsTitleBar(
                    title = title,
                    backgroundColor = Color.Transparent,
                    onLeadingClick = onBack
                )
            }

            // When showContent is false, only the title bar is drawn. The tips, the lists and the
            // Next button are all left out.
            if (showContent) {
                // weight(1f) lets the scrolling area fill the height between the title bar and the
                // Next button. The button therefore stays fixed below it rather than scrolling
                // away.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 12.dp)
                ) {
                    // The highlight colours only the part of the tips text that matches the
                    // TipsColon string, in redPale. The rest stays blueStone.
                    HsTextWith(
                        text = ResCompose.resString(R.string.FlightReschedulingOrRefundTips),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp, bottom = 8.dp)
                            .background(Color(0x0A5D351F), RoundedCornerShape(4.dp))
                            .padding(8.dp),
                        color = ComposeColors.blueStone,
                        fontSize = 12.sp,
                        highlights = listOf(
                            HighlightConfig(
                                targetText = ResCompose.resString(R.string.TipsColon),
                                color = ComposeColors.redPale
                            )
                        )
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White, shape = RoundedCornerShape(8.dp))
                            .padding(vertical = 12.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.SelectFlightChangeStep1),
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = 24.dp)
                                .padding(horizontal = 12.dp)
                                .padding(bottom = 8.dp),
                            color = ComposeColors.greenDeep,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // Callbacks return only the list index. The caller must therefore keep
                        // psgList in the same order as the data it updates, or a tap would change
                        // the wrong passenger.
                        psgList.forEachIndexed { index, psg ->
                            PsgSelectRow(
                                entity = psg,
                                onClick = { onPsgClick(index) }
                            )
                        }

                        // showType2 true selects per-trip checkboxes, where each trip's date is
                        // opened from its own label row. False shows one checkbox over the whole
                        // itinerary, followed by a separate date row per trip.
                        if (showType2) {
                            Text(
                                text = stringResource(R.string.SelectFlightChangeStep2),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .defaultMinSize(minHeight = 24.dp)
                                    .padding(horizontal = 12.dp)
                                    .padding(top = 12.dp, bottom = 8.dp),
                                color = ComposeColors.greenDeep,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // getRouteName receives the 1-based position, so the first trip passes
                            // 1 with the shared tripCount. Here the label row reports onDateClick
                            // with changeTrip set to true.
                            tripList.forEachIndexed { index, trip ->
                                TripSelectRow(
                                    isInternational = isPreview,
                                    title = HsCompose.getRouteName(tripCount, index + 1, false),
                                    entity = trip,
                                    onClick = { onTripClick(index) },
                                    onLabelClick = { onDateClick(index, true) }
                                )
                            }
                        } else {
                            Text(
                                text = stringResource(R.string.SelectFlightChangeStep2),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .defaultMinSize(minHeight = 24.dp)
                                    .padding(horizontal = 12.dp)
                                    .padding(top = 12.dp, bottom = 8.dp),
                                color = ComposeColors.greenDeep,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // This single checkbox stands for the whole itinerary and toggles
                            // cancel through onToggleCancel. Top alignment keeps the icon level
                            // with the first trip line when several trips are stacked beside it.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clicks(onClick = onToggleCancel)
                                    .padding(horizontal = 12.dp, vertical = 8.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                Image(
                                    painter = painterResource(if (cancel) com.lib.app.core.R.mipmap.check_box_hs_type_2_red else com.lib.app.core.R.mipmap.check_box_hs_type_2),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(end = 4.dp)
                                        .size(24.dp),
                                    contentScale = ContentScale.FillBounds
                                )
                                // weight(1f) leaves the stacked TripInfoRow lines the width
                                // remaining after the 24dp icon and its padding.
                                Column(modifier = Modifier.weight(1f)) {
                                    // Every trip is listed read-only under the one checkbox. No
                                    // per-trip tap handler exists in this layout.
                                    tripList.forEachIndexed { index, trip ->
                                        TripInfoRow(
                                            isInternational = isPreview,
                                            title = HsCompose.getRouteName(tripCount, index + 1, false),
                                            entity = trip
                                        )
                                    }
                                }
                            }
                            Text(
                                text = stringResource(R.string.SelectFlightChangeStep3),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .defaultMinSize(minHeight = 24.dp)
                                    .padding(horizontal = 12.dp)
                                    .padding(top = 12.dp, bottom = 8.dp),
                                color = ComposeColors.greenDeep,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // These rows pass changeTrip as false to onDateClick. That lets the
                            // caller tell a date opened in this layout from one opened through a
                            // trip label in the showType2 layout, which passes true.
                            tripList.forEachIndexed { index, trip ->
                                DateSelectRow(
                                    isInternational = isPreview,
                                    title = HsCompose.getRouteName(tripCount, index + 1, false),
                                    entity = trip,
                                    onClick = { onDateClick(index, false) }
                                )
                            }
                        }
                    }
                    // The 80dp spacer adds empty space after the last row, so the end of the list
                    // does not stop flush at the bottom of the scroll area.
                    Spacer(modifier = Modifier.height(80.dp))
                }
                // The button sits in the outer column, outside the scrolling area, so it stays
                // visible at any scroll position. Taps go straight to onNext, with no check made
                // here.
                HsButton(
                    text = stringResource(R.string.NextStep),
                    onClick = onNext,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 16.dp),
                    style = TextStylePresets.instance.boldWhiteStyle(38.dp)
                )
            }
        }
    }
}
