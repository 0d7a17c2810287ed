/*
 * Gives typed access to the bus filter dialog layout: a LinearLayout root with two FlexboxLayouts,
 * two LinearLayouts, two RecyclerViews, a TitleBar, two TextViews and a plain View. Both inflate
 * overloads end in bind, which looks up the ten children by id in a fixed order. bind stops at the
 * first view it cannot find and throws with that view's resource name; otherwise it passes all of
 * them to the private constructor. Callers reach the views through the final fields and the root
 * through getRoot.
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

public final class DialogBusFilterConditionBinding implements ViewBinding {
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
   * Arguments arrive in the same order bind finds them; the field list, this signature and the
   * call in bind must be kept in step.
   */
  private DialogBusFilterConditionBinding(@NonNull LinearLayout rootView,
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
   * No parent is used, so the root is returned detached and without layout params from a
   * container.
   */
  @NonNull
  public static DialogBusFilterConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusFilterConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root; attachment, if asked for,
    // is a separate addView on parent, which then must not be null.
    View root = inflater.inflate(R.layout.dialog_bus_filter_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all ten children exist under rootView; on the first miss it throws
   * instead of returning a partial binding.
   */
  @NonNull
  public static DialogBusFilterConditionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.flex_filter_only;
      // findChildViewById yields null for an absent id, which drives the break; a view whose class
      // does not match the variable's type throws ClassCastException at the assignment instead.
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
      // top_bar_container must be a TitleBar; a view of another class with this id triggers a
      // ClassCastException, not the missing-view message.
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
      // vBg is typed as plain View, so any view class with this id is accepted.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise the cast throws after every child lookup
      // has succeeded.
      return new DialogBusFilterConditionBinding((LinearLayout) rootView, flexFilterOnly,
          flexFilterTag, llContainer, llFilterTag, rvMenu, rvMenuValue, topBarContainer, tvReset,
          tvSure, vBg);
    }
    // id holds the first missing view's id, which getResourceName expands into the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
