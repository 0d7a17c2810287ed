/*
 * Binds the trip date-selection item: a date container, a date title and a departure date. inflate
 * creates the tree from R.layout.view_trip_select_date_item and then delegates to bind. bind finds
 * the three children by ID and returns a holder of final references, or throws naming the first
 * one absent. The root must be a LinearLayout.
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

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class ViewTripSelectDateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child container found by its own ID. It is distinct from rootView even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final MyTextView tvDepartDate;

  private ViewTripSelectDateItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDateContainer, @NonNull TextView tvDateTitle,
      @NonNull MyTextView tvDepartDate) {
    this.rootView = rootView;
    this.llDateContainer = llDateContainer;
    this.tvDateTitle = tvDateTitle;
    this.tvDepartDate = tvDepartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripSelectDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripSelectDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater only uses parent for layout params. Attaching is done
    // explicitly below, so parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_trip_select_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripSelectDateItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run container, title, then departure date. For example, if only tv_depart_date is
    // missing, id ends as R.id.tv_depart_date and the message names it.
    missingId: {
      id = R.id.ll_date_container;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_depart_date;
      MyTextView tvDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartDate == null) {
        break missingId;
      }

      return new ViewTripSelectDateItemBinding((LinearLayout) rootView, llDateContainer,
          tvDateTitle, tvDepartDate);
    }
    // This runs only when a break left the block, so id is always the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
