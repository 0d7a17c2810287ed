/*
 * Wraps the adapter_filter_item_2 layout: a LinearLayout root serving as the container, with a
 * check box, a dot view and name and price text views beneath it. Inflation defers to bind, which
 * uses the root itself as the container and resolves the four children by id in order. bind throws
 * on the first child that is missing.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class AdapterFilterItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under cb_select must be a CheckBox; a view of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final View tvDotRed;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private AdapterFilterItem2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull LinearLayout llContainer, @NonNull View tvDotRed, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.llContainer = llContainer;
    this.tvDotRed = tvDotRed;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching, when asked, is done by addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_filter_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // The container is cast, not looked up, because it is the root. The stored id therefore
      // remains cb_select until tv_dot_red is set.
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new AdapterFilterItem2Binding((LinearLayout) rootView, cbSelect, llContainer,
          tvDotRed, tvName, tvPrice);
    }
    // Example: a layout lacking tv_price gets past the first three checks and throws with the
    // resource name of tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
