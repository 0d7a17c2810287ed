package common

import app.util.ResourceHelper
import com.custom.util.UiUtils

/*
 * Text and resource helpers that TravelerDetailsPActy imports from this package, which had none;
 * written from that caller, each handing on to the existing helper.
 */

fun isEmptyText(text: CharSequence?): Boolean = text.isNullOrEmpty()

fun isNotEmptyText(text: CharSequence?): Boolean = !text.isNullOrEmpty()

fun isEqualText(str1: String?, str2: String?): Boolean = app.util.StringUtils.equalsNullSafe(str1, str2)

fun isNotEqualText(str1: String?, str2: String?): Boolean = !app.util.StringUtils.equalsNullSafe(str1, str2)

fun formatAppString(res: Int, arg: String?): String = ResourceHelper.formatResWithString(res, arg)

fun resStringOf(res: Int, argRes: Int): String = UiUtils.formatWithResId(res, argRes)
