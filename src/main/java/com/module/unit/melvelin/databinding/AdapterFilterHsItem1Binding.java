/*
 * Wraps the adapter_filter_hs_item_1 layout, whose LinearLayout root also serves as the container,
 * with a MyTextView name label and two marker views below it. Inflation hands the root to bind.
 * bind looks up the three children by id and throws a NullPointerException naming the first
 * missing one.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class AdapterFilterHsItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * The view under tv_name must be a MyTextView, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final View vDotRed;

  @NonNull
  public final View vSelectRight;

  private AdapterFilterHsItem1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull MyTextView tvName, @NonNull View vDotRed,
      @NonNull View vSelectRight) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvName = tvName;
    this.vDotRed = vDotRed;
    this.vSelectRight = vSelectRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterHsItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout parameters taken from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterHsItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_filter_hs_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterHsItem1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Root and container are one view, so no lookup is needed and no missing-id path exists for
      // it. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_name;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The lookups run in a fixed order. If both v_dot_red and v_select_right are missing, only
      // v_dot_red is reported.
      id = R.id.v_dot_red;
      View vDotRed = ViewBindings.findChildViewById(rootView, id);
      if (vDotRed == null) {
        break missingId;
      }

      id = R.id.v_select_right;
      View vSelectRight = ViewBindings.findChildViewById(rootView, id);
      if (vSelectRight == null) {
        break missingId;
      }

      return new AdapterFilterHsItem1Binding((LinearLayout) rootView, llContainer, tvName,
          vDotRed, vSelectRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
