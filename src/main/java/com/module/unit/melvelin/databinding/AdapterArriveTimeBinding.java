/*
 * Gives typed access to the views of the adapter_arrive_time layout, whose root is a FrameLayout
 * holding two TextViews. inflate creates the root and hands it to bind, which casts the root and
 * then looks up both text views by id. flArriveTime and getRoot return the same object.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class AdapterArriveTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flArriveTime;

  @NonNull
  public final TextView tvGuarantee;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind after both text views are found.
   */
  private AdapterArriveTimeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flArriveTime, @NonNull TextView tvGuarantee, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flArriveTime = flArriveTime;
    this.tvGuarantee = tvGuarantee;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArriveTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArriveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_arrive_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArriveTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup and doubles as flArriveTime, so a root that is not a
      // FrameLayout fails with ClassCastException rather than the missing-id error.
      FrameLayout flArriveTime = (FrameLayout) rootView;

      // id is set before each search so that, on a failed lookup, the error path below can report
      // the first view not found.
      id = R.id.tv_guarantee;
      TextView tvGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (tvGuarantee == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterArriveTimeBinding((FrameLayout) rootView, flArriveTime, tvGuarantee,
          tvName);
    }
    // getResourceName turns the failing id into a readable name, such as package:id/tv_name when
    // tv_guarantee exists but tv_name does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
