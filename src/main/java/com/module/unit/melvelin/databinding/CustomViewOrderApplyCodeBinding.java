/*
 * Binds the custom_view_order_apply_code layout, whose LinearLayout root must hold four children:
 * two LinearLayouts and two TextViews. inflate builds the root and passes it to bind. bind
 * resolves the children by id in turn and either returns the binding or throws with the resource
 * name of the first missing id.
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

/**
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class CustomViewOrderApplyCodeBinding implements ViewBinding {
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

  private CustomViewOrderApplyCodeBinding(@NonNull LinearLayout rootView,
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
  public static CustomViewOrderApplyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewOrderApplyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root. Attaching,
    // when asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_order_apply_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewOrderApplyCodeBinding bind(@NonNull View rootView) {
    // Look up every required child; break out with the id of the first one missing.
    int id;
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

      // A root that isn't a LinearLayout passes every lookup but fails this cast with
      // ClassCastException.
      return new CustomViewOrderApplyCodeBinding((LinearLayout) rootView, llApplyContainer,
          llApplyMore, tvApplyCode, tvApplyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
