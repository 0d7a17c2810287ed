/*
 * Renders the hotel favourites screen as a title bar, a tappable date card, an optional
 * quick-filter row and a pull-to-refresh list whose rows swipe left to reveal a delete button.
 * HotelCollectionScreen reads everything from HotelCollectionUiState and sends each user action
 * out through a callback, so it keeps only scroll, pull and swipe state itself.
 * HotelCollectionList asks for the next page when isNearBottom sees the last visible item within
 * two of the end and the load-more state is Complete. Each row is wrapped in
 * SwipeToDeleteContainer, whose animated offset stays between minus the 80 dp button width and
 * zero.
 */
package com.module.unit.melvelin.business.home.hotel.collection.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.custom.compose.page.LoadMoreState
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.module.unit.melvelin.business.home.hotel.collection.ui.component.HotelCollectionQuickFilterRow
import com.module.unit.melvelin.business.home.hotel.querylist.ui.component.HotelItemCard

import com.custom.compose.bar.HsComposeTitleBar

import app.theme.ComposeColors
import app.hotel.collection.HotelCollectionUiState
import compose.loadmore.LoadMoreFooter

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

/**
 * The caller owns reloads, paging and deletes: this composable changes no list data and only
 * forwards clicks, pulls and scroll-triggered page requests.
 */
@Composable
internal fun HotelCollectionScreen(
    uiState: HotelCollectionUiState,
    onBackClick: () -> Unit,
    onDateClick: () -> Unit,
    onQuickFilterClick: (Int) -> Unit,
    onHotelClick: (HotelInfoNewEntity) -> Unit,
    onDeleteClick: (Int, HotelInfoNewEntity) -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
) {
    Scaffold(
        topBar = {
            HsComposeTitleBar(
                title = ResCompose.resString(R.string.MyCollection),
                onBackClick = onBackClick,
            )
        },
        containerColor = Color.White
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HotelCollectionDateBar(
                checkInDateStr = uiState.checkInDateStr,
                checkOutDateStr = uiState.checkOutDateStr,
                nightsStr = uiState.nightsStr,
                onClick = onDateClick,
            )
            // An empty filter list hides the row even when showQuickFilter is true, so no blank
            // strip is left above the list.
            if (uiState.showQuickFilter && uiState.quickFilterList.isNotEmpty()) {
                HotelCollectionQuickFilterRow(
                    quickFilterList = uiState.quickFilterList,
                    onItemClick = onQuickFilterClick,
                    modifier = Modifier.padding(4.dp),
                )
            }
            // The same remembered state goes to both the box and its custom indicator, so the
            // indicator follows the pull distance the box measures.
            val pullToRefreshState = rememberPullToRefreshState()
            // weight(1f) gives the refresh box the height left under the date bar and filter row.
            // The indicator follows isRefreshLoading (a pull's reload), which is separate from the
            // list's isRefreshing.
            PullToRefreshBox(
                isRefreshing = uiState.isRefreshLoading,
                onRefresh = onRefresh,
                state = pullToRefreshState,
                modifier = Modifier.weight(1f),
                indicator = {
                    PullToRefreshDefaults.Indicator(
                        state = pullToRefreshState,
                        isRefreshing = uiState.isRefreshLoading,
                        modifier = Modifier.align(Alignment.TopCenter),
                        containerColor = Color.White,
                        color = ComposeColors.transparentSolid,
                    )
                },
            ) {
                // count receives the stay's number of nights and is handed unchanged to every
                // hotel card.
                HotelCollectionList(
                    list = uiState.hotelList,
                    isRefreshing = uiState.isRefreshing,
                    count = uiState.nights,
                    loadMoreState = uiState.loadMoreState,
                    isLoading = uiState.isLoading,
                    isRefreshLoading = uiState.isRefreshLoading,
                    onHotelClick = onHotelClick,
                    onDeleteClick = onDeleteClick,
                    onLoadMore = onLoadMore,
                    nullViewVisible = uiState.nullViewVisible,
                )
            }
        }
    }
}

/**
 * Stacks a fixed delete button under the content and slides the content left by a pixel offset
 * that lies in the range from minus the button width to zero. Zero means closed, and the full
 * negative width means the button is fully shown.
 */
@Composable
fun SwipeToDeleteContainer(
    onDelete: () -> Unit,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    // Must match the 80.dp width of the button below, or the opened row leaves a gap or covers
    // part of the button; at a density of 2.75 this is 220 px.
    val deleteButtonWidthPx = with(density) { 80.dp.toPx() }
    // Remembered across recompositions so a half-open or open row keeps its position; it starts
    // closed at 0.
    val offsetXAnim = remember { Animatable(0f) }
    // Collects pointer positions during one drag and is reset at each drag start, so the release
    // velocity reflects only the current gesture.
    val velocityTracker = remember { VelocityTracker() }

    // IntrinsicSize.Min makes the row as tall as the content, which lets the button's
    // fillMaxHeight match the card's height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(ComposeColors.transparentSolid)
    ) {
        // 删除按钮（在底层）
        Box(
            modifier = Modifier
                .width(80.dp)
                .fillMaxHeight()
                .align(Alignment.CenterEnd)
                .clicks(thresholdMs = 500L) {
                    // The close animation is launched but not awaited, so onDelete runs at once
                    // while the row slides back.
                    coroutineScope.launch {
                        offsetXAnim.animateTo(0f)
                    }
                    onDelete()
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = ResCompose.resString(R.string.Delete),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
            )
        }

        // 内容层
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(offsetXAnim.value.roundToInt(), 0) }
                .background(Color.White)
                .pointerInput(Unit) {
                    detectHorizontalDragGestures(
                        onDragStart = {
                            velocityTracker.resetTracking()
                        },
                        onDragEnd = {
                            val velocityX = velocityTracker.calculateVelocity().x
                            coroutineScope.launch {
                                // Because drags are clamped to at most 0, the only way to close
                                // here is an offset of exactly 0. Any leftward offset opens fully,
                                // so a release at -5 px animates to -220 px at density 2.75. The
                                // fling velocity only seeds the 80 ms tween.
                                val target = if (offsetXAnim.value >= 0f) 0f else -deleteButtonWidthPx
                                offsetXAnim.animateTo(
                                    target,
                                    animationSpec = tween(durationMillis = 80),
                                    initialVelocity = velocityX
                                )
                            }
                        },
                        onDragCancel = {
                            coroutineScope.launch {
                                // A cancelled drag always closes the row, however far it had
                                // moved.
                                offsetXAnim.animateTo(
                                    0f,
                                    animationSpec = tween(durationMillis = 80)
                                )
                            }
                        },
                        onHorizontalDrag = { change, dragAmount ->
                            velocityTracker.addPosition(change.uptimeMillis, change.position)
                            coroutineScope.launch {
                                // Each delta is added to the current value and then clamped. With
                                // a 220 px button, a -50 px drag from -200 px gives -250 and is
                                // clamped to -220. A +30 px drag at 0 stays at 0, so the row
                                // cannot move right of its rest position.
                                val newOffset = offsetXAnim.value + dragAmount
                                offsetXAnim.snapTo(newOffset.coerceIn(-deleteButtonWidthPx, 0f))
                            }
                        }
                    )
                },
        ) {
            // The content is drawn first so the overlay below is composed on top of it.
            content()
            // While the delete button is revealed, a tap on the content closes it
            if (offsetXAnim.value < 0f) {
                // The overlay is composed only while the row is open and lies above the content,
                // so a tap reaches it before the card's own click handler.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clicks(thresholdMs = 500L) {
                            coroutineScope.launch {
                                offsetXAnim.animateTo(
                                    0f,
                                    animationSpec = tween(durationMillis = 80)
                                )
                            }
                        }
                )
            }
        }
    }
}

/**
 * The weighted middle box takes up the free width, which pushes the two dates to the edges and
 * centres the nights badge between them. The whole card is one click target with a 500 ms
 * threshold.
 */
@Composable
fun HotelCollectionDateBar(
    checkInDateStr: String,
    checkOutDateStr: String,
    nightsStr: String,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .padding(vertical = 5.dp)
            .fillMaxWidth()
            .clicks(thresholdMs = 500L) { onClick() },
        shape = RoundedCornerShape(3.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Row(
            modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = checkInDateStr,
                color = ComposeColors.black,
                fontSize = 18.sp
            )
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = nightsStr,
                    color = ComposeColors.black,
                    fontSize = 10.sp,
                    modifier = Modifier
                        .border(0.5.dp, ComposeColors.greenMain, shape = RoundedCornerShape(9.dp))
                        .padding(horizontal = 12.dp, vertical = 2.dp),
                )
            }
            Text(
                text = checkOutDateStr,
                color = ComposeColors.black,
                fontSize = 18.sp
            )
        }
    }
}

/**
 * Shows either the empty placeholder or the swipeable hotel rows, followed by a load-more footer.
 * It also decides when to ask for the next page, based on the scroll position and the loading
 * flags.
 */
@Composable
private fun HotelCollectionList(
    list: List<HotelInfoNewEntity>,
    isRefreshing: Boolean,
    count: Int,
    loadMoreState: LoadMoreState,
    isLoading: Boolean,
    isRefreshLoading: Boolean,
    onHotelClick: (HotelInfoNewEntity) -> Unit,
    onDeleteClick: (Int, HotelInfoNewEntity) -> Unit,
    onLoadMore: () -> Unit,
    nullViewVisible: Boolean
) {
    val listState = rememberLazyListState()

    // derivedStateOf captures list and isLoading when it is created, so the keys rebuild it when
    // emptiness or loading changes. Scroll changes are picked up through the layoutInfo reads
    // inside isNearBottom.
    val shouldLoadMore by remember(listState, list.isEmpty(), isLoading) {
        derivedStateOf {
            isNearBottom(list, isLoading, listState)
        }
    }

    // The effect restarts whenever either key changes. It requests a page only when the footer
    // state is Complete, so being near the bottom in any other state sends no request.
    LaunchedEffect(shouldLoadMore, loadMoreState) {
        val isCan = shouldLoadMore && loadMoreState == LoadMoreState.Complete
        if (isCan) {
            onLoadMore()
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
    ) {
        // When the list is empty but nullViewVisible is false, neither branch adds a row, because
        // items receives a count of 0.
        if (list.isEmpty() && nullViewVisible) {
            item(key = "empty") { }
        } else {
            // Each row's delete callback passes both its position and its entity, so the caller
            // can remove the item by index.
            items(
                count = list.size,
                key = { index -> buildItemKey(index, list[index]) },
            ) { index ->
                SwipeToDeleteContainer(onDelete = { onDeleteClick(index, list[index]) }) {
                    HotelItemCardContent(
                        hotelInfo = list[index],
                        isRefreshing = isRefreshing,
                        count = count,
                        onClick = { onHotelClick(list[index]) },
                    )
                }
            }
        }
        // The footer appears only for a non-empty list and is hidden while a pull refresh runs.
        // Its retry action calls the same onLoadMore as scrolling does.
        if (list.isNotEmpty() && !isRefreshLoading) {
            item(key = "footer") {
                LoadMoreFooter(
                    state = loadMoreState,
                    onRetry = onLoadMore,
                )
            }
        }
    }
}

/**
 * Worked case: 10 hotels plus the footer give a totalItemsCount of 11, so this returns true once
 * the last visible index is 9 or more, meaning the last hotel or the footer is on screen. With no
 * visible items, or a total of 1 or less, it returns false.
 */
private fun isNearBottom(
    list: List<HotelInfoNewEntity>,
    isLoading: Boolean,
    listState: LazyListState
): Boolean {
   return list.isNotEmpty()
                && !isLoading
                && listState.layoutInfo.run {
                    totalItemsCount > 1 && run {
                        visibleItemsInfo.lastOrNull()?.index?.let { it >= totalItemsCount - 2 }
                    } ?: false
                }
}

/**
 * One favourite's card: the hotel list's card for the stay's [count] nights and one room, its
 * divider greyed while the list refreshes.
 */
@Composable
private fun HotelItemCardContent(hotelInfo: HotelInfoNewEntity, isRefreshing: Boolean, count: Int, onClick: () -> Unit) =
    HotelItemCard(hotelInfo, isRefreshing, false, count, 1, onClick, Modifier.fillMaxWidth())

/**
 * Adding the index keeps keys unique even if one hotelID appears twice. Removing a row shifts the
 * indices, so every later row gets a new key.
 */
private fun buildItemKey(index: Int, item: HotelInfoNewEntity): Any {
    return "${item.hotelID}_${index}"
}
