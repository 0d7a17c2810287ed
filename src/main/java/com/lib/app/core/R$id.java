package com.lib.app.core;

/**
 * View ids, type 0x0A: et_content 2131362215 is 0x7F0A01A7. findViewById with one of these returns
 * null when the inflated layout lacks that id.
 */
public final class R$id {
  public static final int et_content = 2131362215;

  public static final int fl_query_tab_layer = 2131362352;

  public static final int id_tv_loadingmsg = 2131362439;

  public static final int iv_content_delete = 2131362502;

  public static final int iv_prompt = 2131362572;

  public static final int iv_query_tab_layer_right = 2131362574;

  public static final int ll_dialog = 2131362789;

  public static final int ll_tab_layer = 2131363152;

  public static final int null_view = 2131363372;

  public static final int rl_request_fail = 2131363487;

  public static final int top_bar_container = 2131363793;

  public static final int tv_confirm = 2131363961;

  public static final int tv_content = 2131363967;

  public static final int tv_left = 2131364152;

  public static final int tv_request_info = 2131364353;

  public static final int tv_right = 2131364356;

  public static final int tv_title = 2131364495;

  public static final int tv_try_again_btn = 2131364553;

  private R$id() {}
}
