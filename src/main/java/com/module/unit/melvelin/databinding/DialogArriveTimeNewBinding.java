/*
 * Binds the dialog_arrive_time_new layout: a RecyclerView, an HsTitleBar and a plain background
 * view under a LinearLayout root. inflate creates the tree and passes its root to bind. bind finds
 * the three views in order and stops at the first missing one, throwing with its resource name.
 * Otherwise it passes all three to the private constructor.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.melvelin.R;

public final class DialogArriveTimeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvArriveTime;

  @NonNull
  public final HsTitleBar topBarContainer;

  /**
   * Kept as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vBg;

  private DialogArriveTimeNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvArriveTime, @NonNull HsTitleBar topBarContainer, @NonNull View vBg) {
    this.rootView = rootView;
    this.rvArriveTime = rvArriveTime;
    this.topBarContainer = topBarContainer;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArriveTimeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArriveTimeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_arrive_time_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArriveTimeNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The order rv_arrive_time, top_bar_container, v_bg decides which id the error names when
    // several are absent.
    missingId: {
      id = R.id.rv_arrive_time;
      RecyclerView rvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (rvArriveTime == null) {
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

      return new DialogArriveTimeNewBinding((LinearLayout) rootView, rvArriveTime, topBarContainer,
          vBg);
    }
    // The message gives the resource name, not the number. For example, it shows package:id/v_bg
    // when only the background view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
