/*
 * Drives a screen that lists records page by page within a date range and can open a rules page.
 * The screen sends intents to processIntent, which routes them to handlers. Initialize builds the
 * filter and then refreshes. Refresh always loads page 1, and load-more loads the page after the
 * last one loaded. Every result or failure is written into a single LxdUiState held in a
 * StateFlow. A request counter makes sure a slower, outdated response cannot overwrite newer data.
 */
package com.module.unit.melvelin.business.mine.lxd

import androidx.lifecycle.viewModelScope
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.order.HsFilterEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.net.base.retrofit
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.compose.page.LoadMoreState
import com.lib.app.core.base.activity.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow

class LxdViewModel : BaseViewModel() {
    private val _uiState = MutableStateFlow(LxdUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * Set only by Initialize, so Initialize must come first; any other record intent reads it and
     * would throw if it were still unset.
     */
    lateinit var filter: HsFilterEntity
    // Id of the newest record request; responses from older requests are ignored.
    private var recordRequestId = 0

    fun processIntent(intent: LxdIntent) {
        when (intent) {
            is LxdIntent.Initialize -> handleInitialize()
            is LxdIntent.Refresh -> handleRefresh()
            is LxdIntent.LoadMore -> handleLoadMore()
            is LxdIntent.SetDateRange -> handleSetDateRange(intent.start, intent.end)
            is LxdIntent.ViewRules -> handleViewRules()
            is LxdIntent.Retry -> handleRetry()
        }
    }

    private fun handleInitialize() {
        // The new filter's date text goes into the state before the first load, so the header and
        // the request use the same range.
        filter = HsFilterEntity(-12)
        _uiState.value = _uiState.value.copy(
            filterDateText = filter.dateRange
        )
        handleRefresh()
    }

    private fun handleRefresh() {
        _uiState.value = _uiState.value.copy(
            pageIndex = 1,
            isRefreshing = true,
            loadMoreState = LoadMoreState.Loading,
            error = null
        )
        // A refresh always asks for page 1 as a non-load-more call, so the blocking loader is
        // shown and the list is replaced rather than extended.
        getRecordDetails(1, false)
    }

    private fun handleLoadMore() {
        val currentState = _uiState.value
        // Stops duplicate page requests while one is in flight and stops paging after the last
        // page. A refresh also sets Loading, so load-more is ignored until the refresh finishes.
        // Fail is not blocked, so load-more can be tried again after a failure.
        if (currentState.loadMoreState == LoadMoreState.Loading || 
            currentState.loadMoreState == LoadMoreState.End) {
            return
        }
        
        _uiState.value = _uiState.value.copy(
            loadMoreState = LoadMoreState.Loading
        )
        // This passes the last loaded page, and getRecordDetails adds one to it; with pageIndex 2
        // it requests page 3.
        getRecordDetails(currentState.pageIndex, true)
    }

    private fun handleSetDateRange(start: CalendarEntity?, end: CalendarEntity?) {
        // Changing the range starts again from page 1, so rows from the old range are dropped.
        filter.setDateRange(true, start, end)
        _uiState.value = _uiState.value.copy(
            filterDateText = filter.dateRange
        )
        handleRefresh()
    }

    private fun handleRetry() {
        _uiState.value = _uiState.value.copy(
            error = null
        )
        handleRefresh()
    }

    private fun handleViewRules() {
        // Both the success and failure branches hide the loader; if the URL is empty, nothing else
        // happens.
        showLoading(true)
        viewModelScope.launch {
            retrofit {
                api { NetHelper.instance.apiLxd().getLxdRule() }
                onSuccess {
                    hideLoading()
                    val url = it.resultData?.ruleInfoUrl
                    if (StrJavaUtil.isNotEmpty(url)) {
                        ARouterCenter.APP.toWebTitle(url!!, ResJavaUtils.getStr(R.string.LxdRules))
                    }
                }
                onFailed { error, _ ->
                    hideLoading()
                    ToastUtils.showShort(error.message)
                }
            }
        }
    }

    private fun getRecordDetails(pageIndex: Int, isLoadMore: Boolean) {
        // The stored page index is the last loaded page; loading more requests the next one
        val currentPageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        // If a refresh takes id 5 and a date change then takes id 6, the reply for 5 no longer
        // matches and is ignored.
        val requestId = ++recordRequestId
        // Load-more shows its progress through loadMoreState instead of the blocking loader.
        if (!isLoadMore) {
            showLoading(true)
        }
        
        viewModelScope.launch {
            retrofit {
                api {
                    NetHelper.instance.apiLxd().getLxdRecordDetails(
                        HsUtil.getRequestBody(
                            mutableMapOf<String, Any?>().apply {
                                put("CreateBeginTime", filter.bookStartDate)
                                put("CreateEndTime", filter.bookEndDate)
                                put("CurrPage", currentPageIndex)
                                put("PageSize", 20)
                            }
                        )
                    )
                }
                onSuccessData {
                    if (requestId != recordRequestId) return@onSuccessData
                    hideLoading()
                    val totalLxd = it?.newLxdCnt ?: 0.0
                    val currentLxd = StrUtil.doubleToStr(totalLxd)
                    val items = it?.lxdRecordList ?: listOf()
                    // A full page of 20 counts as possibly more. If the last page has exactly 20
                    // rows, one more request is made, and it returns fewer rows, which ends
                    // paging.
                    val hasMore = items.size >= 20
                    // Page 1 replaces the list and later pages are appended to it.
                    val dataList = if (currentPageIndex == 1) items else _uiState.value.dataList + items

                    _uiState.value = _uiState.value.copy(
                        totalLxd = currentLxd,
                        pageIndex = currentPageIndex,
                        isRefreshing = false,
                        dataList = dataList,
                        loadMoreState = when {
                            items.isEmpty() && currentPageIndex == 1 -> LoadMoreState.End
                            !hasMore -> LoadMoreState.End
                            else -> LoadMoreState.Complete
                        },
                        error = null,
                        isEmpty = dataList.isEmpty()
                    )
                }
                onFailed { error, _ ->
                    if (requestId != recordRequestId) return@onFailed
                    hideLoading()
                    // Only refresh failures show the error view with retry. A failed load-more
                    // keeps the rows and leaves pageIndex unchanged, so a retry asks for the same
                    // page again.
                    if (!isLoadMore) {
                        showErrorView(error) {
                            processIntent(LxdIntent.Retry)
                        }
                    }
                    _uiState.value = _uiState.value.copy(
                        isRefreshing = false,
                        loadMoreState = LoadMoreState.Fail,
                        error = error,
                        isEmpty = _uiState.value.dataList.isEmpty()
                    )
                    ToastUtils.showShort(error.message)
                }
            }
        }
    }
}
