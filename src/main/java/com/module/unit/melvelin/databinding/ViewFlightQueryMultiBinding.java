/*
 * Binds the view_flight_query_multi layout and holds the LinearLayout root with ten child views: a
 * change-flight image, a close container, two date containers, depart and arrive city texts, the
 * go date and its weekday, an index label and a line view. Callers get an instance from one of the
 * inflate overloads or from bind directly, and the inflate overloads always finish in bind. bind
 * resolves every child by ID and only builds the binding once all ten are found. Otherwise it
 * throws a NullPointerException naming the first missing ID.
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

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class ViewFlightQueryMultiBinding implements ViewBinding {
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
  public final MyTextView tvArriveCity;

  @NonNull
  public final MyTextView tvDepartCity;

  @NonNull
  public final MyTextView tvGoDate;

  @NonNull
  public final TextView tvGoDateWeek;

  @NonNull
  public final TextView tvIndex;

  /**
   * Typed as plain View, so a view of any class carrying v_multi_line passes the lookup, and
   * callers get only the View API unless they cast.
   */
  @NonNull
  public final View vMultiLine;

  private ViewFlightQueryMultiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChangeFlight, @NonNull LinearLayout llClose,
      @NonNull LinearLayout llDateContainer, @NonNull LinearLayout llGoDateContainer,
      @NonNull MyTextView tvArriveCity, @NonNull MyTextView tvDepartCity,
      @NonNull MyTextView tvGoDate, @NonNull TextView tvGoDateWeek, @NonNull TextView tvIndex,
      @NonNull View vMultiLine) {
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
    this.vMultiLine = vMultiLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightQueryMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is left unattached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightQueryMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps the inflater build layout params; attaching is done by the addView
    // below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_flight_query_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightQueryMultiBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return to the throw below, with id still holding that
    // view's ID.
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
      MyTextView tvArriveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveCity == null) {
        break missingId;
      }

      id = R.id.tv_depart_city;
      MyTextView tvDepartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartCity == null) {
        break missingId;
      }

      id = R.id.tv_go_date;
      MyTextView tvGoDate = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.v_multi_line;
      View vMultiLine = ViewBindings.findChildViewById(rootView, id);
      if (vMultiLine == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed. A root of another type makes this
      // cast throw ClassCastException instead of the missing-view error.
      return new ViewFlightQueryMultiBinding((LinearLayout) rootView, ivChangeFlight, llClose,
          llDateContainer, llGoDateContainer, tvArriveCity, tvDepartCity, tvGoDate, tvGoDateWeek,
          tvIndex, vMultiLine);
    }
    // Resolves the numeric ID to its resource name so the exception message shows a readable entry
    // such as one ending in :id/tv_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
