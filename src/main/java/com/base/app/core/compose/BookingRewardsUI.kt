/*
 * Renders a white card of booking rewards: a gradient header with a title, then one row per reward
 * with thin dividers between rows. BookingRewardsUI draws nothing when the state is hidden or has
 * no rewards. Otherwise it hands each item to RewardRow. A row click reports that item through
 * onItemClick, while a tag click calls the shared onAction callback without the item. RewardRow
 * picks its right side from item.type. Type 2 gets a gradient pill with two icons around the value
 * text, and any other type gets plain coloured text. Either one is shown only when value has text,
 * and an optional arrow can follow.
 */
package com.base.app.core.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.ComposeColors
import com.base.app.core.R
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.util.StringUtils

/**
 * 优惠列表容器（带标题与分割线）
 */
@Composable
fun BookingRewardsUI(
    state: BookingRewardsUiState,
    onItemClick: (BookingRewardItem) -> Unit = { },
    onAction: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Returning before any layout means a hidden state or an empty list leaves no card at all,
    // header included.
    if (!state.isVisible || state.rewards.isEmpty()) return
    // In preview or inspection mode the header shows a fixed literal instead of looking up the
    // string resource through ResCompose.
    val inspectionMode = LocalInspectionMode.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题：渐变背景
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(43.dp)
                .background(
                    brush = Brush.horizontalGradient(listOf(Color(0xFFFFE9D9), Color.White)),
                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                )
                .border(width = 1.dp, color = Color.White, shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = if (inspectionMode) "本单可享" else ResCompose.resString(R.string.Preferential_1),
                color = Color(0xFFFF630B),
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(start = 12.dp)
            )
            // This spacer sits at the box's bottom edge and paints a 1dp white line over the lower
            // edge of the gradient, matching the white border.
            Spacer(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color.White)
            )
        }

        // 列表内容（每项间自带分隔线）
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The tag callback receives no item, so onAction cannot tell which row's pill was
            // tapped.
            state.rewards.forEachIndexed { index, item ->
                RewardRow(
                    item = item,
                    onRowClick = {
                        onItemClick(item)
                    },
                    onTagClick = { onAction.invoke() }
                )
                // Dividers go only between rows. With 3 rewards, indices 0 and 1 get one each and
                // index 2 none, for 2 dividers in total.
                if (index < state.rewards.size - 1) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        thickness = 0.5.dp,
                        color = ComposeColors.peachPale
                    )
                }
            }
        }
    }
}

/**
 * 单条优惠行组件（根据类型渲染不同右侧）
 */
@Composable
fun RewardRow(
	item: BookingRewardItem,
	onRowClick: () -> Unit,
	onTagClick: () -> Unit = { }
) {
    // The click modifier comes before the padding, so the whole 56dp row, including the 12dp side
    // insets, is the touch area.
    val rowModifier = Modifier
        .fillMaxWidth()
        .height(56.dp)
        .clicks(onClick = onRowClick)
        .padding(horizontal = 12.dp)
    // Only the exact value 2 selects the pill style, and every other type falls through to plain
    // text.
    val isSpecial = item.type == 2
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width left over, which pushes the value and the arrow
        // to the row's right end.
        Text(
            text = item.title,
            color = ComposeColors.blueStone,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            modifier = Modifier.weight(1f)
        )

        if (isSpecial) {
            // 特殊标签（type=2）：渐变背景胶囊，内含图标与文本
            if (StringUtils.hasText(item.value)) {
                // A 999dp corner radius is far more than half the pill's height, so both ends come
                // out fully round whatever the text length.
                Row(
                    modifier = Modifier
                        .background(
                            brush = Brush.horizontalGradient(listOf(ComposeColors.yellowPale, Color(0xFFFFF3D8))),
                            shape = RoundedCornerShape(999.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp)
                        .clicks(onClick = onTagClick),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both icons pass a null contentDescription, so accessibility services read
                    // only the value text of the pill.
                    Image(
                        painter = painterResource(R.mipmap.lxd),
                        contentDescription = null,
                        modifier = Modifier.Companion.size(20.dp)
                    )
                    Text(
                        text = item.value,
                        color = ComposeColors.redPale,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Image(
                        painter = painterResource(com.lib.app.core.R.mipmap.warn_orange_type_2),
                        contentDescription = null,
                        modifier = Modifier.Companion.size(16.dp)
                    )
                }
            }
        } else {
            // 普通文本
            if (StringUtils.hasText(item.value)) {
                    // Unlike the pill, this text takes its colour from the item instead of a fixed
                    // theme colour.
                    Text(
                        text = item.value,
                        color = item.valueColor,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
            }
        }

        // The arrow depends only on isDisplayArrow. It appears for either type even when value is
        // empty and nothing else is drawn to the right of the title.
        if (item.isDisplayArrow) {
            // The spacer puts a 4dp gap between the value and the arrow.
            Spacer(modifier = Modifier.width(4.dp))
            Image(
                painter = painterResource(com.custom.widget.R.mipmap.right_hs_type_1),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
        }
    }
}
