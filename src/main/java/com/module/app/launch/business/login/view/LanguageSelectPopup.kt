/*
 * Renders a language picker as a focusable popup: a white rounded card listing four options, each
 * a text label beside a hand-drawn radio circle, with the entry whose type code equals selected
 * shown in red. LanguageSelectPopup anchors the card at the parent's top end and forwards
 * dismissal and selection. LanguageSelectContent builds the rows from LANGUAGE_OPTIONS, and
 * withShadow with drawShadow paints a blurred drop shadow behind the card through the native
 * canvas. The caller owns the selection: it passes the current code in and gets the tapped code
 * back.
 */
package com.module.app.launch.business.login.view

import android.graphics.BlurMaskFilter
import android.graphics.Color as AColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.base.app.core.R
import com.custom.extensions.clicks
import app.theme.ComposeColors

/**
 * List order sets the row order, independent of the numeric type codes; those codes are what
 * selected and onSelect compare and pass.
 */
private val LANGUAGE_OPTIONS = listOf(
    LanguageOption(1, R.string.LanguageZHCH),
    LanguageOption(3, R.string.LanguageZHTW),
    LanguageOption(2, R.string.LanguageENUS),
    LanguageOption(5, R.string.LanguageJAPAN),
)

@Composable
fun LanguageSelectContent(selected: Int, onSelect: (Int) -> Unit) {
    // The 22dp bottom padding makes room for the shadow below the card, so the popup's measured
    // size includes it: the shadow rectangle ends 7dp under the card (10dp shift minus 3dp inset)
    // and the blur reaches about 15dp past that.
    Box(
        modifier = Modifier.padding(
            start = 1.dp, top = 2.dp,
            end = 1.dp, bottom = 22.dp
        ),
        contentAlignment = Alignment.TopStart
    ) {
        val shape = RoundedCornerShape(6.dp)
        // Modifier order matters here: the shadow draws first, then the fill and border, and the
        // clip after them trims the rows to the rounded corners, with the 8dp padding inside the
        // clip.
        Column(modifier = Modifier
            .width(152.dp)
            .withShadow()
            .background(Color.White, shape)
            .border(0.5.dp, Color(0xFFEEEDED), shape)
            .clip(shape)
            .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            for (option in LANGUAGE_OPTIONS) {
                // Only an exact match highlights a row, so a selected value that is not in the
                // list leaves every row unselected.
                val isSelected = option.type == selected
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clicks(500) { onSelect(option.type) }
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(option.nameRes), color = if (isSelected)
                            Color(0xFFF0182A)
                        else ComposeColors.instance.tealMid, fontSize = 12.sp,
                        lineHeight = 18.sp, fontWeight = if (isSelected)
                            FontWeight.Medium
                        else FontWeight.Normal
                    )
                    Canvas(modifier = Modifier.size(12.dp)) {
                        val strokeWidth = 1.25.dp.toPx()
                        // Subtracting the stroke keeps the ring inside the canvas, because a
                        // stroke straddles its radius: at 12dp with a 1.25dp stroke, the radius is
                        // 5.375dp.
                        val radius = (size.minDimension - strokeWidth) / 2f
                        drawCircle(
                            color = if (isSelected) Color(0xFFF0182A)
                            else Color(0xFFB2ADAD), radius = radius, style = Stroke(width = strokeWidth)
                        )
                        if (isSelected) {
                            // A filled dot at half the ring radius, about 2.69dp, marks the
                            // selected row.
                            drawCircle(
                                color = Color(0xFFF0182A),
                                radius = radius * 0.5f
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun LanguageSelectPopup(
    selected: Int,
    offset: IntOffset = IntOffset.Zero,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit
) {
    // focusable = true lets the popup receive back presses and outside taps, which arrive as
    // onDismissRequest; offset shifts the popup from the parent's top-end corner.
    Popup(alignment = Alignment.TopEnd, offset = offset, onDismissRequest = onDismiss,
        properties = PopupProperties(focusable = true)
    ) {
        LanguageSelectContent(selected = selected, onSelect = onSelect)
    }
}

/**
 * drawBehind runs before the modified content is drawn, so the shadow lands beneath the card's
 * background.
 */
private fun Modifier.withShadow(): Modifier = drawBehind {
    drawShadow(this)
}

// Blurred rounded rectangle drawn behind the card, shifted downward, as a soft drop shadow.
private fun drawShadow(scope: DrawScope) { scope.run {
        // A native Paint is needed to attach a BlurMaskFilter; alpha 0x26 is 38 of 255, which is
        // roughly 15% black.
        val canvas = drawContext.canvas.nativeCanvas
        val blurPx = 15.dp.toPx()
        val paint = android.graphics.Paint().apply {
            isAntiAlias = true
            color = AColor.argb(0x26, 0, 0, 0)
            maskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
        }
        val spreadPx = 3.dp.toPx()
        val offsetYPx = 10.dp.toPx()
        val cornerRadius = 6.dp.toPx()
        // The rectangle is inset 3dp on each side and moved 10dp down, so on the 152dp card it
        // spans 3dp to 149dp across and runs from 13dp below the top to 7dp below the bottom.
        canvas.drawRoundRect(
            spreadPx, spreadPx + offsetYPx, size.width - spreadPx, size.height - spreadPx + offsetYPx,
            cornerRadius, cornerRadius, paint
        )
    }
}
