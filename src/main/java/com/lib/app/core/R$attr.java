package com.lib.app.core;

/**
 * Attribute resource ids, type 0x04: adapter 2130968623 is 0x7F04002F. The same numbers reappear
 * inside the R$styleable arrays, so a value here and its copy there must stay equal. Each static
 * final int is a compile-time constant that Java copies into every class reading it, so a changed
 * value only takes effect once those classes are compiled again.
 */
public final class R$attr {
  public static final int adapter = 2130968623;

  public static final int afterTextChangedCommand = 2130968625;

  public static final int beforeTextChangedCommand = 2130968746;

  public static final int currentView = 2130969119;

  public static final int distribute_event = 2130969163;

  public static final int dropDownItemView = 2130969196;

  public static final int dropDownResource = 2130969198;

  public static final int isThrottleFirst = 2130969568;

  public static final int isVisible = 2130969569;

  public static final int itemAnimator = 2130969571;

  public static final int itemBinding = 2130969573;

  public static final int itemDatas = 2130969574;

  public static final int itemIds = 2130969583;

  public static final int itemIsEnabled = 2130969584;

  public static final int itemView = 2130969607;

  public static final int items = 2130969608;

  public static final int layoutManager = 2130969631;

  public static final int lineManager = 2130969730;

  public static final int observableList = 2130970013;

  public static final int onCheckedChangeCommand = 2130970015;

  /**
   * onCheckedChangedCommand, used by RadioGroup, and onCheckedChangeCommand above, used by Switch,
   * are separate attributes with separate ids; the one-letter difference decides which set accepts
   * it.
   */
  public static final int onCheckedChangedCommand = 2130970016;

  public static final int onClickCommand = 2130970017;

  public static final int onFailureCommand = 2130970019;

  public static final int onFocusChangeCommand = 2130970020;

  public static final int onItemClickCommand = 2130970022;

  public static final int onItemSelectedCommand = 2130970023;

  public static final int onLoadMoreCommand = 2130970024;

  public static final int onLongClickCommand = 2130970025;

  public static final int onPageScrollStateChangedCommand = 2130970027;

  public static final int onPageScrolledCommand = 2130970028;

  public static final int onPageSelectedCommand = 2130970029;

  public static final int onRefreshCommand = 2130970031;

  public static final int onScrollChangeCommand = 2130970032;

  public static final int onScrollStateChangedCommand = 2130970033;

  public static final int onSuccessCommand = 2130970036;

  public static final int onTextChangedCommand = 2130970037;

  public static final int onTouchCommand = 2130970038;

  public static final int pageTitles = 2130970054;

  public static final int placeholderRes = 2130970075;

  public static final int refreshing = 2130970143;

  public static final int render = 2130970150;

  public static final int requestFocus = 2130970155;

  public static final int request_height = 2130970156;

  public static final int request_width = 2130970157;

  public static final int resource = 2130970159;

  public static final int switchState = 2130970443;

  public static final int textChanged = 2130970551;

  public static final int url = 2130970713;

  public static final int valueReply = 2130970719;

  /**
   * Private so the class only carries constants and is never instantiated.
   */
  private R$attr() {}
}
