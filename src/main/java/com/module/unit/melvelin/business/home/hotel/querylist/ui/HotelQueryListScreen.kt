/*
 * Draws the hotel search results screen from one HotelQueryListUiState: a header, a filter bar, an
 * optional quick-filter row and a body that switches between a list and a map hosted in a web
 * view. The screen keeps no state of its own. It maps state fields into smaller section states and
 * passes each user action to HotelQueryListScreenCallbacks. A pending scroll position in the state
 * is applied to the map's hotel row and then reported back as consumed. HotelMapOverlays draws the
 * location button and the horizontal hotel row on top of the map.
 */
package com.module.unit.melvelin.business.home.hotel.querylist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.base.app.core.R
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.custom.extensions.clicks
import com.custom.widget.webview.XWebView
import com.module.unit.melvelin.business.home.hotel.querylist.ui.component.HotelFilterUI
import com.module.unit.melvelin.business.home.hotel.querylist.ui.component.HotelListScreen
import com.module.unit.melvelin.business.home.hotel.querylist.ui.component.HotelMapLazyRow
import com.module.unit.melvelin.business.home.hotel.querylist.ui.component.HotelQuickFilterRow
import com.module.unit.melvelin.business.home.hotel.querylist.ui.component.HotelQueryTopBar
import com.module.unit.melvelin.business.home.hotel.querylist.ui.component.QueryHotelLoading
import emptystate.NullState
import app.theme.ComposeColors
import querylist.state.HotelQueryListUiState

/**
 * The body box stacks its layers in this order: list, empty state, refresh cover, then web view
 * and map overlays. Later layers draw over earlier ones.
 */
@Composable
internal fun HotelQueryListScreen(
    state: HotelQueryListUiState,
    listState: LazyListState,
    mapListState: LazyListState,
    webView: XWebView?,
    callbacks: HotelQueryListScreenCallbacks,
) {
    // The map button shows only when the map is usable and list mode is active, and the list
    // button only in map mode. When canUseMap is false, neither button shows.
    val headerState = HotelQueryTopBarState(
        checkInCityName = state.checkInCityName,
        checkInDate = state.checkInDate,
        checkOutDate = state.checkOutDate,
        occupantsRoom = state.occupantsRoom,
        occupantsNumber = state.occupantsNumber,
        showTravelStandard = state.showTravelStandard,
        showMapBtn = state.canUseMap && !state.isMap,
        showListBtn = state.canUseMap && state.isMap,
        hotelKeyText = state.hotelKeyText,
    )
    // A null quick-filter list counts as empty, which hides the quick-filter row.
    val quickFilters = state.filter.quickFilterList ?: arrayListOf()
    val listContentState = HotelQueryListSectionState(
        showRemindHeader = state.showRemindHeader,
        remindResult = state.remindResult,
        hotelList = state.hotelList,
        isIntl = state.hotelIsIntl,
        nights = state.hotelNights,
        roomNumber = state.hotelRoomNumber,
        loadMoreState = state.loadMoreState,
        isLoading = state.isLoading,
        isRefreshLoading = state.isRefreshLoading,
    )

    /** 地图列表滚动到待定位置后，通知该位置已处理。 */
    LaunchedEffect(state.pendingScrollPosition) {
        // A null or negative position does nothing and is not reported as consumed. The effect
        // restarts only when this key changes, so repeating the same value does not scroll again.
        // If the key changes during the animation, the old run is cancelled before
        // onScrollPositionConsumed is called.
        val position = state.pendingScrollPosition
        if (position != null && position >= 0) {
            mapListState.animateScrollToItem(position)
            callbacks.onScrollPositionConsumed()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColors.white),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HotelQueryTopBar(state = headerState, callbacks = callbacks.topBarCallbacks)
            HotelFilterUI(
                state = state.filterState,
                callbacks = callbacks.filterCallbacks,
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    val bottomY = (coordinates.positionInWindow().y + coordinates.size.height).toInt()
                    // bottomY is the filter bar's bottom edge in window pixels. For example, a top
                    // of 200 and a height of 96 give 296. When the callback is null, the position
                    // is not reported.
                    callbacks.onFilterBarPositioned?.invoke(bottomY)
                },
            )
            if (!state.isRefreshLoading && quickFilters.isNotEmpty()) {
                /** 刷新加载期间不显示快捷筛选。 */
                HotelQuickFilterRow(
                    quickFilterList = quickFilters,
                    onItemClick = callbacks.onQuickFilterClick,
                )
            }
            // weight(1f) gives this box whatever height is left below the top bar and filters.
            Box(
                modifier = Modifier.weight(1f),
            ) {
                // The list leaves composition in map mode. listState is hoisted to the caller, so
                // the scroll position can be restored when the list returns.
                if (!state.isMap) {
                    HotelListScreen(
                        state = listContentState,
                        listState = listState,
                        onItemClick = callbacks.onHotelItemClick,
                        onLoadMore = callbacks.onLoadMore,
                    )
                }
                // The empty state is not tied to isMap and draws over the list whenever
                // nullViewVisible is set.
                if (state.nullViewVisible) {
                    NullState(
                        type = 2,
                        subtitle = state.nullViewMessage,
                    )
                }
                if (state.isRefreshLoading) {
                    // This opaque full-size box hides the body content during a refresh. An empty
                    // click handler is attached to it.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(ComposeColors.white)
                            .clicks(thresholdMs = 500L) {},
                    ) {
                        QueryHotelLoading()
                    }
                }
                // The web view stays composed in both modes, so the same XWebView instance remains
                // in the view tree across mode switches. When webView is null, no map layer
                // appears even if isMap is true.
                if (webView != null) {
                    /** 用 [AndroidView] 承载原生 [XWebView]，非地图模式下尺寸为 0。 */
                    AndroidView(
                        factory = { _ -> webView },
                        modifier = if (state.isMap) Modifier.fillMaxSize() else Modifier.size(0.dp),
                    )
                    if (state.isMap) {
                        HotelMapOverlays(
                            hotelMapList = state.hotelMapList,
                            mapListState = mapListState,
                            canUseMap = state.canUseMap,
                            onHotelItemClick = callbacks.onMapHotelItemClick,
                            onScrollItemVisible = callbacks.onMapScrollItemVisible,
                            onLocationClick = callbacks.onMapLocationClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The location icon sits 120dp above the bottom edge so it clears the hotel row, which is anchored
 * 12dp above the bottom. When canUseMap is false, only the icon is hidden; the row still shows.
 */
@Composable
internal fun HotelMapOverlays(
    hotelMapList: List<HotelInfoNewEntity>,
    mapListState: LazyListState,
    canUseMap: Boolean,
    onHotelItemClick: (HotelInfoNewEntity) -> Unit,
    onScrollItemVisible: (Int) -> Unit,
    onLocationClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        if (canUseMap) {
            // Color.Unspecified draws the mipmap in its own colours without a tint.
            Icon(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 12.dp, bottom = 120.dp)
                    .size(40.dp)
                    .clicks(thresholdMs = 500L) { onLocationClick() },
                painter = painterResource(id = R.mipmap.map_location),
                tint = Color.Unspecified,
                contentDescription = null,
            )
        }
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(bottom = 12.dp),
        ) {
            // The row uses the same mapListState that the parent's pending-scroll effect animates.
            // onScrollItemVisible reports an item index back to the caller.
            HotelMapLazyRow(
                hotelList = hotelMapList,
                onItemClick = onHotelItemClick,
                onScrollItemVisible = onScrollItemVisible,
                state = mapListState,
            )
        }
    }
}
