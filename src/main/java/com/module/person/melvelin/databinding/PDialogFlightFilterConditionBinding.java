/*
 * Binds the p_dialog_flight_filter_condition layout. The inflate overloads load it, bind resolves
 * ten required descendants by id, and the private constructor stores them only once all of them
 * are found. Callers get two FlexboxLayout containers, two LinearLayout containers, two
 * RecyclerView lists, a TitleBar, two TextView and a plain View, none of them null. Since every
 * path into the class ends in bind, a layout edit that drops or renames one of these ids shows up
 * at bind time as an exception, not later as a null field.
 */
package com.module.person.melvelin.databinding;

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
import com.module.person.melvelin.R;

public final class PDialogFlightFilterConditionBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its declared LinearLayout type is the type bind casts the root view to.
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

  /**
   * Typed as a plain View, so any view class under v_bg satisfies the lookup without a narrower
   * cast.
   */
  @NonNull
  public final View vBg;

  private PDialogFlightFilterConditionBinding(@NonNull LinearLayout rootView,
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
  public static PDialogFlightFilterConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogFlightFilterConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here. It must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.p_dialog_flight_filter_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogFlightFilterConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order matters only for the error message, since the first null in this sequence
      // decides which id is reported.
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
      // This is the last lookup, so reaching the constructor call means every one of the ten ids
      // resolved.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or it throws
      // ClassCastException.
      return new PDialogFlightFilterConditionBinding((LinearLayout) rootView, flexFilterOnly,
          flexFilterTag, llContainer, llFilterTag, rvMenu, rvMenuValue, topBarContainer, tvReset,
          tvSure, vBg);
    }
    // Worked example: if flex_filter_only is found but flex_filter_tag is missing, the second
    // lookup breaks out with id equal to R.id.flex_filter_tag. getResourceName then turns that
    // into the package:id/flex_filter_tag name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
