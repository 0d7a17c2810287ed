/*
 * Renders the first step of a flight refund: a screen listing an order's trips, each as a card
 * with passengers, route segments and an action button. ScreenContentUI draws the background,
 * title bar and a scrolling list, and calls TripRefundItemCard once per OrderTripItemEntity. Each
 * card then calls TripSegmentRow once per segment. Clicks travel upward: the card button runs a
 * lambda that hands its own item to onItemClick, and the title bar's leading action runs onBack.
 * The inspection-mode flag is read once at screen level and passed down to every segment row,
 * which uses it to choose its date text.
 */
package com.module.unit.melvelin.business.home.flight.refund

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.base.app.core.model.entity.flight.refundChange.TripItemEntity
import com.custom.compose.basic.HsTextWith
import com.custom.compose.basic.HighlightConfig
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.TextStylePresets
import com.custom.util.ResCompose
import com.custom.util.StringUtils
import com.lib.app.core.R.mipmap
import common.ui.HsTitleBar
import app.theme.ComposeColors
import com.base.app.core.util.HsCompose

@Composable
fun ScreenContentUI(
    title: String,
    items: List<OrderTripItemEntity>,
    onBack: () -> Unit,
    onItemClick: (OrderTripItemEntity) -> Unit
) {
    // remember keeps the same Brush across recompositions instead of building a new one on every
    // pass; this gradient fills the whole screen behind everything.
    val gradientTop = remember {
        Brush.verticalGradient(
            colors = listOf(Color(0xFFF6F6F6), Color(0xFFF6F5F5))
        )
    }
    // A peach-to-grey gradient used only for the 265dp band at the top, which fades into the page
    // colour.
    val gradientBottom = remember {
        Brush.verticalGradient(
            colors = listOf(Color(0xFFFEEAD9), Color(0xFFF6F5F5))
        )
    }

    // True when the composable runs in a preview. When it is true, segment rows show the raw
    // DepartDate instead of calling getDepartYMDEHM().
    val isInEditMode = LocalInspectionMode.current

    // Box stacks its children in order, so the 265dp band is drawn first and the Column draws on
    // top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = gradientTop),
        contentAlignment = Alignment.TopStart
    ) {
        // 背景渐变
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(265.dp)
                .background(gradientBottom)
        )

        // The title bar stays fixed at the top, and only the inner Column below it scrolls.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The status-bar inset pushes the title below the system bar, while the gradients
            // behind it still reach the top edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars)
            ) {
                //主标题行
                HsTitleBar(
                    title = title,
                    backgroundColor = Color.Transparent,
                    onLeadingClick = onBack,
                )
            }

            // verticalScroll comes before the horizontal padding, so the tip and every card scroll
            // together inside the padded area. A plain Column composes all cards at once rather
            // than lazily.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 提示信息
                HsTextWith(
                    text = ResCompose.resString(R.string.FlightRefundTips),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 8.dp)
                        .background(
                            Color(0x0A5D351F),
                            RoundedCornerShape(4.dp)
                        )
                        .padding(8.dp),
                    color = ComposeColors.blueStone,
                    fontSize = 12.sp,
                    highlights = listOf(
                        HighlightConfig(
                            ResCompose.resString(R.string.TipsColon),
                            ComposeColors.blueSteel
                        )
                    )
                )

                // Each card gets its own lambda that captures its item, so onItemClick receives
                // the trip whose button was tapped.
                items.forEach { item ->
                    TripRefundItemCard(isInEditMode, item, { onItemClick(item) })
                }
            }
        }
    }
}

@Composable
fun TripRefundItemCard(
    isInEditMode: Boolean,
    item: OrderTripItemEntity,
    onClick: () -> Unit
) {
    // The first padding sits outside the white background and acts as an 8dp gap below the card.
    // The second padding sits inside it and insets the content by 12dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Passenger names are joined with " | " separators.
        Text(
            text = StringUtils.joinNonBlankWith(" | ", item.psgNames),
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 20.dp),
            color = ComposeColors.blueSteel,
            fontSize = 14.sp
        )

        // Null segments are treated as an empty list, so the card then shows only the names and
        // the button.
        val flightItemList = item.segments ?: emptyList()
        // index + 1 passes a one-based segment number with the routeType. For example, the second
        // segment of a round trip is looked up with 2.
        flightItemList.forEachIndexed { index, flightItem ->
            val title = HsCompose.getRouteName(item.routeType, index + 1, false)
            TripSegmentRow(isInEditMode, title, flightItem)
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The label comes from showStrOr with displayStatusName and the NextStep string. When
        // isCanOperate is false the button is disabled, so onClick cannot fire for that trip.
        HsButton(
            ResCompose.showStrOr(item.displayStatusName, R.string.NextStep),
            onClick,
            Modifier.fillMaxWidth(),
            enabled = item.isCanOperate,
            style = TextStylePresets.largeStyle(38.dp)
        )
    }
}

@Composable
fun TripSegmentRow(
    isInEditMode: Boolean,
    title: String,
    item: TripItemEntity
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The "title: " prefix is drawn only for a non-blank title, so an empty route name
            // leaves no stray colon.
            if (!StringUtils.isBlankOrNull(title)) {
                Text(
                    text = "$title: ",
                    color = ComposeColors.greenDeep,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Null city names become empty text, but the arrow image is still drawn between the
            // two cities.
            Text(
                text = item.DepartCityName ?: "",
                color = ComposeColors.greenDeep,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            Image(
                painter = painterResource(id = mipmap.arrow_trip_type_3),
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(12.dp),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )

            Text(
                text = item.ArrivalCityName ?: "",
                color = ComposeColors.greenDeep,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // Below the route line, the departure time is shown in a lighter colour. Outside previews
        // it uses getDepartYMDEHM(), and in previews it uses DepartDate or an empty string.
        Text(
            text = if (isInEditMode) item.DepartDate ?: "" else item.getDepartYMDEHM(),
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 20.dp),
            color = ComposeColors.blueStone,
            fontSize = 14.sp
        )
    }
}
