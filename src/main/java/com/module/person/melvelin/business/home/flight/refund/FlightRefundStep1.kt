/*
 * Renders the first step of a flight refund flow: a full-screen page with a transparent title bar
 * over a tinted header band, a tip banner, and one card per order trip. ScreenContentUI lays out
 * the page and scrolls the list. It turns each OrderTripItemEntity into a TripRefundItemCard,
 * which shows passenger names, one TripSegmentRow per segment and a button that hands that same
 * entity back through nextStepModule. isPreviewMode is read once from LocalInspectionMode and
 * passed down, so segment rows show the raw departure date in tooling previews and call
 * getDepartYMDEHM otherwise.
 */
package com.module.person.melvelin.business.home.flight.refund

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.ComposeColors
import common.ui.HsTitleBar
import com.base.app.core.R
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.base.app.core.model.entity.flight.refundChange.TripItemEntity
import com.base.app.core.util.HsCompose
import com.custom.compose.basic.HighlightConfig
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.HsTextWith
import com.custom.compose.basic.TextStylePresets
import com.custom.util.ResCompose
import com.custom.util.StringUtils
import com.lib.app.core.R as LibR

/**
 * Keeps no screen state of its own; the back action and the chosen trip both leave through the
 * callbacks, so the caller owns navigation.
 */
@Composable
internal fun ScreenContentUI(
    title: String,
    dataList: List<OrderTripItemEntity>,
    onBackModule: () -> Unit,
    nextStepModule: (OrderTripItemEntity) -> Unit
) {

    // remember keeps one brush across recompositions instead of building a new gradient on every
    // pass.
    val pageBrush = remember {
        Brush.verticalGradient(
            colors = listOf(
                Color(0xFFF6F6F6),
                Color(0xFFF6F5F5)
            )
        )
    }
    // Fades from a warm tint into the page grey, so the bottom of the 265 dp header band blends
    // into the page background below it.
    val headerBrush = remember {
        Brush.verticalGradient(
            colors = listOf(
                Color(0xFFFEEAD9),
                Color(0xFFF6F5F5)
            )
        )
    }

    // True only when the composable is rendered by inspection tooling such as an IDE preview; it
    // is passed down to every segment row.
    val isPreviewMode = LocalInspectionMode.current
    // Box stacks its children in order, so the header band is drawn first and the Column below is
    // laid over it, putting the title bar and cards on top of the gradient.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(pageBrush),
        contentAlignment = Alignment.TopStart
    ) {

        // 顶部渐变背景
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(265.dp)
                .background(headerBrush)
        )

        Column(
            Modifier
                .fillMaxSize()
        ) {
            // Status bar inset padding keeps the transparent title bar clear of the system status
            // bar, while the gradient behind it still reaches the top edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars)
            ) {

                //标题
                HsTitleBar(
                    title = title,
                    backgroundColor = Color.Transparent,
                    onLeadingClick = onBackModule,
                )
            }

            // Only this inner column scrolls; the title bar above it stays fixed while the tip and
            // the cards move.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 12.dp)
            ) {

                // 顶部提示
                HsTextWith(
                    text = ResCompose.instance.resString(R.string.FlightRefundTips),
                    color = ComposeColors.blueStone,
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
                            targetText = ResCompose.instance.resString(R.string.TipsColon),
                            color = ComposeColors.instance.redPale
                        )
                    )
                )

                // Cards follow list order, and all of them are composed at once because this is a
                // plain scrolling Column, not a lazy list; an empty list leaves only the tip
                // banner.
                dataList.forEach{ r->
                    TripRefundItemCard(isPreviewMode, r) {
                        // The lambda captures r, so each button reports the exact entity its own
                        // card displays.
                        nextStepModule(r)
                    }
                }
            }
        }
    }
}

/**
 * The click callback takes no argument because the caller has already bound the entity that
 * belongs to this card.
 */
@Composable
private fun TripRefundItemCard(isPreviewMode: Boolean, model: OrderTripItemEntity, nextStepModule: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(12.dp)
    ) {

        // The minimum height reserves the 20 dp name row even when the joined text comes out
        // empty.
        Text(
            text = StringUtils.joinNonBlankWith(" | ", model.psgNames),
            color = ComposeColors.instance.redPale,
            fontSize = 14.sp,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 20.dp)
        )

        // A null segments list draws no rows. index + 1 makes the leg number 1-based, so the first
        // segment passes 1 to getRouteName.
        model.segments?.forEachIndexed { index, item ->
            TripSegmentRow(
                isPreviewMode = isPreviewMode,
                title = HsCompose.getRouteName(model.routeType, index + 1, false),
                item = item
            )
        }

        // 底部按钮
        Spacer(Modifier.height(16.dp))
        // The label comes from showStrOr, given displayStatusName and the NextStep resource, and
        // enabled is tied directly to model.isCanOperate.
        HsButton(
            text = ResCompose.instance.showStrOr(model.displayStatusName, R.string.NextStep),
            onClick = nextStepModule,
            modifier = Modifier.fillMaxWidth(),
            enabled = model.isCanOperate,
            style = TextStylePresets.instance.boldWhiteStyle(38.dp)
        )
    }
}

/**
 * Draws one leg: a header row with an optional route title, the departure city, an arrow and the
 * arrival city, then a line with the departure time.
 */
@Composable
private fun TripSegmentRow(
    isPreviewMode: Boolean,
    title: String,
    item: TripItemEntity
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // When the route title is blank the prefix is skipped, so the row starts directly with
            // the departure city.
            if (!StringUtils.isBlankOrNull(title)) {
                Text(
                    text = "$title: ",
                    color = ComposeColors.instance.greenDeep,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp
                )
            }

            // orEmpty turns a null city name into an empty string, which Text needs as a non-null
            // value.
            Text(
                text = item.DepartCityName.orEmpty(),
                color = ComposeColors.instance.greenDeep,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp
            )

            // The arrow is decorative, so contentDescription is null and accessibility services
            // skip it.
            Image(
                painter = painterResource(id = LibR.mipmap.arrow_trip_type_3),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(12.dp),
                contentScale = ContentScale.FillBounds
            )

            Text(
                text = item.ArrivalCityName.orEmpty(),
                color = ComposeColors.instance.greenDeep,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp
            )
        }

        // Previews show the raw DepartDate string, and normal runs show the value formatted by
        // getDepartYMDEHM.
        Text(
            text = if (isPreviewMode) {
                item.DepartDate.orEmpty()
            } else {
                item.getDepartYMDEHM()
            },
            color = ComposeColors.blueStone,
            fontSize = 14.sp,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 20.dp)
        )
    }
}
