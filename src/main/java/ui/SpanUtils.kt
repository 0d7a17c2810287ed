package ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan

/**
 * Chat text with each emoji of EmojiconSource shown as its icon.
 */
object SpanUtils {
    /** The text (its spans kept) with an ImageSpan over every emoji text it holds. */
    fun getSmiledText(context: Context, text: CharSequence?): Spannable {
        val spannable = SpannableString(text ?: "")
        for (emojicon in EmojiconSource.getEmojicons()) {
            val key = emojicon.emojiText
            var start = spannable.indexOf(key)
            while (start >= 0) {
                spannable.setSpan(ImageSpan(context, emojicon.icon), start, start + key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = spannable.indexOf(key, start + key.length)
            }
        }
        return spannable
    }

    fun toSpannable(context: Context, text: Spanned): Spannable = getSmiledText(context, text)
}
