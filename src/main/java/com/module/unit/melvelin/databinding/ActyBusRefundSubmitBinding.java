/*
 * Gives typed access to the views of the acty_bus_refund_submit layout, including a passenger
 * RecyclerView and an attachment selection view from this module. Callers either use inflate,
 * which builds the layout and hands its root to bind, or call bind directly on a root they already
 * inflated. bind looks up fourteen child views by ID in a fixed order and throws at the first one
 * that is absent. Every field is final and filled once in the private constructor, so a returned
 * binding always holds non-null views.
 */
package com.module.unit.melvelin.databinding;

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

import com.custom.widget.bar.TitleBar;
import com.custom.widget.bottom.BottomNextStepView;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.cel.CellSmallText;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;

/**
 * Field types must match the view classes declared in the layout, since the lookup in bind returns
 * each view as the type of the variable it is assigned to.
 */
public final class ActyBusRefundSubmitBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns the same RelativeLayout that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  @NonNull
  public final CellSmallText cellSmallRefundReason;

  @NonNull
  public final UploadAttachFileSelectView customAttachFileSelect;

  @NonNull
  public final ImageView ivExtendLeft;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final LinearLayout llBusContainer;

  @NonNull
  public final RecyclerView rvPassenger;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvBusTitle;

  @NonNull
  public final TextView tvFromAdress;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvToAdress;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActyBusRefundSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails,
      @NonNull BottomNextStepView bottomPriceNextStep, @NonNull CellSmallText cellSmallRefundReason,
      @NonNull UploadAttachFileSelectView customAttachFileSelect, @NonNull ImageView ivExtendLeft,
      @NonNull ImageView ivThemeBg, @NonNull LinearLayout llBaseInfoContainer,
      @NonNull LinearLayout llBusContainer, @NonNull RecyclerView rvPassenger,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvBusTitle,
      @NonNull TextView tvFromAdress, @NonNull TextView tvOtherTitle,
      @NonNull TextView tvToAdress) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cellSmallRefundReason = cellSmallRefundReason;
    this.customAttachFileSelect = customAttachFileSelect;
    this.ivExtendLeft = ivExtendLeft;
    this.ivThemeBg = ivThemeBg;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llBusContainer = llBusContainer;
    this.rvPassenger = rvPassenger;
    this.topBarContainer = topBarContainer;
    this.tvBusTitle = tvBusTitle;
    this.tvFromAdress = tvFromAdress;
    this.tvOtherTitle = tvOtherTitle;
    this.tvToAdress = tvToAdress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The caller shows this root as the screen's content or adds it to a parent.
    return rootView;
  }

  @NonNull
  public static ActyBusRefundSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps only the layout params written in the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyBusRefundSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params that fit it; attaching is
    // left to the next step, so false is passed here regardless of attachToParent.
    View root = inflater.inflate(R.layout.acty_bus_refund_submit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it.
      parent.addView(root);
    }
    // The root is added before binding, so a layout missing a required view is already attached
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActyBusRefundSubmitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it holds the ID that failed; with
    // several views missing, the one whose lookup comes first in this order is reported.
    missingId: {
      id = R.id.bottom_price_details;
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      id = R.id.cell_small_refund_reason;
      CellSmallText cellSmallRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallRefundReason == null) {
        break missingId;
      }

      id = R.id.custom_attach_file_select;
      // The lookup is generic, so the found view must be an UploadAttachFileSelectView or the
      // assignment fails with a ClassCastException.
      UploadAttachFileSelectView customAttachFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (customAttachFileSelect == null) {
        break missingId;
      }

      id = R.id.iv_extend_left;
      ImageView ivExtendLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivExtendLeft == null) {
        break missingId;
      }

      id = R.id.iv_theme_bg;
      ImageView ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_base_info_container;
      LinearLayout llBaseInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_bus_container;
      LinearLayout llBusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBusContainer == null) {
        break missingId;
      }

      id = R.id.rv_passenger;
      // A RecyclerView found here has no adapter or layout manager set by this class; the caller
      // has to supply them.
      RecyclerView rvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rvPassenger == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_bus_title;
      TextView tvBusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusTitle == null) {
        break missingId;
      }

      id = R.id.tv_from_adress;
      TextView tvFromAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAdress == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_adress;
      TextView tvToAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAdress == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups found a view; the cast needs the root to be a
      // RelativeLayout.
      return new ActyBusRefundSubmitBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cellSmallRefundReason, customAttachFileSelect, ivExtendLeft,
          ivThemeBg, llBaseInfoContainer, llBusContainer, rvPassenger, topBarContainer, tvBusTitle,
          tvFromAdress, tvOtherTitle, tvToAdress);
    }
    // Maps the failing ID to its resource name; for example, if rv_passenger is absent, id still
    // equals R.id.rv_passenger at this point and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no partly filled binding is ever handed back to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
