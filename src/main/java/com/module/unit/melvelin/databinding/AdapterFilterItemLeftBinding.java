/*
 * Wraps the adapter_filter_item_left layout, a LinearLayout root that is also the container,
 * holding a MyTextView name label and two marker views. The inflate overloads build the tree and
 * pass it to bind. bind looks up the three children by id and throws naming the first missing one.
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

public final class AdapterFilterItemLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final MyTextView tvName;

  /**
   * vDotRed and vSelectRight are typed as plain View, so the class of their views in the layout is
   * not checked.
   */
  @NonNull
  public final View vDotRed;

  @NonNull
  public final View vSelectRight;

  private AdapterFilterItemLeftBinding(@NonNull LinearLayout rootView,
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
  public static AdapterFilterItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root element's XML layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_filter_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterItemLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The root is the container, so this needs no lookup; a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_name;
      // The view under tv_name must be a MyTextView, or this assignment throws ClassCastException
      // rather than taking the missing-id path.
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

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

      return new AdapterFilterItemLeftBinding((LinearLayout) rootView, llContainer, tvName,
          vDotRed, vSelectRight);
    }
    // getResourceName converts the id of the first absent child into a name such as
    // package:id/v_select_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
