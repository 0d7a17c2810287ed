/*
 * Holds one shared composable lambda that draws the fixed "+86" prefix in text color 1 at 16sp,
 * with 5dp of padding at its end.
 */
package com.module.app.launch.business.login.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.custom.constants.ResColors

internal object ComposableSingletons {
    /**
     * Kept as a val in an object, so every caller reuses the same lambda instance rather than
     * building a new one.
     */
    val lambda1: @Composable () -> Unit = {
        Text(
            text = "+86",
            modifier = Modifier
                .padding(end = 5.dp),
            color = ResColors.color_text_1,
            fontSize = 16.sp
        )
    }
}
