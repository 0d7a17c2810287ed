/*
 * Binds the acty_flight_refund layout, whose root is a RelativeLayout, to typed fields for its
 * twenty-five required child views. inflate builds the tree from that layout and delegates to
 * bind. bind looks each view up by ID in declaration order and calls the private constructor only
 * when all are found, so every public field of a returned object is non-null and final. A missing
 * ID ends the lookup at once with a NullPointerException naming that ID. A view whose class does
 * not match its field type fails with ClassCastException instead.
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

public final class ActyFlightRefundBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its concrete RelativeLayout type rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with a widget-library type, so the view inflated under bottom_price_details must be
   * this class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  /**
   * This class only holds the two check boxes and sets no listeners or checked state on either.
   */
  @NonNull
  public final CheckBox cbInvoluntaryRefund;

  @NonNull
  public final CheckBox cbVoluntaryRefund;

  @NonNull
  public final CellSmallText cellSmallRefundReason;

  @NonNull
  public final CellSmallText cellSmallVetting;

  /**
   * The three views from this module's components packages are held exactly as found; this class
   * does none of their setup.
   */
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

  @NonNull
  public final RecyclerView rvPassenger;

  /**
   * Typed as NestedScrollView, so the layout must use that class or a subclass under sl_container.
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

  /**
   * A plain View, so any view class under v_container satisfies bind.
   */
  @NonNull
  public final View vContainer;

  /**
   * Argument order must match the call in bind exactly. Neighbours share types (two CheckBoxes,
   * two CellSmallTexts, three ImageViews, six LinearLayouts, three TextViews), so a swap would
   * still compile and would wire the wrong view to a field.
   */
  private ActyFlightRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails, @NonNull BottomNextStepView bottomPriceNextStep,
      @NonNull CheckBox cbInvoluntaryRefund, @NonNull CheckBox cbVoluntaryRefund,
      @NonNull CellSmallText cellSmallRefundReason, @NonNull CellSmallText cellSmallVetting,
      @NonNull ApplyCodeView customApplyCode,
      @NonNull UploadAttachFileSelectView customAttachFileSelect,
      @NonNull ContactSelectView customContactSelect, @NonNull ImageView ivExtendLeft,
      @NonNull ImageView ivInvoluntary, @NonNull ImageView ivThemeBg,
      @NonNull LinearLayout llBaseInfoContainer, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llExtendFieldContainer, @NonNull LinearLayout llFlightContainer,
      @NonNull LinearLayout llInvoluntaryRefund, @NonNull LinearLayout llVoluntaryRefund,
      @NonNull RecyclerView rvPassenger, @NonNull NestedScrollView slContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvNotice,
      @NonNull TextView tvOtherTitle, @NonNull TextView tvPassengerTitle, @NonNull View vContainer) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyFlightRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the addView below does the attaching. With attachToParent true, parent
    // must be non-null, and a non-null parent also supplies the root's layout params.
    View root = inflater.inflate(R.layout.acty_flight_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyFlightRefundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. Because
    // id is assigned before each lookup, it holds the ID that failed.
    missingId: {
      id = R.id.bottom_price_details;
      // findChildViewById is generic, so the type check happens at this assignment. A view of a
      // different class here throws ClassCastException rather than reaching the missing-ID path.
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

      // This is the last lookup; reaching the return means all twenty-five IDs were found.
      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, the type getRoot declares.
      return new ActyFlightRefundBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cbInvoluntaryRefund, cbVoluntaryRefund, cellSmallRefundReason,
          cellSmallVetting, customApplyCode, customAttachFileSelect, customContactSelect,
          ivExtendLeft, ivInvoluntary, ivThemeBg, llBaseInfoContainer, llContainer,
          llExtendFieldContainer, llFlightContainer, llInvoluntaryRefund, llVoluntaryRefund,
          rvPassenger, slContainer, topBarContainer, tvNotice, tvOtherTitle, tvPassengerTitle,
          vContainer);
    }
    // Example: if the layout lacks tv_notice, the twenty-one lookups before it succeed and id
    // holds R.id.tv_notice. The message then ends with that ID's package:id/tv_notice resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported. IDs after it are not checked until that view is
    // present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
