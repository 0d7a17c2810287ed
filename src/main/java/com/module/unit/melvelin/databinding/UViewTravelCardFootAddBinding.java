/*
 * Binds R.layout.u_view_travel_card_foot_add, a LinearLayout root with three required children, to
 * final fields. inflate creates the root, adds it to a parent on request, and calls bind. bind
 * looks up ll_add, tv_add and v_line in that order and constructs the binding only if all three
 * exist.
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

public final class UViewTravelCardFootAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tvAdd;

  /**
   * Typed as plain View, so any view class under v_line is accepted.
   */
  @NonNull
  public final View vLine;

  private UViewTravelCardFootAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdd, @NonNull TextView tvAdd, @NonNull View vLine) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.tvAdd = tvAdd;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewTravelCardFootAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewTravelCardFootAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.u_view_travel_card_foot_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewTravelCardFootAddBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.ll_add;
      // The assignment casts to LinearLayout; a different class under ll_add throws
      // ClassCastException.
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another class fails here.
      return new UViewTravelCardFootAddBinding((LinearLayout) rootView, llAdd, tvAdd, vLine);
    }
    // If tv_add and v_line are both missing, the message names tv_add, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
