/*
 * Wraps the Material 3 switch with a fixed thumb icon, shrinks it to 80% and applies the app
 * palette. The thumb is white, the track is gold when checked and peach when unchecked, and
 * disabled states use those colors at half alpha.
 */
package com.custom.compose.basic

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import app.theme.ComposeColors

/**
 * Passing null for onCheckedChange leaves the switch without its own toggle handling, so checked
 * only changes when the caller changes it.
 */
@Composable
fun ToggleSwitch(checked: Boolean,
                 onCheckedChange: ((Boolean) -> Unit)?,
                 modifier: Modifier = Modifier,
                 enabled: Boolean = true) {
    // scale(0.8f) shrinks only the drawing, so the layout still reserves the full-size switch
    // bounds.
    Switch(checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier.scale(0.8f).wrapContentSize(),
        thumbContent = SwitchSingletons.instance.iconLambda,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = ComposeColors.instance.white,
            checkedTrackColor = ComposeColors.instance.goldPale,
            uncheckedThumbColor = ComposeColors.instance.white,
            uncheckedTrackColor = ComposeColors.instance.peachPale,
            uncheckedBorderColor = ComposeColors.instance.peachPale,
            disabledCheckedThumbColor = ComposeColors.instance.white,
            disabledCheckedTrackColor = ComposeColors.instance.goldPale.copy(alpha = 0.5f),
            disabledUncheckedThumbColor = ComposeColors.instance.white.copy(alpha = 0.5f),
            disabledUncheckedTrackColor = ComposeColors.instance.peachPale.copy(alpha = 0.5f),
            disabledUncheckedBorderColor = ComposeColors.instance.peachPale.copy(alpha = 0.5f),
        ))
}
