/*
 * Binds layout integral_adapter_district_item, rooted at a LinearLayout, to a title TextView and a
 * plain View. Both are looked up by bind. The instance exists only if both ids are found, and
 * otherwise bind throws a NullPointerException naming the missing one.
 */
package com.module.app.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.app.integral.R;

public final class IntegralAdapterDistrictItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget declared with the v_line id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private IntegralAdapterDistrictItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralAdapterDistrictItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralAdapterDistrictItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the item root keeps parent-derived LayoutParams and is
    // returned itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.integral_adapter_district_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralAdapterDistrictItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast requires the bound root to be a LinearLayout.
      return new IntegralAdapterDistrictItemBinding((LinearLayout) rootView, tvTitle, vLine);
    }
    // If tv_title is missing, v_line is never checked and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
