/*
 * Converts frame size and content offset values with PixelConverter and pushes them into a React
 * Native StateWrapper, but only when a value moved by at least 0.1. The four private fields hold
 * the last accepted values, so each call merges the arguments it gives with those it leaves null.
 * Set stateWrapper before calling updateFrame.
 */
package app.layout.state

import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.uimanager.StateWrapper
import units.PixelConverter
import kotlin.math.abs

/**
 * 视图状态更新工具
 *
 * 功能：
 * - 管理 frame 和 contentOffset 的状态更新
 * - 支持单次更新一个或多个属性
 *
 */
class ViewStateUpdater(private val includeFrame: Boolean = true) {
    /**
     * While this is null, updateFrame still stores the new values but sends nothing, and a later
     * call with the same values finds no change, so they are not resent.
     */
    var stateWrapper: StateWrapper? = null

    // 当前状态值
    private var frameWidth = 0f
    private var frameHeight = 0f
    private var contentOffsetX = 0f
    private var contentOffsetY = 0f

    /**
     * 单次更新 frame 或 contentOffset 相关属性
     *
     * @param width 宽度，null 表示不更新
     * @param height 高度，null 表示不更新
     * @param contentX 内容水平偏移，null 表示不更新
     * @param contentY 内容垂直偏移，null 表示不更新
     */
    fun updateFrame(
        px: Float,
        width: Int? = null,
        height: Int? = null,
        contentX: Int? = null,
        contentY: Int? = null,
    ) {
        // A null argument keeps the stored value, so updateFrame(px, contentY = 40) changes only
        // the vertical offset.
        val newWidth = if (width == null) frameWidth else PixelConverter.toPixels(width, px)
        val newHeight = if (height == null) frameHeight else PixelConverter.toPixels(height, px)
        val newContentX = if (contentX == null) contentOffsetX else PixelConverter.toPixels(contentX, px)
        val newContentY = if (contentY == null) contentOffsetY else PixelConverter.toPixels(contentY, px)

        // With a stored width of 100.0, a new width of 100.05 counts as unchanged and 100.2 as
        // changed; any one of the four fields changing sends all of them together.
        val hasFrameChanged = !(abs(frameWidth - newWidth) < 0.1F) ||
                !(abs(frameHeight - newHeight) < 0.1F) ||
                !(abs(contentOffsetX - newContentX) < 0.1F) ||
                !(abs(contentOffsetY - newContentY) < 0.1F)

        if (!hasFrameChanged) return

        // 更新状态
        frameWidth = newWidth
        frameHeight = newHeight
        contentOffsetX = newContentX
        contentOffsetY = newContentY

        // 构建状态更新 map
        val stateMap = WritableNativeMap().apply {
            // When includeFrame is false, width and height are still stored and compared, but only
            // the offsets reach the state map.
            if (includeFrame) {
                putDouble("frameWidth", newWidth.toDouble())
                putDouble("frameHeight", newHeight.toDouble())
            }
            putDouble("contentOffsetX", newContentX.toDouble())
            putDouble("contentOffsetY", newContentY.toDouble())
        }

        // 执行状态更新
        stateWrapper?.updateState(stateMap)
    }

    companion object {

    }
}
