/*
 * Draws a vertically centered column with an optional icon above one bold line of text. The icon
 * comes from a resource id or a painter, and when neither is given only the text is shown. Sizes,
 * spacing, colors and tinting are all read from the config, while a caller's text style adds to
 * them.
 */
package com.custom.compose.basic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun ImageButton(
    textName: String,
    iconRes: Int? = null,
    painter: Painter? = null,
    modifier: Modifier = Modifier,
    config: ImageBtnConfig = ImageBtnConfig(),
    textStyle : TextStyle? = null
) {
    // A resource id takes precedence over the given painter
    val painter = iconRes?.let { painterResource(id = it) } ?: painter
    // The column keeps a floor of 24 dp wide and config.minHeight tall, so a short label still
    // gives a usable touch area.
    Column(
        modifier = modifier.defaultMinSize(
            minWidth = 24.dp,
            minHeight = config.minHeight
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (painter != null) {
            // The null content description leaves the icon undescribed, so the text carries the
            // meaning; with isTint false, Color.Unspecified keeps the painter's own colors.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(size = config.iconSize),
                tint = if(config.isTint) config.imgTintColor else Color.Unspecified
            )
        }

        // The explicit color, size and bold weight win over the same values in textStyle, and a
        // long label is cut with an ellipsis on its single line.
        Text(
            text = textName,
            modifier = if (painter != null) {
                // The top gap of config.space only separates text from an icon, so a text-only
                // button gets no padding above.
                Modifier.padding(top = config.space).defaultMinSize(minHeight = config.textMinHeight)
            } else {
                Modifier.defaultMinSize(minHeight = config.textMinHeight)
            },
            color = config.textColor,
            fontSize = config.textSize,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle ?: TextStyle.Default
        )
    }
}
