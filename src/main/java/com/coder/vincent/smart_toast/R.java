package com.coder.vincent.smart_toast;

public final class R {

  /** 动画资源索引。 */
  public static final class anim {
    /** 表情 Toast 进入动画。 */
    public static final int emotion_toast_enter = 2130772032;

    /** 表情 Toast 退出动画。 */
    public static final int emotion_toast_exit = 2130772033;

    private anim() { }
  }

  /** 颜色资源索引（主题色等）。 */
  public static final class color {
    /** 强调色 colorAccent。 */
    public static final int colorAccent = 2131099762;

    /** 主色 colorPrimary。 */
    public static final int colorPrimary = 2131099763;

    /** 主深色 colorPrimaryDark。 */
    public static final int colorPrimaryDark = 2131099764;

    private color() { }
  }

  /** Drawable 资源索引（图标/背景等）。 */
  public static final class drawable {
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
    private drawable() { }
  }

  /** ID 资源索引。 */
  public static final class id {
    /** 表情 Toast 中的图标。 */
    public static final int emotion_icon = 2131362189;

    /** 表情 Toast 中的消息文本。 */
    public static final int emotion_message = 2131362190;

    /** Smart Toast 普通消息文本。 */
    public static final int smart_toast_message = 2131363670;

    /** 自定义 Toast 消息文本。 */
    public static final int vincent_series_custom_toast_msg = 2131364709;

    private id() { }
  }

  /** 布局资源索引。 */
  public static final class layout {
    /** 经典 Toast 布局（smart_show_classic_toast）。 */
    public static final int smart_show_classic_toast = 2131559194;

    /** 表情 Toast 布局（smart_show_emotion_toast）。 */
    public static final int smart_show_emotion_toast = 2131559195;

    private layout() { }
  }

  /** 字符串资源索引。 */
  public static final class string {
    /** 应用名称（app_name）。 */
    public static final int app_name = 2131955333;

    private string() { }
  }

  /** 样式资源索引。 */
  public static final class style {
    /** Toast 对话框样式。 */
    public static final int vincent_series_dialog_toast_style = 2132018610;

    /** 表情 Toast 动画样式。 */
    public static final int vincent_series_emotion_toast_anim = 2132018611;

    private style() { }
  }
}
