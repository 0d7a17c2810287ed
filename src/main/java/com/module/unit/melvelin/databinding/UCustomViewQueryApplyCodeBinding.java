/*
 * Binds the u_custom_view_query_apply_code layout: a LinearLayout root holding three LinearLayout
 * children and two TextView children. Its child set matches the order apply-code binding plus an
 * extra ll_apply_close container. inflate builds the view tree, and bind resolves the five
 * children by id, in a fixed order, before the private constructor runs. A NullPointerException
 * naming the first absent child stops construction, so no instance ever holds a null field.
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

public final class UCustomViewQueryApplyCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers keep the concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApplyClose;

  @NonNull
  public final LinearLayout llApplyContainer;

  @NonNull
  public final LinearLayout llApplyMore;

  @NonNull
  public final TextView tvApplyCode;

  @NonNull
  public final TextView tvApplyTitle;

  /**
   * Private; bind passes it one view per field after checking each is non-null.
   */
  private UCustomViewQueryApplyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApplyClose, @NonNull LinearLayout llApplyContainer,
      @NonNull LinearLayout llApplyMore, @NonNull TextView tvApplyCode,
      @NonNull TextView tvApplyTitle) {
    this.rootView = rootView;
    this.llApplyClose = llApplyClose;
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
  public static UCustomViewQueryApplyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, so the root's XML layout params are dropped and the caller must
    // attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UCustomViewQueryApplyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false), only borrows the parent for layout params. Attaching is
    // the explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.u_custom_view_query_apply_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UCustomViewQueryApplyCodeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // ll_apply_close is searched first, so its absence is reported even if later children are also
    // missing. The id left after a break always belongs to the first failure in this order.
    missingId: {
      id = R.id.ll_apply_close;
      LinearLayout llApplyClose = ViewBindings.findChildViewById(rootView, id);
      if (llApplyClose == null) {
        break missingId;
      }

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

      // All five children exist at this point. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new UCustomViewQueryApplyCodeBinding((LinearLayout) rootView, llApplyClose,
          llApplyContainer, llApplyMore, tvApplyCode, tvApplyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The readable resource name, not the integer id, goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
