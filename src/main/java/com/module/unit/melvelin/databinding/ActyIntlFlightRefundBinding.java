/*
 * Holds typed references to the 25 id-bearing views of the acty_intl_flight_refund layout so
 * callers can reach them without their own findViewById calls. Both inflate overloads end in bind,
 * and bind is the only code that calls the private constructor. Every view is resolved once, up
 * front, in a fixed order. If any one is absent, bind throws instead of returning a partly filled
 * object, so every public field of a returned instance is non-null. The class holds view
 * references only and adds no listeners or other behaviour to them.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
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
import com.module.unit.melvelin.components.contact.ContactSelectView;

/**
 * 国际退票申请
 */
public final class ActyIntlFlightRefundBinding implements ViewBinding {

  /**
   * Outermost RelativeLayout of the layout: the same view given to bind, cast from View, and
   * handed back unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  /**
   * Paired with cbVoluntaryRefund as two separate CheckBoxes; this class links them in no way, so
   * nothing here stops both being checked at once.
   */
  @NonNull
  public final CheckBox cbInvoluntaryRefund;

  @NonNull
  public final CheckBox cbVoluntaryRefund;

  @NonNull
  public final CellSmallText cellSmallRefundReason;

  @NonNull
  public final CellSmallText cellSmallVetting;

  @NonNull
  public final ApplyCodeView customApplyCode;

  @NonNull
  public final UploadAttachFileSelectView customAttachFileSelect;

  @NonNull
  public final ContactSelectView customContactSelect;

  @NonNull
  public final ImageView ivExtendLeft;

  @NonNull
  public final ImageView ivInvoluntary;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llExtendFieldContainer;

  @NonNull
  public final LinearLayout llFlightContainer;

  @NonNull
  public final LinearLayout llInvoluntaryRefund;

  @NonNull
  public final LinearLayout llVoluntaryRefund;

  /**
   * 乘机人信息
   */
  @NonNull
  public final RecyclerView rvPassenger;

  /**
   * 滚动区域
   */
  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvPassengerTitle;

  @NonNull
  public final View vContainer;

  /**
   * Private so that bind, which null-checks every lookup first, is the only way to build an
   * instance; the constructor itself does no checks and just stores each argument.
   */
  private ActyIntlFlightRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails,
      @NonNull BottomNextStepView bottomPriceNextStep, @NonNull CheckBox cbInvoluntaryRefund,
      @NonNull CheckBox cbVoluntaryRefund, @NonNull CellSmallText cellSmallRefundReason,
      @NonNull CellSmallText cellSmallVetting, @NonNull ApplyCodeView customApplyCode,
      @NonNull UploadAttachFileSelectView customAttachFileSelect,
      @NonNull ContactSelectView customContactSelect, @NonNull ImageView ivExtendLeft,
      @NonNull ImageView ivInvoluntary, @NonNull ImageView ivThemeBg,
      @NonNull LinearLayout llBaseInfoContainer, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llExtendFieldContainer, @NonNull LinearLayout llFlightContainer,
      @NonNull LinearLayout llInvoluntaryRefund, @NonNull LinearLayout llVoluntaryRefund,
      @NonNull RecyclerView rvPassenger, @NonNull NestedScrollView slContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvNotice, @NonNull TextView tvOtherTitle,
      @NonNull TextView tvPassengerTitle, @NonNull View vContainer) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cbInvoluntaryRefund = cbInvoluntaryRefund;
    this.cbVoluntaryRefund = cbVoluntaryRefund;
    this.cellSmallRefundReason = cellSmallRefundReason;
    this.cellSmallVetting = cellSmallVetting;
    this.customApplyCode = customApplyCode;
    this.customAttachFileSelect = customAttachFileSelect;
    this.customContactSelect = customContactSelect;
    this.ivExtendLeft = ivExtendLeft;
    this.ivInvoluntary = ivInvoluntary;
    this.ivThemeBg = ivThemeBg;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llContainer = llContainer;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llFlightContainer = llFlightContainer;
    this.llInvoluntaryRefund = llInvoluntaryRefund;
    this.llVoluntaryRefund = llVoluntaryRefund;
    this.rvPassenger = rvPassenger;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvNotice = tvNotice;
    this.tvOtherTitle = tvOtherTitle;
    this.tvPassengerTitle = tvPassengerTitle;
    this.vContainer = vContainer;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container; the caller must
   * attach it, for example by passing getRoot to setContentView.
   */
  @NonNull
  public static ActyIntlFlightRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyIntlFlightRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply LayoutParams, but attachToRoot is false because with
    // true inflate returns the parent instead of the layout root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.acty_intl_flight_refund, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyIntlFlightRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the view that
    // failed. Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.bottom_price_details;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null if
      // the id is absent or if rootView is not a ViewGroup.
      BottomSheetView bottomPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceDetails == null) {
        break missingId;
      }

      id = R.id.bottom_price_next_step;
      BottomNextStepView bottomPriceNextStep = ViewBindings.findChildViewById(rootView, id);
      if (bottomPriceNextStep == null) {
        break missingId;
      }

      id = R.id.cb_involuntary_refund;
      CheckBox cbInvoluntaryRefund = ViewBindings.findChildViewById(rootView, id);
      if (cbInvoluntaryRefund == null) {
        break missingId;
      }

      id = R.id.cb_voluntary_refund;
      CheckBox cbVoluntaryRefund = ViewBindings.findChildViewById(rootView, id);
      if (cbVoluntaryRefund == null) {
        break missingId;
      }

      id = R.id.cell_small_refund_reason;
      CellSmallText cellSmallRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallRefundReason == null) {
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

      id = R.id.custom_contact_select;
      ContactSelectView customContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (customContactSelect == null) {
        break missingId;
      }

      id = R.id.iv_extend_left;
      ImageView ivExtendLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivExtendLeft == null) {
        break missingId;
      }

      id = R.id.iv_involuntary;
      ImageView ivInvoluntary = ViewBindings.findChildViewById(rootView, id);
      if (ivInvoluntary == null) {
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

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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

      id = R.id.ll_involuntary_refund;
      LinearLayout llInvoluntaryRefund = ViewBindings.findChildViewById(rootView, id);
      if (llInvoluntaryRefund == null) {
        break missingId;
      }

      // Checks stop at the first missing view, so if ll_voluntary_refund is absent, every id after
      // it, from rv_passenger to v_container, is never looked up.
      id = R.id.ll_voluntary_refund;
      LinearLayout llVoluntaryRefund = ViewBindings.findChildViewById(rootView, id);
      if (llVoluntaryRefund == null) {
        break missingId;
      }

      id = R.id.rv_passenger;
      RecyclerView rvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (rvPassenger == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_passenger_title;
      TextView tvPassengerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerTitle == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying v_container satisfies this check.
      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // All 25 lookups have succeeded by this point; rootView must itself be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new ActyIntlFlightRefundBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cbInvoluntaryRefund, cbVoluntaryRefund, cellSmallRefundReason,
          cellSmallVetting, customApplyCode, customAttachFileSelect, customContactSelect,
          ivExtendLeft, ivInvoluntary, ivThemeBg, llBaseInfoContainer, llContainer,
          llExtendFieldContainer, llFlightContainer, llInvoluntaryRefund, llVoluntaryRefund,
          rvPassenger, slContainer, topBarContainer, tvNotice, tvOtherTitle, tvPassengerTitle,
          vContainer);
    }
    // Resources.getResourceName turns the failed int id into a readable package:type/entry name,
    // so a missing tv_notice gives a message ending in id/tv_notice rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
