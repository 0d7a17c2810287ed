/*
 * Null-tolerant string and collection helpers in which the literal text "null" or "Null" counts as
 * empty. Emptiness checks, equality, joining and URL query building all share that one rule from
 * isEmpty.
 */
package com.custom.util

object StrKtUtil {


    /**
     * Removes duplicates and keeps first-occurrence order through LinkedHashSet; null or empty
     * input gives a new empty list.
     */
    fun <T : Any?> List<T>?.distinct(): List<T> =
        if (this.isNullOrEmpty()) ArrayList() else ArrayList(LinkedHashSet(this))

    fun isEmpty(str: String?): Boolean =
        str == null || str.length == 0 || str == "Null" || str == "null"

    fun isNotEmpty(s: String?): Boolean =
        !isEmpty(s)

    /**
     * Strings follow isEmpty's rule, collections, maps and arrays must hold an element, and any
     * other non-null value counts as present.
     */
    fun isNotEmpty(value: Any?): Boolean = when {
        value != null -> when (value) {
            is String -> isNotEmpty(value)
            is Collection<*> -> value.isNotEmpty()
            is Map<*, *> -> value.isNotEmpty()
            is Array<*> -> value.isNotEmpty()
            else -> true
        }
        else -> false
    }

    //任一内容不为空
    fun isSingleNotEmpty(vararg strs: String?): Boolean {
        for (str in strs) {
            if (isNotEmpty(str)) return true
        }
        return false
    }

    private fun buildListNotEmpty(anyList: List<Any?>?): List<Any?> {
        val list = ArrayList<Any?>()
        anyList?.forEach {
            if (isNotEmpty(it)) {
                list.add(it)
            }
        }
        return list
    }

    //集合多个内容不为空的拼接
    fun joinStrNotEmpty(delimiter: String?, vararg arrStr: String?): String {
        return StrUtil.joinStrNotEmpty(delimiter, listOf(*arrStr))
    }

    //集合多个内容不为空的拼接
    fun joinStrNotEmpty(delimiter: Any?, anyList: List<Any?>?): String {
        // Drops empty entries first, so ["a", null, "", "b"] with "," joins to "a,b" with no
        // doubled delimiters.
        return buildListNotEmpty(anyList).joinTo(
            StringBuilder(),
            prefix = "",
            postfix = "",
            limit = -1,
            truncated = "",
            separator = delimiter.toString(),
            transform = null
        ).toString()
    }


    //值相等,如null与空串
    fun isNotEquals(str1: String?, str2: String?): Boolean =
        if (isEmpty(str1) && isEmpty(str2)) false else str1 != str2

    //String值不相等
    fun notEquals(str1: String?, str2: String?): Boolean = !equals(str1, str2)

    //String值相等,如null与空串
    fun isEquals(str1: String?, str2: String?): Boolean =
        if (isEmpty(str1) && isEmpty(str2)) true else str1 == str2

    //String值相等
    fun equals(str1: String?, str2: String?): Boolean =
        (str1 ?: str2) == null || str1 == str2

    //String值相等,忽略大小写
    fun ignoreCaseEquals(str1: String?, str2: String?): Boolean =
        (str1 ?: str2) == null || str1.equals(str2, true)


    fun hasEquals(list: List<String>?): Boolean {
        if (list == null || list.isEmpty()) return false
        // Any duplicate makes the set smaller than the list.
        val set = HashSet(list)
        return set.size != list.size
    }

    fun <T : Any?> buildListStr(srcList: List<T>?): List<String> {
        val list = mutableListOf<String>()
        if (srcList != null && srcList.isNotEmpty()) {
            for (t in srcList) {
                list.add(t.toString())
            }
        }
        return list
    }

    fun String?.contains(s: String?): Boolean =
        this?.let { s?.let { it1 -> it.contains(it1, ignoreCase = false) } } ?: false


    fun List<String>?.containsIgnoreCase(s: String?): Boolean {
        return if (this == null || this.isEmpty()) {
            false
        } else {
            // Entries or queries of "null" never match, because isNotEmpty rejects them.
            this.any { isNotEmpty(it) && isNotEmpty(s) && it.equals(s, true) }
        }
    }

    //构建url链接并拼接多个内容
    fun buildMapUrl(map: Map<String, Any?>, delimiter: String = "&"): String {
        val list = mutableListOf<Any?>()
        map.forEach {
            // Entries whose value is null, empty or "null" are left out, so {a=1, b=null} becomes
            // "a=1".
            if (isNotEmpty(it.value)) {
                list.add(it.key + "=" + it.value)
            }
        }

        return joinStrNotEmpty(delimiter, list)
    }
}
