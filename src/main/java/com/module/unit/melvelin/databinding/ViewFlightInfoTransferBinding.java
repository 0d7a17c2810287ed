/*
 * Binds the view_flight_info_transfer layout. inflate builds the layout and hands its LinearLayout
 * root to bind, which finds ll_transfer_desc, tv_transfer_desc and tv_transfer_info and stores
 * them in final fields. If any of them is absent, bind throws instead of returning a holder, so
 * the fields are never null once an instance exists.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewFlightInfoTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTransferDesc;

  @NonNull
  public final TextView tvTransferDesc;

  @NonNull
  public final TextView tvTransferInfo;

  private ViewFlightInfoTransferBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTransferDesc, @NonNull TextView tvTransferDesc,
      @NonNull TextView tvTransferInfo) {
    this.rootView = rootView;
    this.llTransferDesc = llTransferDesc;
    this.tvTransferDesc = tvTransferDesc;
    this.tvTransferInfo = tvTransferInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightInfoTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightInfoTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_flight_info_transfer, parent, false);
    // Needs a non-null parent when true; attaching by hand keeps the return value as the inflated
    // root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightInfoTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block is left either by return or by a break that always follows an assignment to id,
    // which is why id needs no initial value.
    missingId: {
      id = R.id.ll_transfer_desc;
      LinearLayout llTransferDesc = ViewBindings.findChildViewById(rootView, id);
      if (llTransferDesc == null) {
        break missingId;
      }

      id = R.id.tv_transfer_desc;
      TextView tvTransferDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferDesc == null) {
        break missingId;
      }

      id = R.id.tv_transfer_info;
      TextView tvTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferInfo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ViewFlightInfoTransferBinding((LinearLayout) rootView, llTransferDesc,
          tvTransferDesc, tvTransferInfo);
    }
    // Example: a root with ll_transfer_desc but no tv_transfer_desc breaks at the second check, so
    // the message names tv_transfer_desc and tv_transfer_info is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
