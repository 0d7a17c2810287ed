/*
 * Binds the p_dialog_train_snatch_codes layout, whose root is a RelativeLayout, to typed
 * references. bind checks eight required children in a fixed order. One of them, ll_dialog, is
 * passed to CoreViewLoadingBinding.bind and kept as that nested binding instead of as a view.
 * inflate loads the layout and always ends in bind. Any child that is absent stops binding and
 * produces an exception naming its id.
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
import com.lib.app.core.databinding.CoreViewLoadingBinding;
import com.module.person.melvelin.R;

public final class PDialogTrainSnatchCodesBinding implements ViewBinding {
  /**
   * Unlike the other dialog bindings here, the root is a RelativeLayout. getRoot returns that
   * type, and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final ImageView ivTicketPrice;

  /**
   * A nested binding rather than a view. Callers reach the ll_dialog view through its getRoot and
   * its own children through its fields.
   */
  @NonNull
  public final CoreViewLoadingBinding llDialog;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTicketPrice;

  @NonNull
  public final RecyclerView rvSnatchCodes;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectedCodes;

  /**
   * Private; every argument has already been looked up by bind.
   */
  private PDialogTrainSnatchCodesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout flContainer, @NonNull ImageView ivTicketPrice,
      @NonNull CoreViewLoadingBinding llDialog, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llTicketPrice, @NonNull RecyclerView rvSnatchCodes,
      @NonNull HsTitleBar topBarContainer, @NonNull TextView tvConfirm,
      @NonNull TextView tvSelectedCodes) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivTicketPrice = ivTicketPrice;
    this.llDialog = llDialog;
    this.llEmpty = llEmpty;
    this.llTicketPrice = llTicketPrice;
    this.rvSnatchCodes = rvSnatchCodes;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
    this.tvSelectedCodes = tvSelectedCodes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PDialogTrainSnatchCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogTrainSnatchCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, it is added below with
    // addView, so parent must be non-null then.
    View root = inflater.inflate(R.layout.p_dialog_train_snatch_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogTrainSnatchCodesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fl_container;
      // The order of checks is fl_container, iv_ticket_price, ll_dialog, ll_empty,
      // ll_ticket_price, rv_snatch_codes, top_bar_container, tv_confirm, tv_selected_codes. Only
      // the first absent id is reported.
      LinearLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_ticket_price;
      ImageView ivTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketPrice == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      // Kept as a plain View because it is not stored directly; it is wrapped by the nested bind
      // below.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // The nested bind runs as soon as ll_dialog is found. Any failure inside it surfaces before
      // ll_empty and the later views are checked, and it bypasses the missing-id message built
      // below.
      CoreViewLoadingBinding binding_llDialog = CoreViewLoadingBinding.bind(llDialog);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_ticket_price;
      LinearLayout llTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTicketPrice == null) {
        break missingId;
      }

      id = R.id.rv_snatch_codes;
      RecyclerView rvSnatchCodes = ViewBindings.findChildViewById(rootView, id);
      if (rvSnatchCodes == null) {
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

      id = R.id.tv_selected_codes;
      TextView tvSelectedCodes = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCodes == null) {
        break missingId;
      }

      // Reached only when all required views were found and the nested binding was built. The cast
      // requires a RelativeLayout root.
      return new PDialogTrainSnatchCodesBinding((RelativeLayout) rootView, flContainer,
          ivTicketPrice, binding_llDialog, llEmpty, llTicketPrice, rvSnatchCodes, topBarContainer,
          tvConfirm, tvSelectedCodes);
    }
    // id holds the id that failed. For example, if only tv_selected_codes is absent, the message
    // ends with package:id/tv_selected_codes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
