/*
 * Builds a scrolling contact screen from a HotelRefundContactUiState. A title bar sends the back
 * tap to actions. Below it are a read-only info section and a notice section of switches, and each
 * appears only when its list is non-empty. The screen itself keeps only the scroll position:
 * switch rows show item.isChecked and pass each toggle to actions.onSwitchToggle. Both sections
 * draw a thin divider under every row except the last.
 */
package hotel.passenger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.base.app.core.model.entity.traveler.CellItemOrderEntity
import com.custom.compose.basic.ToggleSwitch
import com.custom.util.ResCompose

import common.ui.HsTitleBar

import app.hotel.refund2.HotelRefundContactActions
import app.hotel.refund2.HotelRefundContactUiState

import app.theme.ComposeColors

@Composable
fun HotelRefundContactScreen(
    state: HotelRefundContactUiState,
    actions: HotelRefundContactActions
) {
    // The status bar padding is applied inside the white column, so the white background also
    // fills the area behind the status bar above the title bar.
    Scaffold(
        // 顶部标题栏
        topBar = {
            Column(
                modifier = Modifier
                    .background(ComposeColors.white)
                    .statusBarsPadding()
            ) {
                HsTitleBar(
                    title = ResCompose.resString(R.string.Contacts),
                    onLeadingClick = { actions.onBackClick() }
                )
            }
        },
        containerColor = ComposeColors.yellowGlow,
    ) { paddingValues ->
        // 主内容区：竖向滚动，包裹两个分区
        val scrollState = rememberScrollState()
        // The scaffold padding comes before verticalScroll, so scrolled content starts below the
        // title bar instead of under it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(scrollState)
        ) {
            // An empty list skips the whole section, including its 8dp top gap and white
            // background, so no blank white block is left.
            if (state.basicInfoList.isNotEmpty()) {
                BasicInfoSection(list = state.basicInfoList)
            }
            if (state.noticeInfoList.isNotEmpty()) {
                // The notice title is drawn only together with a non-empty list, so a header never
                // appears with no switches under it.
                NoticeSection(
                    title = ResCompose.resString(R.string.Notice),
                    list = state.noticeInfoList,
                    actions = actions
                )
            }
            // 底部留白
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

/**
 * 基本信息分区
 * 每项：标题 + 值，除最后一项外有底边分割线
 */
@Composable
fun BasicInfoSection(list: List<CellItemOrderEntity>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(ComposeColors.white)
            .padding(bottom = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The last row gets no divider: with three items, indices 0 and 1 draw one and index 2
        // does not.
        list.forEachIndexed { index, item ->
            val isLast = index == list.size - 1
            // Each row decides its own divider, so this loop only has to work out which row is
            // last.
            VerticalCellRow(item = item, showBottomBorder = !isLast)
        }
    }
}

/**
 * 通知信息分区
 * 分区标题 + 每项：标签 + 开关
 */
@Composable
fun NoticeSection(
    title: String,
    list: List<CellItemOrderEntity>,
    actions: HotelRefundContactActions
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(ComposeColors.white)
    ) {
        // 分区标题
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 4.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = ComposeColors.tealMid
        )
        // This uses the same last-row rule as BasicInfoSection, so the bottom switch row has no
        // divider against the section's edge.
        list.forEachIndexed { index, item ->
            val isLast = index == list.size - 1
            HorizontalSwitchRow(
                item = item,
                actions = actions,
                showBottomBorder = !isLast
            )
        }
    }
}

/**
 * 竖向单元格单行
 * 标题（12sp）在上，值（14sp，tealMid）在下
 * 底部可显示 0.5dp 分割线
 */
@Composable
fun VerticalCellRow(item: CellItemOrderEntity, showBottomBorder: Boolean) {
    // The horizontal padding applies to the divider too, so the line is inset 16dp from both
    // edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title becomes an empty string, and the Text still takes up its line height, so
        // row spacing stays even.
        Text(
            text = item.title ?: "",
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            color = ComposeColors.blueDarkest,
            lineHeight = 18.sp
        )
        Spacer(modifier = Modifier.height(2.dp))
        // The value goes through stringOrDefault with "--" as its default, so a missing value
        // shows a dash instead of a blank line.
        Text(
            text = ResCompose.stringOrDefault(item.value, defaultStr = "--"),
            fontSize = 14.sp,
            color = ComposeColors.tealMid,
            lineHeight = 20.sp
        )
        // There is a 6dp gap before the 0.5dp line because the row's vertical padding sits outside
        // this column's content, not between the text and the divider.
        if (showBottomBorder) {
            Spacer(modifier = Modifier.height(6.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(ComposeColors.peachPale)
            )
        }
    }
}

/**
 * 水平开关单行
 * 左侧标签，右侧开关；切换时交给 actions 处理
 */
@Composable
fun HorizontalSwitchRow(
    item: CellItemOrderEntity,
    actions: HotelRefundContactActions,
    showBottomBorder: Boolean
) {
    // Padding is on the outer column only, so both the row and its divider are inset 16dp on each
    // side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label has weight(1f), which pushes the switch to the right edge. The minimum height
        // is 56dp, and the row can grow taller if the label wraps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 左侧标签
            Text(
                text = item.title ?: "",
                modifier = Modifier.weight(1f),
                fontSize = 14.sp,
                color = ComposeColors.purpleDark
            )
            // 右侧开关
            ToggleSwitch(
                checked = item.isChecked,
                onCheckedChange = { checked -> actions.onSwitchToggle(item, checked) }
            )
        }
        // Unlike VerticalCellRow, there is no spacer here, because the 56dp minimum row height
        // already gives the space above the divider.
        if (showBottomBorder) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(ComposeColors.peachPale)
            )
        }
    }
}
