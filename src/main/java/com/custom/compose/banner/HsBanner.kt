/*
 * Renders a paging carousel over a generic list, either horizontal or vertical, with optional
 * endless auto-advance, page fading and an item indicator. HsBanner maps a large virtual page
 * range onto real list indices with modulo. The pager state drives the auto-advance effect, the
 * onPageChange callback and the indicator. A pointer handler on the Initial pass writes shared
 * state flags; the pager's userScrollEnabled and a nested-scroll connection read them to block
 * swipes that start at an edge and to hold parent scrolling during a drag. BannerItem is a
 * ready-made page body, and BannerIndicatorOverlay picks a row or column indicator by orientation.
 */
package com.custom.compose.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import coil.compose.AsyncImage
import com.custom.extensions.clicks
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import app.theme.ComposeColors
import kotlin.math.abs

@Composable
fun <T> HsBanner(
    modifier: Modifier = Modifier,
    dataList: List<T>,
    config: BannerConfig = BannerConfig(),
    indicatorConfig: BannerIndicatorConfig = BannerIndicatorConfig(),
    onItemClick: (Int, T) -> Unit = { _, _ -> },
    onPageChange: (Int, T) -> Unit = { _, _ -> },
    itemContent: @Composable (Int, T) -> Unit
) {
    // An empty list renders nothing, which also keeps every later `% size` from dividing by zero.
    if (dataList.isEmpty()) return
    val inspectionMode = LocalInspectionMode.current

    val size = dataList.size
    // With looping and 5 items, pageCount is 5000 and startPage is 2500. Since 2500 % 5 = 0, the
    // first item shows first and the user can swipe backward for about 2500 pages. Without
    // looping, or with a single item, virtual pages equal real indices.
    val pageCount = if (config.autoLoop && size > 1) size * 1000 else size
    val startPage = if (config.autoLoop && size > 1) pageCount / 2 else 0
    val pagerState = rememberPagerState(initialPage = startPage, pageCount = { pageCount })

    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    // Cleared when a press lands inside the edge zone along the main axis, and restored when that
    // gesture ends; it is combined into userScrollEnabled below.
    var scrollEnabled by remember { mutableStateOf(true) }
    var pressOffset by remember { mutableStateOf<Offset?>(null) }
    var isDragging by remember { mutableStateOf(false) }
    // Read by lockParentScrollConnection; true only from the moment a drag passes the scaled touch
    // slop until the pointer lifts.
    var lockParent by remember { mutableStateOf(false) }

    val userScrollEnabled = config.userScrollEnabled && scrollEnabled

    val density = LocalDensity.current
    // Edge width converted to pixels; recomputed only when density or the configured width
    // changes.
    val edgeWidthPx = remember(density, config.edgeWidth) { with(density) { config.edgeWidth.toPx() } }

    val bannerShape = RoundedCornerShape(
        topStart = if (config.roundTopLeft) config.radius else 0.dp,
        topEnd = if (config.roundTopRight) config.radius else 0.dp,
        bottomEnd = if (config.roundBottomRight) config.radius else 0.dp,
        bottomStart = if (config.roundBottomLeft) config.radius else 0.dp
    )

    val viewConfiguration = LocalViewConfiguration.current
    // Delegates every ViewConfiguration member to the ambient one except touchSlop, which is
    // scaled. For example, a slop of 8px with multiplier 2 gives 16px. It is provided below, so
    // the pagers and the page content use the scaled value.
    val customViewConfiguration = remember(viewConfiguration, config.touchSlopMultiplier) {
        object : ViewConfiguration by viewConfiguration {
            override val touchSlop: Float
                get() = viewConfiguration.touchSlop * config.touchSlopMultiplier
        }
    }

    // 拖动 Banner 时拦截父布局的滚动
    val lockParentScrollConnection = remember(config.orientation, config.lockParentScrollOnDrag) {
        object : NestedScrollConnection {
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                // With locking off, or before a drag is detected, nothing is taken and leftover
                // scroll reaches the parent unchanged.
                if (!config.lockParentScrollOnDrag || !lockParent) return Offset.Zero
                // Claims all leftover scroll on the main axis after the pager has used its share,
                // so an outer scroller on that axis gets nothing. The cross axis passes through.
                return if (config.orientation == BannerOrientation.Horizontal) {
                    Offset(available.x, 0f)
                } else {
                    Offset(0f, available.y)
                }
            }
        }
    }

    CompositionLocalProvider(LocalViewConfiguration provides customViewConfiguration) {
        // 自动轮播逻辑
        LaunchedEffect(config.autoLoop, pageCount, config.loopTime) {
            // Auto-advance does not run when looping is off, in previews, or with a single item.
            if (!config.autoLoop || inspectionMode || size <= 1) return@LaunchedEffect
            while (true) {
                delay(config.loopTime.toLong())
                // A tick that finds a drag or fling in progress is skipped, so the next attempt
                // waits another full loopTime.
                if (pagerState.isScrollInProgress) continue
                val next = pagerState.currentPage + 1
                try {
                    // Normally animates one page forward. Only past the last virtual page, which
                    // takes about size*500 advances from the start, does it jump without animation
                    // to page 0, which maps to item 0.
                    if (next < pageCount) {
                        pagerState.animateScrollToPage(next)
                    } else {
                        pagerState.scrollToPage(0)
                    }
                } catch (e: CancellationException) {
                    // A user drag took over the scroll; keep looping unless this effect itself ended.
                    ensureActive()
                }
            }
        }

        // Runs on first composition with startPage and again each time currentPage changes. The
        // pager can switch currentPage mid-swipe, so this may fire before the swipe settles.
        LaunchedEffect(pagerState.currentPage) {
            val realIndex = pagerState.currentPage % size
            onPageChange(realIndex, dataList[realIndex])
        }

        // Aspect ratio is applied only when the config sets one; otherwise the caller's modifier
        // alone decides the size.
        Box(modifier = modifier.then(config.aspectRatio?.let { Modifier.aspectRatio(it) } ?: Modifier)) {
            val pagerModifier = Modifier
                .fillMaxSize()
                .onSizeChanged { containerSize = it }
                .pointerInput(containerSize, config.orientation, edgeWidthPx) {
                    // 按在边缘区域时禁止 Banner 滑动，拖动超过 touchSlop 后锁定父布局
                    awaitEachGesture {
                        // Waiting on the Initial pass with requireUnconsumed=false lets this see
                        // the press before the pager's own handler. It consumes nothing, so pager
                        // and click handling still receive the event.
                        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                        val horizontal = config.orientation == BannerOrientation.Horizontal
                        val mainPosition = if (horizontal) down.position.x else down.position.y
                        val mainSize = if (horizontal) containerSize.width else containerSize.height
                        // Example: with width 1000px and edge 20px, a press at x=10 or x=990
                        // disables pager scrolling for this gesture, while x=500 leaves it on.
                        scrollEnabled = mainPosition > edgeWidthPx && mainPosition < mainSize - edgeWidthPx
                        pressOffset = down.position
                        isDragging = false
                        lockParent = false
                        while (true) {
                            val event = awaitPointerEvent(PointerEventPass.Initial)
                            // The loop ends when the original pointer lifts or no longer appears
                            // in the event.
                            val change = event.changes.firstOrNull { it.id == down.id } ?: break
                            if (!change.pressed) break
                            val start = pressOffset ?: break
                            if (!isDragging) {
                                val delta = change.position - start
                                val mainDelta = if (horizontal) delta.x else delta.y
                                // Once travel on the main axis exceeds the scaled slop, parent
                                // locking turns on and stays on until the gesture ends.
                                if (abs(mainDelta) > customViewConfiguration.touchSlop) {
                                    isDragging = true
                                    lockParent = true
                                }
                            }
                        }
                        // Resets every flag after the gesture so the next press starts fresh, even
                        // if it began in an edge zone.
                        scrollEnabled = true
                        pressOffset = null
                        isDragging = false
                        lockParent = false
                    }
                }
                .nestedScroll(lockParentScrollConnection)
                .clip(bannerShape)

            // Shared by both pager types, so the fade, click and index mapping behave the same in
            // either orientation.
            val pageContent: @Composable (Int) -> Unit = { page ->
                val realIndex = page % size
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(
                            if (page == pagerState.currentPage) {
                                // The current page fades as it moves away; an offset fraction of
                                // 0.3 gives alpha 0.7.
                                1f - abs(pagerState.currentPageOffsetFraction)
                            } else {
                                // Other pages stay between 0.5 and 1. For the next page with
                                // fraction 0.3, the distance is 0.7, so t = 0.3 and alpha =
                                // lerp(0.5, 1, 0.3) = 0.65. Pages two or more away get 0.5.
                                lerp(
                                    0.5f,
                                    1f,
                                    1f - abs(page - pagerState.currentPage - pagerState.currentPageOffsetFraction).coerceIn(0f, 1f)
                                )
                            }
                        )
                        .clicks(thresholdMs = 500L) {
                            // Callers get the real list index, not the virtual page number.
                            onItemClick(realIndex, dataList[realIndex])
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    itemContent(realIndex, dataList[realIndex])
                }
            }

            when (config.orientation) {
                BannerOrientation.Horizontal -> HorizontalPager(
                    state = pagerState,
                    modifier = pagerModifier,
                    pageSpacing = config.pageSpacing,
                    userScrollEnabled = userScrollEnabled
                ) { page ->
                    pageContent(page)
                }

                BannerOrientation.Vertical -> VerticalPager(
                    state = pagerState,
                    modifier = pagerModifier,
                    pageSpacing = config.pageSpacing,
                    userScrollEnabled = userScrollEnabled
                ) { page ->
                    pageContent(page)
                }
            }

            // 指示器
            if (indicatorConfig.show && size > 1) {
                // The indicator receives the real index, so it wraps back to the first slot when
                // looping past the last item.
                BannerIndicatorOverlay(pagerState.currentPage % size, size, config.orientation, indicatorConfig)
            }
        }
    }
}

/**
 * In previews, draws a placeholder box with the url as text; otherwise loads the url through
 * Coil's AsyncImage with the given scale.
 */
@Composable
fun BannerItem(url: String?, modifier: Modifier = Modifier, scale: ContentScale = ContentScale.Crop) {
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier.fillMaxSize().background(ComposeColors.placeholderBackground),
            contentAlignment = Alignment.Center
        ) {
            // A null url is treated the same as a blank one, which shows the fixed label instead.
            val text = url ?: ""
            Text(text = if (text.isBlank()) "图片预览" else text, color = ComposeColors.white, fontSize = 14.sp)
        }
    } else {
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = modifier.fillMaxSize(),
            contentScale = scale
        )
    }
}

// 水平指示器
@Composable
fun HorizontalBannerIndicator(current: Int, count: Int, indicatorConfig: BannerIndicatorConfig) {
    // Gravity chooses where along the bottom edge the row sits; the margins then offset it from
    // that corner.
    val alignment = when (indicatorConfig.gravity) {
        BannerGravity.Left -> Alignment.BottomStart
        BannerGravity.Center -> Alignment.BottomCenter
        BannerGravity.Right -> Alignment.BottomEnd
    }
    Box(Modifier.fillMaxSize(), contentAlignment = alignment) {
        Row(
            modifier = Modifier.padding(
                start = indicatorConfig.marginLeft,
                end = indicatorConfig.marginRight,
                bottom = indicatorConfig.marginBottom
            ),
            horizontalArrangement = Arrangement.spacedBy(indicatorConfig.space),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One pill per item; only the selected one uses selectedWidth, so the row's total
            // width changes with the selected width.
            for (i in 0 until count) {
                val sel = i == current
                val width = if (sel) indicatorConfig.selectedWidth else indicatorConfig.normalWidth
                val height = indicatorConfig.height
                val shape = RoundedCornerShape(indicatorConfig.radius)
                Box(
                    modifier = Modifier
                        .width(width)
                        .height(height)
                        .clip(shape)
                        .background(if (sel) indicatorConfig.selectedColor else indicatorConfig.normalColor)
                )
            }
        }
    }
}

// 垂直指示器
@Composable
fun VerticalBannerIndicator(current: Int, count: Int, indicatorConfig: BannerIndicatorConfig) {
    // Only Left places the column at the start; Center and Right both place it at the end.
    val alignment = when (indicatorConfig.gravity) {
        BannerGravity.Left -> Alignment.CenterStart
        BannerGravity.Center, BannerGravity.Right -> Alignment.CenterEnd
    }
    Box(Modifier.fillMaxSize(), contentAlignment = alignment) {
        // marginBottom pads the column's bottom, so with vertical centering it moves the column up
        // by half that margin.
        Column(
            modifier = Modifier.padding(
                start = indicatorConfig.marginLeft,
                end = indicatorConfig.marginRight,
                bottom = indicatorConfig.marginBottom
            ),
            verticalArrangement = Arrangement.spacedBy(indicatorConfig.space),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            for (i in 0 until count) {
                val sel = i == current
                // Axes are swapped compared with the row: the configured height becomes the pill
                // thickness, and the width values give the length along the column.
                val width = indicatorConfig.height
                val height = if (sel) indicatorConfig.selectedWidth else indicatorConfig.normalWidth
                val shape = RoundedCornerShape(indicatorConfig.radius)
                Box(
                    modifier = Modifier
                        .width(width)
                        .height(height)
                        .clip(shape)
                        .background(if (sel) indicatorConfig.selectedColor else indicatorConfig.normalColor)
                )
            }
        }
    }
}

// 指示器入口，根据方向分发
@Composable
fun BannerIndicatorOverlay(current: Int, count: Int, orientation: BannerOrientation, indicatorConfig: BannerIndicatorConfig) {
    // Any orientation other than Horizontal gets the vertical column.
    if (orientation == BannerOrientation.Horizontal) {
        HorizontalBannerIndicator(current, count, indicatorConfig)
    } else {
        VerticalBannerIndicator(current, count, indicatorConfig)
    }
}
