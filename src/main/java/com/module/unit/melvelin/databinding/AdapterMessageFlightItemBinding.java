/*
 * Binds the flight message item layout, keeping the LinearLayout root and seven child views: two
 * LinearLayout containers and five TextViews. inflate builds the view tree and passes it to bind,
 * which resolves the children one ID at a time in a fixed order. All seven must be found; the
 * first absent one ends the lookup, and its resource name goes into a NullPointerException.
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

public final class AdapterMessageFlightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvValue;

  /**
   * Private constructor; bind is the only caller and passes views that have already passed their
   * null checks.
   */
  private AdapterMessageFlightItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llOperationContainer,
      @NonNull TextView tvDate, @NonNull TextView tvFlightInfo, @NonNull TextView tvName,
      @NonNull TextView tvOrder, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llOperationContainer = llOperationContainer;
    this.tvDate = tvDate;
    this.tvFlightInfo = tvFlightInfo;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageFlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent-built layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true the root is added below with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_message_flight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageFlightItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order; if tv_date and tv_value are both absent, the reported ID is
      // tv_date.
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_flight_info;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting the root to LinearLayout throws
      // ClassCastException for any other root type.
      return new AdapterMessageFlightItemBinding((LinearLayout) rootView, llContainer,
          llOperationContainer, tvDate, tvFlightInfo, tvName, tvOrder, tvValue);
    }
    // id still holds the value set just before the failed lookup, so the name matches the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
