/*
 * Draws the second step of a flight refund screen in Jetpack Compose. It shows a title bar over a
 * two-tone gradient and, when tips are on, a scrollable card where passengers are picked and the
 * trip is confirmed, above a next-step button. ScreenContentUI lays out the screen and sends taps
 * back to the caller: passenger rows report their list index through psgClick, the trip row calls
 * queryRefund, and the button calls nextClick. No selection state is kept here. The caller
 * supplies isSelect and each passenger's isSelect flag, and the screen only changes when it is
 * recomposed with new values after a callback.
 */
package com.module.person.melvelin.business.home.flight.refund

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
import app.theme.ComposeColors
import com.base.app.core.R.string
import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity
import com.base.app.core.model.entity.flight.refundChange.TripItemEntity
import com.base.app.core.util.HsCompose
import com.custom.compose.basic.HighlightConfig
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.HsTextWith
import com.custom.compose.basic.TextStylePresets
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.util.StringUtils
import com.lib.app.core.R.mipmap
import common.ui.HsTitleBar

/**
 * Builds the full refund-step screen from caller-owned data. Every user action goes out through
 * the four lambda parameters, and nothing is changed locally.
 */
@Composable
fun ScreenContentUI(
    title: String,
    showTips: Boolean,
    psgModels: List<RefundChangePsgEntity>,
    tripList: List<TripItemEntity>,
    routeType: Int,
    isSelect: Boolean,
    back: () -> Unit,
    psgClick: (Int) -> Unit,
    queryRefund: () -> Unit,
    nextClick: () -> Unit
) {
    val colors = ComposeColors.instance
    // Both brushes are remembered, so recomposition reuses the same Brush objects instead of
    // allocating new gradients each time.
    val gradientTop = remember {
        Brush.verticalGradient(listOf(Color(0xFFF6F6F6), Color(0xFFF6F5F5)))
    }
    val gradientBottom = remember {
        Brush.verticalGradient(listOf(Color(0xFFFEEAD9), Color(0xFFF6F5F5)))
    }
    // True only in Compose tooling previews. It is passed below as TripInfoRow's isRefund
    // argument, so previews show the raw DepartDate, while the running app uses getDepartYMDHM().
    val isPreview = LocalInspectionMode.current
    Box(modifier = Modifier
        .fillMaxSize()
        .background(brush = gradientTop)) {
        // Drawn first inside the outer Box, so this 265dp warm band sits on top of the full-screen
        // gradient but behind the Column that follows.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(265.dp)
                .background(brush = gradientBottom)
        )
        Column(modifier = Modifier
            .fillMaxSize()) {
            // The status bar inset is applied only to the title bar wrapper, so the gradient
            // behind it still reaches the top edge of the screen.
            Box(modifier = Modifier.fillMaxWidth().windowInsetsPadding(WindowInsets.statusBars)) {
                HsTitleBar(title = title, backgroundColor = Color.Transparent, onLeadingClick = back)
            }
            // When showTips is false, only the title bar is shown. The scroll content and the
            // next-step button both sit inside this branch.
            if (showTips) {
                // weight(1f) gives the scroll area all the height the button does not use. That
                // keeps the button pinned at the bottom and gives verticalScroll the bounded
                // height it needs.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 12.dp)
                ) {
                    // Any occurrence of the TipsColon string inside the tips text is drawn in
                    // redPale, and the rest stays blueStone.
                    HsTextWith(
                        text = ResCompose.resString(string.FlightRefundTips),
                        color = colors.blueStone,
                        fontSize = 12.sp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp, bottom = 8.dp)
                            .background(
                                color = Color(0x0A5D351F),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(8.dp),
                        highlights = listOf(
                            HighlightConfig(
                                targetText = ResCompose.resString(string.TipsColon),
                                color = colors.redPale
                            )
                        )
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = Color.White, shape = RoundedCornerShape(8.dp))
                            .padding(top = 12.dp, bottom = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(id = string.SelectFlightRefundStep1),
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = 24.dp)
                                .padding(bottom = 8.dp, start = 12.dp, end = 12.dp),
                            color = colors.greenDeep,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The index passed to psgClick is the passenger's position in psgModels,
                        // so the caller must resolve it against the same list. PsgSelectRow only
                        // fires the click for rows whose item can be operated.
                        psgModels.forEachIndexed { index, item ->
                            PsgSelectRow(item) {
                                psgClick(index)
                            }
                        }
                        Text(
                            text = stringResource(id = string.SelectFlightRefundStep2),
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = 24.dp)
                                .padding(
                                    top = 12.dp,
                                    bottom = 8.dp,
                                    start = 12.dp,
                                    end = 12.dp
                                ),
                            color = colors.greenDeep,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The whole row, checkbox and trip lines alike, is a single tap target for
                        // queryRefund. The second clicks argument is fixed at true here, while
                        // PsgSelectRow passes canSelect in that position.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clicks(500, true, queryRefund)
                                .padding(top = 8.dp, bottom = 8.dp, start = 12.dp, end = 12.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // The checked state comes only from the isSelect parameter, not from
                            // any trip data.
                            Image(
                                painter = painterResource(
                                    id = if (isSelect) mipmap.check_box_hs_type_2_red else mipmap.check_box_hs_type_2
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 4.dp)
                                    .size(24.dp),
                                contentScale = ContentScale.FillBounds
                            )
                            Column(modifier = Modifier.weight(1f)) {
                                // Route labels are numbered from 1, so for two trips getRouteName
                                // receives 1 and then 2 together with routeType. A blank result
                                // drops the label prefix in TripInfoRow.
                                tripList.forEachIndexed { index, trip ->
                                    TripInfoRow(
                                        isPreview,
                                        HsCompose.getRouteName(routeType, index + 1, false),
                                        trip
                                    )
                                }
                            }
                        }
                    }
                    // Adds 80dp of empty space at the end of the scroll content, so the last card
                    // can scroll clear of the screen's lower edge.
                    Spacer(modifier = Modifier.height(80.dp))
                }
                // The button sits outside the scrolling Column, so it stays visible whatever the
                // scroll position.
                HsButton(
                    text = stringResource(id = string.NextStep),
                    style = TextStylePresets.instance.whiteStyle(height = 38.dp),
                    onClick = nextClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 16.dp)
                )
            }
        }
    }
}

/**
 * Draws one passenger as a checkbox plus name. When the passenger cannot be operated on, it also
 * shows a reason line under the name.
 */
@Composable
fun PsgSelectRow(item: RefundChangePsgEntity, onSelectClick: () -> Unit) {
    // canSelect controls four things at once: whether the click is enabled, which icon is shown,
    // the name color, and whether the reason text appears.
    val canSelect = item.isOperation()
    val colors = ComposeColors.instance
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clicks(500, canSelect, onSelectClick)
            .padding(vertical = 8.dp, horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(
                    id = when {
                        // Checked first, so a passenger marked selected shows the red checkbox
                        // even if isOperation() is false. Otherwise the next branches pick the
                        // normal or the disabled icon.
                        item.isSelect -> mipmap.check_box_hs_type_2_red
                        canSelect -> mipmap.check_box_hs_type_2
                        else -> mipmap.check_box_hs_type_2_disabled
                    }
                ),
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(24.dp),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
            // A null Name is shown as empty text, so the row still lays out with its checkbox.
            Text(
                text = item.Name ?: "",
                color = if (canSelect) colors.greenDeep else colors.blueDarkest,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // The reason line appears only when both hold: the passenger cannot be operated on, and
        // the description has text per StringUtils.hasText. A blank description shows nothing
        // extra.
        if (!canSelect && StringUtils.hasText(item.getCannotOperationDesc())) {
            // The start padding of 28dp equals the 24dp checkbox plus its 4dp end padding, so the
            // reason lines up under the passenger name.
            Text(
                text = item.getCannotOperationDesc() ?: "",
                modifier = Modifier.padding(start = 24.dp + 4.dp, top = 4.dp),
                color = colors.goldPale,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Draws one trip as departure text, then departure city, an arrow and arrival city. The isRefund
 * flag chooses between the raw DepartDate and the formatted getDepartYMDHM().
 */
@Composable
private fun TripInfoRow(
    isRefund: Boolean,
    leftText: String,
    trip: TripItemEntity
) {
    // FlowRow wraps the date, cities and arrow onto further lines when the row is too narrow,
    // instead of clipping them.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 24.dp)
            .padding(vertical = 2.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // With a blank label, the text is just the date. Otherwise it is stringWithColon(leftText)
        // followed by the date; for example, label "1" and date "D" give stringWithColon("1") +
        // "D". A null DepartDate becomes an empty string.
        val departText = if (StringUtils.isBlankOrNull(leftText)) {
            if (isRefund) trip.DepartDate ?: "" else trip.getDepartYMDHM()
        } else {
            ResCompose.stringWithColon(leftText) + if (isRefund) trip.DepartDate ?: "" else trip.getDepartYMDHM()
        }
        val colors = ComposeColors.instance
        Text(
            text = departText,
            color = colors.greenDeep,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = trip.DepartCityName ?: "",
            color = colors.greenDeep,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        // align(CenterVertically) centers the 12dp arrow against the taller 14sp city texts on its
        // line.
        Image(
            painter = painterResource(id = mipmap.arrow_trip_type_3),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .size(12.dp)
                .align(Alignment.CenterVertically),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = trip.ArrivalCityName ?: "",
            color = colors.greenDeep,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
