/*
 * Builds localized text inside composables by reading a string resource with stringResource and
 * swapping the literal placeholders %a$ through %e$ for caller values. Each multi-argument variant
 * calls the variant with one fewer argument, then fills its own next placeholder, so substitution
 * runs in order a, b, c, d, e. Null values become empty text. The later functions only forward to
 * the earlier ones under other names.
 */
package com.custom.util

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.custom.widget.R

/**
 * 字符串资源封装
 *
 * 占位符 %a$、%b$、%c$、%d$、%e$ 依次被替换
 */

object ResCompose {
    /** Callers read the object through instance. */
    val instance = this

    /**
     * A null id yields an empty string without touching resources.
     */
    @Composable
    fun str(@StringRes res: Int?): String = res?.let { stringResource(id = it) } ?: ""

    @Composable
    fun strIntX(@StringRes resId: Int, x: Int): String {
        // replace is literal and hits every occurrence, so a template with %a$ twice gets x in
        // both spots.
        return str(resId).replace("%a$", x.toString())
    }

    @Composable
    fun strX(@StringRes resId: Int, @StringRes x: Int): String {
        return str(resId).replace("%a$", str(x))
    }

    @Composable
    fun strX(@StringRes resId: Int, x: String?): String {
        return str(resId).replace("%a$", convertStr(x))
    }

    @Composable
    fun strXX(@StringRes resId: Int, x: Int, y: String?): String {
        // Runs after %a$ is filled, so any %b$ inside x is also replaced by y. Example: template
        // "%a$ - %b$" with x=3, y=null gives "3 - ".
        return strX(resId, x.toString()).replace("%b$", convertStr(y))
    }

    @Composable
    fun strXX(@StringRes resId: Int, x: String?, y: String?): String {
        return strX(resId, x).replace("%b$", convertStr(y))
    }

    @Composable
    fun strXXX(@StringRes resId: Int, x: String?, y: String?, z: String?): String {
        return strXX(resId, x, y).replace("%c$", convertStr(z))
    }

    @Composable
    fun strXXXX(@StringRes resId: Int, x: String?, y: String?, z: String?, k: String?): String {
        return strXXX(resId, x, y, z).replace("%d$", convertStr(k))
    }

    @Composable
    fun strXXXXX(@StringRes resId: Int, x: String?, y: String?, z: String?, k: String?, l: String?): String {
        return strXXXX(resId, x, y, z, k).replace("%e$", convertStr(l))
    }

    private fun convertStr(s: String?): String = s ?: ""

    @Composable
    fun showStr(s: String?, @StringRes empty: Int): String {
        // Falls back to the empty resource whenever StrUtil.isNotEmpty rejects s.
        return if (StrUtil.isNotEmpty(s)) s ?: "" else str(empty)
    }

    @Composable
    fun subColon(x: String?) = strX(R.string.Colon_x, x)

    /**
     * Resolves the label resource first, then joins it with x through the two-string subColon.
     */
    @Composable
    fun subColon(@StringRes res: Int, x: String?) = subColon(str(res), x)

    @Composable
    fun subColon(x: String?, y: String?): String {
        // With no label, the colon template is skipped and only y, or "", is returned.
        if (StrUtil.isEmpty(x)) return y ?: ""
        return strXX(R.string.Colon_x_x, x, y)
    }

    // The names callers use besides the ones above (the other copy, ResCompose.java, is kept out of
    // the build).
    @Composable
    fun resString(@StringRes resId: Int?): String = str(resId)

    @Composable
    fun formatResWithString(@StringRes resId: Int, value: String?): String = strX(resId, value)

    @Composable
    fun formatResWithStrings(@StringRes format: Int, a: String?, b: String?): String = strXX(format, a, b)

    @Composable
    fun formatResWithInt(@StringRes resId: Int, value: Int): String = strIntX(resId, value)

    @Composable
    fun formatResWithRes(@StringRes resId: Int, @StringRes value: Int): String = strX(resId, value)

    /** value when it has text, else defaultStr. */
    @Composable
    fun stringOrDefault(value: String?, defaultStr: String = ""): String =
        if (StringUtils.hasText(value)) value ?: "" else defaultStr

    /**
     * Unlike stringOrDefault, the fallback here is a resource id.
     */
    @Composable
    fun showStrOr(value: String?, @StringRes resId: Int): String = showStr(value, resId)

    @Composable
    fun stringWithColon(value: String?): String = subColon(value)

    @Composable
    fun resWithColon(@StringRes resId: Int, value: String?): String = subColon(resId, value)

    @Composable
    fun joinWithColon(text: String?, value: String?): String = subColon(text, value)
}
