package com.custom.util

import android.content.Context
import me.jessyan.autosize.utils.AutoSizeUtils

object DensityUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dpToPx(dpValue: Float): Int {
        // Uses the app-wide context from AppGlobals; call convertDpToPx to use another context.
        return convertDpToPx(AppGlobals.requireApplication(), dpValue)
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun convertDpToPx(context: Context, dpValue: Float): Int {
        return AutoSizeUtils.dp2px(context, dpValue)
    }
}
