package com.coder.vincent.smart_toast;

/** ID 资源索引。 */
public final class R$id {
    /** 表情 Toast 中的图标。 */
    public static final int emotion_icon = 2131362189;

    /** 表情 Toast 中的消息文本。 */
    public static final int emotion_message = 2131362190;

    /** Smart Toast 普通消息文本。 */
    public static final int smart_toast_message = 2131363670;

    /** 自定义 Toast 消息文本。 */
    public static final int vincent_series_custom_toast_msg = 2131364709;

    private R$id() { }
}
