package com.custom.compose.basic

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.custom.widget.R

/**
 * Color.Unspecified applies no tint, so the drawable keeps its own colors. Screen readers announce
 * the content description.
 */
internal val MyTextFieldClearIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.mipmap.delete_hs_gray),
        contentDescription = "清除",
        modifier = Modifier.size(20.dp),
        tint = Color.Unspecified
    )
}
