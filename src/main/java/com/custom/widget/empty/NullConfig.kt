package com.custom.widget.empty

import androidx.annotation.DrawableRes

/**
 * Private, so only this file can use it; iconRes must be a drawable resource ID.
 */
private data class NullConfig(
    @DrawableRes
    val iconRes: Int,
    val title: String
)
