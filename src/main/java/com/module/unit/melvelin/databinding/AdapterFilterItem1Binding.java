/*
 * Wraps the adapter_filter_item_1 layout, a LinearLayout root acting as the container, plus a dot
 * view and a name text view beneath it. bind finds the two children by id and throws a
 * NullPointerException naming the first one the layout lacks.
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

public final class AdapterFilterItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * tvDotRed is held as a plain View, so any widget class under the tv_dot_red id is accepted.
   */
  @NonNull
  public final View tvDotRed;

  @NonNull
  public final TextView tvName;

  private AdapterFilterItem1Binding(@NonNull LinearLayout rootView,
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
  public static AdapterFilterItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_filter_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterItem1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Container and root are one object. A root that is not a LinearLayout throws
      // ClassCastException before any lookup runs.
      LinearLayout llContainer = (LinearLayout) rootView;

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

      return new AdapterFilterItem1Binding((LinearLayout) rootView, llContainer, tvDotRed, tvName);
    }
    // If tv_dot_red is missing, id still holds R.id.tv_dot_red and tv_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
