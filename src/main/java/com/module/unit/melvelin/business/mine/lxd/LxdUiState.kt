/*
 * Immutable snapshot of totals, filter text, paging, list and error; a data class, so each change
 * is a copy with altered fields.
 */
package com.module.unit.melvelin.business.mine.lxd

import com.base.app.core.model.entity.order.LxdResult
import com.custom.compose.page.LoadMoreState

data class LxdUiState(
    val totalLxd: String = "0.00",
    val filterDateText: String = "",
    val pageIndex: Int = 1,
    val isRefreshing: Boolean = false,
    val dataList: List<LxdResult.ItemsEntity> = emptyList(),
    val loadMoreState: LoadMoreState = LoadMoreState.Complete,
    val error: Throwable? = null,
    val isEmpty: Boolean = false
)
