/*
 * Binds the views of the view_flight_enquiry_query_multi layout to typed fields. inflate builds
 * the view tree from that layout and passes its root to bind. bind looks up each of the nine
 * required children by id. It then either returns a holder with those children and the
 * LinearLayout root, or throws naming the first id it could not find. Callers that already hold an
 * inflated tree can call bind directly, and the fields never change once the holder is built.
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

public final class ViewFlightEnquiryQueryMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChangeFlight;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llGoDateContainer;

  @NonNull
  public final TextView tvArriveCity;

  @NonNull
  public final TextView tvDepartCity;

  @NonNull
  public final TextView tvGoDate;

  @NonNull
  public final TextView tvGoDateWeek;

  @NonNull
  public final TextView tvIndex;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so each field is
   * non-null.
   */
  private ViewFlightEnquiryQueryMultiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChangeFlight, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llDateContainer, @NonNull LinearLayout llGoDateContainer,
      @NonNull TextView tvArriveCity, @NonNull TextView tvDepartCity, @NonNull TextView tvGoDate,
      @NonNull TextView tvGoDateWeek, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.ivChangeFlight = ivChangeFlight;
    this.llClose = llClose;
    this.llDateContainer = llDateContainer;
    this.llGoDateContainer = llGoDateContainer;
    this.tvArriveCity = tvArriveCity;
    this.tvDepartCity = tvDepartCity;
    this.tvGoDate = tvGoDate;
    this.tvGoDateWeek = tvGoDateWeek;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightEnquiryQueryMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightEnquiryQueryMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added by hand below. Passing parent still
    // lets the inflater build layout params for the root. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_flight_enquiry_query_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightEnquiryQueryMultiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a break leaves id set to the view that was not
    // found. Views are checked in field order, so if both ivChangeFlight and tvIndex are missing,
    // only iv_change_flight is reported.
    missingId: {
      id = R.id.iv_change_flight;
      ImageView ivChangeFlight = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeFlight == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_date_container;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_go_date_container;
      LinearLayout llGoDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGoDateContainer == null) {
        break missingId;
      }

      id = R.id.tv_arrive_city;
      TextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveCity == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      TextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
        break missingId;
      }

      id = R.id.tv_go_date;
      TextView tvGoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDate == null) {
        break missingId;
      }

      id = R.id.tv_go_date_week;
      TextView tvGoDateWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDateWeek == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeed. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ViewFlightEnquiryQueryMultiBinding((LinearLayout) rootView, ivChangeFlight, llClose,
          llDateContainer, llGoDateContainer, tvArriveCity, tvDepartCity, tvGoDate, tvGoDateWeek,
          tvIndex);
    }
    // getResourceName turns the int id into its full name, such as <package>:id/tv_index, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
