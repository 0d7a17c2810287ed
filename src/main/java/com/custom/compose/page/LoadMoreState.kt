/*
 * Enumerates the five states of a pull-up load-more footer.
 */
package com.custom.compose.page

/**
 * 上拉加载更多状态
 */
enum class LoadMoreState {
    Default, Loading, Fail, Complete, End
}
