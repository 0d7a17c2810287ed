/*
 * Gives typed access to twenty views of the acty_bus_refund layout under a RelativeLayout root.
 * Besides standard widgets, it binds a BottomSheetView, a BottomNextStepView, a CellSmallInput,
 * and this module's UploadAttachFileSelectView and ContactSelectView. The inflate overloads build
 * the tree and hand it to bind, which looks up each id in a fixed order and throws as soon as one
 * is missing. Only a full set of twenty reaches the private constructor, so callers may use every
 * public field without null checks.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.bottom.BottomNextStepView;
import com.custom.widget.bottom.BottomSheetView;
import com.custom.widget.cel.CellSmallInput;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;
import com.module.unit.melvelin.components.contact.ContactSelectView;

public final class ActyBusRefundBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type narrows the ViewBinding root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetView bottomPriceDetails;

  @NonNull
  public final BottomNextStepView bottomPriceNextStep;

  @NonNull
  public final CellSmallInput cellSmallRefundReason;

  /**
   * Typed as a view class from this module's components package rather than a platform widget. The
   * lookup in bind casts to it, so the layout must declare that exact class or a subclass under
   * custom_attach_file_select.
   */
  @NonNull
  public final UploadAttachFileSelectView customAttachFileSelect;

  /**
   * Also a class from this module's components package. Its lookup cast in bind requires the
   * layout to hold that class or a subclass under custom_contact_select.
   */
  @NonNull
  public final ContactSelectView customContactSelect;

  @NonNull
  public final ImageView ivExtendLeft;

  @NonNull
  public final ImageView ivThemeBg;

  @NonNull
  public final LinearLayout llBaseInfoContainer;

  @NonNull
  public final LinearLayout llBusContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvPassenger;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvBusTitle;

  /**
   * The field and id keep the spelling Adress, as does tvToAdress. Renaming one without the other
   * breaks the link between the layout and bind.
   */
  @NonNull
  public final TextView tvFromAdress;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvPassengerTitle;

  @NonNull
  public final TextView tvToAdress;

  /**
   * Declared as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View vContainer;

  /**
   * Private, so bind is the only caller; all twenty arguments have passed their null checks there.
   */
  private ActyBusRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetView bottomPriceDetails,
      @NonNull BottomNextStepView bottomPriceNextStep,
      @NonNull CellSmallInput cellSmallRefundReason,
      @NonNull UploadAttachFileSelectView customAttachFileSelect,
      @NonNull ContactSelectView customContactSelect, @NonNull ImageView ivExtendLeft,
      @NonNull ImageView ivThemeBg, @NonNull LinearLayout llBaseInfoContainer,
      @NonNull LinearLayout llBusContainer, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView rvPassenger, @NonNull NestedScrollView slContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvBusTitle,
      @NonNull TextView tvFromAdress, @NonNull TextView tvNotice, @NonNull TextView tvOtherTitle,
      @NonNull TextView tvPassengerTitle, @NonNull TextView tvToAdress, @NonNull View vContainer) {
    this.rootView = rootView;
    this.bottomPriceDetails = bottomPriceDetails;
    this.bottomPriceNextStep = bottomPriceNextStep;
    this.cellSmallRefundReason = cellSmallRefundReason;
    this.customAttachFileSelect = customAttachFileSelect;
    this.customContactSelect = customContactSelect;
    this.ivExtendLeft = ivExtendLeft;
    this.ivThemeBg = ivThemeBg;
    this.llBaseInfoContainer = llBaseInfoContainer;
    this.llBusContainer = llBusContainer;
    this.llContainer = llContainer;
    this.rvPassenger = rvPassenger;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvBusTitle = tvBusTitle;
    this.tvFromAdress = tvFromAdress;
    this.tvNotice = tvNotice;
    this.tvOtherTitle = tvOtherTitle;
    this.tvPassengerTitle = tvPassengerTitle;
    this.tvToAdress = tvToAdress;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyBusRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyBusRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching is deferred to the
    // addView below. A true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.acty_bus_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyBusRefundBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception below can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // absent. If iv_theme_bg is missing, the six lookups before it succeed, and id holds
    // R.id.iv_theme_bg at the break. The code after the block reports that one, even if later
    // views are also missing.
    missingId: {
      id = R.id.bottom_price_details;
      // findChildViewById searches below rootView and returns null when nothing matches. The
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead.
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
      CellSmallInput cellSmallRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (cellSmallRefundReason == null) {
        break missingId;
      }

      id = R.id.custom_attach_file_select;
      // Like the other lookups, a missing view leaves id at this value. The failure message then
      // names custom_attach_file_select.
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

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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

      id = R.id.tv_to_adress;
      TextView tvToAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAdress == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty views were found.
      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout. Arguments are passed in
      // constructor order, which matches the field list rather than the lookup order.
      return new ActyBusRefundBinding((RelativeLayout) rootView, bottomPriceDetails,
          bottomPriceNextStep, cellSmallRefundReason, customAttachFileSelect, customContactSelect,
          ivExtendLeft, ivThemeBg, llBaseInfoContainer, llBusContainer, llContainer, rvPassenger,
          slContainer, topBarContainer, tvBusTitle, tvFromAdress, tvNotice, tvOtherTitle,
          tvPassengerTitle, tvToAdress, vContainer);
    }
    // Only a break leads here, so id is the first view that was not found; getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
