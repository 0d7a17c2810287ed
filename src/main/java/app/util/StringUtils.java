/*
 * Static helpers for strings, lists, number and money formatting, and the clipboard. The central
 * rule is isEmpty: it treats null, "", "null" and "Null" as empty, and most other helpers route
 * through it, so the text "null" is dropped or treated as missing. Money formatting chains
 * formatNumberTrim, which strips needless decimals, with addThousandSeparators, which puts commas
 * in the integer part; formatCurrency and formatAbsMoney build on that. The list helpers use raw
 * types and cast elements to String wherever they test for emptiness.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import com.custom.util.AppGlobals;
import com.custom.widget.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public abstract class StringUtils {

    // 多 string 转换
    public static List<String> splitToList(String delimiterStr, String source) {
        // Splits using a regex delimiter and returns the fixed-size list from Arrays.asList;
        // trailing empty pieces are dropped, so "a,b,," split on "," gives [a, b].
        if (isNotEmpty(source) && isNotEmpty(delimiterStr)) {
            return Arrays.asList(source.split(delimiterStr));
        }

        // When source or the delimiter is empty, the result is a growable list that holds source
        // alone, or nothing when source is empty or the text "null".
        List<String> list = new ArrayList();
        if (isNotEmpty(source)) {
            list.add(source);
        }
        return list;
    }

    // 判断是否是空的值 是 true 不是false
    public static boolean isEmpty(String param) {
        // The texts "null" and "Null" count as empty, but "NULL" and whitespace-only strings do
        // not.
        return param == null || param.length() == 0 || param.equals("Null") || param.equals("null");
    }

    // 两个都是空的值或相等时返回 true
    public static boolean isEqualOrBothEmpty(String param1, String param2) {
        // null, "" and "null" are all treated as equal to one another; any other pair uses
        // ordinary case-sensitive equality.
        if (isEmpty(param1) && isEmpty(param2)) {
            return true;
        }
        return equalsNullSafe(param1, param2);
    }

    public static boolean isNotEqualOrBothEmpty(String param1, String param2) {
        if (isEmpty(param1) && isEmpty(param2)) {
            // Exact negation of isEqualOrBothEmpty.
            return false;
        }
        return !equalsNullSafe(param1, param2);
    }

    // 忽略大小写比较，两个都为 null 时相等
    public static boolean equalsIgnoreCaseNullSafe(String str1, String str2) {
        if (null == str1) {
            return null == str2;
        }
        return str1.equalsIgnoreCase(str2);
    }

    public static boolean notEqualsNullSafe(String str1, String str2) {
        return !equalsNullSafe(str1, str2);
    }

    //  判断一组元素是否都相同（忽略顺序）。
    // 注意：如果两个列表的长度不同，无论元素如何，都认定为“不相同”
    public static boolean isSameElementsIgnoreOrder(List list1, List list2) {
        // 两个列表都为 null 时视为相同，只有一个为 null 时视为不同
        if (list1 == null && list2 == null) {
            return true;
        }
        if ((list1 == null) || (list2 == null)) {
            return false;
        }

        if (list1.size() != list2.size()) {
            return false;
        }

        // 拷贝并排序后，直接比较是否完全相等
        List listCopy1 = new ArrayList(list1);
        List listCopy2 = new ArrayList(list2);

        // Sorting needs non-null, mutually Comparable elements, or it throws; only the copies are
        // sorted, so the callers' lists keep their order.
        Collections.sort(listCopy1);
        Collections.sort(listCopy2);

        // Duplicates count: [a, b, a] matches [a, a, b] but not [a, b, b].
        return listCopy1.equals(listCopy2);
    }

    // 判断是否是空的值 是false 不是 true
    public static boolean isNotEmpty(String cs) {
        return !isEmpty(cs);
    }

    public static boolean anyNotEmpty(String... params) {
        // Returns true at the first non-empty argument; an empty argument list gives false.
        for (String param : params) {
            if (isNotEmpty(param)) {
                return true;
            }
        }
        return false;
    }

    // 拼接所有非空字符串并去掉首尾空白
    public static String concatNonEmpty(String... params) {
        // Trimming applies only to the joined result: (" a", "null", "b ") first becomes " ab "
        // and then "ab".
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (String param : params) {
                if (isNotEmpty(param)) {
                    sb.append(param);
                }
            }
        }
        return sb.toString().trim();
    }

    // The name callers use for concatNonEmpty
    public static String concat(String... params) {
        return concatNonEmpty(params);
    }

    // 列表转换成 逗号式字符串
    public static String joinList(String link, List lists) {
        StringBuilder sb = new StringBuilder();
        if (lists != null && lists.size() > 0) {
            // Every element is written through its string form, and link goes only between
            // elements: [x, y, z] joined with "-" gives "x-y-z".
            sb.append(lists.get(0));
            for (int i = 1; i < lists.size(); i++) {
                sb.append(link);
                sb.append(lists.get(i));
            }
        }

        return sb.toString();
    }

    // 列表转换成 逗号式字符串
    public static String joinNonEmpty(String bridge, List lists) {
        // Empty and "null" items are dropped first, and the elements must be Strings for the cast
        // there; ["a", "", "b"] joined with "," gives "a,b".
        List<String> list = filterNonEmpty(lists);
        StringBuilder sb = new StringBuilder();
        if (list.size() > 0) {
            int index = 0;
            for (String item : list) {
                if (index > 0) {
                    sb.append(bridge);
                }
                sb.append(item);
                index++;
            }
        }
        return sb.toString();
    }

    // The name callers use for joinNonEmpty
    public static String joinParts(String bridge, List lists) {
        return joinNonEmpty(bridge, lists);
    }

    // 列表用换行拼接
// 1.过滤 ""
// 2. \n
    public static String joinLinesNonEmpty(List list) {
        // A single non-empty element is returned as it is; otherwise the non-empty items are
        // joined with newlines, never leading or trailing ones.
        if (list != null && (list.size() == 1) && isNotEmpty((String) list.get(0))) {
            return (String) list.get(0);
        }
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (isNotEmpty((String) list.get(i))) {
                    if (sb.length() > 0) {
                        sb.append("\n");
                    }
                    sb.append((String) list.get(i));
                }
            }
        }
        return sb.toString();
    }

    // 列表转换成 逗号式字符串
    public static String joinArray(String bridge, String... args) {
        // The varargs go through joinNonEmpty, so empty strings are skipped.
        return joinNonEmpty(bridge, Arrays.asList(args));
    }

    // 按固定大小拆分列表，余下的元素放在最后一组
    public static List splitIntoChunks(List list, int chunkSize) {
        // A chunkSize of 0 returns null instead of dividing by zero.
        if (list == null || chunkSize == 0) {
            return null;
        }
        List chunks = new ArrayList();
        int size = list.size();
        int remainder = size % chunkSize;
        int count = size / chunkSize;
        for (int i = 0; i < count; i++) {
            // Chunks are subList views backed by list, so later structural changes to list
            // invalidate them. A size of 7 with a chunkSize of 3 gives [0,3), [3,6) and the
            // remainder [6,7).
            chunks.add(list.subList(i * chunkSize, (i + 1) * chunkSize));
        }
        if (remainder > 0) {
            chunks.add(list.subList(size - remainder, size));
        }
        return chunks;
    }

    public static String appendWithSpace(String preString, String alternatePreString) {
        // alternatePreString is appended after a space only when it is non-empty; preString is
        // used as it is.
        return preString + ((isNotEmpty(alternatePreString)) ? " " + alternatePreString : "");
    }

    public static String prependWithSpace(String param, String alternatePreString) {
        // When param is empty, only alternatePreString is returned; otherwise the two are joined
        // by a space.
        return isNotEmpty(param) ? param + " " + alternatePreString : alternatePreString;
    }

    public static String getSubstringAfterLastDot(String str) {
        // "a.b.c" gives "c"; a trailing dot or no dot at all gives "".
        return (isNotEmpty(str) && str.contains(".")) ? str.substring(str.lastIndexOf(".") + 1) : "";
    }

    public static String formatOneDecimal(float num) {
        // The pattern "#.#" keeps at most one fraction digit and drops a zero one: 3.0 gives "3"
        // and 3.14 gives "3.1". The separators follow the default locale.
        DecimalFormat df = new DecimalFormat("#.#");
        return df.format(num);
    }

    // 格式化为两位数字
    public static String formatTwoDigits(int num) {
        try {
            // Pads to at least two digits: 5 gives "05".
            DecimalFormat df = new DecimalFormat("00");
            String result = df.format(num);
            // 确保只取最后两位
            if (isNotEmpty(result) && result.length() > 2) {
                // Longer results keep only their last two characters: 123 gives "23", and -5
                // formats as "-05" and becomes "05".
                result = result.substring(result.length() - 2);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 小徽标等气泡
     */
    public static String formatBadgeCount(int totalCount) {
        // 徽标等气泡 更多限制
        return (totalCount > 99) ? " 99+ " : "" + totalCount;
    }

    /**
     * Returns the value of the first &-separated pair that starts with paramName=, looking after
     * the first '?' if there is one. The name must match from the start of a pair, so "a" does not
     * match "ba=1". For "x?a=1&b=2" and "b" the result is "2"; no decoding is done, and a missing
     * name gives "".
     */
    public static String getQueryParam(String url, String paramName) {
        if (null != url && url.length() > 0) {
            int i = url.indexOf("?");
            if (i >= 0) {
                url = url.substring(i + 1);
            }
            String[] arr = url.split("&");
            String search = paramName + "=";

            for (String para : arr) {
                if (para.indexOf(search) == 0) {
                    String result = para.substring(search.length());
                    return result == null ? "" : result;
                }
            }
        }
        return "";
    }

    public static double parseDoubleSafe(String str) {
        if (isNotEmpty(str)) {
            try {
                // Empty input, the text "null" and unparseable input all give 0.0; parse failures
                // also print a stack trace.
                return Double.parseDouble(str);
            } catch (Exception e) {
                e.printStackTrace();
                return 0.0;
            }
        }
        return 0.0;
    }

    /**
     * Same contract as parseDoubleSafe, with 0 as the fallback.
     */
    public static int parseIntSafe(String str) {
        if (isNotEmpty(str)) {
            try {
                return Integer.parseInt(str);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    /**
     * Like parseIntSafe, but with a fallback the caller chooses.
     */
    public static int parseIntOrDefault(String str, int defaultValue) {
        if (isNotEmpty(str)) {
            try {
                return Integer.parseInt(str);
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        }
        return defaultValue;
    }

    // 格式化数字（去除无效位数）
    public static String formatNumberTrim(double num) {
        // Whole values use "#" and print no decimals; other values keep up to ten fraction digits
        // without trailing zeros, so 12.50 gives "12.5".
        boolean isInteger = (num % 1) == 0;
        String pattern = isInteger ? "#" : "#.##########";
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(num);
    }

    /**
     * 将一个数字格式
     * 1. 去除无效小数位，
     * 2. 三位一个逗号分割位数
     */
    public static String formatMoney(double str) {
        // 1234567.5 first becomes "1234567.5" and then "1,234,567.5".
        String cnyStr = formatNumberTrim(str);
        return addThousandSeparators(cnyStr);
    }

    public static String formatMoneyOptional(boolean isFormat, double str) {
        // When isFormat is false, the thousands separators are skipped.
        return isFormat ? formatMoney(str) : formatNumberTrim(str);
    }


    /**
     * Returns a new growable list; a null or empty array gives an empty list.
     */
    public static ArrayList toArrayList(Object[] ary) {
        ArrayList list = new ArrayList();

        if (ary != null && ary.length > 0) {
            list.addAll(Arrays.asList(ary));
        }

        return list;
    }

    /**
     * regex is a Java regular expression, and every match is removed; a null source gives null.
     */
    public static String removeRegex(String source, String regex) {
        if (null == source) {
            return null;
        }
        return source.replaceAll(regex, "");
    }

    /**
     * Removes all whitespace from both strings, then compares them ignoring case: "A b" equals
     * "ab", and two nulls are equal.
     */
    public static boolean equalsIgnoreWhitespace(String s1, String s2) {
        String str1 = removeRegex(s1, "\\s+");
        String str2 = removeRegex(s2, "\\s+");

        if (null == str1) {
            return null == str2;
        }
        return str1.equalsIgnoreCase(str2);
    }

    /**
     *     向上取整
     * @param numberData    343.34
     * @return 344
     */
    public static int ceilToInt(float numberData) {
        return (int) Math.ceil(numberData);
    }

    public static String formatCnyAmount(double price) {
        // Prefixes the CNY string resource; with isNegative false, a negative amount shows its
        // minus after the unit.
        return formatCurrency(ResourceHelper.getAppString(R.string.CNY), price, false);
    }

    public static String formatCurrency(String unit, double price, boolean isNegative) {
        String defaultPrice = unit + formatMoney(price);
        // When isNegative is true and the price is negative, the minus goes before the unit: "$"
        // and -1200 give "-$1,200". Otherwise the sign stays after the unit, as in "$-1,200".
        return price < 0 && isNegative ?
                ("-" + unit + formatMoney(-price)) :
                defaultPrice;
    }

    public static String formatAbsMoney(double price) {
        String defaultPrice = formatMoney(price);
        // Negative prices are formatted from their absolute value, so -1200 gives "1,200".
        return price < 0 ? ((formatMoney(-price))) : defaultPrice;
    }

    // 顺序无影响
    public static boolean equalsNullSafe(String str1, String str2) {
        if (null == str1) {
            return null == str2;
        }
        return str1.equals(str2);
    }

    /**
     * Same null-safe, case-sensitive comparison as equalsNullSafe.
     */
    public static boolean equalsNullSafeAlt(String str1, String str2) {
        if (null == str1) {
            return null == str2;
        }
        return str1.equals(str2);
    }

    /**
     * 三位一个逗号分割位数
     */
    public static String addThousandSeparators(String number) {
        // 反向匹配，补上逗号。
        int dot = number.indexOf('.');
        // The fraction, including its dot, is split off so that only the integer digits receive
        // commas.
        String fraction = dot >= 0 ? number.substring(dot) : "";
        number = dot >= 0 ? number.substring(0, dot) : number;
        number = new StringBuffer().append(number).reverse().toString();
        // On the reversed digits, each group of three that is followed by another digit gets a
        // comma, and reversing back places the commas from the right: "1234567" → "7654321" →
        // "765,432,1" → "1,234,567". A leading minus is not a digit, so "-1234" gives "-1,234".
        number = Pattern.compile("(\\d{3})(?=\\d)").matcher(number).replaceAll("$1,");
        number = new StringBuffer().append(number).reverse().toString();
        return number + fraction;
    }


    // 去重并保持原有顺序
    public static List distinctList(List list) {
        if (list != null && list.size() > 0) {
            // LinkedHashSet keeps the first occurrence of each element in its original order, so
            // [b, a, b] gives [b, a]; the result is always a new list.
            return new ArrayList(new LinkedHashSet(list));
        } else {
            return new ArrayList();
        }
    }

    public static List filterNonEmpty(List list) {
        List newList = new ArrayList();
        if (list != null) {
            for (Object item : list) {
                // Each element is cast to String, so other types throw ClassCastException; null
                // and "null" items are dropped.
                if (isNotEmpty((String) item)) {
                    newList.add(item);
                }
            }
        }
        return newList;
    }

    public static List toStringList(List list) {
        List newList = new ArrayList();
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                // Elements must be non-null, because toString is called on each one.
                newList.add(item.toString());
            }
        }
        return newList;
    }

    /**
     * Keeps the non-empty strings and turns each literal backslash-n pair into a newline
     * character.
     */
    public static List filterAndUnescape(List list) {
        List newList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                if (isNotEmpty((String) item)) {
                    // \\n 转换成 换行
                    newList.add(((String) item).replace("\\n", "\n"));
                }
            }
        }
        return newList;
    }

    public static boolean containsSafe(String ix, String iy) {
        // A null ix gives false.
        return null != ix && ix.contains(iy);
    }

    /**
     * Matches when a non-empty item equals a non-empty target ignoring case; an empty target never
     * matches.
     */
    public static boolean containsIgnoreCase(List source, String target) {
        List items = source;
        if (items != null && items.size() > 0) {
            for (Object obj : items) {
                String item = (String) obj;
                if (isNotEmpty(item) && isNotEmpty(target) && item.equalsIgnoreCase(target)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean copyToClipboard(String str) {
        // Empty text, including the text "null", is not copied. Any failure while reaching the
        // clipboard service prints the stack trace and returns false.
        if (isEmpty(str)) {
            return false;
        } else {
            try {
                Context context = AppGlobals.requireApplication();
                Objects.requireNonNull(context);
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", str);
                clipboard.setPrimaryClip(clip);
                return true;
            } catch (Exception e) {
                e.printStackTrace();  // 打印错误信息
                return false;  // 操作失败，返回 false
            }
        }
    }

    // 拷贝列表
    public static <T> ArrayList<T> copyList(List<T> list) {
        ArrayList<T> newList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            // If deepCopy fails, it returns list itself, so the result then shares element
            // references with the input.
            newList.addAll(deepCopy(list));
        }
        return newList;
    }

    /**
     * Round-trips the list through Java serialization, so the list and every element must be
     * Serializable; any failure is logged and returns source itself instead of a copy.
     */
    public static List deepCopy(List source) {
        try {
            // 1. 将对象序列化成字节数组
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(source);

            // 2. 从字节数组中反序列化成一个新的对象
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            return (List) objectInputStream.readObject();
        } catch (Exception e) {
            Log.i("序列化", "深拷贝列表失败");
            // 深拷贝失败直接返回原对象
            return source;
        }
    }

    /**
     * A null obj gives an empty mutable list rather than one that holds null.
     */
    public static <T> ArrayList<T> singletonList(T obj) {
        ArrayList<T> list = new ArrayList<>();
        if (obj != null) {
            list.add(obj);
        }
        return list;
    }
    /**
     * Returns backup when target is empty or is the text "null".
     */
    public static String defaultIfEmpty(String target, String backup) {
        return isNotEmpty(target) ? target : backup;
    }

}
