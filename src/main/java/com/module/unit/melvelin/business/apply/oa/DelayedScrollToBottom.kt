package com.module.unit.melvelin.business.apply.oa

/**
 * 延迟 100ms 后切到主线程执行 [scrollToBottomIfOther]。
 *
 * @param isOther 为 true 时滚动到底部
 */
internal suspend fun OAEnquiryQueryActivity.delayedScrollToBottom(isOther: Boolean) {
    // If the calling scope is cancelled during this delay, no scroll happens.
    kotlinx.coroutines.delay(100L)
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        scrollToBottomIfOther(isOther)
    }
}
