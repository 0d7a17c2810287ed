/*
 * Enters the pointer-event scope of a pointerInput block and passes the banner's gesture state to
 * trackBannerGesture, which writes into the given MutableState holders. A NestedScrollConnection
 * such as LockParentScrollConnection can read isDraggingBanner when it is given the same instance.
 */
package com.custom.compose.banner

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize

internal suspend fun PointerInputScope.handleBannerPointer(
    config: BannerConfig,
    customViewConfiguration: CustomViewConfiguration,
    parentScrollReleaseDistancePx: Float,
    isTouchInBanner: MutableState<Boolean>,
    gestureStartPosition: MutableState<Offset?>,
    isReleasedToParentScroll: MutableState<Boolean>,
    isDraggingBanner: MutableState<Boolean>,
    bannerSize: MutableState<IntSize>
) = awaitPointerEventScope {
    // trackBannerGesture loops with while (true) and never returns normally. This call therefore
    // keeps the event scope open until the coroutine is cancelled.
    trackBannerGesture(
        config = config,
        customViewConfiguration = customViewConfiguration,
        parentScrollReleaseDistancePx = parentScrollReleaseDistancePx,
        isTouchInBanner = isTouchInBanner,
        gestureStartPosition = gestureStartPosition,
        isReleasedToParentScroll = isReleasedToParentScroll,
        isDraggingBanner = isDraggingBanner,
        bannerSize = bannerSize
    )
}
