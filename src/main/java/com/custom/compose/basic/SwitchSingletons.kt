package com.custom.compose.basic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * HsSwitch 相关的可复用 Composable 片段单例。
 */
object SwitchSingletons {

    /** 单例实例。 */
    @JvmField
    val instance = this

    /**
     * 开关图标的占位内容。
     *
     * 通过 Composable lambda 包装一块图标尺寸的空白区域。
     */
    val iconLambda: @Composable () -> Unit = { switchIconContent() }

    /** 开关图标占位内容的内部 Composable 体。 */
    @Composable
    fun switchIconContent() {
        // The box takes the Material 3 default switch icon size, so it reserves the icon's
        // space and draws nothing.
        Box(Modifier.size(SwitchDefaults.IconSize))
    }
}
