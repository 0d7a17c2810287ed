/*
 * Draws one hotel tag as a small bordered, clickable chip: an optional icon, the tag name in the
 * tag's colour, and a tinted question-mark icon when the tag has a description. Every click on the
 * chip goes to the single onClick callback, so the caller decides what a tap does.
 */
package com.module.unit.melvelin.business.home.hotel.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.model.entity.hotel.other.HotelTagDto
import com.custom.extensions.clicks
import com.lib.app.core.R

import app.theme.ComposeColors

@Composable
fun HotelTag(
    tag: HotelTagDto,
    onClick: () -> Unit,
) {
    // Padding comes after the border and click modifiers, so it sits inside the 0.5dp outline.
    Row(
        modifier = Modifier
            .heightIn(min = 20.dp)
            .border(width = 0.5.dp, color = ComposeColors.purpleLight, shape = (RoundedCornerShape(2.dp)))
            .clicks(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A resource id of 0 means no icon, and painterResource cannot load id 0, so the image is
        // skipped.
        if (tag.iconRes != 0) {
            Image(
                painter = painterResource(tag.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 2.dp)
                    .size(12.dp),
            )
        }
        // A null name becomes empty text, so the chip still draws its border and icons, and long
        // names are cut to one line with an ellipsis.
        Text(
            text = tag.name ?: "",
            color = tag.color,
            fontSize = 10.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // A null or empty desc hides the hint icon, which is tinted with tag.color to match the
        // name text.
        if (!tag.desc.isNullOrEmpty()) {
            Image(
                painter = painterResource(R.mipmap.question_type_2),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 2.dp)
                    .size(12.dp),
                colorFilter = ColorFilter.tint(tag.color),
            )
        }
    }
}
