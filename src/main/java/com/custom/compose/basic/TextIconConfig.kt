package com.custom.compose.basic

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.callback.VoidAction

//文字图标配置
data class TextIconConfig(
    val iconRes: Int? = null,              // 图标资源ID
    val iconSize: Dp = 16.dp,              // 图标大小
    val iconWidth: Dp? = null,               // 图标宽度
    val iconHeight: Dp? = null,               // 图标高度
    val iconPadding: Dp = 6.dp,            // 图标边距
    val iconTint: Color = Color.Unspecified, // 图标颜色
    val iconClick: VoidAction? = null,     // 图标点击回调
    val iconContent: (@Composable () -> Unit)? = null // 自定义图标内容
)
