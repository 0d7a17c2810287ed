/*
 * Turns Chinese text into toneless pinyin through pinyin4j and derives an A-Z index letter from
 * it, with "#" for anything else. A shared INSTANCE holds one output format, and each getPinyin
 * call overwrites the pinyinArray field.
 */
package com.lib.app.core.tool;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
    public static PinyinUtil INSTANCE = new PinyinUtil();
    public HanyuPinyinOutputFormat formatter = null;
    public String[] pinyinArray;

    public PinyinUtil() {
        formatter = new HanyuPinyinOutputFormat();
        formatter.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        pinyinArray = null;
    }

    public static PinyinUtil getInstance() {
        return INSTANCE;
    }

    public String getPinyin(char c) {
        try {
            pinyinArray = PinyinHelper.toHanyuPinyinStringArray(c, formatter);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        // Characters pinyin4j has no reading for, such as Latin letters or digits, give null; a
        // character with several readings returns only the first.
        if (pinyinArray == null)
            return null;
        else
            return pinyinArray[0];
    }

    /**
     * 得到字符串的索引，取得第一个汉字的第一个字符，判断是否为字母，最后返回索引编号
     */
    public String getIndexLetter(String srcName) {
        String pinyin = toPinyin(srcName);
        if (pinyin.equals("")) {
            return "#";
        }
        // For example "张三" becomes "zhangsan" and gives "Z"; "3号" starts with "3" and gives "#",
        // as does an empty or null name.
        String index = pinyin.substring(0, 1).toUpperCase();

        if (index.matches("[A-Z]")) {
            return index.toUpperCase();
        }
        return "#";
    }

    public String toPinyin(String srcName) {
        if (TextUtils.isEmpty(srcName)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < srcName.length(); i++) {
            String s = getPinyin(srcName.charAt(i));
            // Unconvertible characters are kept as-is, so "a中" becomes "azhong".
            if (s == null) {
                sb.append(srcName.charAt(i));
            } else {
                sb.append(s);
            }
        }
        return sb.toString();
    }
}
