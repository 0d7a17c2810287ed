/*
 * Holds typed references to the views of the R.layout.acty_intl_flight_refund_submit layout, so
 * callers can reach them without doing their own lookups. A caller gets an instance in one of two
 * ways: inflate builds the view tree from that layout and hands its root to bind, or the caller
 * calls bind directly on a root it already has. bind looks up all fifteen required children by id
 * and only then runs the private constructor, so a finished binding never holds a null field. If
 * the root lacks any of those ids, bind throws instead of returning.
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
import com.module.unit.melvelin.components.apply.ApplyCodeView;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;

/**
 * Each instance is fixed once built: every field is final and assigned once in the constructor, so
 * the references stay tied to the one view tree that bind was given.
 */
public final class ActyIntlFlightRefundSubmitBinding implements ViewBinding {
  /**
   * The root of the bound tree is kept private and exposed only through getRoot. It is typed as
   * RelativeLayout because bind casts the root to that type.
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
  public final CellSmallText cellSmallRefundType;

  @NonNull
  public final CellSmallText cellSmallVetting;

  @NonNull
  public final ApplyCodeView customApplyCode;

  @NonNull
  public final UploadAttachFileSelectView customAttachFileSelect;

  @NonNull
  public final ImageView ivExtendLeft;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final LinearLayout llExtendFieldContainer;

  @NonNull
  public final LinearLayout llFlightContainer;

  @NonNull
  public final RecyclerView rvPassenger;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvOtherTitle;

  /**
   * The constructor is private, so every instance comes from bind, which has already found each
   * argument in the tree. The constructor itself stores the references without checking them.
   */
  private ActyIntlFlightRefundSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull BottomNextStepView bottomPriceNextStep,
      @NonNull CellSmallText cellSmallRefundReason, @NonNull CellSmallText cellSmallRefundType,
      @NonNull CellSmallText cellSmallVetting, @NonNull ApplyCodeView customApplyCode,
      @NonNull UploadAttachFileSelectView customAttachFileSelect, @NonNull ImageView ivExtendLeft,
      @NonNull ImageView ivThemeBg, @NonNull LinearLayout llBaseInfoContainer,
      @NonNull LinearLayout llExtendFieldContainer, @NonNull LinearLayout llFlightContainer,
      @NonNull RecyclerView rvPassenger, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvOtherTitle) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cellSmallRefundReason = cellSmallRefundReason;
    this.cellSmallRefundType = cellSmallRefundType;
    this.cellSmallVetting = cellSmallVetting;
    this.customApplyCode = customApplyCode;
    this.customAttachFileSelect = customAttachFileSelect;
    this.ivExtendLeft = ivExtendLeft;
    this.ivThemeBg = ivThemeBg;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llFlightContainer = llFlightContainer;
    this.rvPassenger = rvPassenger;
    this.topBarContainer = topBarContainer;
    this.tvOtherTitle = tvOtherTitle;
  }

  /**
   * Returns the exact root that was passed to bind, which is the view a caller should display or
   * add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment, so the caller must add
   * the returned root to a container itself.
   */
  @NonNull
  public static ActyIntlFlightRefundSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyIntlFlightRefundSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, because passing true would return the
    // parent instead of the new root, and bind needs the new root. The parent is still passed so
    // it can supply layout params for the root.
    View root = inflater.inflate(R.layout.acty_intl_flight_refund_submit, parent, false);
    // Attachment is done by hand here instead. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyIntlFlightRefundSubmitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out with its id.
    int id;
    // id is reassigned just before each lookup, so after any break it still holds the id of the
    // view that was not found. The code after the block reads it from there.
    missingId: {
      id = R.id.bottom_price_details;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when
      // nothing matches, and each null check depends on that null.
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

      id = R.id.cell_small_refund_type;
      CellSmallText cellSmallRefundType = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallRefundType == null) {
        break missingId;
      }

      id = R.id.cell_small_vetting;
      CellSmallText cellSmallVetting = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallVetting == null) {
        break missingId;
      }

      id = R.id.custom_apply_code;
      ApplyCodeView customApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (customApplyCode == null) {
        break missingId;
      }

      id = R.id.custom_attach_file_select;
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

      id = R.id.ll_extend_field_container;
      LinearLayout llExtendFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExtendFieldContainer == null) {
        break missingId;
      }

      id = R.id.ll_flight_container;
      LinearLayout llFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightContainer == null) {
        break missingId;
      }

      id = R.id.rv_passenger;
      RecyclerView rvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rvPassenger == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups succeed. The cast requires the layout's root
      // to be a RelativeLayout, and any other root type throws ClassCastException here.
      return new ActyIntlFlightRefundSubmitBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cellSmallRefundReason, cellSmallRefundType, cellSmallVetting,
          customApplyCode, customAttachFileSelect, ivExtendLeft, ivThemeBg, llBaseInfoContainer,
          llExtendFieldContainer, llFlightContainer, rvPassenger, topBarContainer, tvOtherTitle);
    }
    // Example: if iv_theme_bg is absent, the lookups through iv_extend_left succeed and id is left
    // at R.id.iv_theme_bg. getResourceName then turns it into a name of the form
    // package:id/iv_theme_bg for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so bind and inflate never hand back a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
