/*
 * Shows a tabbed panel whose white body hosts two platform Views built by caller-supplied
 * factories. QueryUiState supplies the tab titles, the selected index and the selected business
 * code. A tab tap is turned into a business code and reported upward, and that state code then
 * picks which View shows. Both Views stay composed, so switching only changes their alpha and
 * measured size.
 */
package com.module.unit.melvelin.fragment.home.ui.component

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import app.home.state.QueryUiState
import app.theme.ComposeColors
import app.ui.lazylist.HsTabContent
import app.ui.lazylist.TabConfig
import com.custom.compose.tab.TabMode

/**
 * 查询面板：Tab 头部 + 可切换 View 容器。
 *
 * 机票 View / 酒店 View 通过 factory 创建、AndroidView 包装，
 * Tab 切换时通过 modifier.alpha() 与 layout 显隐切换。
 *
 * Tab 配置为 Decoration 模式，仅有多个 Tab 时点击才通过 [onTabSelected] 回调。
 */
@Composable
internal fun QueryLayout(
    uiState: QueryUiState,
    onTabSelected: (index: Int, business: Int) -> Unit,
    flightQueryViewFactory: (Context) -> View,
    hotelQueryViewFactory: (Context) -> View,
) {
    // A hidden panel or an empty tab list composes nothing, so neither View is created.
    if (!uiState.queryVisible || uiState.queryTabs.isEmpty()) return

    val isPreview = LocalInspectionMode.current
    // A single tab is padded with an empty second title, e.g. ["A"] becomes ["A", ""]; taps are
    // still ignored because the check below uses the original list size.
    val tabs = if (uiState.queryTabs.size == 1) listOf(uiState.queryTabs[0], "") else uiState.queryTabs
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
    ) {
        HsTabContent(
            tabs = tabs,
            selectedIndex = uiState.queryTabIndex,
            onTabSelected = { index ->
                if (uiState.queryTabs.size > 1) {
                    // Index 0 maps to business 1 and any other index maps to 2, matching the
                    // values querySelectedBusiness is compared with below.
                    val business = if (index == 0) 1 else 2
                    onTabSelected(index, business)
                }
            },
            mode = TabMode.Decoration,
            config = TabConfig(
                selectedTextColor = ComposeColors.instance.blueDusk,
                textColor = ComposeColors.instance.goldPale,
                selectedTextSize = 16.sp,
                textSize = 16.sp,
                selectedBold  = true,
                isBold = true,
            )
        )
        // The 46dp top padding starts the white card below the tab row, which is layered in the
        // same Box; only the bottom corners are rounded.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 46.dp)
                .background(
                    Color.White,
                    RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)
                )
                .defaultMinSize(minHeight = 100.dp)
        ) {
            // In the IDE preview no platform Views are created, leaving only the empty card with
            // its 100dp minimum height.
            if (isPreview) return@Box
            // Any business value other than 1 or 2 hides both Views.
            val showFlight = uiState.querySelectedBusiness == 1
            val showHotel = uiState.querySelectedBusiness == 2
            AndroidView(
                factory = flightQueryViewFactory,
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(if (showFlight) 1f else 0f)
                    .layout { measurable, constraints ->
                        val p = measurable.measure(constraints)
                        // The hidden View is still measured but reports 0×0 and is not placed, so
                        // the Box sizes itself to the visible View alone; alpha 0 also keeps it
                        // from drawing.
                        if (showFlight) layout(p.width, p.height) { p.placeRelative(0, 0) }
                        else layout(0, 0) {} // 隐藏时不占位
                    }
            )
            AndroidView(
                factory = hotelQueryViewFactory,
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(if (showHotel) 1f else 0f)
                    .layout { measurable, constraints ->
                        val p = measurable.measure(constraints)
                        // Same show/hide rule as the flight View, keyed on business 2.
                        if (showHotel) layout(p.width, p.height) { p.placeRelative(0, 0) }
                        else layout(0, 0) {}
                    }
            )
        }

    }
}
