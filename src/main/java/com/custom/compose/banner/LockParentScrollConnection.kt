/*
 * Nested-scroll connection that lets an enclosing scrollable stay still while the user drags the
 * banner. It does this by consuming leftover scroll along the banner's axis after the child has
 * scrolled. The pre-scroll and fling callbacks keep the interface defaults.
 */
package com.custom.compose.banner

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Banner 拖拽时锁定父容器滚动。
 */
class LockParentScrollConnection(
    private val config: BannerConfig,
    private val isDraggingBanner: MutableState<Boolean>
) : NestedScrollConnection {

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
        super.onPostFling(consumed, available)

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // 仅在用户手指触摸时拖拽事件进行处理
        if (!config.lockParentScrollOnDrag || source != NestedScrollSource.UserInput || !getVisibleState(isDraggingBanner)
        ) {
            // Returning Offset.Zero consumes nothing, so the remainder reaches the parents. This
            // happens when the option is off, when the scroll does not come from user input, and
            // when no banner drag is active.
            return Offset.Zero
        }

        // Only the main axis is consumed. For example, available (30, 12) on a horizontal banner
        // returns (30, 0), so the 12px vertical remainder still reaches the parent.
        return when (config.orientation) {
            BannerOrientation.Horizontal -> {
                Offset(x = available.x, y = 0f)
            }

            BannerOrientation.Vertical -> {
                Offset(x = 0f, y = available.y)
            }
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity = super.onPreFling(available)

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        super.onPreScroll(available, source)
}
