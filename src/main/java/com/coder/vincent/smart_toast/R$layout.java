package com.coder.vincent.smart_toast;

/** 布局资源索引。 */
public final class R$layout {
    /** 经典 Toast 布局（smart_show_classic_toast）。 */
    public static final int smart_show_classic_toast = 2131559194;

    /** 表情 Toast 布局（smart_show_emotion_toast）。 */
    public static final int smart_show_emotion_toast = 2131559195;

    private R$layout() { }
}
