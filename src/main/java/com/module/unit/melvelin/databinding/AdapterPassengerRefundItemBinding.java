/*
 * Gives typed access to the passenger refund item layout: a LinearLayout root holding a checkbox,
 * a DashedLine, two ImageViews, four LinearLayouts, two Switches, nine TextViews and one plain
 * View. Either inflate overload builds the view tree and passes it to bind. bind looks up each
 * child by id in a fixed order and stops at the first one not found; otherwise it hands all twenty
 * to the private constructor. The instance keeps only references fixed at construction, so callers
 * read views through the final fields and the root through getRoot.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.view.DashedLine;
import com.module.unit.melvelin.R;

/**
 * Instances come only from bind, because the constructor is private, so every field refers to a
 * view found under the same root that getRoot returns.
 */
public final class AdapterPassengerRefundItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final DashedLine dashedLine;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivZhushi;

  @NonNull
  public final LinearLayout llExpendCoantaienr;

  @NonNull
  public final LinearLayout llPassengerContainer;

  @NonNull
  public final LinearLayout llSelectContainer;

  @NonNull
  public final LinearLayout llSendComtainer;

  @NonNull
  public final Switch swIsRefundEmail;

  @NonNull
  public final Switch swIsRefundSms;

  @NonNull
  public final TextView tvChangePrice;

  @NonNull
  public final TextView tvCredentialName;

  @NonNull
  public final TextView tvCredentialNo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginTicketNo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvServicePrice;

  @NonNull
  public final View vLine;

  /**
   * Takes the root and each child in the order bind finds them. Adding a view means changing the
   * field list, this parameter list, the lookup in bind and the constructor call at the end of
   * bind together.
   */
  private AdapterPassengerRefundItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull DashedLine dashedLine, @NonNull ImageView ivArrow,
      @NonNull ImageView ivZhushi, @NonNull LinearLayout llExpendCoantaienr,
      @NonNull LinearLayout llPassengerContainer, @NonNull LinearLayout llSelectContainer,
      @NonNull LinearLayout llSendComtainer, @NonNull Switch swIsRefundEmail,
      @NonNull Switch swIsRefundSms, @NonNull TextView tvChangePrice,
      @NonNull TextView tvCredentialName, @NonNull TextView tvCredentialNo,
      @NonNull TextView tvDescription, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvOriginTicketNo, @NonNull TextView tvPhone,
      @NonNull TextView tvServicePrice, @NonNull View vLine) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.dashedLine = dashedLine;
    this.ivArrow = ivArrow;
    this.ivZhushi = ivZhushi;
    this.llExpendCoantaienr = llExpendCoantaienr;
    this.llPassengerContainer = llPassengerContainer;
    this.llSelectContainer = llSelectContainer;
    this.llSendComtainer = llSendComtainer;
    this.swIsRefundEmail = swIsRefundEmail;
    this.swIsRefundSms = swIsRefundSms;
    this.tvChangePrice = tvChangePrice;
    this.tvCredentialName = tvCredentialName;
    this.tvCredentialNo = tvCredentialNo;
    this.tvDescription = tvDescription;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvOriginTicketNo = tvOriginTicketNo;
    this.tvPhone = tvPhone;
    this.tvServicePrice = tvServicePrice;
    this.vLine = vLine;
  }

  /**
   * Returns the same object bind received, already narrowed to LinearLayout, so no further cast is
   * needed by callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and is not attached; the
   * caller must add it somewhere to show it.
   */
  @NonNull
  public static AdapterPassengerRefundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPassengerRefundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attachment is
    // always false here so the inflater returns the layout's own root rather than the parent;
    // attaching, when asked, happens below with addView.
    View root = inflater.inflate(R.layout.adapter_passenger_refund_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either all twenty children are found and a binding is returned, or an exception names the
   * first id that could not be found; no partially filled binding is ever produced.
   */
  @NonNull
  public static AdapterPassengerRefundItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // id is assigned before each search so that a break reports exactly the view that failed. For
    // example, if tv_email is absent, the block is left with id set to tv_email's id, and the
    // eight lookups after it are skipped.
    missingId: {
      id = R.id.cb_select;
      // findChildViewById returns null when nothing under the root has the id, which is what each
      // null check relies on. Its result type is taken from the variable, so a view with the right
      // id but an incompatible class fails here with ClassCastException rather than reaching the
      // null check.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.dashed_line;
      DashedLine dashedLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_zhushi;
      ImageView ivZhushi = ViewBindings.findChildViewById(rootView, id);
      if (ivZhushi == null) {
        break missingId;
      }

      id = R.id.ll_expend_coantaienr;
      LinearLayout llExpendCoantaienr = ViewBindings.findChildViewById(rootView, id);
      if (llExpendCoantaienr == null) {
        break missingId;
      }

      id = R.id.ll_passenger_container;
      LinearLayout llPassengerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerContainer == null) {
        break missingId;
      }

      id = R.id.ll_select_container;
      LinearLayout llSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSelectContainer == null) {
        break missingId;
      }

      id = R.id.ll_send_comtainer;
      LinearLayout llSendComtainer = ViewBindings.findChildViewById(rootView, id);
      if (llSendComtainer == null) {
        break missingId;
      }

      id = R.id.sw_IsRefundEmail;
      Switch swIsRefundEmail = ViewBindings.findChildViewById(rootView, id);
      if (swIsRefundEmail == null) {
        break missingId;
      }

      id = R.id.sw_IsRefundSms;
      Switch swIsRefundSms = ViewBindings.findChildViewById(rootView, id);
      if (swIsRefundSms == null) {
        break missingId;
      }

      id = R.id.tv_change_price;
      TextView tvChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePrice == null) {
        break missingId;
      }

      id = R.id.tv_credential_name;
      TextView tvCredentialName = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialName == null) {
        break missingId;
      }

      id = R.id.tv_credential_no;
      TextView tvCredentialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialNo == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_origin_ticket_no;
      TextView tvOriginTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginTicketNo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_service_price;
      TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePrice == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed only as View, so any view class with this id is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout; any other root class throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new AdapterPassengerRefundItemBinding((LinearLayout) rootView, cbSelect, dashedLine,
          ivArrow, ivZhushi, llExpendCoantaienr, llPassengerContainer, llSelectContainer,
          llSendComtainer, swIsRefundEmail, swIsRefundSms, tvChangePrice, tvCredentialName,
          tvCredentialNo, tvDescription, tvEmail, tvName, tvOriginTicketNo, tvPhone, tvServicePrice,
          vLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
