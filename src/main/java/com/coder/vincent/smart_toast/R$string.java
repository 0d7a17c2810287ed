package com.coder.vincent.smart_toast;

/** 字符串资源索引。 */
public final class R$string {
    /** 应用名称（app_name）。 */
    public static final int app_name = 2131955333;

    private R$string() { }
}
