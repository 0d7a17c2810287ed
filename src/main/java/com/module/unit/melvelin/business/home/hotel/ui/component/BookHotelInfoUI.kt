/*
 * Renders a rounded white booking card from a HotelInfoUiState, and every tap goes out through the
 * HotelInfoActions callbacks while the state is only read. When isVisible is false nothing is
 * drawn. The upper section shows the room text, a details label and a wrapping row of tags, and
 * tapping anywhere in it calls onRoomDetailsClick. When isTipVisible is true, a thin divider and a
 * one-line tip row follow, and tapping that row calls onTipMoreClick.
 */
package com.module.unit.melvelin.business.home.hotel.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import app.theme.ComposeColors

/**
 * 预定信息
 * @param state  HotelInfoUiState  UI状态
 */
@Composable
fun BookHotelInfoUI(
    state: HotelInfoUiState, actions: HotelInfoActions, modifier: Modifier = Modifier
) {
    // The return comes before any layout, so a hidden card emits no nodes and takes no space, and
    // the caller's modifier is not applied at all.
    if (!state.isVisible)
        return// 根据可见性状态控制显示
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ComposeColors.white, RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clicks comes before padding, so the tappable area includes the 12dp padding. The whole
        // top section, with the room text and details label, shares the single onRoomDetailsClick
        // handler and the 500 ms thresholdMs value.
        Column(modifier = Modifier
            .fillMaxWidth()
            .clicks(thresholdMs = 500) { actions.onRoomDetailsClick() }
            .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // 房型信息展示（带房型详情入口）
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A weighted child in a Row is measured after its unweighted siblings. The room
                // text therefore gets only the width left over by the details label, so the label
                // stays visible and long room text ends in an ellipsis after two lines.
                Text(
                    text = state.roomInfo,
                    modifier = Modifier.weight(1F),
                    color = ComposeColors.tealMid,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // The outer Row aligns children to the top, so this label group sits at the top
                // edge of the room text, shifted down by the 1dp top padding.
                Row(
                    modifier = Modifier.padding(start = 12.dp, top = 1.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // "详情"文字按钮
                    Text(
                        text = ResCompose.resString(R.string.RoomTypeDetails),
                        color = ComposeColors.redPale,
                        fontSize = 12.sp
                    )
                    // 向右箭头图标
                    Image(
                        painter = painterResource(com.custom.widget.R.mipmap.right_hs_type_1),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        colorFilter = ColorFilter.tint(ComposeColors.redPale)
                    )
                }
            }
            // 有标签、确认类型或取消规则时显示
            if ((state.tags.isNotEmpty()) || (state.confirmTypeName.length > 0) || (state.cancelRuleTitle.length > 0)) {
                // FlowRow moves tags that do not fit onto new lines, with 4dp gaps horizontally
                // and vertically. Each HotelTag gets its own lambda that captures its tag, so
                // onTagClick receives the tag that was tapped.
                FlowRow(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // 默认标签
                    state.tags.forEach { tag ->
                        HotelTag(tag) { actions.onTagClick(tag) }
                    }
                }
            }
        }
        // The divider and the tip row are shown or hidden together by this single flag.
        if (state.isTipVisible) {
            // A 0.5dp-high Spacer with a background acts as a divider line. Padding is applied
            // before background, so the line is inset 12dp from each side and does not span the
            // full card width.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(ComposeColors.peachPale)//需要背景颜色
            )
            // 预订须知
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clicks(thresholdMs = 500) { actions.onTipMoreClick() }
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tip takes the width left after its label and is cut to one line with an
                // ellipsis, so a long tip never changes the row's height.
                Text(
                    text = state.tip,
                    modifier = Modifier.weight(1F),
                    color = ComposeColors.blueStone,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // No top offset is needed here, because this Row centres its children vertically
                // against the single-line tip.
                Row(
                    modifier = Modifier.padding(start = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 文字按钮
                    Text(
                        text = ResCompose.resString(R.string.RequiredReadingForHotel),
                        color = ComposeColors.redPale,
                        fontSize = 12.sp
                    )
                    // 向右箭头图标
                    Image(
                        painter = painterResource(com.custom.widget.R.mipmap.right_hs_type_1),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        colorFilter = ColorFilter.tint(ComposeColors.redPale)
                    )
                }
            }
        }
    }
}
