/*
 * Binds an operation bar with add and import texts and top and bottom divider views, whose
 * LinearLayout root also serves as the operation container. inflate creates the views from the
 * layout resource and hands the root to bind. bind takes the container from the root, then looks
 * up four children in order, throwing at the first one absent. Once built, every field refers to a
 * non-null view.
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

public final class UViewAddBinding implements ViewBinding {
  /**
   * Refers to the same object as llOperationContainer, since bind passes the one root view for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvImport;

  /**
   * Typed as a plain View because only its presence and layout matter to this binding. The same
   * applies to vTopLine.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  /**
   * Private, so the only instances are those from bind with every lookup satisfied.
   */
  private UViewAddBinding(@NonNull LinearLayout rootView,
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
  public static UViewAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false. A non-null parent shapes layout params only, and attaching
    // is done below by addView when the flag is set.
    View root = inflater.inflate(R.layout.u_view_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewAddBinding bind(@NonNull View rootView) {
    // Only the four child lookups assign it. The container step needs no id because it cannot fail
    // except by ClassCastException.
    int id;
    missingId: {
      // The root view itself is the operation container.
      LinearLayout llOperationContainer = (LinearLayout) rootView;

      // The first child checked. If tv_add and v_top_line are both missing, only tv_add is named
      // in the error.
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

      // The root is cast again for the private root field, the same object already stored in
      // llOperationContainer.
      return new UViewAddBinding((LinearLayout) rootView, llOperationContainer, tvAdd, tvImport,
          vBottomLine, vTopLine);
    }
    // Gives the full resource name, of the form package:id/entry, for the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
