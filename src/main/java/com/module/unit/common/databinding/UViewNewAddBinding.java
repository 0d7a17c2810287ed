/*
 * Wraps the views of the u_view_new_add layout, whose root is a LinearLayout: inflate creates the
 * layout and passes its root to bind, which collects four required child views by id and builds
 * the binding. The root doubles as llOperationContainer, so that field and the private rootView
 * refer to the same object. Any absent child view makes bind throw rather than return a binding
 * with null fields.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UViewNewAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  private UViewNewAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOperationContainer, @NonNull TextView tvAdd,
      @NonNull TextView tvImport, @NonNull View vBottomLine, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.llOperationContainer = llOperationContainer;
    this.tvAdd = tvAdd;
    this.tvImport = tvImport;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewNewAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewNewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.u_view_new_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewNewAddBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      // Not looked up: the root itself is cast, so it needs no id and cannot trigger the
      // missing-view exit; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llOperationContainer = (LinearLayout) rootView;

      // Setting id before each lookup means a break leaves the id of the first missing view, which
      // is what the exception below reports.
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      return new UViewNewAddBinding((LinearLayout) rootView, llOperationContainer, tvAdd, tvImport,
          vBottomLine, vTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
