/*
 * Groups static helpers for Android app code: string emptiness and equality checks, list copying,
 * splitting, joining and de-duplication, number, price, distance and duration formatting, lenient
 * parsing, URL query handling and clipboard copy. Most helpers do their null checks through
 * isEmpty, which also treats the literal text "null" and "Null" as empty, so that rule carries
 * through comparisons, joins, parsing and display. Price text is built in two steps:
 * buildDoubleToStr drops trailing zeros, then formatNumber adds thousands commas. The class holds
 * no fields, so calls need no particular order.
 */
package com.custom.util.java;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import com.custom.util.XUtils;
import com.custom.widget.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StrJavaUtil {
    public static <T> List<T> subList(List<T> list, int size) {
        // Returns a view of the first size elements, backed by the original list, when the list is
        // longer; the same list when it is not; and a new empty list for null. For example, a
        // five-item list with size 3 yields items 0 to 2, and writes to that view change the
        // source.
        return (list != null && list.size() > size) ? list.subList(0, size) : (list == null ? new ArrayList<T>() : list);
    }

    /**
     * 获取文件后缀
     */
    public static String getFileSuffixName(String fileName) {
        if (isNotEmpty(fileName) && fileName.contains(".")) {
            // Takes the text after the last dot, so "a.tar.gz" gives "gz" and "name." gives an
            // empty string; names with no dot, and empty or "null" names, also give an empty
            // string.
            return fileName.substring(fileName.lastIndexOf(".") + 1);
        }
        return "";
    }

    /**
     * 复制到粘贴板
     */
    public static boolean copy(String content) {
        if (isEmpty(content)) return false;
        try {
            // Any failure, such as a null value reaching Objects.requireNonNull or a failed
            // clipboard call, is caught below and reported as false rather than thrown.
            ClipboardManager manager = (ClipboardManager) Objects.requireNonNull(XUtils.requireApp()).getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("Label", content));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) throw new NullPointerException();
        return obj;
    }

    public static <T> ArrayList<T> buildListAdd(T obj) {
        ArrayList<T> list = new ArrayList<>();
        if (obj != null) {
            list.add(obj);
        }
        return list;
    }

    public static <T> ArrayList<T> buildList(List<T> oldList) {
        ArrayList<T> newList = new ArrayList<>();
        if (oldList != null && oldList.size() > 0) {
            // Elements are copied through serialization, so the new list does not share element
            // objects with oldList; if serialization fails, deepCopy hands back oldList itself and
            // the new list holds the same element objects.
            newList.addAll(deepCopy(oldList));
        }
        return newList;
    }

    private static <T> List<T> deepCopy(List<T> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            // Writes the whole list to a byte array and reads it back, giving independent copies
            // only when the list and every element are Serializable; any exception falls through
            // to returning src unchanged.
            new ObjectOutputStream(byteOut).writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            return (List<T>) new ObjectInputStream(byteIn).readObject();
        } catch (Exception e) {
            Log.i("序列化", "深拷贝列表失败");
        }
        return src;
    }

    public static <T extends Object & Comparable<? super T>> T min(Collection<? extends T> coll, T defaultValue) {
        // A null or empty collection returns defaultValue instead of letting Collections.min throw
        // NoSuchElementException; max below follows the same rule.
        return (coll == null || coll.size() <= 0) ? defaultValue : Collections.min(coll);
    }

    public static <T extends Object & Comparable<? super T>> T max(Collection<? extends T> coll, T defaultValue) {
        return (coll == null || coll.size() <= 0) ? defaultValue : Collections.max(coll);
    }

    /**
     * 是否空字符串
     */
    public static boolean isEmpty(String str) {
        // Besides null and "", the literal words "null" and "Null" count as empty, and every
        // isNotEmpty-based helper below inherits this; a blank string such as " " is not empty.
        return str == null || str.length() == 0 || str.equals("Null") || str.equals("null");
    }

    /**
     * 是否非空字符串
     */
    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 有一个不为空
     */
    public static boolean isSingleNotEmpty(String... str) {
        // Returns true at the first non-empty argument; with no arguments the loop never runs and
        // the result is false.
        for (String s : str) {
            if (isNotEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAllNotEmpty(String... str) {
        for (String s : str) {
            if (isEmpty(s)) {
                return false;
            }
        }
        // Guards the no-argument case, which would otherwise pass the loop and report true.
        return str.length > 0;
    }

    /**
     * 默认值
     */
    public static String display(String show, String defaultShow) {
        return (isNotEmpty(show)) ? show : defaultShow;
    }

    /**
     * 不是相同的字符串
     */
    public static boolean isNotEquals(String str1, String str2) {
        // Two empty-like values, such as null and "null", count as equal here, so the result is
        // false; notEquals below has no such rule and returns true for null versus "".
        if (isEmpty(str1) && isEmpty(str2)) return false;
        return !equals(str1, str2);
    }

    public static boolean notEquals(String str1, String str2) {
        return !equals(str1, str2);
    }

    /**
     * 是相同的字符串
     */
    public static boolean isEquals(String str1, String str2) {
        // Null, "", "null" and "Null" all compare equal to each other; any other pair falls back
        // to exact, case-sensitive equality.
        if (isEmpty(str1) && isEmpty(str2)) return true;
        return equals(str1, str2);
    }

    public static boolean isEqualsIgnoreCase(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equalsIgnoreCase(str2);
    }

    /**
     * 是相同的字符串
     */
    public static boolean equals(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    /**
     * 忽略大小写判断相同的字符串
     */
    public static boolean equalsIgnoreCase(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equalsIgnoreCase(str2);
    }

    /**
     * 去除空格后比较
     */
    public static boolean equalsIgnoreSpace(String str1, String str2) {
        // Removes every whitespace run before a case-insensitive comparison, so "Ab c" equals "a
        // BC"; a null stays null and matches only another null.
        return equalsIgnoreCase(processStr(str1, "\\s+"), processStr(str2, "\\s+"));
    }

    private static String processStr(String str, String params) {
        if (str == null) return null;
        return str.replaceAll(params, "");
    }

    /**
     * 忽略大小写，判断是否相同
     */
    public static boolean ignoreCaseEquals(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equalsIgnoreCase(str2);
    }

    /**
     * 判断列表中是否有重复
     */
    public static boolean hasEquals(List<String> list) {
        // A HashSet drops repeats, so a smaller set size means some value occurs at least twice;
        // null entries count like any other value, and null or empty lists give false.
        return list != null && list.size() > 0 && new HashSet<>(list).size() != list.size();
    }

    /**
     * 不考虑顺序比较两个集合的值是否相同
     */
    public static <T extends Comparable<T>> boolean isListEquals(List<T> coll1, List<T> coll2) {
        if (coll1 == null && coll2 == null) {
            return true;
        } else if (coll1 == null || coll2 == null) {
            return false;
        }
        if (coll1.size() != coll2.size()) return false;
        // Sorting copies leaves the callers' lists untouched and ignores order while keeping
        // counts, so [b, a, a] equals [a, b, a] but [a, a, b] does not equal [a, b, b].
        List<T> list1 = new ArrayList<>(coll1);
        List<T> list2 = new ArrayList<>(coll2);
        Collections.sort(list1);
        Collections.sort(list2);
        return list1.equals(list2);
    }

    /**
     * 将列表转换为字符列表
     */
    public static <T> List<String> buildListStr(List<T> list) {
        List<String> results = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (T item : list) {
                // Each element's own toString decides the text.
                results.add(item.toString());
            }
        }
        return results;
    }

    /**
     * 包含
     */
    public static boolean contains(String str, String sub) {
        return str != null && str.contains(sub);
    }

    /**
     * 忽略大小写判断列表是否包含
     */
    public static boolean containsIgnoreCase(List<String> list, String val) {
        if (list != null && list.size() > 0) {
            for (String item : list) {
                // Both sides pass through isNotEmpty, so an entry or value of "null" never
                // matches, even though equalsIgnoreCase would accept it.
                if (isNotEmpty(item) && isNotEmpty(val) && item.equalsIgnoreCase(val)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 去除结尾的特定字符
     */
    public static String subStrEnds(String str, String sub) {
        if (isNotEmpty(str) && isNotEmpty(sub) && str.endsWith(sub)) {
            // Removes only one trailing occurrence, so "a.txt.txt" with ".txt" becomes "a.txt";
            // input that does not match, or that is empty, is returned as is.
            return str.substring(0, str.length() - sub.length());
        }
        return str;
    }

    /**
     * 空格
     */
    public static String getSpace(boolean isEmpty) {
        return isEmpty ? " " : "";
    }

    /**
     * 全角转半角
     *
     * @param input String.
     * @return 半角字符串.
     */
    public static String toDBC(String input) {
        if (isEmpty(input)) return "";
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Character 12288 becomes a plain space (32). Characters strictly between 65280 and
            // 65375, that is 65281 to 65374, move down by 65248 to 33 through 126. All other
            // characters are left alone.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * 保留一位小数
     */
    public static String formatDecimal(float decimal) {
        // The pattern keeps at most one fraction digit and drops it when zero, so 3.0f gives "3"
        // and 2.46f gives "2.5"; rounding uses DecimalFormat's default half-even mode.
        DecimalFormat df = new DecimalFormat("#.#");
        return df.format(decimal);
    }

    /**
     * 数字头部填充0格式化
     *
     * @param incr  自增
     * @param width 长度
     */
    public static String formatCode(int incr, int width) {
        // Pads with leading zeros to width, so (7, 3) gives "007"; wider numbers are not cut, so
        // (1234, 3) gives "1234".
        return String.format("%0" + width + "d", incr);
    }

    /**
     * 保留一位小数
     */
    public static float formatBigDecimal(float decimal) {
        try {
            // The float's exact binary value is scaled to one decimal with half-up rounding, so
            // 0.25f becomes 0.3; NaN or infinite input makes the BigDecimal constructor throw, and
            // the catch returns the input unchanged.
            BigDecimal bigDecimal = new BigDecimal(decimal);
            return bigDecimal.setScale(1, RoundingMode.HALF_UP).floatValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decimal;
    }


    /**
     * 向上取整
     */
    public static int formatCeil(float decimal) {
        // Rounds toward positive infinity, so 1.2 gives 2 and -1.2 gives -1.
        return (int) Math.ceil(decimal);
    }

    /**
     * 字符串拆分
     *
     * @param tag 切分标记
     * @param str 字符串
     */
    public static List<String> splitStr(String tag, String str) {
        if (isNotEmpty(str) && isNotEmpty(tag)) {
            // tag is a regular expression for String.split, so characters such as "." or "|" act
            // as regex syntax; the returned list is fixed-size and trailing empty pieces are
            // dropped. An empty or "null" tag returns str as a one-item list.
            return Arrays.asList(str.split(tag));
        }
        List<String> results = new ArrayList<>();
        if (isNotEmpty(str)) {
            results.add(str);
        }
        return results;
    }

    /**
     * 字符串有序连接
     */
    public static String joinStrIndex(List<String> list) {
        // A single-item list is returned as is, even when that item is empty or "null"; longer
        // lists skip empty items and separate the rest with newlines.
        if (list != null && list.size() == 1) return list.get(0);
        StringBuilder str = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (isNotEmpty(list.get(i))) {
                    if (str.length() > 0) {
                        str.append("\n");
                    }
                    str.append(list.get(i));
                }
            }
        }
        return str.toString();
    }

    /**
     * 字符串连接
     */
    public static String joinStrNotEmpty(String tag, String... args) {
        return joinStrNotEmpty(tag, Arrays.asList(args));
    }

    /**
     * 字符串连接
     */
    public static String joinStrNotEmpty(String tag, List<String> list) {
        // Empty and "null" entries are removed first, so the separator never doubles or appears at
        // the ends; for example ("/", ["a", "", "b"]) gives "a/b".
        List<String> results = buildListNotEmpty(list);
        StringBuilder str = new StringBuilder();
        if (results.size() > 0) {
            int i = 0;
            for (String arg : results) {
                if (i > 0) {
                    str.append(tag);
                }
                str.append(arg);
                i++;
            }
        }
        return str.toString();
    }

    private static List<String> buildListNotEmpty(List<String> list) {
        List<String> results = new ArrayList<>();
        if (list != null) {
            for (String arg : list) {
                if (isNotEmpty(arg)) {
                    results.add(arg);
                }
            }
        }
        return results;
    }

    /**
     * 字符串连接
     */
    public static <T> String join(String tag, List<T> list) {
        if (list != null && list.size() > 0) {
            StringBuilder str = new StringBuilder();
            // The first element is written before the loop so the separator goes only between
            // items; null elements print as "null".
            str.append(list.get(0));
            for (int i = 1; i < list.size(); i++) {
                str.append(tag);
                str.append(list.get(i));
            }
            return str.toString();
        }
        return "";
    }

    /**
     * 字符串连接, 去重
     */
    public static <T> String joinDistinct(String tag, List<T> list) {
        return join(tag, distinct(list));
    }

    /**
     * 去重
     */
    public static <T> List<T> distinct(List<T> list) {
        if (list != null && list.size() > 0) {
            // LinkedHashSet keeps the first occurrence of each value in its original order, so [b,
            // a, b] becomes [b, a]; the result is always a new list.
            return new ArrayList<>(new LinkedHashSet<>(list));
        }
        return new ArrayList<>();
    }

    /**
     * 价格展示
     */
    public static String formatDouble(double value) {
        // Multiplying by 1000 checks three decimal places. A whole value such as 3.0 prints "3".
        // 12.5 gives 12500, a multiple of 100, so it prints "12.5". 12.25 gives 12250, not a
        // multiple of 100, so it prints "12.25", with any later places rounded to two.
        if (!(value * 1000 % 1000 == 0)) {
            if ((value * 1000) % 100 == 0) {
                return String.format("%.1f", value);
            } else {
                return String.format("%.2f", value);
            }
        } else {
            return String.format("%.0f", value);
        }
    }

    /**
     * 价格转换-默认人民币
     */
    public static String showPriceToStr(double price) {
        return showPriceToStr(ResJavaUtils.getStr(R.string.CNY), price, false);
    }

    /**
     * 价格转换
     */
    public static String showPriceToStr(String destid, double price, boolean isChargeBack) {
        // The minus sign moves in front of the currency text only for charge-backs; otherwise a
        // negative price keeps its sign after the currency, as destid followed by "-5".
        if (isChargeBack && price < 0) {
            return "-" + destid + doubleToStr(-price);
        } else {
            return destid + doubleToStr(price);
        }
    }

    public static String doubleToStrPositive(double value) {
        // Returns the magnitude, so -1234.5 and 1234.5 both give "1,234.5".
        if (value < 0) {
            return doubleToStr(-value);
        } else {
            return doubleToStr(value);
        }
    }

    /**
     * 价格转换
     */
    public static String doubleToStr(double value) {
        return formatNumber(buildDoubleToStr(value));
    }

    public static String doubleToStr(boolean isThousands, double value) {
        // With isThousands false the comma step is skipped, so 1234.5 gives "1234.5" rather than
        // "1,234.5".
        return isThousands ? doubleToStr(value) : buildDoubleToStr(value);
    }

    public static String buildDoubleToStr(double value) {
        String patten = "#.##########";
        // Whole numbers use "#" so no decimal point appears; otherwise up to ten fraction digits
        // are kept and trailing zeros are dropped, so 2.50 gives "2.5". Neither pattern groups
        // digits, which leaves commas to formatNumber.
        if (value % 1 == 0) {
            patten = "#";
        }
        DecimalFormat decimalFormat = new DecimalFormat(patten);
        return decimalFormat.format(value);
    }

    /**
     * 数字三位一个逗号
     */
    public static String formatNumber(String strNum) {
        //定义一个字符串缓存，将字符串存放缓存中
        StringBuffer sb = new StringBuffer();
        sb.append(strNum);
        //字符串反转
        sb = sb.reverse();
        // The string is reversed so groups of three can be counted from the units digit. Each run
        // of three integer digits still followed by a digit gets a comma, then the string is reversed
        // back. Example: "1234567" becomes "7654321", then "765,432,1", then "1,234,567".
        String regex = "(\\d{3})(?=\\d)(?!\\d*\\.)";
        // The negative lookahead skips digit runs that still have a decimal point after them in
        // the reversed text, which are the fraction digits. "1234.5678" reverses to "8765.4321";
        // "876" sees the point, so only "432" gets a comma, giving "1,234.5678".
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(sb.toString());
        String newStr = matcher.replaceAll("$1,");
        sb = new StringBuffer();
        //再次翻转字符串
        return sb.append(newStr).reverse().toString();
    }

    /**
     * 字符串转为整数
     */
    public static int strToInt(String text, int defValue) {
        if (isNotEmpty(text)) {
            try {
                // Text that is not a plain int, such as "12.5" or a value beyond int range, throws
                // inside parseInt and yields defValue; empty or "null" text skips parsing
                // entirely.
                return Integer.parseInt(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defValue;
    }

    /**
     * 字符串转为整数
     */
    public static int strToInt(String text) {
        if (isNotEmpty(text)) {
            try {
                // Same rules as the overload above, with 0 as the fallback.
                return Integer.parseInt(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 字符串转为浮点数
     */
    public static double strToDouble(String text) {
        if (isNotEmpty(text)) {
            try {
                // Empty, "null" or unparseable text returns 0, the same value a real "0" produces.
                return Double.parseDouble(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 合并字符串是否有空格分割
     */
    public static String composeTo(String strOne, String strTwo) {
        // A space is inserted only when strTwo is not empty, so ("A", "B") gives "A B" and ("A",
        // "") gives "A".
        return strOne + getSpace(isNotEmpty(strTwo)) + strTwo;
    }

    /**
     * 字符串拼接
     */
    public static String appendTo(String... arg0) {
        StringBuilder builder = new StringBuilder();
        if (arg0 != null) {
            for (String arg : arg0) {
                if (isNotEmpty(arg)) {
                    builder.append(arg);
                }
            }
        }
        // Non-empty pieces are joined with no separator, and only the leading and trailing
        // whitespace of the whole result is trimmed.
        return builder.toString().trim();
    }

    /**
     * 显示手机号
     *
     * @param quhao  区号
     * @param mobile 手机号
     */
    public static String getDisplayMobile(String quhao, String mobile) {
        if (isNotEmpty(quhao)) {
            // Prefix and number are joined by one space; with an empty prefix the number is
            // returned unchanged, even if null.
            return quhao + " " + mobile;
        }
        return mobile;
    }

    /**
     * list平均分配
     *
     * @param source 源列表
     * @param size   每份集合的元素个数
     */
    public static <T> List<List<T>> partList(List<T> source, int size) {
        // A null source or a size of 0 returns null rather than an empty list.
        if (source == null || size == 0) return null;
        List<List<T>> result = new ArrayList<>();
        // Full chunks come first and any leftover forms a shorter last chunk, so 7 items with size
        // 3 give [0,3), [3,6) and [6,7). Each chunk is a subList view of source, so changing the
        // size of source afterward invalidates them.
        int lastNumber = source.size() % size;
        int remainder = source.size() / size;//然后是几个集合
        for (int i = 0; i < remainder; i++) {
            result.add(source.subList(i * size, (i + 1) * size));
        }
        if (lastNumber > 0) {
            result.add(source.subList(source.size() - lastNumber, source.size()));
        }
        return result;
    }

    public static <T> ArrayList<T> buildArrToList(T[] values) {
        ArrayList<T> results = new ArrayList<>();
        if (values != null && values.length > 0) {
            // Arrays.asList wraps the array, and addAll copies its references into a new resizable
            // list.
            results.addAll(Arrays.asList(values));
        }
        return results;
    }

    /**
     * 是否包含
     */
    public static boolean contains(int[] arr, int value) {
        if (arr != null) {
            for (int item : arr) {
                if (item == value) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否包含
     */
    public static boolean contains(List<Integer> arr, int value) {
        if (arr != null) {
            // Each Integer is unboxed for the comparison, so values are compared numerically
            // rather than by object identity.
            for (int item : arr) {
                if (item == value) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取URL参数
     */
    public static String getUrlValue(String url, String key) {
        key = key + "=";
        String values[];
        String param = null;
        String result = null;
        if (url != null && url.length() > 0) {
            // Everything up to and including the first '?' is dropped, so full URLs and bare query
            // strings both work.
            int num = url.indexOf("?");
            if (num >= 0) {
                url = url.substring(num + 1);
            }
            values = url.split("&");
            for (String value : values) {
                // A segment matches only when it starts with key=, so key "id" matches "id=5" but
                // not "uid=5". The first match wins, so ("a?x=1&y=2", "y") gives "2", and no match
                // gives an empty string.
                if (value.indexOf(key) == 0) {
                    param = value.substring(key.length());
                    break;
                }
            }
            result = param;
        }
        return (result == null) ? "" : result;
    }

    /**
     * 默认值
     */
    public static String getText(String text, int defRes) {
        // Falls back to the string resource defRes when text is empty or "null".
        return (isNotEmpty(text)) ? text : ResJavaUtils.getStr(defRes);
    }

    /**
     * 从列表随机获取，列表为空时返回默认值
     */
    public static <T> T randomStr(List<T> who, T help) {
        // Math.random lies in [0, 1), so the index falls between 0 and size minus 1; an empty list
        // gives index 0, fails both checks and returns help.
        int random = (int) (Math.random() * who.size());
        if (who.size() > random && random >= 0) {
            return who.get(random);
        } else if (who.size() > 0) {
            return who.get(0);
        }
        return help;
    }

    /**
     * 不透明度
     */
    public static float getAlpha(float maxValue, float currentValue) {
        if (currentValue < 0) return 0f;
        // Negative progress gives 0. Reaching or passing maxValue, or a zero maxValue, gives 1.
        // Anything else is the ratio rounded half-up to one decimal, so 50 of 200 gives 0.25, then
        // 0.3.
        return (currentValue >= maxValue || maxValue == 0) ? 1f : formatBigDecimal(currentValue / maxValue);
    }

    /**
     * 提供精确的加法运算
     */
    public static double addDouble(double d1, double d2) {
        try {
            // 参数必须是字符串类型
            BigDecimal b1 = new BigDecimal(Double.toString(d1));
            BigDecimal b2 = new BigDecimal(Double.toString(d2));
            // Working from the Double.toString text uses the shortest decimal form, so 0.1 plus
            // 0.2 yields 0.3 rather than 0.30000000000000004; NaN or infinite input throws in the
            // constructor and falls back to plain addition below.
            return b1.add(b2).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d1 + d2;
    }

    /**
     * 提供精确的乘法运算
     */
    public static double multiply(double d1, int d2) {
        try {
            // 参数必须是字符串类型
            BigDecimal b1 = new BigDecimal(Double.toString(d1));
            BigDecimal b2 = new BigDecimal(Double.toString(d2));
            // The int is widened to double first, so 3 becomes "3.0"; 1.1 times 3 then yields 3.3
            // rather than 3.3000000000000003, and the same NaN fallback applies.
            return b1.multiply(b2).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d1 * d2;
    }

    public static String calculateDistance(float meter) {
        String distance = "";
        // Under 1000 meters the value is rounded to whole meters, so 999.6 shows "1000米"; from
        // 1000 up it shows kilometers with one decimal, so 1530 gives "1.5公里".
        if (meter < 1000) {
            distance = Math.round(meter) + "米";
        } else {
            distance = formatDecimal(meter / 1000) + "公里";
        }
        return distance;
    }

    public static String calculateDuration(long second) {
        String str = "";

        // Zero or negative input matches no branch and returns an empty string.
        if (second > 0 && second < 60) {
            str = second + "秒";
        } else if (second >= 60 && second < 60 * 60) {
            // Integer division already truncates, so floor leaves the value unchanged; 125 seconds
            // gives 2 and 5, shown as "2分5秒", while 120 shows "2分".
            int m = (int) Math.floor(second / 60);
            int n = (int) Math.floor(second % 60);

            if (n > 0) {
                str = m + "分" + n + "秒";
            } else {
                str = m + "分";
            }
        } else if (second >= 60 * 60) {
            int h = (int) Math.floor(second / (60 * 60));
            // m holds the seconds left after whole hours: 3725 gives h of 1 and m of 125, which
            // splits into 2 minutes and 5 seconds for "1小时2分5秒".
            int m = (int) Math.floor(second % (60 * 60));

            if (m >= 60) {
                int m1 = (int) Math.floor(m / (60));
                int m2 = (int) Math.floor(m % 60);
                if (m2 > 0) {
                    str = h + "小时" + m1 + "分" + m2 + "秒";
                } else {
                    str = h + "小时" + m1 + "分";
                }
            } else if (m > 0) {
                // Here m is below 60 and counts seconds, so 3630 gives "1小时30秒", with no minutes
                // part.
                str = h + "小时" + (int) Math.floor(m % 60) + "秒";
            } else {
                str = h + "小时";
            }
        }

        return str;
    }

    public static String formatMsg(int unReadNum) {
        // Counts above 99 show a capped label padded with spaces; all others, including zero and
        // negatives, print as they are.
        return (unReadNum > 99) ? " 99+ " : String.valueOf(unReadNum);
    }

    public static List<String> buildStrList(List<String> list) {
        List<String> results = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (String item : list) {
                if (isNotEmpty(item)) {
                    // Replaces the two-character text backslash-n with a real newline; empty and
                    // "null" items are dropped.
                    results.add(item.replace("\\n", "\n"));
                }
            }
        }
        return results;
    }

    public static String buildMapUrl(Map<String, String> params) {
        List<String> results = new ArrayList<>();
        Iterator iterator = params.entrySet().iterator();
        Map.Entry entry;
        while (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
            // Entries with empty or "null" values are left out, and pairs follow the map's own
            // iteration order.
            if (isNotEmpty((String) entry.getValue())) {
                results.add(entry.getKey() + "=" + entry.getValue());
            }
        }
        return joinStrNotEmpty("&", results);
    }

    public static String strToNewline(String str) {
        StringBuilder builder = new StringBuilder();
        if (isNotEmpty(str)) {
            // Puts a newline between every char, so "abc" becomes a, b and c on separate lines;
            // empty or "null" input gives an empty string.
            for (int i = 0, length = str.length(); i < length; i++) {
                if (i > 0) {
                    builder.append("\n");
                }
                builder.append(str.charAt(i));
            }
        }
        return builder.toString();
    }

    public static String formatLastTwoStr(int val) {
        try {
            // The "00" pattern pads to at least two digits and the substring keeps the last two,
            // so 5 gives "05" and 123 gives "23".
            DecimalFormat form = new DecimalFormat("00");
            String format = form.format(val);
            if (StrJavaUtil.isNotEmpty(format) && format.length() > 2) {
                format = format.substring(format.length() - 2);
            }
            return format;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public int getBoolValue(boolean isCommit) {
        // true maps to 1 and false to 0; unlike the other members, this one needs an instance to
        // call.
        return isCommit ? 1 : 0;
    }
}
