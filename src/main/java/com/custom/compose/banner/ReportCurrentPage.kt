/*
 * Maps the pager page to a data index and reports it with its item. For example, page 7 with
 * realSize 3 gives index 1.
 */
package com.custom.compose.banner

import androidx.compose.foundation.pager.PagerState

internal fun reportCurrentPage(
    pagerState: PagerState,
    realSize: Int,
    onScrollTo: (Int, Any?) -> Unit,
    dataList: List<Any?>
) {
    val index = pagerState.currentPage % realSize
    onScrollTo(index, dataList[index])
}
