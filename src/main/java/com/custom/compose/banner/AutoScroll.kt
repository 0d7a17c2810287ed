/*
 * Runs an endless auto-advance loop for the banner pager. After each loopTime wait it animates to
 * the next page, and after the last of pageCount pages it wraps back to page 0.
 */
package com.custom.compose.banner

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

internal suspend fun autoScroll(
    config: BannerConfig,
    isInPreview: Boolean,
    realSize: Int,
    pagerState: PagerState,
    pageCount: Int
) {
    // 预览模式或总页数 <= 1 时不滚动
    if (!config.autoLoop || isInPreview || realSize <= 1) {
        return
    }
    delay(config.loopTime)
    while (true) {
        // For example, with pageCount 5 and currentPage 4, the target is 0, so the pager wraps to
        // its first page.
        val target = (pagerState.currentPage + 1) % pageCount
        pagerState.animateScrollToPage(
            page = target,
            animationSpec = tween(config.animationDuration)
        )
        delay(config.loopTime)
    }
}
