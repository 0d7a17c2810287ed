/*
 * Holds the views of one inflated view_enquiry_segment_info tree: a LinearLayout root, three text
 * views and a line view, each exposed as a final field. Callers inflate through either overload or
 * bind an existing root; bind finds each child by id, in the order written, and builds the binding
 * only when all four are present, otherwise it throws naming the first missing id.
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

/**
 * Flight query segment info view
 *
 */
public final class ViewEnquirySegmentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDifferentOriginAirport;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSegmentInfo;

  @NonNull
  public final View vLine;

  private ViewEnquirySegmentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDifferentOriginAirport, @NonNull TextView tvIndex,
      @NonNull TextView tvSegmentInfo, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvDifferentOriginAirport = tvDifferentOriginAirport;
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
  public static ViewEnquirySegmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnquirySegmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent shape the root's layout params while bind
    // still gets the layout root itself; the manual addView that follows needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_enquiry_segment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnquirySegmentInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null, so if both tv_different_origin_airport and v_line are absent
    // only the first is reported, because id was last set to it.
    missingId: {
      id = R.id.tv_different_origin_airport;
      // A view found under this id that is not a TextView fails with ClassCastException at this
      // assignment rather than with the missing-view error.
      TextView tvDifferentOriginAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferentOriginAirport == null) {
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

      // Runs only when every lookup returned a view; casting the root means a non-LinearLayout
      // root fails here.
      return new ViewEnquirySegmentInfoBinding((LinearLayout) rootView, tvDifferentOriginAirport,
          tvIndex, tvSegmentInfo, vLine);
    }
    // getResourceName turns the int id into its full package:type/entry name, giving a readable
    // message instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
