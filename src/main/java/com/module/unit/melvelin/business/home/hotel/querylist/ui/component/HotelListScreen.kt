/*
 * Shows hotel search results as a lazy column with an optional reminder header, one card per hotel
 * and a load-more footer, and starts paging when the user scrolls near the end. HotelListScreen
 * turns the list's layout info into a near-bottom flag through shouldLoadMore. A LaunchedEffect
 * then calls onLoadMore only while that flag is true and the load-more state is Complete.
 * populateList builds the rows from the section state, and the footer reuses onLoadMore for retry.
 */
package com.module.unit.melvelin.business.home.hotel.querylist.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import app.theme.ComposeColors
import com.base.app.core.compose.HeadRemindUI
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.custom.compose.page.LoadMoreState
import com.module.unit.melvelin.business.home.hotel.querylist.ui.HotelQueryListSectionState
import compose.loadmore.LoadMoreFooter as LoadMoreFooterContent

@Composable
fun HotelListScreen(
    state: HotelQueryListSectionState,
    listState: LazyListState,
    onItemClick: (HotelInfoNewEntity) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier
) {
    // 缓存滚动到底部的计算结果
    val shouldLoadMore by remember(state.isHotelListEmpty, listState, state.isLoading) {
        // The remember keys rebuild the derived state when emptiness or loading change. Scrolling
        // updates layoutInfo, which derivedStateOf reads and re-evaluates.
        derivedStateOf {
            shouldLoadMore(state, listState)
        }
    }

    val spec = ComposeColors.instance
    
    LaunchedEffect(shouldLoadMore, state.loadMoreState) {
        // The effect reruns only when the flag or load state changes, so the flag staying true
        // does not fire repeated calls. No state other than Complete starts paging here.
        if (shouldLoadMore && state.loadMoreState == LoadMoreState.Complete) {
            onLoadMore()
        }
    }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(spec.yellowGlow),
        state = listState
    ) {
        populateList(
            state = state,
            onItemClick = onItemClick,
            onLoadMore = onLoadMore
        )

    }
}

// 提取滚动到底部逻辑
private fun shouldLoadMore(
    state: HotelQueryListSectionState,
    listState: LazyListState
): Boolean {
    // An empty list or a request in flight never asks for more.
    if (state.isHotelListEmpty || state.isLoading) return false

    val totalItems = listState.layoutInfo.totalItemsCount
    val visibleItems = listState.layoutInfo.visibleItemsInfo

    if (visibleItems.isEmpty()) return false

    val lastVisibleIndex = visibleItems.last().index
    // Example: with 20 items in total (header, 18 hotels, footer), a last visible index of 17
    // gives 17 >= 17, so paging starts once the third-from-last item is visible.
    return totalItems > 0 && lastVisibleIndex >= totalItems - 3
}

// 填充列表内容
private fun LazyListScope.populateList(
    state: HotelQueryListSectionState,
    onItemClick: (HotelInfoNewEntity) -> Unit,
    onLoadMore: () -> Unit
) {
    // 添加头部信息
    item(contentType = "header") {
        HotelListHeader(state)
    }

    // 添加酒店列表
    state.hotelList.let { hotels ->
        items(
            count = hotels.size,
            key = { index -> hotelKey(index, hotels[index]) },
            contentType = { "hotel" },
            itemContent = { index ->
                val hotel = hotels[index]
                val isFirst = index == 0
                
                HotelItemCard(
                    hotel = hotel,
                    grayView = isFirst,
                    isEnglishSystemLanguage = state.isIntl,
                    startDateYear = state.nights,
                    endDateYear = state.roomNumber,
                    onClick = {onItemClick(hotel)},
                    modifier = Modifier.fillMaxWidth()
                )
            }
        )
    }

    // 加载更多指示器
    if (!state.isHotelListEmpty) {
        // The footer is left out for an empty list, which matches the empty check in
        // shouldLoadMore.
        item(contentType = "footer") {
            LoadMoreFooter(state, onLoadMore)

        }
    }
}

// 提取头部信息
@Composable
private fun LazyItemScope.HotelListHeader(state: HotelQueryListSectionState) {
    // The header item is always added, even when nothing shows, so it still counts in
    // totalItemsCount.
    if (state.showRemindHeader) {
        HeadRemindUI(state.remindResult)
    }
}


// 生成列表项键值
private fun hotelKey(index: Int, hotel: HotelInfoNewEntity): Any {
    // Adding the index keeps keys unique when hotel IDs repeat, as in "H1_0" and "H1_3".
    return "${hotel.hotelID}_$index"
}

@Composable
private fun LazyItemScope.LoadMoreFooter(
    state: HotelQueryListSectionState,
    onLoadMore: () -> Unit
) {
    // Retry calls the same onLoadMore that the scroll trigger uses.
    LoadMoreFooterContent(
        state.loadMoreState,
        onRetry = {onLoadMore()}
    )
}
