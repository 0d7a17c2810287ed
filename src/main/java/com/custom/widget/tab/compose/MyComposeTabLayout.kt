/*
 * Draws a horizontal tab strip from a list of titles in one of three layouts and reports taps by
 * index, while the selection itself belongs to the caller. MyComposeTabLayout picks the layout
 * from TabMode and renders every title through TabItem, which splits a title into main and sub
 * text and styles it from TabStyleConfig. Decoration mode stacks three layers: a full-width
 * background, a tab-wide overlay that slides to the selected slot, and a row of tappable titles on
 * top. MyComposeTabLayoutWithState wraps the stateless layout with remembered selection, so a tap
 * moves the highlight before the callback runs.
 */
package com.custom.widget.tab.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.custom.constants.ResColors

/**
 * 标签栏的Compose实现，支持Scrollable、Fixed、Decoration三种模式
 */

private val DecorationHeight = 46.dp          // 装饰模式整体高度
/**
 * The 4dp gap between DecorationHeight and DecorationRedBgHeight is how far the selected overlay
 * stands above the first background layer. That layer is bottom-aligned, while the overlay fills
 * the full height.
 */
private val DecorationRedBgHeight = 42.dp     // 底层背景的高度
private val DecorationBgHorizontalPad = 10.dp  // 背景左右偏移
/**
 * Together with DecorationBgHorizontalPad these set the side icon shift of 32 - 10 - 1 = 21dp.
 * Each 32dp icon therefore hangs 21dp outside the selected slot and overlaps 11dp of it.
 */
private val DecorationImageWidth = 32.dp       // 左右图标宽度

/**
 * Stateless: selectedIndex only decides which item is drawn as selected. A tap passes the item's
 * index to onTabSelected without changing anything here, so the caller must feed the new index
 * back for the highlight to move.
 */
@Composable
fun MyComposeTabLayout(
    tabs: List<String>,
    selectedIndex: Int = 0,
    onTabSelected: (Int) -> Unit = {},
    modifier: Modifier = Modifier,
    mode: TabMode = TabMode.Scrollable,
    style: TabStyleConfig = TabStyleConfig(),
    decoration: TabDecorationConfig = TabDecorationConfig()
) {
    when (mode) {
        TabMode.Scrollable -> {
            // The list state is remembered here, so the scroll position survives recomposition
            // while the mode stays Scrollable.
            val lazyListState = rememberLazyListState()
            LazyRow(
                modifier = modifier.fillMaxWidth(),
                state = lazyListState,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // Items take their natural width from TabItem plus 12dp of horizontal padding, so
                // the row scrolls once the titles are wider than the available space.
                itemsIndexed(tabs) { index, text ->
                    val interactionSource = remember{ MutableInteractionSource() }
                    // indication = null removes the press ripple; the remembered interaction
                    // source is kept per item position.
                    Box(
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ){
                                onTabSelected(index)
                            },
                        contentAlignment = Alignment.Center
                    ){
                        TabItem(
                            title = text,
                            selected = (index == selectedIndex),
                            style = style,
                            modifier = Modifier.padding(vertical = 8.dp, horizontal = 12.dp)
                        )
                    }
                }
            }
        }
        TabMode.Fixed -> {
            Row(
                modifier = modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Bottom,
            ) {
                tabs.forEachIndexed { index, text ->
                    val interactionSource = remember{ MutableInteractionSource() }
                    // weight(1f) gives every tab an equal share of the width regardless of title
                    // length, so a long title is laid out inside its slot instead of widening it.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ){
                                onTabSelected(index)
                            },
                        contentAlignment = Alignment.Center
                    ){
                        TabItem(
                            title = text,
                            selected = (index == selectedIndex),
                            style = style,
                            modifier = Modifier.padding(vertical = 8.dp, horizontal = 12.dp)
                        )
                    }
                }
            }
        }
        TabMode.Decoration -> {
            // With no tabs the bar draws nothing. Returning here also keeps tabWidth below from
            // dividing the width by zero.
            if(tabs.isEmpty()) return
            // The height adds bottomExtension under the 46dp bar. The rectangular clip cuts off
            // anything that the offset overlay, the side icons or the wider bottom spacer push
            // beyond the bar.
            BoxWithConstraints(
                modifier = modifier
                    .fillMaxWidth()
                    .height(DecorationHeight + decoration.bottomExtension)
                    .clip(RectangleShape)
            ) {
                // Every slot has the same width; for example, 300dp across 3 tabs gives 100dp
                // each. This matches the weight(1f) boxes of the text layer, so the overlay lines
                // up with its title.
                val tabWidth = maxWidth / tabs.size
                // 滑动动画
                val animatedIndex by animateFloatAsState(
                    targetValue = selectedIndex.toFloat(),
                    animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
                    label = "tabSlide"
                )
                // 选中第一个或最后一个时隐藏对应侧的图标
                val isFirst = selectedIndex == 0
                // Both flags follow selectedIndex, not the animated value. An edge icon therefore
                // hides or reappears as soon as the selection changes, before the slide finishes.
                val isLast = selectedIndex == tabs.size - 1
                // 第一层背景
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(DecorationRedBgHeight + decoration.bottomExtension)
                        .align(Alignment.BottomCenter)
                        .then(decoration.layer1Modifier)
                )
                // 可滑动的选中Tab覆盖层
                Column(
                    modifier = Modifier
                        .width(tabWidth)
                        .fillMaxHeight()
                        .offset {
                            // The offset is read in the placement phase, so the slide only
                            // re-places the overlay. With 100dp slots and a move from 0 to 2,
                            // animatedIndex passes 1.0 halfway through the 300ms tween, which puts
                            // the overlay at 100dp.
                            IntOffset((tabWidth * animatedIndex).roundToPx(), 0)
                        }
                ){
                    // This 46dp box holds the selected background, the side icons and the
                    // indicator. The Spacer stacked below it is bottomExtension high and uses
                    // requiredWidth of tabWidth + 20dp. That ignores the column's width and
                    // overhangs by 10dp on each side, so the overlay fills DecorationHeight +
                    // bottomExtension.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(DecorationHeight),
                        contentAlignment = Alignment.TopStart
                    ){
                        // 第二层背景，选中项背景
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .then(decoration.selectedBackgroundModifier)
                        )
                        // 左侧边图标
                        decoration.leftRes?.let {
                            // The left icon is aligned to the slot's start and shifted 21dp left,
                            // so it sits against the neighbouring tab. Using alpha 0 rather than
                            // removing it keeps the icon laid out when the first tab is selected.
                            Image(
                                painter = painterResource(id = it),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(DecorationImageWidth)
                                    .height(DecorationHeight)
                                    .align(Alignment.TopStart)
                                    .offset {
                                        IntOffset(
                                            x = -(DecorationImageWidth - DecorationBgHorizontalPad - 1.dp).roundToPx(),
                                            y = 0
                                        )
                                    }
                                    .alpha(if(isFirst) 0f else 1f),
                            )
                        }
                        decoration.rightRes?.let{
                            // 右侧边图标
                            Image(
                                painter = painterResource(id = it),
                                contentDescription = null,
                                modifier = Modifier
                                    .width(DecorationImageWidth)
                                    .height(DecorationHeight)
                                    .align(Alignment.TopEnd)
                                    .offset {
                                        // Mirrors the left icon: shifted 21dp right from the
                                        // slot's end, and made transparent when the last tab is
                                        // selected.
                                        IntOffset(
                                            x = (DecorationImageWidth - DecorationBgHorizontalPad - 1.dp).roundToPx(),
                                            y = 0
                                        )
                                    }
                                    .alpha(if(isLast) 0f else 1f)
                            )
                        }
                        // 底色块
                        Spacer(modifier = Modifier.width(DecorationImageWidth).background(decoration.backgroundColor))
                        // 选中指示线
                        if (style.showSelectTabLine) {
                            // Drawn only when the style asks for the line. The text layer turns
                            // its own line off, so this sliding line is the single indicator.
                            Box(
                                modifier = Modifier
                                    .width(16.dp)
                                    .height(4.dp)
                                    .align(Alignment.TopCenter)
                                    .offset {
                                        // Pushes the 4dp line down by 46 - 4 = 42dp, so its bottom
                                        // edge meets the bottom of the 46dp box, centred in the
                                        // slot.
                                        IntOffset(
                                            x = 0,
                                            y = (DecorationHeight - 4.dp).roundToPx()
                                        )
                                    }
                                    .background(
                                        style.tabLineColor,
                                        shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                                    )
                            )
                        }
                    }
                    // 底部延伸区域
                    Spacer(modifier = Modifier.requiredWidth(10.dp + tabWidth + 10.dp).height(decoration.bottomExtension).background(decoration.backgroundColor))
                }
                // 文本层
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // Drawn last, so the titles sit above both background layers and receive the
                    // taps. Each box takes weight(1f), so the title slots equal tabWidth.
                    tabs.forEachIndexed { index, text ->
                        val interactionSource = remember{ MutableInteractionSource() }
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null
                                ){
                                    onTabSelected(index)
                                },
                            contentAlignment = Alignment.Center
                        ){
                            // The copied style forces one ellipsized line, which keeps a long
                            // title like the first one in the Decoration preview inside its slot.
                            // It also suppresses TabItem's own indicator.
                            TabItem(
                                title = text,
                                selected = (index == selectedIndex),
                                style = style.copy(showSelectTabLine = false, singleLine = true),
                                modifier = Modifier.padding(vertical = 2.dp, horizontal = 6.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders one title and is used by every mode of MyComposeTabLayout.
 */
@Composable
internal fun TabItem(
    title: String,
    selected: Boolean = false,
    style: TabStyleConfig = TabStyleConfig(),
    modifier: Modifier = Modifier,
) {
    // A title of the form "A|B" shows A as the main text and B as a sub text. Text after a second
    // "|" is dropped, and a title without "|" has no sub text.
    val parts = title.split("|")
    // split always returns at least one element. The main text is therefore the whole title when
    // there is no separator, and empty for an empty title.
    val mainText = parts.getOrNull(0) ?: ""
    val subText = parts.getOrNull(1)
    // When selected, both texts use selectColor; when unselected, they use normalColor and
    // normalSubColor separately.
    val mainTextColor = if (selected) style.selectColor else style.normalColor
    val subTextColor = if (selected) style.selectColor else style.normalSubColor
    val mainSize = if (selected) style.selectSize else style.normalSize
    val subSize = if (selected) style.selectSubSize else style.normalSubSize
    // One weight flag applies to both the main and the sub text.
    val isBold = if (selected) style.selectIsBold else style.normalIsBold
    // defaultMinSize only raises the width to tabMinWidth when the content is narrower; wider
    // titles are not limited.
    val finalModifier = modifier.defaultMinSize(minWidth = style.tabMinWidth)

    Column(
        modifier = finalModifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both texts are bottom-aligned, so a sub text of a different size shares a bottom edge
        // with the main text instead of being centred.
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Center
        ) {
            // singleLine chooses between one ellipsized line and unlimited lines that clip.
            Text(
                text = mainText,
                color = mainTextColor,
                fontSize = mainSize,
                fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
                overflow = if (style.singleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
                maxLines = if (style.singleLine) 1 else Int.MAX_VALUE,
            )
            subText?.let {
                Spacer(modifier = Modifier.width(4.dp))
                // The sub text has no line limit or overflow setting, so singleLine affects only
                // the main text.
                Text(
                    text = it,
                    color = subTextColor,
                    fontSize = subSize,
                    fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
        // The 4dp gap and the 4dp bar are laid out for unselected items too, painted transparent.
        // Every item thus has the same height, and the text does not jump when the selection
        // moves.
        if (style.showSelectTabLine) {
            Spacer(modifier = Modifier.height(4.dp))
            Box(
                modifier = Modifier
                    .width(16.dp)
                    .height(4.dp)
                    .background(
                        if (selected) style.tabLineColor else Color.Transparent,
                        shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
                    )
            )
        }
    }
}

/**
 * Keeps its own selection, so callers can use the layout without hoisting state.
 */
@Composable
fun MyComposeTabLayoutWithState(
    tabs: List<String>,
    selectedIndex: Int = 0,
    onTabSelected: (Int) -> Unit = {},
    modifier: Modifier = Modifier,
    mode: TabMode = TabMode.Scrollable,
    style: TabStyleConfig = TabStyleConfig(),
    decoration: TabDecorationConfig = TabDecorationConfig()
) {
    // selectedIndex only seeds the state on first composition. Later changes to the argument are
    // ignored because remember has no key.
    val currentIndex = remember { mutableStateOf(selectedIndex) }
    // Rebuilt only when onTabSelected changes. The state is written before the callback, so the
    // callback receives the tapped index and the next recomposition highlights it.
    val onSelect = remember(onTabSelected) {
        { index: Int ->
            currentIndex.value = index
            onTabSelected(currentIndex.value)
        }
    }
    // Arguments are passed by position, so they must follow MyComposeTabLayout's parameter order.
    MyComposeTabLayout(tabs, currentIndex.value, onSelect, modifier, mode, style, decoration)
}

@Preview(showBackground = true, name = "Scrollable")
@Composable
private fun PreviewScrollable() {
    // The first title uses the "main|sub" form to show a sub text beside the main text.
    MyComposeTabLayoutWithState(
        tabs = listOf("机票|机票","Tab2", "Tab3"),
        mode = TabMode.Scrollable
    )
}

@Preview(showBackground = true, name = "Fixed")
@Composable
private fun PreviewFixed() {
    MyComposeTabLayoutWithState(
        tabs = listOf("机票", "Tab2", "Tab3"),
        mode = TabMode.Fixed
    )
}

@Preview(showBackground = true, name = "Decoration selectIndex = 0")
@Composable
private fun PreviewDecoration0() {
    // The green outer box and the orange inner box, padded by 12dp, make the decoration bar's
    // bounds visible against the background.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(ResColors.color_green_300))
    {
        Box(modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 12.dp)
            .background(ResColors.color_orange_300))
        {
            // The long first title shows Decoration mode's single-line ellipsis. The selected
            // background here is only a white 1dp border with rounded top corners, and the 8dp
            // bottom extension lengthens the overlay below the bar.
            MyComposeTabLayoutWithState(
                tabs = listOf("机票机票机票机票机票机票机票","酒店","多程"),
                selectedIndex = 0,
                mode = TabMode.Decoration,
                decoration = TabDecorationConfig(
                    bottomExtension = 8.dp,
                    selectedBackgroundModifier = Modifier
                        .background(Color.Transparent, shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                        .border(width = 1.dp, color =  Color.White, shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                )
            )
        }
    }
}

@Preview(showBackground = true, name = "Decoration selectIndex = last")
@Composable
private fun PreviewDecoration2() {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        // Exercises the isLast case, where the right icon is transparent, with the default
        // decoration config.
        MyComposeTabLayoutWithState(
            tabs = listOf("机票","酒店","多程"),
            selectedIndex = 2,
            mode = TabMode.Decoration,
        )
    }
}

@Preview(showBackground = true, name = "MyTabLayout XML Style Tab 0")
@Composable
private fun PreviewXmlStyleTab0() {
    Box(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)) {
        // No side icons, no indicator and no extension. Only the red first layer, inset by 2dp
        // vertically, and the rounded selected background sliding over it are drawn, with both
        // text sizes at 12sp.
        MyComposeTabLayoutWithState(
            tabs = listOf("单程", "往返", "多程"),
            selectedIndex = 0,
            modifier = Modifier.height(32.dp),
            mode = TabMode.Decoration,
            style = TabStyleConfig(
                showSelectTabLine = false,
                selectSize = 12.sp,
                normalSize = 12.sp,
            ),
            decoration = TabDecorationConfig(
                layer1Modifier = Modifier.padding(vertical = 2.dp).background(Color.Red, RoundedCornerShape(4.dp)),
                selectedBackgroundModifier = Modifier.background(ResColors.color_hs_20, RoundedCornerShape(4.dp)),
                bottomExtension = 0.dp,
                leftRes = null,
                rightRes = null
            )
        )
    }
}
