package com.coder.vincent.smart_toast;

/** 动画资源索引。 */
public final class R$anim {
    /** 表情 Toast 进入动画。 */
    public static final int emotion_toast_enter = 2130772032;

    /** 表情 Toast 退出动画。 */
    public static final int emotion_toast_exit = 2130772033;

    private R$anim() { }
}
