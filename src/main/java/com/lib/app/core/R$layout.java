package com.lib.app.core;

/**
 * Layout ids, type 0x0D: core_dialog_error 2131558532 is 0x7F0D0084. Each inflation of one builds
 * a new view tree.
 */
public final class R$layout {
  public static final int core_dialog_error = 2131558532;

  public static final int core_dialog_error_new = 2131558533;

  public static final int core_dialog_hs_alert = 2131558534;

  public static final int core_dialog_hs_alert_bottom = 2131558535;

  public static final int core_dialog_hs_alert_top = 2131558536;

  public static final int core_dialog_hs_alert_warn = 2131558537;

  public static final int core_dialog_show_alert_edit_hs = 2131558539;

  public static final int core_tab_layer = 2131558540;

  public static final int core_tab_layer_query = 2131558541;

  public static final int core_view_loading = 2131558542;

  private R$layout() {}
}
