/*
 * Binds the acty_flight_query_details layout to typed fields. inflate builds the view tree from
 * that layout and hands it to bind. bind finds each of the nine required child views by ID and
 * passes them, with the root, to the private constructor. A caller either inflates through this
 * class or binds a tree that is already inflated. Either way, a missing ID stops construction with
 * an exception naming it, so every field of a returned object is non-null. The root must be a
 * LinearLayout, and getRoot returns that same view.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.melvelin.R;

public final class ActyFlightQueryDetailsBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llFlightContainer;

  @NonNull
  public final LinearLayout llFlightLowPriceContainer;

  @NonNull
  public final LinearLayout llNotCabin;

  @NonNull
  public final RelativeLayout rlCabin;

  @NonNull
  public final RecyclerView rvCabins;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActyFlightQueryDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llFlightContainer,
      @NonNull LinearLayout llFlightLowPriceContainer, @NonNull LinearLayout llNotCabin,
      @NonNull RelativeLayout rlCabin, @NonNull RecyclerView rvCabins,
      @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llContainer = llContainer;
    this.llFlightContainer = llFlightContainer;
    this.llFlightLowPriceContainer = llFlightLowPriceContainer;
    this.llNotCabin = llNotCabin;
    this.rlCabin = rlCabin;
    this.rvCabins = rvCabins;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyFlightQueryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightQueryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so attaching is done here by addView. When
    // attachToParent is true, parent must be non-null. A non-null parent is still passed so the
    // root receives layout params generated from it.
    View root = inflater.inflate(R.layout.acty_flight_query_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyFlightQueryDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup. When a lookup returns null and breaks out of this
    // block, id still names the missing view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_flight_container;
      LinearLayout llFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightContainer == null) {
        break missingId;
      }

      id = R.id.ll_flight_low_price_container;
      LinearLayout llFlightLowPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFlightLowPriceContainer == null) {
        break missingId;
      }

      id = R.id.ll_not_cabin;
      LinearLayout llNotCabin = ViewBindings.findChildViewById(rootView, id);
      if (llNotCabin == null) {
        break missingId;
      }

      id = R.id.rl_cabin;
      RelativeLayout rlCabin = ViewBindings.findChildViewById(rootView, id);
      if (rlCabin == null) {
        break missingId;
      }

      id = R.id.rv_cabins;
      RecyclerView rvCabins = ViewBindings.findChildViewById(rootView, id);
      if (rvCabins == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActyFlightQueryDetailsBinding((LinearLayout) rootView, ivLoading, llContainer,
          llFlightContainer, llFlightLowPriceContainer, llNotCabin, rlCabin, rvCabins, tlTabs,
          topBarContainer);
    }
    // Example: if rv_cabins is absent, the six lookups before it succeed and id holds
    // R.id.rv_cabins. The message is then "Missing required view with ID: " followed by the
    // package:id/rv_cabins resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
