/*
 * Binds R.layout.u_layout_date_head_round_trip, a LinearLayout root with four required children,
 * to final fields. inflate creates the root, optionally adds it to a parent, and passes it to
 * bind. bind looks up the children in order and constructs the instance only when all are present;
 * otherwise it throws naming the first absent id.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ULayoutDateHeadRoundTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMoreDate;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RecyclerView rvDate;

  /**
   * Typed as ImageView, so the view under tv_more_date must be an ImageView for bind to succeed.
   */
  @NonNull
  public final ImageView tvMoreDate;

  private ULayoutDateHeadRoundTripBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMoreDate, @NonNull LinearLayout llSelect,
      @NonNull RecyclerView rvDate, @NonNull ImageView tvMoreDate) {
    this.rootView = rootView;
    this.llMoreDate = llMoreDate;
    this.llSelect = llSelect;
    this.rvDate = rvDate;
    this.tvMoreDate = tvMoreDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ULayoutDateHeadRoundTripBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ULayoutDateHeadRoundTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens through addView afterwards,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.u_layout_date_head_round_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ULayoutDateHeadRoundTripBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.ll_more_date;
      LinearLayout llMoreDate = ViewBindings.findChildViewById(rootView, id);
      if (llMoreDate == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.tv_more_date;
      // The assignment casts to ImageView; any other view class here throws ClassCastException,
      // not the missing-id error.
      ImageView tvMoreDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDate == null) {
        break missingId;
      }

      return new ULayoutDateHeadRoundTripBinding((LinearLayout) rootView, llMoreDate, llSelect,
          rvDate, tvMoreDate);
    }
    // If only tv_more_date is missing, id still holds tv_more_date from the last assignment, so
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
