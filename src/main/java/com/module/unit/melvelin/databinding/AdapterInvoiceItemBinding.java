/*
 * Wraps one inflated invoice-item layout and holds direct references to twelve of its child views
 * plus the root. Both inflate overloads end in bind. bind looks each view up by ID in a fixed
 * order and builds the object only when all twelve are present. If a lookup fails, bind stops at
 * that view and throws a NullPointerException naming its resource ID, so a layout lacking a
 * required ID fails when it is bound rather than when the view is first used.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class AdapterInvoiceItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind sets it by casting the passed view, so it is
   * the same object the caller inflated or supplied.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llBookDate;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvBookDate;

  @NonNull
  public final TextView tvDutyParagraph;

  @NonNull
  public final TextView tvHeaderName;

  /**
   * Typed as a LinearLayout despite its tv prefix, because bind stores the result of a
   * LinearLayout lookup here; TextView methods do not apply to it.
   */
  @NonNull
  public final LinearLayout tvHotelContainer;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPersonalTag;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so every instance comes from bind, which passes only views that passed their null
   * checks; the fields are final and set only here.
   */
  private AdapterInvoiceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull LinearLayout llBookDate, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llOperationContainer, @NonNull TextView tvApplyTime,
      @NonNull TextView tvBookDate, @NonNull TextView tvDutyParagraph,
      @NonNull TextView tvHeaderName, @NonNull LinearLayout tvHotelContainer,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPersonalTag, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.llBookDate = llBookDate;
    this.llContainer = llContainer;
    this.llOperationContainer = llOperationContainer;
    this.tvApplyTime = tvApplyTime;
    this.tvBookDate = tvBookDate;
    this.tvDutyParagraph = tvDutyParagraph;
    this.tvHeaderName = tvHeaderName;
    this.tvHotelContainer = tvHotelContainer;
    this.tvOrderNo = tvOrderNo;
    this.tvPersonalTag = tvPersonalTag;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-built layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params from it, but attach is fixed to false;
    // attaching happens separately below, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.adapter_invoice_item, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInvoiceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Views are checked in this fixed order, so when several IDs are missing only the first is
    // reported; for example, if both tv_book_date and tv_state are absent, the exception names
    // tv_book_date.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_book_date;
      LinearLayout llBookDate = ViewBindings.findChildViewById(rootView, id);
      if (llBookDate == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperationContainer == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_book_date;
      TextView tvBookDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDate == null) {
        break missingId;
      }

      id = R.id.tv_duty_paragraph;
      TextView tvDutyParagraph = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyParagraph == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tv_hotel_container;
      LinearLayout tvHotelContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelContainer == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_personal_tag;
      TextView tvPersonalTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTag == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another view type throws
      // ClassCastException here instead of the missing-view exception.
      return new AdapterInvoiceItemBinding((LinearLayout) rootView, ivType, llBookDate, llContainer,
          llOperationContainer, tvApplyTime, tvBookDate, tvDutyParagraph, tvHeaderName,
          tvHotelContainer, tvOrderNo, tvPersonalTag, tvState);
    }
    // Converts the integer ID set just before the failed lookup into its full resource name, in
    // package:id/name form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
