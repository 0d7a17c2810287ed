/*
 * Gives typed, non-null access to the views of the u_dialog_flight_filter_condition layout: two
 * FlexboxLayouts, two LinearLayouts, two RecyclerViews, a title bar, tvReset and tvSure text
 * views, and a plain view vBg, all under a LinearLayout root. inflate produces the tree and bind
 * resolves each child by id, throwing on the first missing one. A returned binding therefore
 * always has every field set. getRoot returns the same root the children were searched under.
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

public final class UDialogFlightFilterConditionBinding implements ViewBinding {
  /**
   * Root given to bind; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All ten public views are final and set once in the constructor from bind's lookups.
   */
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

  /**
   * Typed as plain View, so bind accepts whatever view class the layout uses for v_bg.
   */
  @NonNull
  public final View vBg;

  private UDialogFlightFilterConditionBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static UDialogFlightFilterConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root stays detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogFlightFilterConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because inflating with true would
    // return parent rather than the layout root that bind must receive. The addView call below
    // does the attaching instead.
    View root = inflater.inflate(R.layout.u_dialog_flight_filter_condition, parent, false);
    // Precondition: parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogFlightFilterConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // The order of lookups fixes which id is reported when several are absent. For example, with
      // both rv_menu and v_bg missing, only rv_menu is named.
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

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new UDialogFlightFilterConditionBinding((LinearLayout) rootView, flexFilterOnly,
          flexFilterTag, llContainer, llFilterTag, rvMenu, rvMenuValue, topBarContainer, tvReset,
          tvSure, vBg);
    }
    // getResourceName maps the int id to its package:type/entry name for a readable error.
    // NullPointerException is thrown instead of returning null, so no partly filled binding
    // escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
