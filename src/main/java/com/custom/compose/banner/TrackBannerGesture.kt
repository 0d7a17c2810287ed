/*
 * Watches each pointer event in the Initial pass, before the pager handles it, and classifies the
 * ongoing touch. From the first pointer it records where the press began and measures travel along
 * and across the banner's orientation. It then updates three shared flags: deliberate banner drag,
 * handed to the parent scroll, and banner may scroll. The hand-off to the parent lasts until that
 * pointer lifts, and then all state resets.
 */
package com.custom.compose.banner

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs

internal suspend fun AwaitPointerEventScope.trackBannerGesture(
    config: BannerConfig,
    customViewConfiguration: CustomViewConfiguration,
    parentScrollReleaseDistancePx: Float,
    isTouchInBanner: MutableState<Boolean>,
    gestureStartPosition: MutableState<Offset?>,
    isReleasedToParentScroll: MutableState<Boolean>,
    isDraggingBanner: MutableState<Boolean>,
    bannerSize: MutableState<IntSize>
) {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)

        val change = event.changes.firstOrNull()
        if (change != null && change.pressed) {
            val currentPosition = change.position
            // The first pressed event becomes the start, so later deltas are measured from
            // touch-down.
            val startPosition = getOffsetState(gestureStartPosition) ?: currentPosition

            setOffsetState(gestureStartPosition, startPosition)

            val bounds = bannerSize.value
            val isPointerInside =
                currentPosition.x >= 0 && currentPosition.y >= 0 && currentPosition.x <= bounds.width && currentPosition.y <= bounds.height

            val mainAxisDelta: Float
            val crossAxisDelta: Float

            when (config.orientation) {
                BannerOrientation.Horizontal -> {
                    mainAxisDelta = abs(currentPosition.x - startPosition.x)
                    crossAxisDelta = abs(currentPosition.y - startPosition.y)
                }

                BannerOrientation.Vertical -> {
                    mainAxisDelta = abs(currentPosition.y - startPosition.y)
                    crossAxisDelta = abs(currentPosition.x - startPosition.x)
                }
            }

            // For a horizontal banner with a 16px slop, a move of (24, 10) counts as a drag. A
            // move of (24, 30) does not, because it is mostly vertical.
            val isIntentionalDrag =
                mainAxisDelta > customViewConfiguration.touchSlop && mainAxisDelta > crossAxisDelta && isPointerInside && !getEnabledState(
                    isReleasedToParentScroll
                )
            setVisibleState(isDraggingBanner, isIntentionalDrag)

            // 超过释放距离或手指移出 Banner 后，本次手势交给父容器滚动
            val shouldReleaseToParent =
                (parentScrollReleaseDistancePx > 0f && mainAxisDelta >= parentScrollReleaseDistancePx) || !isPointerInside
            val wasReleased = getEnabledState(isReleasedToParentScroll)
            // OR-ing with the old value keeps the gesture released until lift, even if the finger
            // moves back inside.
            setEnabledState(isReleasedToParentScroll, wasReleased || shouldReleaseToParent)

            val canBannerScroll = !getEnabledState(isReleasedToParentScroll) && isPointerInside
            setFlagState(isTouchInBanner, canBannerScroll)
        } else {
            // No pressed first pointer means the gesture ended, so state resets for the next
            // touch.
            setFlagState(isTouchInBanner, true)
            setOffsetState(gestureStartPosition, null)
            setEnabledState(isReleasedToParentScroll, false)
            setVisibleState(isDraggingBanner, false)
        }
    }
}
