/*
 * Wraps the view_intl_flight_old_segment_info_for_change layout, whose root is a LinearLayout, and
 * holds its nine required child views as final fields. Both inflate overloads end in bind. bind
 * looks up each child by ID in a fixed order. It then either builds the binding through the
 * private constructor or throws, naming the first ID it could not find.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewIntlFlightOldSegmentInfoForChangeBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; typed as LinearLayout because bind
   * casts the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout llSegmentContainer;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llTimeContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSegmentInfo;

  @NonNull
  public final View vLine;

  /**
   * Private, so every instance comes from bind, which has already rejected any null child.
   */
  private ViewIntlFlightOldSegmentInfoForChangeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull LinearLayout llSegmentContainer,
      @NonNull LinearLayout llSelect, @NonNull LinearLayout llTimeContainer,
      @NonNull TextView tvDate, @NonNull TextView tvDateTitle, @NonNull TextView tvIndex,
      @NonNull TextView tvSegmentInfo, @NonNull View vLine) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.llSegmentContainer = llSegmentContainer;
    this.llSelect = llSelect;
    this.llTimeContainer = llTimeContainer;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvIndex = tvIndex;
    this.tvSegmentInfo = tvSegmentInfo;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntlFlightOldSegmentInfoForChangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntlFlightOldSegmentInfoForChangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout parameters, and
    // attaching is done by hand so bind sees the same root either way.
    View root = inflater.inflate(R.layout.view_intl_flight_old_segment_info_for_change, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntlFlightOldSegmentInfoForChangeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the missing view: if cb_select and
    // ll_segment_container are found but ll_select is not, the search stops there and later IDs go
    // unchecked.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ll_segment_container;
      LinearLayout llSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSegmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_time_container;
      LinearLayout llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_segment_info;
      TextView tvSegmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentInfo == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ViewIntlFlightOldSegmentInfoForChangeBinding((LinearLayout) rootView, cbSelect,
          llSegmentContainer, llSelect, llTimeContainer, tvDate, tvDateTitle, tvIndex,
          tvSegmentInfo, vLine);
    }
    // Turns the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
