package com.coder.vincent.smart_toast;

/** 颜色资源索引（主题色等）。 */
public final class R$color {
    /** 强调色 colorAccent。 */
    public static final int colorAccent = 2131099762;

    /** 主色 colorPrimary。 */
    public static final int colorPrimary = 2131099763;

    /** 主深色 colorPrimaryDark。 */
    public static final int colorPrimaryDark = 2131099764;

    private R$color() { }
}
