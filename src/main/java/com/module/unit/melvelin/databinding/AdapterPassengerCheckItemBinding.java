/*
 * Turns the adapter_passenger_check_item layout into an object whose final fields hold its root
 * LinearLayout and ten child views. Either inflate overload builds the view tree and hands its
 * root to bind. bind checks the ten IDs in a fixed order and builds the binding through the
 * private constructor only when all are present. A missing ID makes bind throw a
 * NullPointerException that names it, so no partly filled binding is returned.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

public final class AdapterPassengerCheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBaby;

  @NonNull
  public final FrameLayout flChildren;

  /**
   * Declared with the flexbox library type, so the flex_credential_info view in the layout must be
   * a FlexboxLayout for bind to succeed.
   */
  @NonNull
  public final FlexboxLayout flexCredentialInfo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvCredentialName;

  @NonNull
  public final TextView tvCredentialNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View vLine;

  /**
   * Several parameters share a type, so the order here must match the order bind passes them; a
   * swap would compile and bind views to the wrong fields.
   */
  private AdapterPassengerCheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBaby, @NonNull FrameLayout flChildren,
      @NonNull FlexboxLayout flexCredentialInfo, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llPhone, @NonNull TextView tvCredentialName,
      @NonNull TextView tvCredentialNo, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.flBaby = flBaby;
    this.flChildren = flChildren;
    this.flexCredentialInfo = flexCredentialInfo;
    this.llContainer = llContainer;
    this.llPhone = llPhone;
    this.tvCredentialName = tvCredentialName;
    this.tvCredentialNo = tvCredentialNo;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPassengerCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument form with a null parent and no attach, so the row is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPassengerCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself rather than the parent, and
    // the row is then added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_passenger_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPassengerCheckItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported.
    int id;
    // A failed check breaks out of this block with id still set to the view it was looking for,
    // skipping the constructor call.
    missingId: {
      id = R.id.fl_baby;
      FrameLayout flBaby = ViewBindings.findChildViewById(rootView, id);
      if (flBaby == null) {
        break missingId;
      }

      id = R.id.fl_children;
      FrameLayout flChildren = ViewBindings.findChildViewById(rootView, id);
      if (flChildren == null) {
        break missingId;
      }

      id = R.id.flex_credential_info;
      FlexboxLayout flexCredentialInfo = ViewBindings.findChildViewById(rootView, id);
      if (flexCredentialInfo == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // vLine is a plain View, so any view class with the v_line ID passes this lookup.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new AdapterPassengerCheckItemBinding((LinearLayout) rootView, flBaby, flChildren,
          flexCredentialInfo, llContainer, llPhone, tvCredentialName, tvCredentialNo, tvName,
          tvPhone, vLine);
    }
    // Turns the failed id into its package:id/name string for the exception message; e.g. a layout
    // lacking only tv_phone reports "Missing required view with ID: <package>:id/tv_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
