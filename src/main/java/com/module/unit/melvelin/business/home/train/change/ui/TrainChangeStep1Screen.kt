/*
 * Renders the first step of a train rescheduling flow: a full-screen page with a gradient
 * backdrop, a title bar and a scrolling list of route cards built from state.routeInfos. Each card
 * shows the passenger names, the departure and arrival stations, and the departure time. Its
 * button passes that card's entity to actions.onNextStep, and the title bar's leading click goes
 * to actions.onBack. The inspection-mode flag is read once at the top and handed down through
 * TrainStepItem to TripDetailItem, so tooling previews show a fixed departure time.
 */
package com.module.unit.melvelin.business.home.train.change.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.TextStylePresets
import com.custom.util.ResCompose
import app.theme.ComposeColors
import app.train.change.TrainChangeStep1State
import common.ui.HsTitleBar

/**
 * 第1步：选择改签行程页面
 */
@Composable
fun TrainChangeStep1Screen(
    state: TrainChangeStep1State,
    actions: TrainChangeStep1Actions
) {
    // Read once here rather than in each item, so every card in the list gets the same value; it
    // is true only when the tooling preview renders the screen.
    val isPreview = LocalInspectionMode.current

    // Box children draw in order, so the 265dp gradient is painted first and the Column sits on
    // top of it, letting the gradient show behind the title bar and the top of the list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ComposeColors.glow),
        contentAlignment = Alignment.TopStart
    ) {
        // 背景渐变 (填补 TitleBar 后面区域)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(265.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color(0xFFFEEAD9), Color(0xFFF6F5F5))
                    )
                )
        )

        // The status bar inset padding is applied here and not on the outer Box, so the gradient
        // still reaches up behind the status bar while the title bar starts below it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HsTitleBar(
                title = ResCompose.resString(R.string.SelectTrainRescheduling),
                titleColor = ComposeColors.titleBar,
                onLeadingClick = actions.onBack
            )

            // The bottom content padding keeps the last card 12dp off the bottom edge. spacedBy
            // adds 8dp only between cards, not above the first one.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp),
                contentPadding = PaddingValues(bottom = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // No key is given, so each card is identified by its list position. An empty
                // routeInfos leaves only the title bar over the background.
                items(state.routeInfos) { item ->
                    TrainStepItem(
                        item = item,
                        isPreview = isPreview,
                        onItemClick = actions.onNextStep
                    )
                }
            }
        }

    }
}

/**
 * Card for one route. clip comes before background so the white fill takes the rounded corners,
 * and padding comes after so it falls inside the white area. Passenger names are joined with " |
 * ": a list of A and B shows "A | B", and a null list gives an empty line. The button label comes
 * from ResCompose.showStrOr using displayStatusName and the NextStep string. The button is
 * disabled when isCanOperate is false, and a click hands back the whole entity.
 */
@Composable
internal fun TrainStepItem(
    item: TrainOperateRouteInfoEntity,
    isPreview: Boolean,
    onItemClick: (TrainOperateRouteInfoEntity) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(color = ComposeColors.white)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 乘车人名称（红色）
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = item.psgNames?.joinToString(" | ") ?: "",
            fontSize = 14.sp,
            color = ComposeColors.redPale
        )

        // 行程信息
        TripDetailItem(item = item, isPreview = isPreview)

        // 下一步按钮
        HsButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            text = ResCompose.showStrOr(item.displayStatusName, R.string.NextStep),
            style = TextStylePresets.boldWhiteStyle(height = 38.dp),
            enabled = item.isCanOperate,
            onClick = { onItemClick(item) }
        )
    }
}

/**
 * Null station names render as empty text, so the arrow still shows between them. In preview mode
 * a hard-coded date string replaces departYMDEHM.
 */
@Composable
private fun TripDetailItem(
    item: TrainOperateRouteInfoEntity,
    isPreview: Boolean
) {
    // 预览模式下使用固定的出发时间
    val departDateText = if (isPreview) "2026-05-14 周四 19:30" else item.departYMDEHM
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 出发站 → 到达站
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.departStationName ?: "",
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = ComposeColors.greenDeep
            )
            // The arrow is decorative, so contentDescription is null and accessibility services
            // skip it.
            Image(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(12.dp),
                painter = painterResource(id = com.lib.app.core.R.mipmap.arrow_trip_type_3),
                contentDescription = null,
            )
            Text(
                text = item.arrivalStationName ?: "",
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = ComposeColors.greenDeep
            )
        }

        // 出发时间
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = departDateText,
            fontSize = 14.sp,
            color = ComposeColors.blueStone
        )
    }
}
