/*
 * Binds the dialog_flight_info_details layout: a LinearLayout root plus four required descendants,
 * among them a NestedScrollView and an HsTitleBar. Both inflate overloads funnel into bind, which
 * looks the views up in the order the fields are declared and constructs the binding only after
 * all four are found. Otherwise it throws a NullPointerException carrying the missing view's
 * resource name.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.melvelin.R;

public final class DialogFlightInfoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDetailsContainer;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final View vBg;

  private DialogFlightInfoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetailsContainer, @NonNull NestedScrollView slContainer,
      @NonNull HsTitleBar topBarContainer, @NonNull View vBg) {
    this.rootView = rootView;
    this.llDetailsContainer = llDetailsContainer;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlightInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlightInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout params derived
    // from the parent while still returning the root, not the parent, to bind.
    View root = inflater.inflate(R.layout.dialog_flight_info_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlightInfoDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // If the first three lookups succeed but v_bg is absent, id is left at the v_bg id and that
    // name ends up in the exception.
    missingId: {
      id = R.id.ll_details_container;
      LinearLayout llDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsContainer == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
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

      // ClassCastException arises here if the inflated or passed-in root is not a LinearLayout.
      return new DialogFlightInfoDetailsBinding((LinearLayout) rootView, llDetailsContainer,
          slContainer, topBarContainer, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
