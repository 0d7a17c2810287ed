/*
 * Appends text and icons to a FlexboxLayout as separate wrap-content child views, in call order,
 * so a series of calls builds one wrapping row of pieces. Text views get the parsed color, a font
 * size set through MyTextView.setFontSize, no font padding and vertical centering. The
 * per-character variant makes one bold view per character, so the flexbox can break lines between
 * any two characters.
 */
package com.lib.app.core.tool.text

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import com.custom.constants.Colors
import com.custom.util.java.StrJavaUtil
import com.custom.widget.text.MyTextView
import com.google.android.flexbox.FlexboxLayout

object FlexTools {

    /**
     * 把字符串拆分成单个字符
     */
    private fun splitMixedText(str:String?):List<String> {
        // Null becomes empty, and whitespace-only input gives an empty list, so no views are
        // added.
        val str = str ?: ""
        val resultList = mutableListOf<String>()
        if (str.isBlank()) {
            return resultList
        }
        // Each entry is one char, spaces included; for example "ab c" gives a, b, space, c.
        for (i in str.indices) {
            val item = str[i].toString()
            if (item.isNotEmpty()) {
                resultList.add(item)
            }
        }
        return resultList
    }

    /**
     * 按单个字符逐个添加到Flex布局
     */
    fun addFlexSplitStr(
        flex:FlexboxLayout,
        str:String?,
        colorStr:String? = Colors.color_text_0,
        size:Float = 14f,
    ) {
        // A null or empty colorStr falls back to Colors.color_text_0; an unparseable value makes
        // Color.parseColor throw IllegalArgumentException.
        val color = if (colorStr.isNullOrEmpty()) {
            Colors.color_text_0
        } else {
            colorStr
        }
        val markColor = Color.parseColor(color)
        val splitList = splitMixedText(str)

        for (item in splitList) {
            val tvStr = MyTextView(flex.context)
            tvStr.text = item
            tvStr.setTextColor(markColor)
            tvStr.setFontSize(size)
            tvStr.setBold(true)
            tvStr.includeFontPadding = false
            tvStr.gravity = Gravity.CENTER_VERTICAL
            tvStr.layoutParams =
                FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            flex.addView(tvStr)
        }
    }

    fun addFlexStr(
        flex:FlexboxLayout,
        str:String?,
        colorStr:String? = Colors.color_text_0,
        size:Float = 14f,
        isBold:Boolean = true
    ) {
        // Nothing is added when StrJavaUtil.isEmpty reports str as empty.
        if (StrJavaUtil.isEmpty(str)) {
            return
        }
        val color = if (colorStr.isNullOrEmpty()) {
            Colors.color_text_0
        } else {
            colorStr
        }
        val markColor = Color.parseColor(color)
        val tvStr = MyTextView(flex.context)
        tvStr.text = str
        tvStr.setTextColor(markColor)
        tvStr.setFontSize(size)
        tvStr.setBold(isBold)
        tvStr.includeFontPadding = false
        tvStr.gravity = Gravity.CENTER_VERTICAL
        tvStr.layoutParams =
            FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        flex.addView(tvStr)
    }

    /**
     * 图标添加
     */
    fun addFlexImage(
        flex:FlexboxLayout,
        resId:Int,
        width:Float = 16f,
        height:Float = 16f,
    ){
        // TextUtil.addImage builds the view from resId and the given size, and that view is added
        // as the next child.
        flex.addView(TextUtil.addImage(flex.context,resId, width, height))
    }
}
