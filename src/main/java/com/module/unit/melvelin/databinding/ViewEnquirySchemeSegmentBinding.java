/*
 * Binds the view_enquiry_scheme_segment layout: a LinearLayout root, one LinearLayout child and
 * five TextViews, each looked up by id. Either inflate overload builds the tree and passes it to
 * bind, which can also wrap a tree inflated elsewhere. bind returns only when all six children are
 * present, and throws otherwise.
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

public final class ViewEnquirySchemeSegmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSchemeLegContainer;

  @NonNull
  public final TextView tvBaggageAllowance;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPassenger;

  @NonNull
  public final TextView tvSegmentInfo;

  @NonNull
  public final TextView tvSegmentTime;

  /**
   * Private, so the only way in is bind. Five TextView parameters share a type, so their order
   * must match the call in bind.
   */
  private ViewEnquirySchemeSegmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSchemeLegContainer, @NonNull TextView tvBaggageAllowance,
      @NonNull TextView tvIndex, @NonNull TextView tvPassenger, @NonNull TextView tvSegmentInfo,
      @NonNull TextView tvSegmentTime) {
    this.rootView = rootView;
    this.llSchemeLegContainer = llSchemeLegContainer;
    this.tvBaggageAllowance = tvBaggageAllowance;
    this.tvIndex = tvIndex;
    this.tvPassenger = tvPassenger;
    this.tvSegmentInfo = tvSegmentInfo;
    this.tvSegmentTime = tvSegmentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnquirySchemeSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout parameters and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnquirySchemeSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root rather than the parent. When
    // attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_enquiry_scheme_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnquirySchemeSegmentBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in order and break at the first null. For example, if
    // ll_scheme_leg_container and tv_baggage_allowance resolve but tv_index is missing, id holds
    // R.id.tv_index and the last three lookups never run.
    missingId: {
      id = R.id.ll_scheme_leg_container;
      LinearLayout llSchemeLegContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSchemeLegContainer == null) {
        break missingId;
      }

      id = R.id.tv_baggage_allowance;
      TextView tvBaggageAllowance = ViewBindings.findChildViewById(rootView, id);
      if (tvBaggageAllowance == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_passenger;
      TextView tvPassenger = ViewBindings.findChildViewById(rootView, id);
      if (tvPassenger == null) {
        break missingId;
      }

      id = R.id.tv_segment_info;
      TextView tvSegmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentInfo == null) {
        break missingId;
      }

      id = R.id.tv_segment_time;
      TextView tvSegmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentTime == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's root is a LinearLayout. Any other type throws
      // ClassCastException even though every child was found.
      return new ViewEnquirySchemeSegmentBinding((LinearLayout) rootView, llSchemeLegContainer,
          tvBaggageAllowance, tvIndex, tvPassenger, tvSegmentInfo, tvSegmentTime);
    }
    // Only the break path reaches this line. The exception message carries the resource name of
    // the first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
