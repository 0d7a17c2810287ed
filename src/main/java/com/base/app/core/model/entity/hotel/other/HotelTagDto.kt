/*
 * Immutable display data for a hotel tag: a drawable icon resource, a type code, a name, a
 * description and a color that defaults to the theme's blueStone.
 */
package com.base.app.core.model.entity.hotel.other

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import app.theme.ComposeColors

data class HotelTagDto(
    @DrawableRes
    val iconRes: Int = 0,
    val tagType: Int = 0,
    val name: String? = "",
    val desc: String? = "",
    val color: Color = ComposeColors.instance.blueStone
)
