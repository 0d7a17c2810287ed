/*
 * Null-tolerant helpers for checking and comparing text, building, copying and splitting lists,
 * joining texts, formatting and parsing numbers, and small clipboard and URL-query tasks. Most
 * checks go through isEmpty, which counts null, "", "null" and "Null" as empty, so the isNotEmpty
 * overloads, the join and filter helpers and the parsers all skip those texts the same way.
 * Numbers are formatted with DecimalFormat, String.format and BigDecimal. doubleToStr passes the
 * plain text from buildDoubleToStr to formatNumber, which adds thousands separators, and
 * showPriceToStr puts a currency symbol in front of that result. Nothing is stored between calls,
 * so the methods can be called in any order.
 */
package com.custom.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import com.custom.widget.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Collections
import java.util.regex.Pattern
import kotlin.math.ceil

/**
 * Has no fields; each member works only on its arguments, plus XUtils for the app context and
 * ResUtils for string resources.
 */
object StrUtil {

    /**
     * 功能：截取list
     */
    fun <T> subList(list: List<T>?, size: Int): List<T> {
        // Returns the same list, not a copy, when it has size elements or fewer; a longer list
        // gives a view of its first size elements, so changes to one show in the other. A negative
        // size with a non-empty list reaches List.subList, which throws IndexOutOfBoundsException.
        return when {
            list != null && list.size > size -> list.subList(0, size)
            list == null -> ArrayList()
            else -> list
        }
    }

    /** A label and its value as "label: value", as ResUtils.subColon gives them. */
    fun splicing(title: String?, value: String?): String = ResUtils.subColon(title, value)

    /** The texts one after another with the separator between them; null gives "". */
    fun joinString(separator: String, list: List<String?>?): String = list?.joinToString(separator) { it ?: "" } ?: ""

    fun getFileSuffixName(fileUrl: String?): String {
        // Takes the text after the last dot, so "a.tar.gz" gives "gz" and "name." gives ""; text
        // with no dot, or text isEmpty rejects, gives "".
        return if (isNotEmpty(fileUrl) && fileUrl!=null && fileUrl.contains(".")) fileUrl.substring(fileUrl.lastIndexOf(".") + 1) else ""
    }

    /**
     * 描述：复制内容到剪切板
     */
    @JvmStatic
    fun copy(str: String?): Boolean {
        // Returns false for any text isEmpty rejects and also when an exception is thrown.
        // Otherwise it returns true once setPrimaryClip is reached, which also happens when
        // XUtils.getMyApp() gives null and the safe call skips the copy.
        var result = false
        if(isEmpty(str))
            return result
        try {
            val clipboard = XUtils.getMyApp()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            //创建ClipData对象
            //第一个参数只是一个标记，随便放内容
            //第二参数是要复制到剪贴板的内容
            val clip = ClipData.newPlainText("Label", str)
            //传递clip对象给ClipbordManager
            clipboard?.setPrimaryClip(clip)
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /*不为空*/
    fun <T> requireNonNull(obj: T): T {
        // Reading javaClass through !! throws NullPointerException when obj is null; otherwise the
        // same object is returned unchanged.
        obj!!.javaClass
        return obj
    }

    fun <T> buildListAdd(src:T?):ArrayList<T>{
        return ArrayList<T>().apply {
            src?.apply { add(this) }
        }
    }

    /**
     * 构建List
     */
    @JvmStatic
    fun <T> buildList(srcList: List<T>?): ArrayList<T> {
        // Always returns a new ArrayList, empty for a null or empty source. Otherwise it holds the
        // elements from deepCopy: fresh copies when serialization works, the source's own elements
        // when it fails.
        var result = ArrayList<T>()
        srcList?.let {
            (if (it.isEmpty()) null else it)?.apply {
                result.addAll(deepCopy(this))
            }
        }
        return result
    }

    /**
     * 深拷贝 数据实体列表
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> deepCopy(originList: List<T>?): List<T> {
        // Writes the whole list through ObjectOutputStream and reads it back, which creates new
        // instances of every element; the list and each element must be Serializable. On any
        // exception only a log line is written and the original list is returned.
        var list = originList ?: ArrayList()
        try {
            // 将对象写到流里
            ByteArrayOutputStream().use { byteOut ->
                ObjectOutputStream(byteOut).use {
                    it.writeObject(list)
                    //从流里读出来
                    ByteArrayInputStream(byteOut.toByteArray()).use {
                        ObjectInputStream(it).use {
                             list = it.readObject() as MutableList<T>
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.i("序列化", "深拷贝列表失败")
        }
        return list
    }

    /*最小值*/
    @JvmStatic
    fun <T : Comparable<T>> min(coll: Collection<T>?,defaultValue:T): T{
        // Uses natural ordering; a null or empty collection returns defaultValue, so
        // Collections.min never sees an empty collection and never throws NoSuchElementException.
        return if (coll != null && coll.isNotEmpty()) {
            Collections.min(coll)
        } else defaultValue
    }

    /*最大值*/
    @JvmStatic
    fun <T : Comparable<T>> max(coll: Collection<T>?,defaultValue:T): T{
        // Same rule as min: null or empty gives defaultValue.
        return if (coll != null && coll.isNotEmpty()) {
            Collections.max(coll)
        } else defaultValue
    }
    /*字符串判空*/
    @JvmStatic
    fun isEmpty(str: String?): Boolean {
        // Only the exact words "null" and "Null" count as empty, besides null and ""; "NULL" and
        // whitespace-only text such as " " count as not empty.
        return str == null || str.isEmpty() || str == "Null" || str=="null"
    }
    /*非空*/
    @JvmStatic
    fun isNotEmpty(str: String?): Boolean {
        return !isEmpty(str)
    }

    /**
     * Strings go to the String overload, so "null" counts as empty. Collections, maps and object
     * arrays are non-empty when they hold an element, and every other non-null value counts as
     * non-empty, including primitive arrays such as IntArray.
     */
    @JvmStatic
    fun isNotEmpty(value: Any?): Boolean {
        return value?.run {
            when (this) {
                is String -> { isNotEmpty(this) }
                is Collection<*> -> { isNotEmpty() }
                is Map<*, *> -> { isNotEmpty() }
                is Array<*> -> { isNotEmpty() }
                else -> { true }
            }
        } ?: false
    }

    /*至少一个非空*/
    fun anyNotEmpty(vararg strs: String?): Boolean {
        // Stops at the first argument isNotEmpty accepts; a call with no arguments gives false.
        strs.forEach {
            if (isNotEmpty(it)) {
                return true
            }
        }
        return false
    }

    /*全部非空*/
    fun isAllNotEmpty(vararg strs: String?): Boolean {
        strs.forEach {
            if (!isNotEmpty(it)) {
                return false
            }
        }
        // Reached only when no argument was rejected; returning strs.isNotEmpty() makes a call
        // with no arguments false rather than true.
        return strs.isNotEmpty()
    }


    /*显示字符串2*/
    fun display(idCardNum: String?, defaultValue: String?): String {
        // Returns idCardNum when isNotEmpty accepts it, else defaultValue, with null turned into
        // ""; so display("null", "-") gives "-".
        return if (isNotEmpty(idCardNum)) idCardNum ?: "" else defaultValue ?: ""
    }

    /**
     * 不相等
     */
    @JvmStatic
    fun notEquals(str1: String?, str2: String?): Boolean {
        return !isEquals(str1, str2)
    }

    /**
     * 是否相等
     */
    @JvmStatic
    fun isEquals(str1: String?, str2: String?): Boolean {
        // Any two empty-like texts are equal, so null, "" and "null" all match one another;
        // otherwise the comparison is plain and case-sensitive, so "a" and "A" differ.
        if (isEmpty(str1) && isEmpty(str2)) {
            return true
        }
        return str1 == str2
    }

    /* Java callers' names for isEquals and notEquals */
    @JvmStatic
    fun equals(str1: String?, str2: String?): Boolean = isEquals(str1, str2)

    @JvmStatic
    fun isNotEquals(str1: String?, str2: String?): Boolean = notEquals(str1, str2)

    /**
     * 忽略大小写 是否相等
     */
    fun isEqualsIgnoreCase(str1: String?, str2: String?): Boolean {
        // Empty-like texts match each other as in isEquals; otherwise letters are compared without
        // case, so "Abc" equals "aBC", while null against "x" is false.
        return if (isEmpty(str1) && isEmpty(str2)) {
            true
        } else str1.equals(str2, true)
    }


    /**
     * Removes every match of regex from str, compiling the pattern again on each call; a null str
     * stays null.
     */
    private fun processStr(str: String?, regex: String): String? {
        return str?.replace(regex.toRegex(), "")
    }

    /**
     * 是否有重复
     */
    fun hasEquals(list: List<String>?): Boolean {
            // A HashSet drops duplicates, so a set smaller than the list means some text repeats:
            // ["a","b","a"] gives a set of 2 against size 3, so true. Null or empty lists give
            // false.
            return list?.run {
                if(isNotEmpty()) {
                    val newList = HashSet(this)
                    return newList.size != size
                }
                false
            }?:false
    }

    /**
     * Compares the lists as multisets: both are copied and then sorted, so order does not matter
     * but counts do. [2,1,1] equals [1,1,2] but not [1,2,2]. Two nulls are equal and one null is
     * not, and the callers' lists are never reordered.
     */
    fun <T : Comparable<T>> isListEquals(listA: List<T>?, listB: List<T>?): Boolean {
        if (listA == null && listB == null) {
            return true
        } else if (listA == null || listB == null) {
            return false
        }
        val sizeA = listA.size
        val sizeB = listB.size
        if (sizeA != sizeB) {
            return false
        }
        val list1 = ArrayList(listA)
        val list2 = ArrayList(listB)
        list1.sort()
        list2.sort()

        return list1 == list2
    }

    /**
     * 构建List<String>
     */
    fun  <T> buildListStr(srcList: List<T>?): List<String> {
        // Each element becomes its toString(), so a null element becomes the text "null"; a null
        // or empty source gives an empty list.
        val list = ArrayList<String>()

        srcList?.let {
            when{
                it.isEmpty() -> null
                else -> it
            }
        }?.apply {
            for (obj in this){
                list.add(obj.toString())
            }
        }
        return list
    }

    /***
     * 构建带序号的字符串
     */
    fun buildStrIndex(originList: List<String>?): String {
        // A single item comes back as-is with no number. Two or more are numbered from 1 and put
        // on separate lines, so ["a","b"] gives "1.a\n2.b" with no newline at the end. Empty items
        // are kept and still numbered.
        var list = originList ?: ArrayList()
        return when{
            list.size == 1 ->{
                list[0]
            }
            list.size > 1 ->{
                val sb = StringBuilder()
                list.forEachIndexed { position, str ->
                    val srcStr = "${position + 1}.${str}"
                    if (position == list.lastIndex) {
                        // 最后一位不加换行符
                        sb.append(srcStr)
                    } else {
                        sb.append(srcStr)
                        sb.append('\n')
                    }
                }
                sb.toString()
            }else ->{
                ""
            }
        }
    }

    fun contains(str1: String?, str2: String?): Boolean {
        // False when either side is null; otherwise a case-sensitive substring test, so an empty
        // str2 matches any str1.
        return str1!=null && str2!=null && str1.contains(str2)
    }

    fun containsIgnoreCase(str1: List<String>?, str2:String?): Boolean {
        // True when some item equals str2 ignoring case; empty-like items and an empty-like str2
        // never match, so ["null"] against "null" gives false.
        str1?.forEach {
            if(isNotEmpty(it) && isNotEmpty(str2) && it.equals(str2, true)){
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun subStrEnds(value: String?, key: String?):String{
        // Removes one copy of key from the end of value, so ("file.txt", ".txt") gives "file".
        // With an empty-like key or value, or no match, value is returned as given, with null
        // turned into "".
        val buildValue = value ?:""
        val buildKey = key?:""
        return when{
            isNotEmpty(buildValue) && isNotEmpty(buildKey) && buildValue.endsWith(buildKey) ->{
                buildValue.dropLast(buildKey.length)
            }
            else ->{
                buildValue
            }
        }
    }

    fun getSpace(isSpace: Boolean):String{
        return if (isSpace) " " else ""
    }

    /**
     * 获取半角字符串
     */
    @JvmStatic
    fun toDBC(target: String?): String {
        // Codes 65281 to 65374 move down by 65248 (65313 becomes 65, 'A'), and code 12288 becomes
        // a plain space; all other characters are kept. Empty-like input, "null" included, gives
        // "".
        val newStr =when{
            isEmpty(target) ->{
                ""
            }else ->{
                val c: CharArray = target!!.toCharArray()
                for (i in c.indices) {
                    if (c[i].code == 12288) {
                        c[i] = ' '
                        continue
                    }
                    if (c[i].code in 65281..65374) {
                        c[i] = (c[i].code - 65248).toChar()
                    }
                }
                String(c)
            }
        }
        return newStr
    }
    /***
     * 小数取一位小数
     */
    fun formatDecimal(f:Float):String{
        // At most one decimal place, using DecimalFormat's default HALF_EVEN rounding and no
        // trailing zero: 2.0f gives "2" and 2.25f gives "2.2". The decimal separator follows the
        // default locale.
        return DecimalFormat("#.#").format(f)
    }

    fun formatCode(code:Int,num:Int):String{
        // Left-pads code with zeros to num digits, so (7, 3) gives "007"; a code with more digits
        // than num is printed in full.
        return String.format("%0${num}d", code)
    }

    /***
     * 大数据取一位小数
     */
    fun formatBigDecimal(f:Float):Float{
        var res = f
        try {
            // Going through f.toString() rounds the decimal text rather than the float's binary
            // value: 0.25f becomes 0.25 and HALF_UP gives 0.3. NaN and infinities make BigDecimal
            // throw, and f is then returned unchanged.
            val bigDecimal = BigDecimal(f.toString())

            res = bigDecimal.setScale(1, RoundingMode.HALF_UP).toFloat()
        }catch (e: Exception){
            e.printStackTrace()
        }
        return res
    }

    /***
     * 向上取整
     */
    fun formatCeil(f:Float):Int{
        // Rounds toward positive infinity: 1.2 gives 2 and -1.2 gives -1. Results outside Int's
        // range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
        return ceil(f.toDouble()).toInt()
    }

    /***
     * 分裂字符串
     */
    fun splitStr(delimiter: String?, str:String?):List<String>{
        // Splits only when both texts pass isNotEmpty. Otherwise a non-null str, even "" or
        // "null", comes back as a one-item list, and null gives an empty list. Kotlin's split
        // keeps empty pieces, so "a,,b" split on "," gives ["a","","b"].
        return when{
            (isNotEmpty(str) && isNotEmpty(delimiter))->{
                str!!.split(delimiter!!)
            }
            (str!=null)-> listOf(str)
            else ->emptyList()
        }
    }

    fun joinStrIndex(list:List<String>?):String{
        // Joins the non-empty items with newlines. It checks the builder rather than the index, so
        // skipped items leave no blank lines; unlike buildStrIndex, no numbers are added.
        val sb = StringBuilder()
        list?.let {
            it.forEachIndexed{position:Int, item:String ->
                if(isNotEmpty(item)) {
                    if (sb.isNotEmpty()) {
                        sb.append("\n")
                    }
                    sb.append(item)
                }
            }
        }
        return sb.toString()
    }

    /**
     * 组合字符串，非空
     */
    @JvmStatic
    fun joinStrNotEmpty(delimiter: String?, vararg arrStr:String?): String {
        // Hands over to the list form, which drops null and empty-like items before joining; a
        // null delimiter joins them with nothing between.
        return joinStrNotEmpty(delimiter,arrStr.toList())
    }

    @JvmStatic
    fun joinStrNotEmpty(delimiter: String?, arrStr:List<String?>?): String {
        return arrStr.buildListStrNotEmpty().joinToString(delimiter ?: "")
    }

    private fun List<String?>?.buildListStrNotEmpty(): List<String> {
        return this?.filterNotNull()?.filter { isNotEmpty(it) } ?: listOf()
    }

    private fun List<Any?>?.buildListAnyNotEmpty():MutableList<Any?>{
        // Uses the Any overload of isNotEmpty, so nulls, empty-like strings and empty collections,
        // maps and arrays are all dropped.
        return this?.filter { isNotEmpty(it) }?.toMutableList() ?: mutableListOf()
    }

    fun joinAnyNotEmpty(delimiter: String?, anyList: List<Any?>?): String {
        val list = anyList.buildListAnyNotEmpty()
        val sb = StringBuilder()
        // The delimiter goes before every item except the first; each item is appended through its
        // toString().
        if (list.size > 0) {
            var position = 0
            for (item in list) {
                if (position > 0) {
                    sb.append(delimiter ?: "")
                }
                sb.append(item)
                position++
            }
        }
        return sb.toString()
    }
    /**
     * 组合字符串
     */
    @JvmStatic
    fun <T> join(delimiter: String?, list: List<T>?): String{
        // Unlike joinStrNotEmpty, every element is kept, so null elements appear as "null"; a null
        // or empty list gives "".
        return list?.run {
            return when {
                isNotEmpty() -> {
                    joinToString(delimiter ?: "")
                }
                else -> {
                    ""
                }
            }
        } ?: ""
    }
    /**
     * 组合字符串，去重
     */
    fun <T> joinDistinct(delimiter: String?, list: List<T>?): String{
        // Drops repeats before joining while keeping first-seen order, so [b,a,b] with "," gives
        // "b,a".
        return join(delimiter, distinct(list))
    }

    /***
     * 功能：去重
     */
    fun <T> distinct(list: List<T>?):List<T>{
        return list?.run{
            // LinkedHashSet keeps the first occurrence of each element in its original order;
            // equality follows equals and hashCode.
            LinkedHashSet(this).toList()
        }?: emptyList()
    }


    /**
     * double小题去除压缩 ： 1.000  ->  1
     * 然而：除不尽，会造成一点小精确，比如：0,99002
     */
    fun formatDouble(d: Double): String {
        // The scaled remainder decides the number of decimals. 1.0 gives 1000 % 1000 == 0, so "1";
        // 1.5 gives 1500 % 100 == 0, so "1.5"; other values get two decimals, so 1.234 gives
        // "1.23". The output follows the default locale.
        return when {
            (d * 1000) % 1000 == .0 -> {
                String.format("%.0f", d)
            }
            (d * 1000) % 100 == .0 -> {
                String.format("%.1f", d)
            }
            else ->{
                String.format("%.2f", d)
            }
        }
    }

    /**
     * 金额转换成String
     */
    @JvmStatic
    fun showPriceToStr(d: Double): String {
        // Uses the CNY string resource as the symbol with isNegative false, so a negative amount
        // keeps its minus after the symbol: -1200 gives the symbol followed by "-1,200".
        return showPriceToStr(ResUtils.getStr(R.string.CNY),d, false)
    }

    /**
     * 金额转换成String
     */
    @JvmStatic
    fun showPriceToStr(symbol: String?, d: Double, isNegative: Boolean): String {
        // When isNegative is true and d is below zero, the minus moves in front of the symbol, so
        // ("¥", -5.5, true) gives "-¥5.5".
        when {
            isNegative && d < 0 -> {
                return "-${symbol ?: ""}${doubleToStr(-d)}"
            }
            else -> {
                return "${symbol ?: ""}${doubleToStr(d)}"
            }
        }
    }

    /**
     * 取绝对值转换成 string
     */
    fun doubleToStrPositive(d: Double): String {
        // Drops the sign first, so -1234.5 gives "1,234.5".
        val tmp: Double = Math.abs(d)
        return doubleToStr(tmp)
    }

    /**
     * double 转换成 string
     */
    @JvmStatic
    @JvmOverloads
    fun doubleToStr(d: Double?,isFormat: Boolean = true): String {
        // Null counts as 0.0. By default formatNumber adds thousands separators, while isFormat
        // false gives the plain buildDoubleToStr text. @JvmOverloads adds a one-argument form for
        // Java callers.
        val v = d ?: 0.0
        return if (isFormat) {
            formatNumber(v)
        } else {
            buildDoubleToStr(v)
        }
    }

    fun buildDoubleToStr(d:Double): String {
        // Whole numbers get no decimals and others up to ten, with trailing zeros dropped and
        // HALF_EVEN rounding: 3.0 gives "3" and 0.1+0.2 gives "0.3". Symbols follow the default
        // locale.
        val pattern = if (d % 1 == 0.0) "#" else "#.##########"
        return DecimalFormat(pattern).format(d)
    }

    /**
     * 格式化数字
     */
    private fun formatNumber(d:Double): String {
        // Adds separators only to the whole-number part. It reverses that part, puts a comma after
        // each group of three digits, then reverses back and re-attaches the fraction. For
        // 1234567.5, "7654321" becomes "765,432,1", which reverses to "1,234,567", giving
        // "1,234,567.5".
        val str = buildDoubleToStr(d)
        if (isEmpty(str)) {
            return ""
        }
        val trimmed = str.trim()
        val dot = trimmed.indexOf('.')
        val intPart = if (dot >= 0) trimmed.substring(0, dot) else trimmed
        val priceSb = StringBuffer().append(intPart).reverse()
        // The lookahead needs a digit after the group, so no comma is added at the edge: 123 stays
        // "123", and for -1200 the reversed "0021-" becomes "002,1-", which gives "-1,200".
        val regex = "(\\d{3})(?=\\d)"
        val p = Pattern.compile(regex)
        val m = p.matcher(priceSb.toString())
        val priceSb1 = StringBuffer().append(m.replaceAll("$1,")).reverse()
        return priceSb1.toString() + trimmed.substring(intPart.length)
    }

    /**
     * 字符串转数字
     */
    @JvmStatic
    fun strToInt(d: String?,defaultInt: Int): Int {
        // Returns defaultInt for empty-like text and for text toInt cannot parse, such as "1.5" or
        // numbers outside Int's range; the parse error is only printed.
        var i = defaultInt
        try {
            if (null != d && isNotEmpty(d)) {
                i = d.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return i
    }

    /**
     * 字符串转数字
     */
    @JvmStatic
    fun strToInt(d: String?): Int {
        return strToInt(d, 0)
    }

    /**
     * 字符串转数字
     */
    @JvmStatic
    fun strToDouble(d: String?): Double {
        var i = 0.0
        try {
            if (null != d && isNotEmpty(d)) {
                i = d.toDouble()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return i
    }
    /**
     * append字符串
     */
    @JvmStatic
    fun composeTo(str1: String?, str2: String?): String {
        val str1Build = str1 ?: ""
        // The space is added only when str2 passes isNotEmpty, so ("a", "b") gives "a b" and ("a",
        // null) gives "a".
        val space = getSpace(isNotEmpty(str2))
        val str2Build = str2 ?: ""
        return str1Build + space + str2Build
    }

    /**
     * append字符串
     */
    @JvmStatic
    fun appendTo( vararg strArr: String?): String {
        // Concatenates the non-empty texts with nothing between them, then trims only the two ends
        // of the result.
        return strArr.filterNotNull().filter {
            isNotEmpty(it)
        }.joinToString("").trim()
    }

    fun getDisplayMobile(mobileCountryCode:String?,mobile:String?): String {
          // Puts the country code and a space before the number when the code passes isNotEmpty;
          // otherwise the number alone, with null turned into "".
          return if (isNotEmpty(mobileCountryCode)) {
                "$mobileCountryCode $mobile"
            } else {
                mobile ?: ""
            }
    }

    fun <T>partList(source:List<T>?,n:Int):List<List<T>>{
        return when{
            // Cuts source into consecutive chunks of n, the last one shorter: 5 items with n 2
            // give sizes 2, 2, 1. Each chunk is copied into its own ArrayList, so it does not
            // depend on source. A null or empty source, or n of zero or less, gives an empty list.
            source == null || source.isEmpty() || n<=0 ->{
                emptyList<List<T>>()
            }else ->{
                val result = ArrayList<List<T>>()
                var start = 0
                while (start < source.size) {
                    val end = Math.min(start + n, source.size)
                    result.add(ArrayList(source.subList(start, end)))
                    start = end
                }
                result
            }
        }
    }

    /***
     * 功能：数组转List
     */
    fun <T>buildArrToList(arr:Array<T>?):ArrayList<T>{
        // A new list of the array's elements in order; a null or empty array gives an empty one.
        return ArrayList<T>().apply {
            if (arr!=null && arr.isNotEmpty()) {
                addAll(arr.toList())
            }
        }
    }

    /**
     * A null array or list holds nothing, so the answer is false.
     */
    fun contains(arr: IntArray?, targetValue: Int):Boolean{
        return arr?.contains(targetValue) ?: false
    }
    fun contains(arr: List<Int>?, targetValue: Int):Boolean{
        return arr?.contains(targetValue) ?: false
    }

    /**
     * Keeps what follows the first "?" (or the whole text when there is none), splits it on "&",
     * and returns the rest of the first piece that starts with "key=". For "a?x=1&y=2" and key "y"
     * it gives "2"; a missing key gives "". The value comes back as written, with no decoding.
     */
    fun getUrlValue(urlStr:String?,key:String?):String{
        return when{
            urlStr.isNullOrEmpty() || key.isNullOrEmpty() ->{
                    ""
            }else ->{
                val preKeyStr ="?"
                val tempStr =when {
                    urlStr.contains(preKeyStr) ->{
                        val index = urlStr.indexOf(preKeyStr)
                        urlStr.substring(index+1)
                    }else ->{
                        urlStr
                    }
                }
                val kLabel = "&"
                val strList = tempStr.split(kLabel)

                val keyStr ="$key="
                val value = strList.firstOrNull {
                    it.startsWith(keyStr)
                }
                value?.run {
                    substring(keyStr.length)
                }?:""
            }
        }
    }

    /**
     * 构建字符串
     */
    @JvmStatic
    fun  getText(str:String?,defaultId:Int): String{
        // Falls back to the string resource defaultId when str is null, "" or "null".
        return when {
             isNotEmpty(str) ->str!!
             else ->ResUtils.getStr(defaultId)
        }
    }

    /***
     * 功能：随机取字符
     */
    @JvmStatic
    fun <T>randomStr(labelList:List<T>?,defaultValue:T):T{
        // Picks a uniformly random index with Kotlin's default Random; a null or empty list
        // returns defaultValue.
        return when{
            labelList == null || labelList.isEmpty() ->{
                defaultValue
            }else ->{
                labelList[(0 until labelList.size).random()]
            }
        }
    }

    /**
     * Returns curLength's share of totalLength, rounded to one decimal and kept within 0..1. (10,
     * 3) gives 0.3, a negative curLength gives 0, and a zero total or a curLength at or past the
     * total gives 1. Nulls count as 0.
     */
    fun getAlpha(totalLength:Float?,curLength:Float?):Float{
        val floatValue = totalLength ?:0f
        val floatValue1 = curLength ?:0f
        return when{
            floatValue1 < 0f ->{
                0f
            }
            floatValue1 >= floatValue || floatValue == 0f ->{
                1f
            }
            else ->{
                formatBigDecimal(floatValue1 / floatValue)
            }
        }
    }

    /**
     * 高精度加法
     */
    fun addDouble(m1:Double,m2:Double):Double{
        // Adds through each value's decimal text, so 0.1 + 0.2 gives 0.3 instead of
        // 0.30000000000000004. NaN or infinity makes BigDecimal throw, and the plain double sum is
        // returned.
        return try{
            BigDecimal(m1.toString()).add(BigDecimal(m2.toString())).toDouble()
        }catch (e: Exception){
            e.printStackTrace()
            m1 + m2
        }
    }

    /**
     * 高精度乘法
     */
    fun multiply(m1:Double,m2:Int):Double{
        // Same approach as addDouble: 0.1 times 3 gives 0.3 instead of 0.30000000000000004, with
        // the plain product returned if BigDecimal throws.
        return try{
            BigDecimal(m1.toString()).multiply(BigDecimal(m2.toString())).toDouble()
        }catch (e:Exception){
            e.printStackTrace()
            m1 * m2
        }
    }

    fun calculateDistance(distance:Float):String{
        // Below 1000 the value is rounded to whole 米, so 999.6 shows "1000米". From 1000 up it is
        // divided by 1000 and shown in 公里 with at most one decimal, so 1250 gives "1.2公里" by
        // HALF_EVEN rounding.
        return when {
            distance<1000f ->{
                "${Math.round(distance)}米"
            }else ->{
                "${formatDecimal(distance/1000)}公里"
            }
        }
    }

    fun formatMsg(msgCount:Int):String{
        // Counts above 99 become " 99+ ", with a space on each side; smaller counts, zero and
        // negatives included, print as plain numbers.
        return when{
            msgCount > 99 ->{
                " 99+ "
            }else ->{
                "$msgCount"
            }
        }
    }

    /**
     * 转化换行
     */
    @JvmStatic
    fun  buildStrList(strs:List<String>?): List<String>{
        val list = ArrayList<String>()
        strs?.forEach{
            if(isNotEmpty(it)) {
                // Replaces each literal backslash followed by n with a real newline character;
                // empty-like items are dropped.
                list.add(it.replace("\\n","\n"))
            }
        }
        return list
    }

    /**
     * Builds "key=value" pairs in the map's iteration order, skipping values the Any overload of
     * isNotEmpty rejects; keys and values are not encoded. {a=1, b=null} gives "a=1", and a null
     * delimiter joins the pairs with nothing between.
     */
    fun buildMapUrl(map: Map<String, Any?>, delimiter:String? = "&"): String {
        val list = ArrayList<Any?>()
        for ((key, value) in map) {
            if (isNotEmpty(value)) {
                list.add("${key}=${value}")
            }
        }
        return joinAnyNotEmpty(delimiter, list)
    }

    fun strToNewline(originText: String?): String {
        // Puts each character of the text on its own line, so "abc" gives "a\nb\nc"; null and
        // empty-like text, "null" included, give "".
        val sb: StringBuilder? = StringBuilder()
        originText?.run {
            if(isNotEmpty(this)){
                forEachIndexed { position,item->
                    if (position > 0) {
                        sb?.appendLine()
                    }
                    sb?.append(item)
                }
            }
        }
        return sb.toString()
    }

    fun formatLastTwoStr(key:Int?):String{
        // Pads to at least two digits and keeps the last two: 5 gives "05", 123 gives "23" and
        // null gives "00". A negative such as -5 formats as "-05", and the cut leaves "05".
        return try{
            var str = DecimalFormat("00").format(key ?:0)
            if (str.length > 2) {
                str = str.substring(str.length - 2)
            }
            str
        }catch (e:Exception){
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取布尔值
     */
    fun getBoolValue(b:Boolean): Int {
        return if (b) 1 else 0
    }
}
