/*
 * Builds one fixed array of Emojicon pairs, each a module drawable with the text it stands for,
 * when the object is first used. getEmojicons hands that same array to every caller, including
 * SpanUtils. SpanUtils searches chat text for each pair's text in array order.
 */
package ui

import com.hyphenate.helpdesk.emojicon.Emojicon
import com.module.unit.kefu.R

/**
 * The emojis of the service chat's emoji panel: the module's e_e_N icons, each standing for a
 * Unicode emoji, which is the text that is sent and that SpanUtils shows as the icon again.
 */
object EmojiconSource {
    /**
     * 35 entries, each text written as two escapes forming one surrogate pair. An entry added here
     * is searched for by SpanUtils with no other change, because SpanUtils reads only this array.
     */
    private val emojicons = arrayOf(
        Emojicon(R.drawable.e_e_1, "\uD83D\uDE0A"),
        Emojicon(R.drawable.e_e_2, "\uD83D\uDE02"),
        Emojicon(R.drawable.e_e_3, "\uD83D\uDE0D"),
        Emojicon(R.drawable.e_e_4, "\uD83D\uDE22"),
        Emojicon(R.drawable.e_e_5, "\uD83D\uDE21"),
        Emojicon(R.drawable.e_e_6, "\uD83D\uDC4D"),
        Emojicon(R.drawable.e_e_7, "\uD83D\uDC4F"),
        Emojicon(R.drawable.e_e_8, "\uD83D\uDE4F"),
        Emojicon(R.drawable.e_e_9, "\uD83D\uDE00"),
        Emojicon(R.drawable.e_e_10, "\uD83D\uDE01"),
        Emojicon(R.drawable.e_e_11, "\uD83D\uDE03"),
        Emojicon(R.drawable.e_e_12, "\uD83D\uDE04"),
        Emojicon(R.drawable.e_e_13, "\uD83D\uDE05"),
        Emojicon(R.drawable.e_e_14, "\uD83D\uDE06"),
        Emojicon(R.drawable.e_e_15, "\uD83D\uDE09"),
        Emojicon(R.drawable.e_e_16, "\uD83D\uDE0B"),
        Emojicon(R.drawable.e_e_17, "\uD83D\uDE0E"),
        Emojicon(R.drawable.e_e_18, "\uD83D\uDE18"),
        Emojicon(R.drawable.e_e_19, "\uD83D\uDE1C"),
        Emojicon(R.drawable.e_e_20, "\uD83D\uDE1D"),
        Emojicon(R.drawable.e_e_21, "\uD83D\uDE0F"),
        Emojicon(R.drawable.e_e_22, "\uD83D\uDE12"),
        Emojicon(R.drawable.e_e_23, "\uD83D\uDE14"),
        Emojicon(R.drawable.e_e_24, "\uD83D\uDE1E"),
        Emojicon(R.drawable.e_e_25, "\uD83D\uDE2D"),
        Emojicon(R.drawable.e_e_26, "\uD83D\uDE31"),
        Emojicon(R.drawable.e_e_27, "\uD83D\uDE33"),
        Emojicon(R.drawable.e_e_28, "\uD83D\uDE34"),
        Emojicon(R.drawable.e_e_29, "\uD83D\uDE37"),
        Emojicon(R.drawable.e_e_30, "\uD83E\uDD14"),
        Emojicon(R.drawable.e_e_31, "\uD83E\uDD17"),
        Emojicon(R.drawable.e_e_32, "\uD83C\uDF39"),
        Emojicon(R.drawable.e_e_33, "\uD83D\uDCAA"),
        Emojicon(R.drawable.e_e_34, "\uD83C\uDF89"),
        Emojicon(R.drawable.e_e_35, "\uD83D\uDC94")
    )

    /**
     * Returns the array itself, not a copy, so callers must treat it as read-only. A write into it
     * would change what every later caller and SpanUtils see.
     */
    fun getEmojicons(): Array<Emojicon> = emojicons
}
