/*
 * Inflates the dialog_hotel_price_details layout and binds its LinearLayout root plus three views
 * found under it. inflate leads to bind, which checks ll_show_container, top_bar_container and
 * v_bg in that order. It builds the object only when all three exist and otherwise throws, naming
 * the first id that was not found.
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

public final class DialogHotelPriceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShowContainer;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final View vBg;

  private DialogHotelPriceDetailsBinding(@NonNull LinearLayout rootView,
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
  public static DialogHotelPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind always gets the inflated root; with attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_hotel_price_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelPriceDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // top_bar_container and v_bg also appear in other dialog layouts; each lookup is scoped to
    // this rootView, so these ids resolve to this layout's own views.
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

      // The root cast requires the layout's top element to be a LinearLayout.
      return new DialogHotelPriceDetailsBinding((LinearLayout) rootView, llShowContainer,
          topBarContainer, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
