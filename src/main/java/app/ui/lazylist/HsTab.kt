/*
 * Draws a row of text tabs with a sliding selection marker, in one of three layouts chosen by
 * TabMode: a lazily scrolled row whose marker follows measured item widths, a fixed row of equal
 * slots, or a decorated row where a styled highlight block slides under the labels. In every mode
 * the selection is animated as a float that moves from the old index to selectedIndex over 300 ms.
 * That float sets the marker or highlight offset on each frame. Labels come from tabItem, which
 * splits each string on "|" into main and sub text, and the marker comes from tabIndicatorContent.
 * Clicks only report an index through onTabSelected, so nothing moves until the caller passes that
 * index back as selectedIndex.
 */
package app.ui.lazylist

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import app.theme.ComposeColors

import com.custom.compose.tab.TabMode
import com.custom.extensions.clicks

import kotlin.math.roundToInt

/**
 * Selection is read from selectedIndex and never stored, so a tab becomes selected only when the
 * caller recomposes with the new index. Scrollable and Fixed draw the indicator only when
 * config.showIndicator is set and tabs is non-empty.
 */
@Composable
fun HsTabContent(
    tabs: List<String>,
    selectedIndex: Int = 0,
    onTabSelected: (Int) -> Unit = {},
    modifier: Modifier = Modifier,
    mode: TabMode = TabMode.Scrollable,
    config: TabConfig = TabConfig(),
    tabStyle: TabDecoration = TabDecoration(),
    isNew: Boolean = false,
) {
    when (mode) {
        TabMode.Scrollable -> {
            // Read inside the indicator offset to subtract how far the row has scrolled, so the
            // indicator tracks the visible tab rather than content coordinates.
            val lazyListState = rememberLazyListState()
            // Keyed on tabs, so a new list gets a fresh list of zeros with one slot per tab; tabs
            // that were never composed keep a width of 0 in the offset sums.
            val itemWidths = remember(tabs) {
                mutableStateListOf<Int>().apply {
                    repeat(tabs.size) { add(0) } // 初始值设为 0，测量后更新
                }
            }
            // Its fractional part is the progress between two neighbouring tabs; moving from 0 to
            // 2 passes through 1.0, where the indicator sits exactly under tab 1.
            val infiniteTransition = animateFloatAsState(
                targetValue = selectedIndex.toFloat(),
                animationSpec = tween(300, easing = FastOutSlowInEasing),
                label = "indicatorSlide"
            )
            Box(modifier.fillMaxWidth(),contentAlignment = Alignment.TopStart,){
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = lazyListState,
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Start
                ) {
                    items(
                        count = tabs.size,
                        key = null,
                        contentType = { tabs[it] }
                    ) { index ->
                        val isSelected = index == selectedIndex
                        // onGloballyPositioned comes before padding and clicks in the chain, so
                        // the stored width includes the horizontal padding and the minWidth
                        // applied inside tabItem, which is the full slot the indicator is centred
                        // in.
                        tabItem(text = tabs[index], isSelected = isSelected, modifier = Modifier
                            .onGloballyPositioned {
                                // 测量每个 item 的宽度并存储到 itemWidths
                                itemWidths[index] = it.size.width
                            }
                            .padding(horizontal = config.horizontalPadding, vertical = config.verticalPadding)
                            .clicks {
                                onTabSelected(index)
                            }
                            .clipToBounds(), config = config)
                    }
                }
                // Placed in the outer Box over the LazyRow rather than inside an item, so its x
                // offset is measured from the Box's start edge.
                if (config.showIndicator && tabs.isNotEmpty()) {
                    // Must match the width tabIndicatorContent draws: 22dp is the 4dp dot, 2dp gap
                    // and 16dp bar of tabIndicator(true), and 16dp is the plain bar. Subtracting
                    // half of it centres the shape.
                    val indicatorWidth = if(isNew) 22.dp else 16.dp
                    Box(modifier = Modifier
                        .padding(bottom = config.verticalPadding)
                        .align(Alignment.BottomStart)
                        .offset {
                            // 指示器在当前 tab 与下一个 tab 的中心之间按动画进度插值
                            val index = infiniteTransition.value.toInt()
                            // Clamping keeps take and getOrElse inside the list even when the
                            // animated value lies outside 0..size-1. On the last tab
                            // realIndexAfter equals realIndex, so centerEnd falls back to
                            // centerStart.
                            val realIndex = index.coerceIn(0, tabs.size - 1)
                            val realIndexAfter = (realIndex + 1).coerceIn(0, tabs.size - 1)
                            val transitionPercent = infiniteTransition.value - realIndex
                            // Worked example at density 1 with widths [100, 80, 120] and value
                            // 0.5: realIndex 0, realIndexAfter 1, startWidth 0, selectedWidth 100,
                            // centerStart 50, centerEnd 140, interpolated centre 95, minus 8 for
                            // half of 16dp, giving x = 87 before scroll.
                            val startWidth = itemWidths.take(realIndex).sum().toFloat()
                            val selectedWidth = itemWidths.take(realIndexAfter).sum().toFloat()
                            val centerStart = startWidth + itemWidths.getOrElse(realIndex){0}.toFloat()/2f
                            val centerEnd = if(realIndex == realIndexAfter){centerStart}else{selectedWidth + itemWidths.getOrElse(realIndexAfter){0}.toFloat()/2f}
                            // Scroll distance in pixels: the widths of all items before the first
                            // visible one plus that item's own scroll offset. Unmeasured items
                            // count as 0, so the result is exact only once those items have been
                            // laid out.
                            val scrolled = itemWidths.take(lazyListState.firstVisibleItemIndex).sum() + lazyListState.firstVisibleItemScrollOffset
                            val select = centerStart + (centerEnd - centerStart) * transitionPercent - indicatorWidth.toPx()/2 - scrolled
                            // The offset is rounded to whole pixels, and y stays 0; the vertical
                            // position comes from BottomStart and the bottom padding of
                            // config.verticalPadding.
                            IntOffset(select.roundToInt(),0)
                        },
                        contentAlignment = Alignment.Center
                        ) {
                        tabIndicatorContent(isNew, config.indicatorColor)
                    }
                }
            }
        }
        TabMode.Fixed -> {
            BoxWithConstraints(modifier.fillMaxWidth()) {
                // Every Box below uses weight(1f), so each slot has this width and the indicator
                // moves in steps of the same value.
                val itemWidth = maxWidth / tabs.size
                val infiniteTransition = animateFloatAsState(
                    targetValue = selectedIndex.toFloat(),
                    animationSpec = tween(300, easing = FastOutSlowInEasing),
                    label = "indicatorSlide"
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    tabs.forEachIndexed { index, text ->
                        val isSelected = index == selectedIndex
                        Box(modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                            .clicks {
                                onTabSelected(index)
                            },
                            contentAlignment = Alignment.Center
                        ){
                            tabItem(text = text, isSelected = isSelected, modifier = Modifier.padding(horizontal = config.horizontalPadding, vertical = config.verticalPadding), config = config)
                        }
                    }
                }
                if (config.showIndicator && tabs.isNotEmpty()) {
                    val indicatorWidth = if(isNew) 22.dp else 16.dp
                    Box(modifier = Modifier
                        .align(Alignment.BottomStart)
                        .offset {
                            val item = itemWidth.toPx()
                            val indicator = indicatorWidth.toPx()
                            // Slot start plus half the leftover space centres the indicator. For
                            // example, 300dp across 3 tabs gives 100dp slots, and at value 1 a
                            // 16dp indicator lands at 100 + 42 = 142dp.
                            val offset = infiniteTransition.value*item + (item-indicator)/2
                            IntOffset(offset.roundToInt(),0)
                        },
                        contentAlignment = Alignment.Center
                        ) {
                        tabIndicatorContent(isNew, config.indicatorColor)
                    }
                }
            }
        }

        TabMode.Decoration -> {
            // Returning here also skips the division by tabs.size below.
            if (tabs.isEmpty()) return
            // The height adds decorationHeight below the 46dp tab band; the rectangular clip keeps
            // the icons, which are pushed past the slot edges, from drawing outside this area.
            BoxWithConstraints(
                modifier = modifier
                    .fillMaxWidth()
                    .height(TabHeight + tabStyle.decorationHeight)
                    .clip(shape = RectangleShape // 避免装饰的范围绘制
                    )
            ) {
                // Matches the equal slots the label Row below gets through weight(1f), so the
                // sliding column lines up with each label.
                val itemWidth = maxWidth / tabs.size
                val iconSize = IconSize
                val iconPadding = indicatorPadding
                val infiniteTransition = animateFloatAsState(
                    targetValue = selectedIndex.toFloat(),
                    animationSpec = tween(300, easing = FastOutSlowInEasing),
                    label = "tabSlide"
                )
                // 位于首个/最后一个 tab 时隐藏对应一侧的装饰图标
                val startAlpha = infiniteTransition.value.coerceIn(0f, 1f)
                // At the last tab the value equals size-1, so the end icon is hidden. With 3 tabs,
                // a value of 1.5 gives endAlpha 0.5, so the icon fades as the highlight nears the
                // end.
                val endAlpha = (tabs.size - 1 - infiniteTransition.value).coerceIn(0f, 1f)
                // The container background is drawn first and is 4dp shorter than the whole box
                // (42dp versus 46dp), so the 46dp selected block rises above it at the top.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .then(Modifier.height(ContainerHeight + tabStyle.decorationHeight))
                    .align(Alignment.BottomCenter)
                    .then(tabStyle.containerModifier)
                )
                // The highlight column moves by whole slot widths times the animated value; it is
                // drawn before the label Row, so the labels paint on top of it.
                Column(modifier = Modifier
                    .width(itemWidth)
                    .fillMaxHeight()
                    .offset { IntOffset(x = (itemWidth * infiniteTransition.value).roundToPx(), y = 0) }
                ) {
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .height(TabHeight)
                    ) {
                        // Fills the 46dp block with whatever selectedModifier supplies.
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .then(tabStyle.selectedModifier)
                        )
                        if (tabStyle.startIcon != null) {
                            // Offset by 32 - 10 - 1 = 21dp to the left, so the icon sticks 21dp
                            // out past the slot's start edge and overlaps it by 11dp; startAlpha
                            // hides it on the first tab.
                            Image(
                                painter = painterResource(tabStyle.startIcon),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(iconSize)
                                    .height(TabHeight)
                                    .align(Alignment.TopStart)
                                    .offset { IntOffset(x = -(iconSize - iconPadding - 1.dp).roundToPx(), y = 0) }
                                    .alpha(startAlpha)
                            )
                        }
                        if (tabStyle.endIcon != null) {
                            // Mirror of the start icon: pushed 21dp right past the slot's end edge
                            // and faded by endAlpha.
                            Image(
                                painter = painterResource(tabStyle.endIcon),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(iconSize)
                                    .height(TabHeight)
                                    .align(Alignment.TopEnd)
                                    .offset { IntOffset(x = (iconSize - iconPadding - 1.dp).roundToPx(), y = 0) }
                                    .alpha(endAlpha)
                            )
                        }
                        Spacer(modifier = Modifier
                            .width(iconSize)
                            .background(tabStyle.backgroundColor)
                        )
                        if (config.showIndicator) {
                            // TopCenter plus a y offset of TabHeight - 4dp puts this 4dp-high
                            // indicator on the bottom edge of the 46dp block; because it lives in
                            // the sliding column, it moves with the highlight.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .offset { IntOffset(x = 0, y = (TabHeight - 4.dp).roundToPx()) },
                                contentAlignment = Alignment.Center
                            ) {
                                tabIndicatorContent(isNew, config.indicatorColor)
                            }
                        }
                    }
                    // Fills the decorationHeight band under the block in backgroundColor,
                    // requesting the slot width plus indicatorPadding on each side.
                    Spacer(modifier = Modifier
                        .width(itemWidth + iconPadding + iconPadding)
                        .height(tabStyle.decorationHeight)
                        .background(tabStyle.backgroundColor)
                    )
                }
                // The 4dp top padding matches the indicator height when one is shown; labels still
                // fill the full height and are centred vertically.
                Row(modifier = Modifier
                    .fillMaxSize()
                    .padding(top = if(config.showIndicator) 4.dp else 0.dp),
                    verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start){
                    tabs.forEachIndexed { index, text ->
                        val isSelected = index == selectedIndex
                        Box(modifier = Modifier
                            .weight(1f)
                            .clicks {
                                onTabSelected(index)
                            },
                            contentAlignment = Alignment.Center
                        ){
                            tabItem(text = text, isSelected = isSelected, modifier = Modifier.padding(horizontal = config.horizontalPadding, vertical = config.verticalPadding), config = config)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Height of the sliding selected block and of the icons; ContainerHeight is 4dp smaller, so the
 * block overhangs the container.
 */
private val TabHeight = 46.dp
private val ContainerHeight = 42.dp

/**
 * Sets how far the decoration icons overlap the highlight: IconSize minus this value minus 1dp is
 * how far they stick out.
 */
private val indicatorPadding = 10.dp
val IconSize = 32.dp

@Composable
private fun tabIndicatorContent(isNew:Boolean,color: Color) {
    // isNew picks the dot-and-bar pair; otherwise a 16dp bar with rounded top corners in the given
    // color is drawn. Callers subtract a width that must match this choice.
    if(isNew){
        tabIndicator(true)
    } else {
        Box(
            modifier = Modifier
                .width(16.dp)
                .height(4.dp)
                .background(
                    color = color,
                    shape = RoundedCornerShape(
                        topStart = 4.dp,
                        topEnd = 4.dp
                    )
                )
        )
    }
}

/**
 * Lays out one label. The text "Main|Sub" becomes main text "Main" followed, 3dp later, by "Sub"
 * in the sub-text style; parts after a second "|" are ignored, and text without "|" has no sub
 * text.
 */
@Composable
private fun tabItem(
    text: String,
    isSelected: Boolean = false,
    fontSize: Dp = 0.dp,
    config: TabConfig = TabConfig(),
    modifier: Modifier = Modifier
) {
    val items = text.split("|")
    val mainText = items.getOrNull(0)?:""
    val subText = items.getOrNull(1)
    // Each style value is picked from the selected or unselected pair in config; when selected,
    // sub text shares selectedTextColor with the main text, and otherwise it uses subTextColor.
    val mainColor = if(isSelected) {config.selectedTextColor} else {config.textColor}
    val subColor = if(isSelected) {config.selectedTextColor} else {config.subTextColor}
    val mainFont = if(isSelected) {config.selectedTextSize} else {config.textSize}
    val subFont = if(isSelected) {config.selectedSubTextSize} else {config.subTextSize}
    val isBold = if(isSelected) {config.selectedBold} else {config.isBold}
    Column(modifier = modifier.defaultMinSize(
        minWidth = config.minWidth
    ),
        verticalArrangement = Arrangement.Bottom ,horizontalAlignment = Alignment.CenterHorizontally){
        Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.Center){
            // maxLines and overflow apply only to the main text; the sub text has no line limit.
            Text(text = mainText,
                color = mainColor,
                fontSize = mainFont,
                fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
                maxLines = if(config.singleLine) 1 else Int.MAX_VALUE,
                overflow = if(config.singleLine) TextOverflow.Ellipsis else TextOverflow.Clip
            )
            if(subText != null) {
                Spacer(modifier = Modifier.width(3.dp))
                Text(
                    text = subText,
                    color = subColor,
                    fontSize = subFont,
                    fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
        // Reserves fontSize of height under the text when indicators are shown; fontSize defaults
        // to 0.dp, and each call in this document leaves it at that default.
        if (config.showIndicator) {
            Spacer(modifier = Modifier.height(fontSize))
        }
    }
}

/**
 * With flag true, draws a 4dp dot in ComposeColors.instance.redPale, a 2dp gap and a 16dp bar in
 * goldPale, 22dp wide in all; with false, draws an empty 22x4dp box that only takes up space.
 */
@Composable
fun tabIndicator(flag: Boolean) {
    if(flag) {
        Row(
            modifier = Modifier.height(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .width(4.dp)
                    .height(4.dp)
                    .background(
                        color = ComposeColors.instance.redPale,
                        shape = RoundedCornerShape(2.dp)
                    )
            )
            Spacer(modifier = Modifier.width(2.dp))
            Box(
                modifier = Modifier
                    .width(16.dp)
                    .height(4.dp)
                    .background(
                        color = ComposeColors.instance.goldPale,
                        shape = RoundedCornerShape(2.dp)
                    )
            )
        }
    } else {
        Box(
            modifier = Modifier
                .width(22.dp)
                .height(4.dp)
        )
    }
}
