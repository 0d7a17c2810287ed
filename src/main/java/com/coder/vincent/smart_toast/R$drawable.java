package com.coder.vincent.smart_toast;

/** Drawable 资源索引（图标/背景等）。 */
public final class R$drawable {
    /** smart toast 完成图标 ic_smart_toast_complete。 */
    public static final int ic_smart_toast_complete = 2131231469;

    /** smart toast 错误图标 ic_smart_toast_error。 */
    public static final int ic_smart_toast_error = 2131231470;

    /** smart toast 失败图标 ic_smart_toast_fail。 */
    public static final int ic_smart_toast_fail = 2131231471;

    /** smart toast 禁止图标 ic_smart_toast_forbid。 */
    public static final int ic_smart_toast_forbid = 2131231472;

    /** smart toast 信息图标 ic_smart_toast_info。 */
    public static final int ic_smart_toast_info = 2131231473;

    /** smart toast 成功图标 ic_smart_toast_success。 */
    public static final int ic_smart_toast_success = 2131231474;

    /** smart toast 等待图标 ic_smart_toast_wait。 */
    public static final int ic_smart_toast_wait = 2131231475;

    /** smart toast 警告图标 ic_smart_toast_warning。 */
    public static final int ic_smart_toast_warning = 2131231476;

    /** 默认的 Toast 背景 vincent_series_smart_toast_default_bg。 */
    public static final int vincent_series_smart_toast_default_bg = 2131231858;

    /**
     * Private constructor: constants only.
     */
    private R$drawable() { }
}
