/*
 * Renders the first step of rescheduling a flight: a screen that lists order trips and lets the
 * user pick one to continue. ScreenContentUI paints a fixed gradient band behind a column holding
 * a transparent title bar, a tips box and the cards. It creates one TripChangeItemCard per
 * OrderTripItemEntity, and each card draws a TripSegmentRow per segment. The only remembered state
 * is two brushes and the scroll position. Taps leave through the caller's leadingAction and
 * onItemClick lambdas.
 */
package com.module.person.melvelin.business.home.flight.change

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
import com.lib.app.core.R.mipmap
import app.theme.ComposeColors
import common.ui.HsTitleBar

//region Composable 函数
// 第一步，展示机票改签，订单列表
@Composable
fun ScreenContentUI(
    title: String,
    list: List<OrderTripItemEntity>,
    leadingAction: () -> Unit,
    onItemClick: (OrderTripItemEntity) -> Unit,
) {
    // remember keeps one Brush across recompositions, so changes to the title or list don't
    // rebuild the gradient; the two nearly equal greys make the page background almost flat.
    val bgTopBrush =
        remember {
            Brush.verticalGradient(
                colors =
                    listOf(
                        Color(0xFFF6F6F6),
                        Color(0xFFF6F5F5),
                    ),
            )
        }
    // The band fades from a peach tint to the same grey the page gradient ends in, so the band's
    // lower edge blends into the background instead of showing a hard line.
    val bgBottomBrush =
        remember {
            Brush.verticalGradient(
                colors =
                    listOf(
                        Color(0xFFFEEAD9),
                        Color(0xFFF6F5F5),
                    ),
            )
        }

    // Box draws its children in order, so the gradient band is painted first and the Column after
    // it; the title bar and cards therefore sit on top of the band rather than below it.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(bgTopBrush),
        contentAlignment = Alignment.TopStart,
    ) {
        // This child has a size and a background but no content, so it serves only as decoration;
        // its 265 dp height is fixed and does not depend on the screen or list size.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(265.dp)
                    .background(bgBottomBrush),
        )

        // Filling the whole Box lets the scrolling content below the title bar take all the
        // remaining height while overlapping the band.
        Column(
            modifier =
                Modifier
                    .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            //region Title Bar 自定义 TitleBar
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(WindowInsets.statusBars),
                contentAlignment = Alignment.TopStart,
            ) {
                // A transparent background lets the gradient band show through behind the title,
                // and the status-bar inset padding on the wrapping Box keeps the bar below the
                // system status bar.
                HsTitleBar(
                    title = title,
                    backgroundColor = Color.Transparent,
                    onLeadingClick = leadingAction,
                )
            }
            //endregion Title Bar 自定义 TitleBar

            //region 主要内容区域
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Tips 提示区域
                HsTextWith(
                    text = ResCompose.instance.resString(R.string.FlightReschedulingOrRefundTips),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp, bottom = 8.dp)
                            .background(Color(0x0A5D351F), RoundedCornerShape(4.dp))
                            .padding(8.dp),
                    color = ComposeColors.blueStone,
                    fontSize = 12.sp,
                    highlights = listOf(HighlightConfig(targetText = ResCompose.instance.resString(R.string.TipsColon), color = ComposeColors.instance.redPale)),
                )

                // List
                for (item in list) {
                    // Each lambda captures its own item, so onItemClick receives the order that
                    // was tapped. Because the column uses verticalScroll rather than a lazy list,
                    // every card is composed at once, in list order. An empty list shows only the
                    // tips box.
                    TripChangeItemCard(item) { onItemClick(item) }
                }
            } /* 主要内容区域 */
            //endregion 主要内容区域
        } /* Column */
    } /* Box */
}

// 展示界面 Item | 每个订单列表
@Composable
fun TripChangeItemCard(
    item: OrderTripItemEntity,
    onClick: () -> Unit,
) {
    // Modifier order matters here: the first padding leaves an 8 dp unpainted gap below each card,
    // and the padding after background insets the content 12 dp inside the white rounded shape.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(8.dp),
                ).padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Item title 乘机人信息
        Text(
            text = StringUtils.joinNonBlankWith(" | ", item.psgNames),
            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 20.dp),
            color = ComposeColors.instance.redPale,
            fontSize = 14.sp,
        )

        // 行程信息
        val phaseList = item.segments ?: emptyList()
        // A null segments list is treated as empty, so the card then shows only the passenger line
        // and the button, and one routeType applies to every segment of the order.
        val routeType = item.routeType
        // getRouteName receives a 1-based position, so the first segment is passed 1 and the
        // second 2, together with the order's routeType and a constant false.
        phaseList.forEachIndexed { index, tripItem ->
            val phase =
                HsCompose.getRouteName(routeType, index + 1, false)
            // If the name returned for a segment is blank, TripSegmentRow drops the label prefix
            // and starts the row with the departure city.
            TripSegmentRow(phase, tripItem)
        }

        // The fixed 16 dp gap separates the last segment row, or the passenger line when there are
        // no segments, from the action button.
        Spacer(modifier = Modifier.height(16.dp))

        // 下一步按钮
        HsButton(
            text = ResCompose.instance.showStrOr(item.displayStatusName, R.string.NextStep),
            onClick = onClick,
            modifier =
                Modifier
                    .fillMaxWidth(),
            enabled = item.isCanOperate,
            style = TextStylePresets.instance.boldWhiteStyle(38.dp),
        )
    } /* Column */
}

// 飞机信息样式
@Composable
fun TripSegmentRow(
    tripBarName: String,
    tripItem: TripItemEntity,
) {
    // The 4 dp top padding spaces consecutive segment rows apart within a card.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Item title 行程信息
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 行程名称
            if (!StringUtils.isBlankOrNull(tripBarName)) {
                // The label and ": " appear only for a non-blank name, giving for example "label:
                // Departure → Arrival". Null city names become empty text, so the arrow is still
                // drawn with nothing on one or both sides.
                Text(
                    text = "$tripBarName: ",
                    color = ComposeColors.instance.greenDeep,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            // 起点名称
            Text(text = tripItem.DepartCityName ?: "", color = ComposeColors.instance.greenDeep, fontSize = 14.sp, fontWeight = FontWeight.Bold)

            // arrow 箭头
            Image(
                painter = painterResource(id = mipmap.arrow_trip_type_3),
                contentDescription = null, // 装饰性图标，无需描述
                modifier = Modifier.padding(horizontal = 4.dp).size(12.dp),
                contentScale = ContentScale.FillBounds,
            )

            // 终点名称
            Text(
                text = tripItem.ArrivalCityName ?: "",
                color = ComposeColors.instance.greenDeep,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        // 日期时分
        Text(
            text = tripItem.getDepartYMDEHM(),
            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 20.dp),
            color = ComposeColors.blueStone,
            fontSize = 14.sp,
        )
    }
}
//endregion Composable 函数
