/*
 * Both extensions install Compose content on a host, either a ComposeView or a FragmentActivity,
 * and wrap it in ProvideAutoSizeCompose, so every composable placed through them sits inside that
 * provider.
 */
package com.custom.extensions

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import com.custom.compose.ProvideAutoSizeCompose

/**
 * 设置 ComposeView 的内容
 *
 * @param content 要设置的内容
 */
fun ComposeView.setComposeContent(content: @Composable () -> Unit) {
    setContent {
        ProvideAutoSizeCompose {
            content()
        }
    }
}


/**
 * 扩展函数：为FragmentActivity设置Compose内容，并确保使用自动尺寸。
 */
fun FragmentActivity.setActivityContent(content: @Composable () -> Unit) {
    this.setContent { ProvideAutoSizeCompose { content() } }
}
