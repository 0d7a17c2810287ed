/*
 * Builds a typed holder for the u_custom_view_order_apply_code layout: a LinearLayout root with
 * two LinearLayout children and two TextView children. inflate creates the view tree and hands it
 * to bind. bind finds the four children in a fixed order and constructs the holder only if none is
 * missing; otherwise it throws with the missing id's name. Callers then read the final fields
 * directly and reach the root through getRoot.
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

public final class UCustomViewOrderApplyCodeBinding implements ViewBinding {
  /**
   * Hidden behind getRoot, which returns it as a LinearLayout instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApplyContainer;

  @NonNull
  public final LinearLayout llApplyMore;

  @NonNull
  public final TextView tvApplyCode;

  @NonNull
  public final TextView tvApplyTitle;

  private UCustomViewOrderApplyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApplyContainer, @NonNull LinearLayout llApplyMore,
      @NonNull TextView tvApplyCode, @NonNull TextView tvApplyTitle) {
    this.rootView = rootView;
    this.llApplyContainer = llApplyContainer;
    this.llApplyMore = llApplyMore;
    this.tvApplyCode = tvApplyCode;
    this.tvApplyTitle = tvApplyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UCustomViewOrderApplyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: layout params declared on the root in XML are not applied,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UCustomViewOrderApplyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent shape the layout params without adding
    // the view. The addView below does the attaching, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.u_custom_view_order_apply_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UCustomViewOrderApplyCodeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run ll_apply_container, ll_apply_more, tv_apply_code, tv_apply_title. If, say,
    // ll_apply_more is absent, the break leaves id equal to R.id.ll_apply_more and the two text
    // views are never searched.
    missingId: {
      id = R.id.ll_apply_container;
      LinearLayout llApplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyContainer == null) {
        break missingId;
      }

      id = R.id.ll_apply_more;
      LinearLayout llApplyMore = ViewBindings.findChildViewById(rootView, id);
      if (llApplyMore == null) {
        break missingId;
      }

      id = R.id.tv_apply_code;
      TextView tvApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCode == null) {
        break missingId;
      }

      id = R.id.tv_apply_title;
      TextView tvApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTitle == null) {
        break missingId;
      }

      // Only reached when all four children were found. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new UCustomViewOrderApplyCodeBinding((LinearLayout) rootView, llApplyContainer,
          llApplyMore, tvApplyCode, tvApplyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name rather than the raw integer, so the absent
    // view can be identified from the log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
