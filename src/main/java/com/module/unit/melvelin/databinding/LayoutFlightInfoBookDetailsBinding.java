/*
 * Binds the layout_flight_info_book_details layout: a DashedLine, a LinearLayout, two TextViews
 * and a ViewStub under a root LinearLayout. inflate creates the tree and calls bind, or bind is
 * used on a view inflated elsewhere. Each of the five lookups must succeed, in order, before the
 * binding is built; the first miss throws a NullPointerException that names the id.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.view.DashedLine;
import com.module.unit.melvelin.R;

public final class LayoutFlightInfoBookDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DashedLine dlLine;

  @NonNull
  public final LinearLayout llFlightDetails;

  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvTrip;

  /**
   * This holds the stub as it was found by bind. Once a ViewStub is inflated it leaves the tree,
   * so this field then points at a detached stub, not at the views that replaced it.
   */
  @NonNull
  public final ViewStub viewStubLowPrice;

  private LayoutFlightInfoBookDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull DashedLine dlLine, @NonNull LinearLayout llFlightDetails,
      @NonNull TextView tvDateInfo, @NonNull TextView tvTrip, @NonNull ViewStub viewStubLowPrice) {
    this.rootView = rootView;
    this.dlLine = dlLine;
    this.llFlightDetails = llFlightDetails;
    this.tvDateInfo = tvDateInfo;
    this.tvTrip = tvTrip;
    this.viewStubLowPrice = viewStubLowPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlightInfoBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlightInfoBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so the inflater never attaches the view and addView
    // runs at most once.
    View root = inflater.inflate(R.layout.layout_flight_info_book_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlightInfoBookDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.dl_line;
      DashedLine dlLine = ViewBindings.findChildViewById(rootView, id);
      if (dlLine == null) {
        break missingId;
      }

      id = R.id.ll_flight_details;
      LinearLayout llFlightDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFlightDetails == null) {
        break missingId;
      }

      id = R.id.tv_date_info;
      TextView tvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_trip;
      TextView tvTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrip == null) {
        break missingId;
      }

      id = R.id.view_stub_low_price;
      // The stub is found only while it is still in the tree. If bind runs on a root whose stub
      // was already inflated, this lookup fails unless another view carries view_stub_low_price.
      ViewStub viewStubLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewStubLowPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new LayoutFlightInfoBookDetailsBinding((LinearLayout) rootView, dlLine,
          llFlightDetails, tvDateInfo, tvTrip, viewStubLowPrice);
    }
    // Example: if dl_line is missing, the first lookup breaks at once, id stays R.id.dl_line, and
    // the message ends in id/dl_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
