package com.lib.app.core;

/**
 * Style ids, type 0x14: AppTheme 2132017166 is 0x7F14000E. Java field names cannot contain a dot,
 * so an underscore, as in AppTheme_Base, can stand for a dot in the style name; XML refers to the
 * resource name, not the field.
 */
public final class R$style {
  public static final int AppTheme = 2132017166;

  public static final int AppTheme_Base = 2132017167;

  public static final int CustomNumberPickerTheme = 2132017483;

  public static final int DialogActivityTheme = 2132017485;

  public static final int DialogBase = 2132017488;

  public static final int DialogFullTheme = 2132017489;

  public static final int DialogPicker = 2132017490;

  public static final int DialogProgress = 2132017491;

  public static final int DialogTheme = 2132017492;

  public static final int HomeTabStyle = 2132017540;

  public static final int Input_Container_Style = 2132017544;

  public static final int Input_Style = 2132017545;

  public static final int NotFloatingTheme = 2132017583;

  public static final int ProgressBarStyle = 2132017610;

  public static final int TransparentBackground = 2132018140;

  /**
   * The animation_ entries are style ids of type 0x14; an R$anim id with a similar name is type
   * 0x01 and cannot be used in their place.
   */
  public static final int animation_dialog_show = 2132018575;

  public static final int animation_dialog_show_exit = 2132018576;

  public static final int animation_popup_add = 2132018577;

  public static final int animation_popup_bottom = 2132018578;

  public static final int animation_popup_bottom_enter = 2132018579;

  public static final int animation_popup_bottom_exit = 2132018580;

  public static final int animation_popup_right = 2132018581;

  public static final int animation_popup_right_exit = 2132018582;

  public static final int animation_popup_right_in = 2132018583;

  public static final int animation_popup_show = 2132018584;

  public static final int animation_popup_top = 2132018585;

  public static final int changback = 2132018586;

  public static final int divider_horizontal = 2132018589;

  public static final int divider_horizontal_type_1 = 2132018590;

  public static final int divider_line_horizontal = 2132018591;

  public static final int divider_line_vertical = 2132018592;

  public static final int divider_vertical = 2132018593;

  public static final int divider_vertical_type_1 = 2132018594;

  public static final int selector_checkbox_default = 2132018601;

  public static final int selector_checkbox_dot = 2132018602;

  public static final int selector_checkbox_right = 2132018603;

  public static final int selector_checkbox_type_1 = 2132018604;

  public static final int selector_checkbox_type_2 = 2132018605;

  public static final int selector_radio_type_1 = 2132018606;

  /**
   * Private so the class only carries constants.
   */
  private R$style() {}
}
