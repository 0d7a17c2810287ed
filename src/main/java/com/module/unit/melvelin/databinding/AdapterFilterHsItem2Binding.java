/*
 * Wraps the adapter_filter_hs_item_2 layout: a LinearLayout root holding a select image, an inner
 * container, name and price text views and a dot view. Both inflate overloads route through bind,
 * which resolves five children by id in a fixed order. bind throws on the first absent child and
 * otherwise returns a holder whose fields are all non-null.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class AdapterFilterHsItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Unlike rootView, this container is a separate child found by id below the root, so it is a
   * different object from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View vDotRed;

  private AdapterFilterHsItem2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llContainer, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull View vDotRed) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llContainer = llContainer;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.vDotRed = vDotRed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterHsItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterHsItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done through addView, so a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.adapter_filter_hs_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterHsItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Example: a layout with iv_select present but ll_container absent breaks out with id equal
      // to R.id.ll_container, and the exception names that resource.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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

      id = R.id.v_dot_red;
      View vDotRed = ViewBindings.findChildViewById(rootView, id);
      if (vDotRed == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when bind is handed a view that is not a
      // LinearLayout.
      return new AdapterFilterHsItem2Binding((LinearLayout) rootView, ivSelect, llContainer, tvName,
          tvPrice, vDotRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
