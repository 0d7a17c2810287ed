package com.custom.widget.empty

import androidx.annotation.DrawableRes

/**
 * Used by NullComposeView (another file, so not private); iconRes must be a drawable resource ID.
 */
internal data class NullConfig(
    @DrawableRes
    val iconRes: Int,
    val title: String
)
