/*
 * Binds the dialog_arrive_time layout, exposing an image view and a RecyclerView under a
 * LinearLayout root. inflate creates the views, and bind checks both ids in turn. A missing id
 * throws with that id's name, so a built object never holds a null view.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class DialogArriveTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBarRight;

  @NonNull
  public final RecyclerView rvArriveTime;

  private DialogArriveTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBarRight,
      @NonNull RecyclerView rvArriveTime) {
    this.rootView = rootView;
    this.ivBarRight = ivBarRight;
    this.rvArriveTime = rvArriveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArriveTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArriveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the returned root is the inflated view itself even when a
    // parent is given. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_arrive_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArriveTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If iv_bar_right is missing, rv_arrive_time is never looked up and id still names
    // iv_bar_right when the block is left.
    missingId: {
      id = R.id.iv_bar_right;
      ImageView ivBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBarRight == null) {
        break missingId;
      }

      id = R.id.rv_arrive_time;
      RecyclerView rvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (rvArriveTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogArriveTimeBinding((LinearLayout) rootView, ivBarRight, rvArriveTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
