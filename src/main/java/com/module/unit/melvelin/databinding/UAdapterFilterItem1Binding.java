/*
 * Binds a filter row in which the root LinearLayout doubles as the container, plus a red dot view
 * and a name label. bind casts the root first, then finds the two children in order, throwing with
 * the first missing id's name if either is absent.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class UAdapterFilterItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View tvDotRed;

  @NonNull
  public final TextView tvName;

  private UAdapterFilterItem1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull View tvDotRed, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvDotRed = tvDotRed;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterFilterItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterFilterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_adapter_filter_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterFilterItem1Binding bind(@NonNull View rootView) {
    // The root view itself is the container.
    LinearLayout llContainer = (LinearLayout) rootView;

    // That cast runs before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException even when both ids exist.
    int id;
    missingId: {
      id = R.id.tv_dot_red;
      View tvDotRed = ViewBindings.findChildViewById(rootView, id);
      if (tvDotRed == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and llContainer are the same object, so getRoot and llContainer refer to one
      // view.
      return new UAdapterFilterItem1Binding((LinearLayout) rootView, llContainer, tvDotRed,
          tvName);
    }
    // The message names whichever of tv_dot_red or tv_name was looked up last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
