package com.coder.vincent.smart_toast;

/** 样式资源索引。 */
public final class R$style {
    /** Toast 对话框样式。 */
    public static final int vincent_series_dialog_toast_style = 2132018610;

    /** 表情 Toast 动画样式。 */
    public static final int vincent_series_emotion_toast_anim = 2132018611;

    private R$style() { }
}
