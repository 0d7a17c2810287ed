/*
 * Wraps the view tree of the dialog_flight_filter_condition layout, whose root is a LinearLayout,
 * and exposes ten of its descendant views as final fields. Callers either inflate a new tree
 * through one of the two inflate methods, both of which end in bind, or pass an existing tree
 * straight to bind. bind resolves every field once and builds an instance only when all of them
 * are present, so no field is null after construction. A missing view ends in a
 * NullPointerException that names its id.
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
import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

public final class DialogFlightFilterConditionBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same view that was passed to bind, cast
   * to LinearLayout.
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
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View vBg;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogFlightFilterConditionBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexFilterOnly, @NonNull FlexboxLayout flexFilterTag,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llFilterTag,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvMenuValue,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvReset, @NonNull TextView tvSure,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.flexFilterOnly = flexFilterOnly;
    this.flexFilterTag = flexFilterTag;
    this.llContainer = llContainer;
    this.llFilterTag = llFilterTag;
    this.rvMenu = rvMenu;
    this.rvMenuValue = rvMenuValue;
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

  /**
   * Inflates detached from any parent; the caller can add the root to a hierarchy later.
   */
  @NonNull
  public static DialogFlightFilterConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlightFilterConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params, while attachToRoot stays false
    // so the inflater returns the root itself rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_flight_filter_condition, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlightFilterConditionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each lookup writes id before searching, so after a break id holds the view that failed: if
    // flex_filter_only and flex_filter_tag are found but ll_container is not, the message names
    // ll_container and the remaining seven ids are never checked.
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

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new DialogFlightFilterConditionBinding((LinearLayout) rootView, flexFilterOnly,
          flexFilterTag, llContainer, llFilterTag, rvMenu, rvMenuValue, topBarContainer, tvReset,
          tvSure, vBg);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
