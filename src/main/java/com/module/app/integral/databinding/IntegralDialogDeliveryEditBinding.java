/*
 * Binds the views of the integral_dialog_delivery_edit layout (three EditTexts, an ImageView, two
 * LinearLayout rows, two TextViews and a TitleBar) into one object with typed public fields. Both
 * inflate overloads end in bind, which looks up each required child by id in a fixed order and
 * builds the instance through the private constructor. Every field is therefore set once and is
 * never null. A layout lacking any of the nine ids fails at once with a NullPointerException
 * naming the first missing id, instead of leaving a null field for later code to hit.
 */
package com.module.app.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.app.integral.R;

public final class IntegralDialogDeliveryEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivMobileCode;

  @NonNull
  public final LinearLayout llAddressDistrict;

  @NonNull
  public final LinearLayout llMobileCode;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvAddressDistrict;

  @NonNull
  public final TextView tvMobileCode;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private IntegralDialogDeliveryEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull ImageView ivMobileCode, @NonNull LinearLayout llAddressDistrict,
      @NonNull LinearLayout llMobileCode, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvAddressDistrict, @NonNull TextView tvMobileCode) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etMobile = etMobile;
    this.etName = etName;
    this.ivMobileCode = ivMobileCode;
    this.llAddressDistrict = llAddressDistrict;
    this.llMobileCode = llMobileCode;
    this.topBarContainer = topBarContainer;
    this.tvAddressDistrict = tvAddressDistrict;
    this.tvMobileCode = tvMobileCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes get no parent-built LayoutParams
   * and the result stays detached.
   */
  @NonNull
  public static IntegralDialogDeliveryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate with attachToRoot false so that it can build the root's
   * LayoutParams, and attaching is done here with addView instead. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static IntegralDialogDeliveryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.integral_dialog_delivery_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each id in declaration order, from et_address to
   * tv_mobile_code. If et_mobile is absent, id still holds R.id.et_mobile when the block is left,
   * and the views after it are never looked up.
   */
  @NonNull
  public static IntegralDialogDeliveryEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_mobile_code;
      ImageView ivMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileCode == null) {
        break missingId;
      }

      id = R.id.ll_address_district;
      LinearLayout llAddressDistrict = ViewBindings.findChildViewById(rootView, id);
      if (llAddressDistrict == null) {
        break missingId;
      }

      id = R.id.ll_mobile_code;
      LinearLayout llMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (llMobileCode == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_address_district;
      TextView tvAddressDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDistrict == null) {
        break missingId;
      }

      id = R.id.tv_mobile_code;
      TextView tvMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileCode == null) {
        break missingId;
      }

      return new IntegralDialogDeliveryEditBinding((LinearLayout) rootView, etAddress, etMobile,
          etName, ivMobileCode, llAddressDistrict, llMobileCode, topBarContainer,
          tvAddressDistrict, tvMobileCode);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
