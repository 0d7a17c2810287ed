package footer

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils

/**
 * Footer rows that list adapters add below their items: one centred line of text, such as the
 * "no more" note of a list; an empty text gives a blank spacer row of the same height.
 */
object FooterViews {

    @JvmStatic
    fun createFooterView(context: Context?, text: String? = null): View {
        val padding = DensityUtils.dpToPx(16f)
        return TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setTextColor(0xFF999999.toInt())
            textSize = 12f
            this.text = text ?: ""
        }
    }
}
