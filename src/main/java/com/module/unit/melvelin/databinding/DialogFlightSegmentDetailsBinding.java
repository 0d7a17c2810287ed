/*
 * Binds dialog_flight_segment_details, exposing its LinearLayout root, an inner LinearLayout, a
 * TitleBar and a plain View. Both inflate overloads end in bind. bind resolves the three ids in
 * order and builds the binding, or throws a NullPointerException naming the first id not found.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class DialogFlightSegmentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRouteContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final View vBg;

  private DialogFlightSegmentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRouteContainer, @NonNull TitleBar topBarContainer,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.llRouteContainer = llRouteContainer;
    this.topBarContainer = topBarContainer;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlightSegmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlightSegmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here, so only the addView below attaches the root, and only
    // when the caller asked. bind then runs on the new root either way.
    View root = inflater.inflate(R.layout.dialog_flight_segment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlightSegmentDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_route_container;
      LinearLayout llRouteContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRouteContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // Requested as a plain View, so whatever view type carries v_bg in the layout satisfies this
      // lookup.
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three lookups succeed, so a wrongly typed
      // root surfaces as ClassCastException, not as a missing-id error.
      return new DialogFlightSegmentDetailsBinding((LinearLayout) rootView, llRouteContainer,
          topBarContainer, vBg);
    }
    // getResourceName converts the id that caused the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
