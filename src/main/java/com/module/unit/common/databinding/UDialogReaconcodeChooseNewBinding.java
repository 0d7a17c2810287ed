/*
 * Holds typed references to the ten children of the u_dialog_reaconcode_choose_new layout, under a
 * LinearLayout root. Several children are declared as widget types from com.custom.widget.
 * Inflation through either inflate method ends in bind, which finds and checks each child before
 * building the instance, so no field of a constructed binding is null.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.containr.MyLinearLayout;
import com.custom.widget.text.MyEditView;
import com.custom.widget.text.MyTextView;
import com.module.unit.common.R;

public final class UDialogReaconcodeChooseNewBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower LinearLayout type; it is not looked up by id but taken
   * from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditView etOtherReason;

  @NonNull
  public final FrameLayout flOtherSelect;

  @NonNull
  public final MyLinearLayout llOtherContainer;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOtherReason;

  @NonNull
  public final MyTextView tvReasonTitle;

  @NonNull
  public final View vBg;

  private UDialogReaconcodeChooseNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditView etOtherReason, @NonNull FrameLayout flOtherSelect,
      @NonNull MyLinearLayout llOtherContainer, @NonNull RecyclerView rvContainer,
      @NonNull NestedScrollView slContainer, @NonNull HsTitleBar topBarContainer,
      @NonNull TextView tvConfirm, @NonNull TextView tvOtherReason,
      @NonNull MyTextView tvReasonTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.etOtherReason = etOtherReason;
    this.flOtherSelect = flOtherSelect;
    this.llOtherContainer = llOtherContainer;
    this.rvContainer = rvContainer;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
    this.tvOtherReason = tvOtherReason;
    this.tvReasonTitle = tvReasonTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogReaconcodeChooseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root then gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogReaconcodeChooseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot stays false so the returned view
    // is this layout's root, which bind expects.
    View root = inflater.inflate(R.layout.u_dialog_reaconcode_choose_new, parent, false);
    // addView is called on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogReaconcodeChooseNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical id order and each sets id first, so when several views are
    // absent the exception names the earliest in that order. With tv_other_reason and v_bg both
    // absent, tv_other_reason is reported.
    missingId: {
      id = R.id.et_other_reason;
      // The lookup result is assigned straight to the declared widget type, so a view with this id
      // but another class fails with ClassCastException instead of the missing-view exception.
      MyEditView etOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (etOtherReason == null) {
        break missingId;
      }

      id = R.id.fl_other_select;
      FrameLayout flOtherSelect = ViewBindings.findChildViewById(rootView, id);
      if (flOtherSelect == null) {
        break missingId;
      }

      id = R.id.ll_other_container;
      MyLinearLayout llOtherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOtherContainer == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_other_reason;
      TextView tvOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      MyTextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Unchecked cast: a root other than a LinearLayout throws ClassCastException at this point.
      return new UDialogReaconcodeChooseNewBinding((LinearLayout) rootView, etOtherReason,
          flOtherSelect, llOtherContainer, rvContainer, slContainer, topBarContainer, tvConfirm,
          tvOtherReason, tvReasonTitle, vBg);
    }
    // Turns the numeric id left by the break into its resource name for the message; nothing here
    // runs when every view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
