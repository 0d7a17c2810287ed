/*
 * Binds the p_adapter_filter_item_1 layout, whose LinearLayout root serves as the container for a
 * red-dot view and a name label. inflate creates the tree and passes it to bind. bind looks up the
 * two children by id, and the root doubles as the container field.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.person.melvelin.R;

public final class PAdapterFilterItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Declared as a plain View, so only View operations such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View tvDotRed;

  @NonNull
  public final TextView tvName;

  private PAdapterFilterItem1Binding(@NonNull LinearLayout rootView,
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
  public static PAdapterFilterItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterFilterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p_adapter_filter_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterFilterItem1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself, so no lookup is made and it can never be the
      // reported missing id. id stays unassigned until the next step, which is why the container
      // step cannot break.
      LinearLayout llContainer = (LinearLayout) rootView;

      // Checked before tv_name, so if both are absent the error names tv_dot_red.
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

      // The same root object fills both rootView and llContainer.
      return new PAdapterFilterItem1Binding((LinearLayout) rootView, llContainer, tvDotRed, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
