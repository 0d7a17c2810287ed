/*
 * Holds a text color, size and bold flag and applies all three to a TextView.
 */
package app.ui

import android.widget.TextView
import androidx.annotation.ColorInt

internal data class TextStyle2(
    @ColorInt
    val color: Int,
    val size: Float,
    val bold: Boolean,
) {
    fun apply(view: TextView) {
        view.setTextColor(color)
        // The property setter reads size as scaled pixels.
        view.textSize = size
        view.paint.isFakeBoldText = bold
    }

    override fun toString(): String {
        return "TextStyle(color=$color, size=$size, bold=$bold)"
    }
}
