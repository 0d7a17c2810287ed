/*
 * Holds typed references to the eleven views of the dialog_flight_round_trip_filter_condition
 * layout, plus its LinearLayout root, so callers reach them without repeated id lookups. The
 * inflate overloads create the view tree and then call bind; callers that already have an inflated
 * view can call bind directly. bind resolves every id in a fixed order and builds the instance
 * through the private constructor, or throws when a view is absent. All fields are final and set
 * once, so a binding stays tied to one view tree.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

public final class DialogFlightRoundTripFilterConditionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which hands back the same LinearLayout that bind
   * cast from its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexFilterOnly;

  @NonNull
  public final FlexboxLayout flexFilterTag;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llFilterTag;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvMenuValue;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View vBg;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found before calling this.
   */
  private DialogFlightRoundTripFilterConditionBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexFilterOnly, @NonNull FlexboxLayout flexFilterTag,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llFilterTag,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvMenuValue, @NonNull MyTabLayout tlTabs,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvReset, @NonNull TextView tvSure,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.flexFilterOnly = flexFilterOnly;
    this.flexFilterTag = flexFilterTag;
    this.llContainer = llContainer;
    this.llFilterTag = llFilterTag;
    this.rvMenu = rvMenu;
    this.rvMenuValue = rvMenuValue;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlightRoundTripFilterConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlightRoundTripFilterConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attachToParent is fixed to false. This lets it build layout
    // params for the root from parent's type while leaving attachment to the explicit step below.
    View root = inflater.inflate(R.layout.dialog_flight_round_trip_filter_condition, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing id throws after the view has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogFlightRoundTripFilterConditionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after any break it
    // still holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block to the error path after it, and the return
    // inside runs only when all eleven views resolve. Order decides what is reported. For example,
    // if flex_filter_only is found but flex_filter_tag is not, id equals R.id.flex_filter_tag at
    // the break.
    missingId: {
      id = R.id.flex_filter_only;
      FlexboxLayout flexFilterOnly = ViewBindings.findChildViewById(rootView, id);
      if (flexFilterOnly == null) {
        break missingId;
      }

      id = R.id.flex_filter_tag;
      FlexboxLayout flexFilterTag = ViewBindings.findChildViewById(rootView, id);
      if (flexFilterTag == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_filter_tag;
      LinearLayout llFilterTag = ViewBindings.findChildViewById(rootView, id);
      if (llFilterTag == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_menu_value;
      RecyclerView rvMenuValue = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuValue == null) {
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

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, after every child lookup has passed.
      return new DialogFlightRoundTripFilterConditionBinding((LinearLayout) rootView,
          flexFilterOnly, flexFilterTag, llContainer, llFilterTag, rvMenu, rvMenuValue, tlTabs,
          topBarContainer, tvReset, tvSure, vBg);
    }
    // Turns the numeric id into its full resource name for the message. It then throws instead of
    // returning null, which keeps the @NonNull contract of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
