/*
 * Wraps one inflated view_enquiry_segment_details tree so callers reach its leg container, two
 * text views and line view through typed final fields instead of repeated lookups. Both inflate
 * overloads build the tree and pass its root to bind, which resolves each child by id in a fixed
 * order and throws on the first one absent. The private constructor sets every field once, so a
 * binding always refers to the views of the single tree it was built from.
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
 * Flight query segment details view
 *
 */
public final class ViewEnquirySegmentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLegContainer;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSegmentInfo;

  @NonNull
  public final View vLine;

  private ViewEnquirySegmentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLegContainer, @NonNull TextView tvIndex,
      @NonNull TextView tvSegmentInfo, @NonNull View vLine) {
    this.rootView = rootView;
    this.llLegContainer = llLegContainer;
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
  public static ViewEnquirySegmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnquirySegmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params and
    // bind always receives the layout's own root; attaching is then done by hand, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_enquiry_segment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnquirySegmentDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the last id tried, so after a break it names the missing child; e.g. if
    // ll_leg_container exists but tv_index does not, the message carries the resource name of
    // R.id.tv_index.
    missingId: {
      id = R.id.ll_leg_container;
      LinearLayout llLegContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLegContainer == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here, only after all four
      // lookups have succeeded.
      return new ViewEnquirySegmentDetailsBinding((LinearLayout) rootView, llLegContainer, tvIndex,
          tvSegmentInfo, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
