/*
 * Binds the views of a train route item layout: a FlexboxLayout plus three TextViews. inflate
 * inflates R.layout.u_view_train_route_item and hands the root to bind, which finds each view by
 * id and builds the binding only when all four exist. The first missing view ends bind with a
 * NullPointerException naming its id, and the root must be a LinearLayout for the final cast to
 * succeed.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.common.R;

public final class UViewTrainRouteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the text views; its own children are not bound here and must be handled by
   * the caller.
   */
  @NonNull
  public final FlexboxLayout flexRouteName;

  @NonNull
  public final TextView tvBookerName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPassengerName;

  /**
   * Private; only bind calls it, after every argument was checked for null.
   */
  private UViewTrainRouteItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexRouteName, @NonNull TextView tvBookerName,
      @NonNull TextView tvDate, @NonNull TextView tvPassengerName) {
    this.rootView = rootView;
    this.flexRouteName = flexRouteName;
    this.tvBookerName = tvBookerName;
    this.tvDate = tvDate;
    this.tvPassengerName = tvPassengerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewTrainRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewTrainRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.u_view_train_route_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewTrainRouteItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in order and the first null breaks out; with flex_route_name found but
    // tv_booker_name missing, id is R.id.tv_booker_name at the throw.
    missingId: {
      id = R.id.flex_route_name;
      FlexboxLayout flexRouteName = ViewBindings.findChildViewById(rootView, id);
      if (flexRouteName == null) {
        break missingId;
      }

      id = R.id.tv_booker_name;
      TextView tvBookerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookerName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_passenger_name;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, checked only after all four
      // lookups succeed.
      return new UViewTrainRouteItemBinding((LinearLayout) rootView, flexRouteName, tvBookerName,
          tvDate, tvPassengerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
