/*
 * Holds typed references to the children of the u_dialog_payment_choose layout, whose root is a
 * LinearLayout. Both inflate methods lead into bind. bind looks up each child by id and only then
 * calls the private constructor, so every public field of an instance is non-null. A layout that
 * lacks any of the eight views fails inside bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.common.R;

public final class UDialogPaymentChooseBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which narrows the interface's View
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvPaymentWay;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHotelInvoiceExplain;

  @NonNull
  public final TextView tvTravelPolicy;

  @NonNull
  public final View vBg;

  private UDialogPaymentChooseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llContainer,
      @NonNull RecyclerView rvPaymentWay, @NonNull HsTitleBar topBarContainer,
      @NonNull TextView tvConfirm, @NonNull TextView tvHotelInvoiceExplain,
      @NonNull TextView tvTravelPolicy, @NonNull View vBg) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llContainer = llContainer;
    this.rvPaymentWay = rvPaymentWay;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
    this.tvHotelInvoiceExplain = tvHotelInvoiceExplain;
    this.tvTravelPolicy = tvTravelPolicy;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogPaymentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogPaymentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent. A non-null parent still shapes the root's layout params, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.u_dialog_payment_choose, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogPaymentChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view. If fl_container is found but ll_container is not, the exception reports ll_container
    // and the later views are never searched.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_payment_way;
      RecyclerView rvPaymentWay = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentWay == null) {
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

      id = R.id.tv_hotel_invoice_explain;
      TextView tvHotelInvoiceExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelInvoiceExplain == null) {
        break missingId;
      }

      id = R.id.tv_travel_policy;
      TextView tvTravelPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelPolicy == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here, only after all eight children were found.
      return new UDialogPaymentChooseBinding((LinearLayout) rootView, flContainer, llContainer,
          rvPaymentWay, topBarContainer, tvConfirm, tvHotelInvoiceExplain, tvTravelPolicy, vBg);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
