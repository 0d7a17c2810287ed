/*
 * Provides null-tolerant string checks, joiners and number formatting for display. Most checks go
 * through isBlankOrNull, which treats null, "" and the literal words "null" and "Null" as having
 * no text. The filters, joiners and comparisons build on it through hasText and hasContent.
 * Numbers flow through formatDecimal, then formatWithThousands, then formatNumber, and formatPrice
 * and formatCurrency add a currency symbol in front.
 */
package com.custom.util

import com.custom.widget.R
import java.text.DecimalFormat
import java.util.regex.Pattern

/**
 * 轻量字符串与数字格式化工具。
 *
 * 统一处理空值判断、字段拼接以及数量、金额展示格式。
 */
object StringUtils {
    
    /**
     * 判断字符串是否无可显示文本，兼容"Null"和"null"。
     *
     * @param text 待判断的文本。
     * @return 为 null、空串或为"Null"/"null"时返回 true。
     */
    fun isBlankOrNull(text: String?): Boolean {
        // Whitespace-only text such as " ", and other casings such as "NULL", count as having
        // text.
        return text.isNullOrEmpty() || text == "Null" || text == "null"
    }

    /**
     * 判断两个字符串是否相同，都为空时视为相同。
     */
    fun isSameOrBothBlank(a: String?, b: String?): Boolean {
        // Here null, "" and "null" are all equal to one another, while "a" and "A" are not.
        return if (isBlankOrNull(a) && isBlankOrNull(b)) true else a == b
    }
    
    /**
     * 判断两个字符串是否不同，都为空时视为相同。
     */
    fun isDifferent(a: String?, b: String?): Boolean {
        return !isSameOrBothBlank(a, b)
    }

    /**
     * 去除首尾空格后判断两个字符串是否相同。
     */
    fun equalsTrimmed(a: String?, b: String?): Boolean = a?.trim() == b?.trim()
    
    /**
     * 如果是空（或""），返回默认值
     */
    fun orDefault(str: String?, stringRes: Int): String {
        // The !! cannot fail here because hasText is false for null. When the input has no text,
        // the string resource is read through UiUtils.
        return if (hasText(str)) str!! else UiUtils.instance.getStringOrEmpty(stringRes)
    }
    
    /**
     * 判断字符串是否有效内容，兼容"Null"和"null"。
     *
     * @param text 待判断的文本。
     * @return 存在实际内容时返回 true。
     */
    fun hasText(text: String?): Boolean {
        return !isBlankOrNull(text)
    }
    
    /**
     * 忽略大小写的字符串相等比较（包含空值判定的特殊逻辑）。
     */
    fun isSameIgnoreCase(str: String?, s2: String?): Boolean {
        // Two blank values count as equal. Otherwise the comparison is case-insensitive, so "NULL"
        // against null is false, because "NULL" is not treated as blank.
        return if (isBlankOrNull(str) && isBlankOrNull(s2)) true else str.equals(s2, true)
    }
    
    /**
     * 判断对象是否有内容：字符串有效，集合、Map、数组不为空。
     *
     * @param str 字符串或集合对象。
     * @return 存在实际内容时返回 true。
     */
    fun hasContent(str: Any?): Boolean {
        // Anything not matched below, including the number 0 and primitive arrays such as
        // IntArray, counts as having content.
        return when (str) {
            null -> false
            is String -> hasText(str)
            is Collection<*> -> str.isNotEmpty()
            is Map<*, *> -> str.isNotEmpty()
            is Array<*> -> str.isNotEmpty()
            else -> true
        }
    }
    
    /**
     * 格式化双精度，整数不保留小数位
     */
    fun formatNumber(value: Double): String {
        // A fractional part selects a pattern with up to ten fraction digits, so 2.5 gives "2.5"
        // and 3.0 gives "3". No grouping is added here.
        val pattern = if (value % 1 != 0.0) "#.##########" else "#"
        val df = DecimalFormat(pattern)
        return df.format(value)
    }
    
    /**
     * 格式化双精度，并使用逗号分隔千位，
     * 示例：10000.23 -> 10,000.23
     */
    fun formatWithThousands(value: Double): String {
        val integerPlaces = run { formatNumber(value) }
        if (isBlankOrNull(integerPlaces)) {
            return ""
        }
        val numberToFormat = integerPlaces.trim()
        // The integer part is reversed so that a comma goes after every three digits counted from
        // the right, whenever another digit follows. Reversing back restores the order: 1234567
        // becomes 7654321, then 765,432,1, then 1,234,567. A leading minus sign ends up last in
        // the reversed text and returns to the front.
        val p = Pattern.compile("(\\d{3})(?=\\d)")
        val intPart = numberToFormat.substringBefore('.')
        // Holds the decimal point and the fraction, or is empty for whole numbers.
        val fracPart = numberToFormat.substring(intPart.length)
        val m = p.matcher(StringBuffer().append(intPart).reverse().toString())
        return StringBuffer().append(m.replaceAll("$1,")).reverse().toString() + fracPart
    }
    
    /**
     * 解析可能为 null 的 double 值，转换失败时返回0.0。
     *
     * @param toVal 原始字符串。
     * @return 转换后的数字或 0.0。
     */
    fun parseDoubleOrZero(toVal: String?): Double {
        try {
            // null, blank, "null" and unparsable text all give 0.0, and a parse failure is printed
            // rather than thrown.
            return (toVal.takeIf { hasText(it) })?.toDouble() ?: 0.0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0.0;
    }
    
    /**
     * 将字符串拆分成单字符并用换行连接，方便逐字展示。
     *
     * @param s 原始文本。
     * @return 组合后的文本，若原始值为空返回空串。
     */
    fun addLineBreaksBetweenChars(s: String?): String {
        val sb = StringBuilder()
        if (s != null && hasText(s)) {
            // For example, "abc" becomes "a\nb\nc".
            for (i in s.indices) {
                if (i > 0) {
                    sb.append("\n")
                }
                sb.append(s[i])
            }
        }
        return sb.toString()
    }
    
    /**
     * 用分隔符拼接有内容的元素，如hi,jer,can
     */
    fun joinWithSeparator(
        separator: String?, content: List<Any?>?
    ): String {
        val filtered = filterNotEmpty(content)
        // Elements are rendered with toString, and a null separator joins them with nothing
        // between.
        return filtered.joinToString(separator.orEmpty())
    }
    
    /**
     * 组合一组字符串，可指定分隔符，并自动过滤空值，
     * 分隔符为" "时传入("t","r","e")会得到"t r e"
     */
    fun joinNonBlankWith(
        separator: String?, arrStr: MutableList<String?>
    ): String{
        val filtered = filterNonBlankStrings(arrStr)
        return filtered.joinToString(separator.orEmpty())
    }
    
    fun joinArray(
        separator: String?, vararg arrStr: String?
    ): String{
        return joinNonBlankWith(separator, arrStr.toMutableList())
    }
    
    /**
     * 直接拼接多个有效字符串（不加分隔符），并去掉首尾空白。
     *
     * @param strArr 多个字符串。
     * @return 拼接后的文本。
     */
    fun concatWithSpace(vararg strArr: String): String {
        // No separator is inserted and only the ends are trimmed, so ("a ", "b") gives "a b".
        return strArr.filter { hasText(it) }.joinToString("").trim()
    }
    
    /** The name callers use for concatWithSpace; null parts are left out like blank ones. */
    fun joinNonBlank(vararg strArr: String?): String = concatWithSpace(*strArr.filterNotNull().toTypedArray())

    /**
     * 拼接查询参数
     */
    fun buildQueryString(map: Map<String, Any?>, separator: String? = "&"): String {
        val list = ArrayList<String>()
        for ((key, value) in map) {
            // Entries whose values have no content are dropped, so a=1, b="", c=null gives "a=1".
            // Pairs keep the map's iteration order.
            if (hasContent(value)) {
                list.add("$key=$value")
            }
        }
        return joinWithSeparator(separator, list)
    }
    
    /**
     * 多条内容时加上序号并换行拼接，只有一条时原样返回
     */
    fun formatNumberedList(contents: List<String>?): String {
        val list = contents ?: emptyList()
        val spannable = StringBuilder()
        // null or empty input gives "", a single item is returned without a number, and ["x", "y"]
        // becomes "1.x\n2.y".
        if (list.size == 1) {
            spannable.append(list[0])
        } else if (list.size > 1) {
            return list.mapIndexed { index, content -> "${index + 1}.$content" }
                .joinToString(separator = "\n")
        }
        return spannable.toString()
    }
    
    /**
     * 过滤空字符串，并将转义的"\n"替换为换行
     */
    fun normalizeEscapedNewlines(text: List<String?>?): List<String> {
        return ArrayList<String>().apply {
            if (!text.isNullOrEmpty()) {
                for (t in text) {
                    if (hasText(t)) {
                        // Replaces the two characters backslash and n with a real line break.
                        add(t?.replace("\\n", "\n") ?: "")
                    }
                }
            }
        }
    }
    
    /**
     * 返回自己是否包含目标字符串
     */
    fun containsText(source: String?, target: String?): Boolean {
        // An empty target matches any non-null source, because String.contains("") is true.
        return source != null && target != null && source.contains(target)
    }
    
    /**
     * 移除字符串的前缀
     */
    fun stripPrefix(source: String?, prefix: String?): String {
        val text = source.orEmpty()
        val prefixText = prefix.orEmpty()
        // A blank or "null" prefix strips nothing, and only one leading occurrence is removed:
        // ("ab-ab-c", "ab-") gives "ab-c".
        if (!hasText(text) || !hasText(prefixText)) return text
        return if (text.startsWith(prefixText)) {
            text.drop(prefixText.length)
        } else {
            text
        }
    }
    
    /**
     * 前缀有效时用空格连接前缀与文本，否则只返回文本
     */
    fun prefixWithSpace(prefix: String?, text: String?): String {
        if (hasText(prefix)) {
            return "$prefix $text"
        }
        return text ?: ""
    }
    
    /**
     * 过滤无内容的元素
     */
    fun filterNotEmpty(content: List<Any?>?): List<Any?> {
        return content?.filter {
            hasContent(it)
        }?.toMutableList() ?: mutableListOf()
    }
    
    /**
     * 只要有一个有值
     */
    fun anyNotBlank(vararg strs: String?): Boolean {
        return strs.any { hasText(it) }
    }
    
    fun filterNonBlankStrings(content: List<String?>?): List<String?> {
        // Drops nulls and then blank strings, so every entry left has text, even though the
        // element type is nullable.
        return content?.filterNotNull()?.filter { hasText(it) } ?: mutableListOf()
    }
    
    /**
     * 取前N
     */
    fun <T> takeFirst(list: List<T>?, num: Int): List<T> {
        // A longer list comes back as a subList view backed by the original. A shorter list comes
        // back as the same instance. A negative num makes subList throw.
        return if (list != null && list.size > num) {
            list.subList(0, num)
        } else list ?: mutableListOf()
    }
    
    /**
     * 格式化价格
     * @param icon 人民币符号
     * @param number 价格，isReverse 为 true 且为负数时会在符号前面加-负号
     */
    fun formatPrice(icon: String?, number: Double, isReverse: Boolean): String {
        val newIcon = icon ?: ""
        // With isReverse, the minus sign goes before the symbol: ("$", -5.5, true) gives "-$5.5",
        // while false gives "$-5.5".
        return if (isReverse && number < 0) {
            "-${newIcon}${formatDecimal(-number)}"
        } else {
            "$newIcon${formatDecimal(number)}"
        }
    }
    
    /**
     * 以人民币格式展示，负数时负号在符号之后
     * formatCurrency(-10.0) -> ￥-10
     */
    fun formatCurrency(number: Double): String {
        // The symbol comes from the R.string.CNY resource, and a minus sign stays after it.
        val price = UiUtils.instance.getStringOrEmpty(R.string.CNY)
        return formatPrice(price, number, false)
    }
    
    /**
     * 格式化小数，控制是否要三位逗号分隔
     */
    fun formatDecimal(number: Double?, needsSeparator: Boolean = true): String {
        // null is formatted as 0.0, which gives "0".
        val value = number ?: 0.0
        return if (needsSeparator) {
            formatWithThousands(value)
        } else {
            formatNumber(value)
        }
    }
}
