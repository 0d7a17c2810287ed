/*
 * Rescales the Compose density so that the screen's pixel width always equals 375 dp, then renders
 * the content under that density.
 */
package com.custom.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/**
 * 以375dp px基准屏幕动态调整dp比例值
 */
@Composable
fun ProvideAutoSizeCompose(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val metrics = context.resources.displayMetrics
    // For example, a screen 1080 px wide gives a density of 2.88, while the existing font scale is
    // kept.
    val density = Density(
        density = metrics.widthPixels / 375f,
        fontScale = LocalDensity.current.fontScale
    )
    CompositionLocalProvider(
        LocalDensity provides density
    ) {
        content()
    }
}
