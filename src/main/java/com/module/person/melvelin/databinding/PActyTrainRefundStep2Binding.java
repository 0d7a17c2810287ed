/*
 * Gives typed access to the nine views of the p_acty_train_refund_step_2 layout, among them a
 * passenger list, trip selection rows, a refund control and a next-step label. The inflate methods
 * build the layout without attaching it, optionally add it to a parent, and then pass the root to
 * bind. bind finds each view by id in a fixed order and returns a binding only when all are found;
 * otherwise it throws, naming the first missing id. Fields are final and set once, so a binding
 * always refers to the tree it was bound to.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.text.ImageBtnView;
import com.module.person.melvelin.R;

public final class PActyTrainRefundStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageBtnView, so the view with id ibv_refund must be assignable to that class, or the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final ImageBtnView ibvRefund;

  /**
   * Looked up as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View ivThemeBg;

  @NonNull
  public final ImageView ivTripSelect;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llTripSelect;

  @NonNull
  public final LinearLayout llTripView;

  @NonNull
  public final RecyclerView rvPassenger;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvNextStep;

  /**
   * Reached only through bind, after all nine views were found, so every argument is non-null.
   */
  private PActyTrainRefundStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageBtnView ibvRefund, @NonNull View ivThemeBg, @NonNull ImageView ivTripSelect,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llTripSelect,
      @NonNull LinearLayout llTripView, @NonNull RecyclerView rvPassenger,
      @NonNull HsTitleBar topBarContainer, @NonNull TextView tvNextStep) {
    this.rootView = rootView;
    this.ibvRefund = ibvRefund;
    this.ivThemeBg = ivThemeBg;
    this.ivTripSelect = ivTripSelect;
    this.llContainer = llContainer;
    this.llTripSelect = llTripSelect;
    this.llTripView = llTripView;
    this.rvPassenger = rvPassenger;
    this.topBarContainer = topBarContainer;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyTrainRefundStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyTrainRefundStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root instead of
    // parent, which bind needs; parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.p_acty_train_refund_step_2, parent, false);
    // When attachToParent is true, parent is dereferenced and must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyTrainRefundStep2Binding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at a break it names the absent view.
    int id;
    // Any null result breaks out of this block to the exception; only nine successful lookups
    // reach the return.
    missingId: {
      id = R.id.ibv_refund;
      ImageBtnView ibvRefund = ViewBindings.findChildViewById(rootView, id);
      if (ibvRefund == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.iv_trip_select;
      ImageView ivTripSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTripSelect == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_trip_select;
      LinearLayout llTripSelect = ViewBindings.findChildViewById(rootView, id);
      if (llTripSelect == null) {
        break missingId;
      }

      id = R.id.ll_trip_view;
      LinearLayout llTripView = ViewBindings.findChildViewById(rootView, id);
      if (llTripView == null) {
        break missingId;
      }

      id = R.id.rv_passenger;
      RecyclerView rvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rvPassenger == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // The cast of rootView happens after all lookups, so a missing child is reported before a
      // root of the wrong class would be.
      return new PActyTrainRefundStep2Binding((RelativeLayout) rootView, ibvRefund, ivThemeBg,
          ivTripSelect, llContainer, llTripSelect, llTripView, rvPassenger, topBarContainer,
          tvNextStep);
    }
    // For example, if ll_trip_select is the first absent id, earlier views were all found and the
    // message carries ll_trip_select's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
