/*
 * Shows a carousel of pages that can loop without end and scroll by itself, with an optional bar
 * indicator laid over it. BannerComposeImg passes URL strings to the generic BannerCompose, which
 * owns one PagerState. That state drives the timed auto-scroll effect, the page-change callback
 * and the indicator highlight. Each virtual pager page is mapped back to a real list index with
 * modulo, so item content, clicks and indicators all see indices starting at 0. In inspection
 * mode, images become coloured placeholders and auto-scrolling stays off.
 */
package com.custom.compose.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.coroutines.delay

/**
 * @param url 图片地址
 */
@Composable
fun BannerItem(url: String?, modifier: Modifier = Modifier, scale: ContentScale = ContentScale.Crop) {
    // In inspection mode, such as an IDE preview, no image is loaded, and a light-blue box with
    // the url text is drawn instead.
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color(0xFFBBDEFB)),
            contentAlignment = Alignment.Center,
        ) {
            // A null or blank url falls back to the fixed placeholder label.
            Text(
                text = url.orEmpty().ifBlank { "图片预览" },
                color = Color.White,
                fontSize = 14.sp,
            )
        }
    } else {
        // A null contentDescription marks the image as decorative for accessibility services.
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = modifier.fillMaxSize(),
            contentScale = scale,
        )
    }
}

/**
 * 图片轮播，默认加载 [BannerItem]；圆角：[BannerConfig.radius] 与 [BannerConfig.roundTopLeft] 等组合。
 *
 * @param onItemClick 点击时回调当前真实索引与原始 url（无限轮播时 index 为 0 基）。
 * 完全自定义各 Item 时请使用 [BannerCompose]。
 */
@Composable
fun BannerComposeImg(
    modifier: Modifier = Modifier,
    dataList: List<String>,
    config: BannerConfig = BannerConfig(),
    indicatorConfig: BannerIndicatorConfig = BannerIndicatorConfig(),
    onItemClick: (index: Int, url: String) -> Unit = { _, _ -> },
    onScrollTo: (index: Int, url: String) -> Unit = { _, _ -> },
    itemContent: @Composable (index: Int, url: String) -> Unit = { _, url ->
        BannerItem(url, modifier = Modifier.fillMaxSize())
    },
) {
    // All paging, looping and indicator behaviour lives in BannerCompose, with T bound to String.
    BannerCompose(
        modifier = modifier,
        dataList = dataList,
        config = config,
        indicatorConfig = indicatorConfig,
        onItemClick = onItemClick,
        onScrollTo = onScrollTo,
        itemContent = itemContent,
    )
}

/**
 * Generic carousel in which the caller draws each item; index arguments passed to callbacks are
 * always real list indices in 0 until dataList.size.
 */
@Composable
fun <T> BannerCompose(
    modifier: Modifier = Modifier,
    dataList: List<T>,
    config: BannerConfig = BannerConfig(),
    indicatorConfig: BannerIndicatorConfig = BannerIndicatorConfig(),
    onItemClick: (index: Int, item: T) -> Unit = { _, _ -> },
    onScrollTo: (index: Int, item: T) -> Unit = { _, _ -> },
    itemContent: @Composable (index: Int, item: T) -> Unit,
) {
    // An empty list renders nothing, which also keeps the later modulo by realCount from dividing
    // by zero.
    if (dataList.isEmpty()) return
    val inspection = LocalInspectionMode.current
    val realCount = dataList.size
    // The loop is faked with 1000 copies of the list. For 3 items that gives 3000 pages, and the
    // start is page 1500. Since 1500 % 3 = 0, the first item shown is index 0, and the user can
    // swipe about 1500 pages either way. A single item never loops.
    val itemCount = if (config.infiniteLoop && realCount > 1) realCount * 1000 else realCount
    val startPage = if (config.infiniteLoop && realCount > 1) itemCount / 2 else 0
    val pagerState = rememberPagerState(initialPage = startPage, pageCount = { itemCount })

    // Restarts only when autoLoop or the page count changes. Other config values are read from the
    // config captured when the effect launched.
    LaunchedEffect(config.autoLoop, itemCount) {
        // No timer runs in previews, when autoLoop is off, or with a single item.
        if (!config.autoLoop || inspection || realCount <= 1) return@LaunchedEffect
        delay(config.loopTime)
        while (true) {
            // Wraps to page 0 after the last page: in a non-looping list of 3, page 2 goes to
            // (2+1)%3 = 0 and animates back across all pages.
            val next = (pagerState.currentPage + 1) % itemCount
            pagerState.animateScrollToPage(next)
            delay(config.loopTime)
        }
    }

    // Runs for the initial page and for every change of currentPage. For example, page 1501 with 3
    // items reports real index 1501 % 3 = 1.
    LaunchedEffect(pagerState.currentPage) {
        val real = pagerState.currentPage % realCount
        onScrollTo(real, dataList[real])
    }

    // Each corner gets config.radius only when its own flag is set, otherwise it stays square.
    val outerShape = RoundedCornerShape(
        topStart = if (config.roundTopLeft) config.radius else 0.dp,
        topEnd = if (config.roundTopRight) config.radius else 0.dp,
        bottomEnd = if (config.roundBottomRight) config.radius else 0.dp,
        bottomStart = if (config.roundBottomLeft) config.radius else 0.dp,
    )

    // The Box stacks the indicator on top of the pager, so the indicator draws over item content.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // One page renderer is shared by both pager orientations. The click reports the real index
        // and item, not the virtual page number.
        val content: @Composable (Int) -> Unit = { page ->
            val realIndex = page % realCount
            Box(
                Modifier
                    .fillMaxSize()
                    .clickable { onItemClick(realIndex, dataList[realIndex]) },
            ) {
                itemContent(realIndex, dataList[realIndex])
            }
        }
        // Both branches use the same pagerState and the same outer clip, so only the swipe axis
        // differs.
        when (config.orientation) {
            BannerOrientation.Horizontal -> HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize().clip(outerShape),
            ) { page -> content(page) }
            BannerOrientation.Vertical -> VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize().clip(outerShape),
            ) { page -> content(page) }
        }
        // No indicator is drawn for a single item, even when show is true.
        if (indicatorConfig.show && realCount > 1) {
            // Read during composition, so the highlighted bar follows the pager as currentPage
            // changes.
            val idx = pagerState.currentPage % realCount
            BannerIndicatorOverlay(
                currentIndex = idx,
                count = realCount,
                orientation = config.orientation,
                config = indicatorConfig,
            )
        }
    }
}

@Composable
private fun BannerIndicatorOverlay(
    currentIndex: Int,
    count: Int,
    orientation: BannerOrientation,
    config: BannerIndicatorConfig,
) {
    // The indicator layout follows the pager axis: bars in a row for horizontal, a column for
    // vertical.
    when (orientation) {
        BannerOrientation.Horizontal -> HorizontalBannerIndicator(currentIndex, count, config)
        BannerOrientation.Vertical -> VerticalBannerIndicator(currentIndex, count, config)
    }
}

/** 底部横排指示器：[BannerIndicatorConfig] marginLeft/Right/Bottom、space、[BannerGravity] */
@Composable
private fun HorizontalBannerIndicator(
    currentIndex: Int,
    count: Int,
    config: BannerIndicatorConfig,
) {
    // Gravity only picks the horizontal position; the row always sits on the bottom edge, raised
    // by marginBottom.
    val align = when (config.gravity) {
        BannerGravity.Left -> Alignment.BottomStart
        BannerGravity.Center -> Alignment.BottomCenter
        BannerGravity.Right -> Alignment.BottomEnd
    }
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = align,
    ) {
        Row(
            modifier = Modifier.padding(
                start = config.marginLeft,
                top = 0.dp,
                end = config.marginRight,
                bottom = config.marginBottom,
            ),
            horizontalArrangement = Arrangement.spacedBy(config.space),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the selected bar changes size and colour: it takes selectedWidth and
            // selectedColor, while all bars share the same height.
            repeat(count) { i ->
                val selected = i == currentIndex
                val w = if (selected) config.selectedWidth else config.normalWidth
                Box(
                    Modifier
                        .width(w)
                        .height(config.height)
                        .clip(RoundedCornerShape(config.radius))
                        .background(if (selected) config.selectedColor else config.normalColor),
                )
            }
        }
    }
}

/** 竖排指示器：宽度取 [BannerIndicatorConfig.height]，长度取 selectedWidth / normalWidth */
@Composable
private fun VerticalBannerIndicator(
    currentIndex: Int,
    count: Int,
    config: BannerIndicatorConfig,
) {
    // A vertical indicator is centred top to bottom. Center and Right both place it at the end
    // edge, so only Left puts it on the start side.
    val align = when (config.gravity) {
        BannerGravity.Left -> Alignment.CenterStart
        BannerGravity.Center, BannerGravity.Right -> Alignment.CenterEnd
    }
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = align,
    ) {
        Column(
            modifier = Modifier.padding(
                start = config.marginLeft,
                top = 0.dp,
                end = config.marginRight,
                bottom = config.marginBottom,
            ),
            verticalArrangement = Arrangement.spacedBy(config.space),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            repeat(count) { i ->
                val selected = i == currentIndex
                // The axes are swapped compared with the horizontal case: the width fields set
                // each bar's length, and config.height sets its thickness.
                val h = if (selected) config.selectedWidth else config.normalWidth
                Box(
                    Modifier
                        .width(config.height)
                        .height(h)
                        .clip(RoundedCornerShape(config.radius))
                        .background(if (selected) config.selectedColor else config.normalColor),
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewBannerDefault() {
    // These URL strings are never fetched, because inspection mode draws each one as a labelled
    // placeholder.
    BannerComposeImg(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp),
        dataList = listOf("url1", "url2", "url3"),
        config = BannerConfig(radius = 8.dp),
    )
}

@Preview
@Composable
private fun PreviewBannerCustomTextVertical() {
    val list = listOf("今日特惠，立享折扣", "新品上架，限时体验", "专属活动，不容错过")
    // Text items on a vertical pager with the indicator hidden, so the banner acts as a one-line
    // scrolling ticker.
    BannerCompose(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        dataList = list,
        config = BannerConfig(orientation = BannerOrientation.Vertical),
        indicatorConfig = BannerIndicatorConfig(show = false),
        onItemClick = { _, text -> },
        itemContent = { _, text ->
            Box(Modifier.fillMaxSize()) {
                Text(
                    text = text,
                    color = Color.Red,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.align(Alignment.CenterStart),
                    fontSize = 12.sp,
                )
            }
        },
    )
}
