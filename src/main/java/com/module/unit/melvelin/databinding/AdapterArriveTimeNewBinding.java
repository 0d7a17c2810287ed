/*
 * Gives typed access to the views of the adapter_arrive_time_new layout, whose root is a
 * RelativeLayout with two FrameLayouts and two TextViews inside. inflate creates the root without
 * attaching it, adds it to the parent when asked, and calls bind. bind finds all four children by
 * id, in order, before building the binding. Unlike the older arrive-time binding in this
 * document, flArriveTime here is a child looked up by id, not the root.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class AdapterArriveTimeNewBinding implements ViewBinding {
  /**
   * Held only for getRoot; no field other than this one refers to the RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flArriveTime;

  @NonNull
  public final FrameLayout flSelect;

  @NonNull
  public final TextView tvGuarantee;

  @NonNull
  public final TextView tvName;

  private AdapterArriveTimeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flArriveTime, @NonNull FrameLayout flSelect,
      @NonNull TextView tvGuarantee, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flArriveTime = flArriveTime;
    this.flSelect = flSelect;
    this.tvGuarantee = tvGuarantee;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArriveTimeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArriveTimeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_arrive_time_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArriveTimeNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The fl_arrive_time view has to be found under the root; if it is absent, bind reports this
      // id even when the later views are present.
      id = R.id.fl_arrive_time;
      FrameLayout flArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (flArriveTime == null) {
        break missingId;
      }

      id = R.id.fl_select;
      FrameLayout flSelect = ViewBindings.findChildViewById(rootView, id);
      if (flSelect == null) {
        break missingId;
      }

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

      // The root cast to RelativeLayout happens only after all lookups succeed, so with every
      // child present, a root of another type fails here with ClassCastException.
      return new AdapterArriveTimeNewBinding((RelativeLayout) rootView, flArriveTime, flSelect,
          tvGuarantee, tvName);
    }
    // Reached only by a break above; id then holds the first id whose lookup returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
