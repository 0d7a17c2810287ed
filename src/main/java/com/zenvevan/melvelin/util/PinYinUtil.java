package com.zenvevan.melvelin.util;

import com.lib.app.core.tool.PinyinUtil;

/**
 * Pinyin initials of the old app, missing from the tree; written from its callers on top of
 * com.lib.app.core.tool.PinyinUtil.
 */
public class PinYinUtil {

    private static final PinYinUtil INSTANCE = new PinYinUtil();

    public static PinYinUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The upper-case first letter of each character's pinyin, other characters as they are:
     * "北京" gives "BJ".
     */
    public String getHeadCharPinYin(String str) {
        StringBuilder sb = new StringBuilder();
        if (str == null) return "";
        for (char c : str.toCharArray()) {
            String pinyin = PinyinUtil.getInstance().getPinyin(c);
            sb.append(StrUtil.isNotEmpty(pinyin) ? pinyin.charAt(0) : c);
        }
        return sb.toString().toUpperCase();
    }
}
