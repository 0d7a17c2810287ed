/*
 * Binds the acty_flight_online layout, giving final fields for a theme background view, a
 * container LinearLayout, a trip RecyclerView, a title bar and a tip MyTextView under a
 * RelativeLayout root. inflate builds the layout and calls bind, which finds the five children by
 * ID and throws naming the first one absent, so a returned binding has no null field.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.XmlTitleBar;
import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class ActyFlightOnlineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View themeBg;

  @NonNull
  public final LinearLayout container;

  /**
   * Filled from R.id.rv_trip.
   */
  @NonNull
  public final RecyclerView tripList;

  @NonNull
  public final XmlTitleBar topBar;

  /**
   * A MyTextView filled from R.id.tv_tip, not from an ID named tips; the view under that ID must
   * be a MyTextView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyTextView tips;

  /**
   * Assigns the root and the five views without checks; bind is what ensures none is null.
   */
  public ActyFlightOnlineBinding(@NonNull RelativeLayout rootView, @NonNull View themeBg,
      @NonNull LinearLayout container, @NonNull RecyclerView tripList, @NonNull XmlTitleBar topBar,
      @NonNull MyTextView tips) {
    this.rootView = rootView;
    this.themeBg = themeBg;
    this.container = container;
    this.tripList = tripList;
    this.topBar = topBar;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyFlightOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyFlightOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout's own root and bind searches beneath
    // it.
    View root = inflater.inflate(R.layout.acty_flight_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyFlightOnlineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this block to the throw, leaving id on the failed ID.
    missingId: {
      id = R.id.iv_theme_bg;
      View themeBg = ViewBindings.findChildViewById(rootView, id);
      if (themeBg == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_trip;
      RecyclerView tripList = ViewBindings.findChildViewById(rootView, id);
      if (tripList == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      XmlTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      MyTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ActyFlightOnlineBinding((RelativeLayout) rootView, themeBg, container, tripList,
          topBar, tips);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
