/*
 * Holds typed references to five views of the p_acty_flight_online layout, among them a
 * RecyclerView and a MyTextView, plus the RelativeLayout root. The inflate overloads create the
 * tree and pass it to bind, which looks up each ID in order and throws at the first one it cannot
 * find. A binding exists only after all five lookups succeed.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

public final class PActyFlightOnlineBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class carrying this ID.
   */
  public final View ivThemeBg;

  public final LinearLayout llContainer;

  public final RecyclerView rvTrip;

  public final XmlTitleBar topBarContainer;

  public final MyTextView tvTip;

  public PActyFlightOnlineBinding(RelativeLayout rootView, View ivThemeBg,
      LinearLayout llContainer, RecyclerView rvTrip,
      XmlTitleBar topBarContainer, MyTextView tvTip) {
    this.rootView = rootView;
    this.ivThemeBg = ivThemeBg;
    this.llContainer = llContainer;
    this.rvTrip = rvTrip;
    this.topBarContainer = topBarContainer;
    this.tvTip = tvTip;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PActyFlightOnlineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PActyFlightOnlineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the new root, not parent, comes back; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.p_acty_flight_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PActyFlightOnlineBinding bind(View rootView) {
    int id;
    // A missing view breaks out of this labeled block with id holding the ID that failed, and the
    // lines after the block report it.
    missingId: {
      id = R.id.iv_theme_bg;
      View ivThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBg == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_trip;
      RecyclerView rvTrip = ViewBindings.findChildViewById(rootView, id);
      if (rvTrip == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      MyTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Runs only when all five views were found; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new PActyFlightOnlineBinding((RelativeLayout) rootView, ivThemeBg, llContainer, rvTrip,
          topBarContainer, tvTip);
    }
    // The numeric ID becomes its package:type/entry name, so a missing rv_trip gives a message
    // ending in id/rv_trip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
