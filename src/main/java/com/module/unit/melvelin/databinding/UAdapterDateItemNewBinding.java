/*
 * Gives typed access to a date cell's container, date text and weekday text. Both inflate paths
 * end in bind, which finds the three children in declaration order. The first one not found stops
 * the search, and its resource name goes into the thrown exception.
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

public final class UAdapterDateItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  private UAdapterDateItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDateContainer, @NonNull TextView tvDate, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.llDateContainer = llDateContainer;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterDateItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the cell's root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterDateItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater build matching layout parameters; attachment, if
    // asked for, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.u_adapter_date_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterDateItemNewBinding bind(@NonNull View rootView) {
    int id;
    // If ll_date_container is found but tv_date is not, the break leaves id as R.id.tv_date and
    // the tv_week lookup never runs.
    missingId: {
      id = R.id.ll_date_container;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast requires a LinearLayout root.
      return new UAdapterDateItemNewBinding((LinearLayout) rootView, llDateContainer, tvDate,
          tvWeek);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
