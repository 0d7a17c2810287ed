/*
 * Wraps the platform ViewConfiguration so gesture code gets a banner-specific touch slop, while
 * every other setting passes straight through. trackBannerGesture compares main-axis travel
 * against this slop before it counts a touch as a banner drag.
 */
package com.custom.compose.banner

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.DpSize

/**
 * 自定义视图配置
 */
class CustomViewConfiguration(
    private val configuration: ViewConfiguration,
    private val config: BannerConfig
) : ViewConfiguration {
    /**
     * Scales the platform slop. For example, 8px with touchSlopMultiplier 2 gives 16px, so the
     * finger must move further before a drag counts.
     */
    override val touchSlop: Float
        get() = configuration.touchSlop * config.touchSlopMultiplier

    override val doubleTapMinTimeMillis: Long
        get() = configuration.doubleTapMinTimeMillis

    override val doubleTapTimeoutMillis: Long
        get() = configuration.doubleTapTimeoutMillis

    override val handwritingGestureLineMargin: Float
        get() = configuration.handwritingGestureLineMargin

    override val handwritingSlop: Float
        get() = configuration.handwritingSlop

    override val longPressTimeoutMillis: Long
        get() = configuration.longPressTimeoutMillis

    override val maximumFlingVelocity: Float
        get() = configuration.maximumFlingVelocity

    override val minimumFlingVelocity: Float
        get() = configuration.minimumFlingVelocity

    override val minimumTouchTargetSize: DpSize
        get() = configuration.minimumTouchTargetSize
}
