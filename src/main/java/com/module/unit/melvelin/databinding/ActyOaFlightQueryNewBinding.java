/*
 * Binds the views of the acty_oa_flight_query_new layout to typed final fields, so callers can
 * reach them without looking each one up. Both inflate overloads inflate the layout and pass its
 * root to bind, and callers can also hand an already inflated root straight to bind. bind looks up
 * sixteen child ids in a fixed order and calls the private constructor only after every lookup has
 * succeeded. The first id it cannot find stops the lookups and raises a NullPointerException that
 * names that id.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.apply.ApplyCodeQueryView;
import com.module.unit.melvelin.components.traveler.TravelerSelectView;
import com.youth.banner.Banner;

public final class ActyOaFlightQueryNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, already typed as RelativeLayout; bind casts the
   * root to that type, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a lookup that bind has
   * already checked against null, so code holding a binding can read them without null checks.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ApplyCodeQueryView customQueryApplyCode;

  @NonNull
  public final TravelerSelectView customTravelerSelect;

  @NonNull
  public final FrameLayout flTabContainer;

  @NonNull
  public final LinearLayout llAddSegment;

  @NonNull
  public final LinearLayout llCabinIntl;

  @NonNull
  public final LinearLayout llMultiSegment;

  @NonNull
  public final LinearLayout llMultiSegmentContainer;

  @NonNull
  public final LinearLayout llSelectTraveler;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvCabinIntl;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vCabinLine;

  /**
   * Private, so bind is the only way to build an instance and its null checks cannot be skipped;
   * the argument order must match the call at the end of bind.
   */
  private ActyOaFlightQueryNewBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ApplyCodeQueryView customQueryApplyCode,
      @NonNull TravelerSelectView customTravelerSelect, @NonNull FrameLayout flTabContainer,
      @NonNull LinearLayout llAddSegment, @NonNull LinearLayout llCabinIntl,
      @NonNull LinearLayout llMultiSegment, @NonNull LinearLayout llMultiSegmentContainer,
      @NonNull LinearLayout llSelectTraveler, @NonNull NestedScrollView slContainer,
      @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvCabinIntl, @NonNull TextView tvSearch, @NonNull View vBg,
      @NonNull View vCabinLine) {
    this.rootView = rootView;
    this.banner = banner;
    this.customQueryApplyCode = customQueryApplyCode;
    this.customTravelerSelect = customTravelerSelect;
    this.flTabContainer = flTabContainer;
    this.llAddSegment = llAddSegment;
    this.llCabinIntl = llCabinIntl;
    this.llMultiSegment = llMultiSegment;
    this.llMultiSegmentContainer = llMultiSegmentContainer;
    this.llSelectTraveler = llSelectTraveler;
    this.slContainer = slContainer;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
    this.tvCabinIntl = tvCabinIntl;
    this.tvSearch = tvSearch;
    this.vBg = vBg;
    this.vCabinLine = vCabinLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root element are not turned into layout params;
   * use the three-argument overload when the container is known.
   */
  @NonNull
  public static ActyOaFlightQueryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyOaFlightQueryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: with a non-null parent the inflater still builds layout
    // params from it but returns the inflated root rather than the parent, and the root is what
    // bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.acty_oa_flight_query_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyOaFlightQueryNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path; id always
    // holds the id of the lookup just tried, so the error names the view that was actually
    // missing.
    missingId: {
      // Lookups stop at the first miss: if banner is found but custom_query_apply_code is not, id
      // is left as R.id.custom_query_apply_code and only that name is reported, even if later
      // views are missing too.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.custom_query_apply_code;
      ApplyCodeQueryView customQueryApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customQueryApplyCode == null) {
        break missingId;
      }

      id = R.id.custom_traveler_select;
      TravelerSelectView customTravelerSelect = ViewBindings.findChildViewById(rootView, id);
      if (customTravelerSelect == null) {
        break missingId;
      }

      id = R.id.fl_tab_container;
      FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.ll_add_segment;
      LinearLayout llAddSegment = ViewBindings.findChildViewById(rootView, id);
      if (llAddSegment == null) {
        break missingId;
      }

      id = R.id.ll_cabin_intl;
      LinearLayout llCabinIntl = ViewBindings.findChildViewById(rootView, id);
      if (llCabinIntl == null) {
        break missingId;
      }

      id = R.id.ll_multi_segment;
      LinearLayout llMultiSegment = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSegment == null) {
        break missingId;
      }

      id = R.id.ll_multi_segment_container;
      LinearLayout llMultiSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSegmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_select_traveler;
      LinearLayout llSelectTraveler = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTraveler == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_cabin_intl;
      TextView tvCabinIntl = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinIntl == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_cabin_line;
      View vCabinLine = ViewBindings.findChildViewById(rootView, id);
      if (vCabinLine == null) {
        break missingId;
      }

      return new ActyOaFlightQueryNewBinding((RelativeLayout) rootView, banner,
          customQueryApplyCode, customTravelerSelect, flTabContainer, llAddSegment, llCabinIntl,
          llMultiSegment, llMultiSegmentContainer, llSelectTraveler, slContainer, tlTabs,
          topBarContainer, tvCabinIntl, tvSearch, vBg, vCabinLine);
    }
    // Reached only after a break; getResourceName turns the numeric id back into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
