/*
 * Binds the dialog_flight_price_details layout, a LinearLayout root holding three required views:
 * a LinearLayout, an HsTitleBar and a background view. inflate produces the tree and hands it to
 * bind, which fetches the three views in turn. It returns a fully populated binding, or throws a
 * NullPointerException with the resource name of the first view that is missing.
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

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.melvelin.R;

public final class DialogFlightPriceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShowContainer;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final View vBg;

  private DialogFlightPriceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShowContainer, @NonNull HsTitleBar topBarContainer,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.llShowContainer = llShowContainer;
    this.topBarContainer = topBarContainer;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlightPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlightPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; passing false keeps the returned view as the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.dialog_flight_price_details, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlightPriceDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Three checks run in order: if ll_show_container is found but top_bar_container is not, v_bg
    // is never looked up and the error names top_bar_container.
    missingId: {
      id = R.id.ll_show_container;
      LinearLayout llShowContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShowContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new DialogFlightPriceDetailsBinding((LinearLayout) rootView, llShowContainer,
          topBarContainer, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
