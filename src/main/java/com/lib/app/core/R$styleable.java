package com.lib.app.core;

/**
 * Attribute sets read with obtainStyledAttributes. Each int[] lists attribute ids, and each
 * Set_attr constant is the position of that attribute in its array, which is also its index in the
 * returned TypedArray.
 */
public final class R$styleable {
  /**
   * Entries stay in ascending order, as obtainStyledAttributes expects.
   * AdapterView[AdapterView_items] is AdapterView[5], 2130969608, equal to R$attr.items. final
   * fixes only the array reference; reordering elements shifts every index constant of the set.
   */
  public static final int[] AdapterView = new int[] {
      2130968623, 2130969196, 2130969583, 2130969584, 2130969607, 2130969608, 2130970024, 2130970032,
      2130970033};

  public static final int AdapterView_adapter = 0;

  public static final int AdapterView_dropDownItemView = 1;

  public static final int AdapterView_itemIds = 2;

  public static final int AdapterView_itemIsEnabled = 3;

  public static final int AdapterView_itemView = 4;

  public static final int AdapterView_items = 5;

  public static final int AdapterView_onLoadMoreCommand = 6;

  public static final int AdapterView_onScrollChangeCommand = 7;

  public static final int AdapterView_onScrollStateChangedCommand = 8;

  /**
   * A set with one attribute still needs its array; its only index constant is 0.
   */
  public static final int[] ControlDistributeLinearLayout = new int[] {2130969163};

  public static final int ControlDistributeLinearLayout_distribute_event = 0;

  public static final int[] ImageView = new int[] {
      2130970019, 2130970036, 2130970075, 2130970156, 2130970157, 2130970713};

  public static final int ImageView_onFailureCommand = 0;

  public static final int ImageView_onSuccessCommand = 1;

  public static final int ImageView_placeholderRes = 2;

  public static final int ImageView_request_height = 3;

  public static final int ImageView_request_width = 4;

  public static final int ImageView_url = 5;

  public static final int[] ListView = new int[] {2130970022};

  public static final int ListView_onItemClickCommand = 0;

  public static final int[] NestedScrollView = new int[] {2130970032};

  public static final int NestedScrollView_onScrollChangeCommand = 0;

  public static final int[] RadioGroup = new int[] {2130970016};

  public static final int RadioGroup_onCheckedChangedCommand = 0;

  /**
   * Framework attributes (0x0101xxxx, such as 16842948) sort before app ones (0x7F...), which is
   * why the three android_ indexes are 0 to 2 and itemAnimator lands at 8.
   */
  public static final int[] RecyclerView = new int[] {
      16842948, 16842987, 16842993, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
      2130969571, 2130969573, 2130969631, 2130969730, 2130970164, 2130970301, 2130970385};

  /**
   * Index constants need not be declared in index order; RecyclerView_android_orientation,
   * declared after 1 and 2, is position 0. Only the value counts.
   */
  public static final int RecyclerView_android_clipToPadding = 1;

  public static final int RecyclerView_android_descendantFocusability = 2;

  public static final int RecyclerView_android_orientation = 0;

  public static final int RecyclerView_fastScrollEnabled = 3;

  public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

  public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

  public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

  public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

  public static final int RecyclerView_itemAnimator = 8;

  public static final int RecyclerView_itemBinding = 9;

  public static final int RecyclerView_layoutManager = 10;

  public static final int RecyclerView_lineManager = 11;

  public static final int RecyclerView_reverseLayout = 12;

  public static final int RecyclerView_spanCount = 13;

  public static final int RecyclerView_stackFromEnd = 14;

  public static final int[] ScrollView = new int[] {2130970032};

  public static final int ScrollView_onScrollChangeCommand = 0;

  /**
   * 31 entries, so indexes run 0 to 30. SimpleDraweeView_url 29 and ImageView_url 5 both point at
   * 2130970713, R$attr.url, so the same XML attribute is read through either set.
   */
  public static final int[] SimpleDraweeView = new int[] {
      2130968618, 2130968620, 2130968671, 2130969313, 2130969314, 2130969315, 2130970044, 2130970073,
      2130970074, 2130970100, 2130970104, 2130970105, 2130970106, 2130970162, 2130970163, 2130970170,
      2130970171, 2130970172, 2130970173, 2130970174, 2130970176, 2130970177, 2130970178, 2130970179,
      2130970180, 2130970181, 2130970182, 2130970183, 2130970184, 2130970713, 2130970726};

  public static final int SimpleDraweeView_actualImageResource = 0;

  public static final int SimpleDraweeView_actualImageUri = 1;

  public static final int SimpleDraweeView_backgroundImage = 2;

  public static final int SimpleDraweeView_fadeDuration = 3;

  public static final int SimpleDraweeView_failureImage = 4;

  public static final int SimpleDraweeView_failureImageScaleType = 5;

  public static final int SimpleDraweeView_overlayImage = 6;

  public static final int SimpleDraweeView_placeholderImage = 7;

  public static final int SimpleDraweeView_placeholderImageScaleType = 8;

  public static final int SimpleDraweeView_pressedStateOverlayImage = 9;

  public static final int SimpleDraweeView_progressBarAutoRotateInterval = 10;

  public static final int SimpleDraweeView_progressBarImage = 11;

  public static final int SimpleDraweeView_progressBarImageScaleType = 12;

  public static final int SimpleDraweeView_retryImage = 13;

  public static final int SimpleDraweeView_retryImageScaleType = 14;

  public static final int SimpleDraweeView_roundAsCircle = 15;

  public static final int SimpleDraweeView_roundBottomEnd = 16;

  public static final int SimpleDraweeView_roundBottomLeft = 17;

  public static final int SimpleDraweeView_roundBottomRight = 18;

  public static final int SimpleDraweeView_roundBottomStart = 19;

  public static final int SimpleDraweeView_roundTopEnd = 20;

  public static final int SimpleDraweeView_roundTopLeft = 21;

  public static final int SimpleDraweeView_roundTopRight = 22;

  public static final int SimpleDraweeView_roundTopStart = 23;

  public static final int SimpleDraweeView_roundWithOverlayColor = 24;

  public static final int SimpleDraweeView_roundedCornerRadius = 25;

  public static final int SimpleDraweeView_roundingBorderColor = 26;

  public static final int SimpleDraweeView_roundingBorderPadding = 27;

  public static final int SimpleDraweeView_roundingBorderWidth = 28;

  public static final int SimpleDraweeView_url = 29;

  public static final int SimpleDraweeView_viewAspectRatio = 30;

  /**
   * The four android_ attributes take positions 0 to 3 in id order: entries 0, popupBackground 1,
   * prompt 2, dropDownWidth 3, and the app attributes follow from 4.
   */
  public static final int[] Spinner = new int[] {
      16842930, 16843126, 16843131, 16843362, 2130969198, 2130969574, 2130970023, 2130970092,
      2130970159, 2130970719};

  public static final int Spinner_android_dropDownWidth = 3;

  public static final int Spinner_android_entries = 0;

  public static final int Spinner_android_popupBackground = 1;

  public static final int Spinner_android_prompt = 2;

  public static final int Spinner_dropDownResource = 4;

  public static final int Spinner_itemDatas = 5;

  public static final int Spinner_onItemSelectedCommand = 6;

  public static final int Spinner_popupTheme = 7;

  public static final int Spinner_resource = 8;

  public static final int Spinner_valueReply = 9;

  /**
   * Position follows id order, not name order: onRefreshCommand 2130970031 is 0, refreshing
   * 2130970143 is 1, and the spinner colour 2130970440 is 2.
   */
  public static final int[] SwipeRefreshLayout = new int[] {2130970031, 2130970143, 2130970440};

  public static final int SwipeRefreshLayout_onRefreshCommand = 0;

  public static final int SwipeRefreshLayout_refreshing = 1;

  public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 2;

  public static final int[] Switch = new int[] {2130970015, 2130970443};

  public static final int Switch_onCheckedChangeCommand = 0;

  public static final int Switch_switchState = 1;

  public static final int[] TextView = new int[] {
      2130968625, 2130968746, 2130970037, 2130970551};

  public static final int TextView_afterTextChangedCommand = 0;

  public static final int TextView_beforeTextChangedCommand = 1;

  public static final int TextView_onTextChangedCommand = 2;

  public static final int TextView_textChanged = 3;

  /**
   * 16842752 is 0x01010000, the lowest id in the set, so View_android_theme is 0 and
   * View_android_focusable, 16842970, is 1.
   */
  public static final int[] View = new int[] {
      16842752, 16842970, 2130969119, 2130969568, 2130970017, 2130970020, 2130970025, 2130970038,
      2130970047, 2130970050, 2130970578};

  public static final int View_android_focusable = 1;

  public static final int View_android_theme = 0;

  public static final int View_currentView = 2;

  public static final int View_isThrottleFirst = 3;

  public static final int View_onClickCommand = 4;

  public static final int View_onFocusChangeCommand = 5;

  public static final int View_onLongClickCommand = 6;

  public static final int View_onTouchCommand = 7;

  public static final int View_paddingEnd = 8;

  public static final int View_paddingStart = 9;

  public static final int View_theme = 10;

  public static final int[] ViewGroup = new int[] {2130969607, 2130970013};

  public static final int ViewGroup_itemView = 0;

  public static final int ViewGroup_observableList = 1;

  public static final int[] ViewPager = new int[] {
      2130968623, 2130969607, 2130969608, 2130970027, 2130970028, 2130970029, 2130970054};

  public static final int ViewPager_adapter = 0;

  public static final int ViewPager_itemView = 1;

  public static final int ViewPager_items = 2;

  public static final int ViewPager_onPageScrollStateChangedCommand = 3;

  public static final int ViewPager_onPageScrolledCommand = 4;

  public static final int ViewPager_onPageSelectedCommand = 5;

  public static final int ViewPager_pageTitles = 6;

  public static final int[] WebView = new int[] {2130970150};

  public static final int WebView_render = 0;

  /**
   * Private so the class only carries constants.
   */
  private R$styleable() {}
}
