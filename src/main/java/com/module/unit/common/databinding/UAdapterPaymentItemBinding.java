/*
 * Binds the payment item layout: a LinearLayout root and sixteen child views. These cover a
 * selection checkbox, a pay type icon and texts, rank and detail containers, an other-reason input
 * area, a RecyclerView and a mixed-pay view. inflate always routes through bind, which resolves
 * the sixteen ids one after another and stops at the first that has no matching view. A successful
 * bind hands every view to the private constructor, so callers read the public final fields and
 * never search by id again.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.containr.MyLinearLayout;
import com.custom.widget.text.MyEditView;
import com.module.unit.common.R;

public final class UAdapterPaymentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final MyEditView etOtherReason;

  @NonNull
  public final FrameLayout flOtherSelect;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final LinearLayout llDetailsContainer;

  @NonNull
  public final MyLinearLayout llOtherContainer;

  @NonNull
  public final LinearLayout llRankContainer;

  @NonNull
  public final LinearLayout llRankItemContainer;

  /**
   * Only the reference is kept; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TextView tvMixedPaymentDetails;

  @NonNull
  public final TextView tvNotVetting;

  @NonNull
  public final TextView tvOtherReason;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayTypeDesc;

  @NonNull
  public final TextView tvRankTitle;

  /**
   * Declared as plain View, so any view type carrying v_miexed_pay in the layout passes the lookup
   * in bind.
   */
  @NonNull
  public final View vMiexedPay;

  /**
   * Private: bind is the only caller, and it passes each view only after checking that it is
   * non-null.
   */
  private UAdapterPaymentItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull MyEditView etOtherReason, @NonNull FrameLayout flOtherSelect,
      @NonNull ImageView ivPayType, @NonNull LinearLayout llDetailsContainer,
      @NonNull MyLinearLayout llOtherContainer, @NonNull LinearLayout llRankContainer,
      @NonNull LinearLayout llRankItemContainer, @NonNull RecyclerView rvContainer,
      @NonNull TextView tvMixedPaymentDetails, @NonNull TextView tvNotVetting,
      @NonNull TextView tvOtherReason, @NonNull TextView tvPayType, @NonNull TextView tvPayTypeDesc,
      @NonNull TextView tvRankTitle, @NonNull View vMiexedPay) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.etOtherReason = etOtherReason;
    this.flOtherSelect = flOtherSelect;
    this.ivPayType = ivPayType;
    this.llDetailsContainer = llDetailsContainer;
    this.llOtherContainer = llOtherContainer;
    this.llRankContainer = llRankContainer;
    this.llRankItemContainer = llRankItemContainer;
    this.rvContainer = rvContainer;
    this.tvMixedPaymentDetails = tvMixedPaymentDetails;
    this.tvNotVetting = tvNotVetting;
    this.tvOtherReason = tvOtherReason;
    this.tvPayType = tvPayType;
    this.tvPayTypeDesc = tvPayTypeDesc;
    this.tvRankTitle = tvRankTitle;
    this.vMiexedPay = vMiexedPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only shapes the root's layout
    // params, and the explicit addView below keeps the return value the item root instead of the
    // parent.
    View root = inflater.inflate(R.layout.u_adapter_payment_item, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterPaymentItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cb_select;
      // The result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException instead of breaking out.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.et_other_reason;
      MyEditView etOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (etOtherReason == null) {
        break missingId;
      }

      id = R.id.fl_other_select;
      FrameLayout flOtherSelect = ViewBindings.findChildViewById(rootView, id);
      if (flOtherSelect == null) {
        break missingId;
      }

      id = R.id.iv_pay_type;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.ll_details_container;
      LinearLayout llDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ll_other_container;
      MyLinearLayout llOtherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOtherContainer == null) {
        break missingId;
      }

      id = R.id.ll_rank_container;
      LinearLayout llRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRankContainer == null) {
        break missingId;
      }

      id = R.id.ll_rank_item_container;
      LinearLayout llRankItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRankItemContainer == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      // Example: if rv_container is absent, the eight lookups above it succeed, id is left at
      // R.id.rv_container, and the later lookups never run.
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.tv_mixed_payment_details;
      TextView tvMixedPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMixedPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_not_vetting;
      TextView tvNotVetting = ViewBindings.findChildViewById(rootView, id);
      if (tvNotVetting == null) {
        break missingId;
      }

      id = R.id.tv_other_reason;
      TextView tvOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherReason == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_desc;
      TextView tvPayTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_rank_title;
      TextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle == null) {
        break missingId;
      }

      id = R.id.v_miexed_pay;
      View vMiexedPay = ViewBindings.findChildViewById(rootView, id);
      if (vMiexedPay == null) {
        break missingId;
      }

      // The root cast happens after all sixteen lookups, so a root that is not a LinearLayout
      // surfaces as ClassCastException only when every child was found.
      return new UAdapterPaymentItemBinding((LinearLayout) rootView, cbSelect, etOtherReason,
          flOtherSelect, ivPayType, llDetailsContainer, llOtherContainer, llRankContainer,
          llRankItemContainer, rvContainer, tvMixedPaymentDetails, tvNotVetting, tvOtherReason,
          tvPayType, tvPayTypeDesc, tvRankTitle, vMiexedPay);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the earliest missing id in lookup order is reported, even when several views are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
