/*
 * Binds an add-and-import header layout to typed fields: two clickable containers, an add text and
 * the root, which also serves as the operation container. inflate builds the tree and passes the
 * root to bind. bind looks up ll_add, ll_import and tv_add in order. Between those lookups it
 * takes the container from the root without any lookup, so that step never triggers the
 * missing-view error. The first absent id ends binding with an exception.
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

public final class UViewAddHeadBinding implements ViewBinding {
  /**
   * Same object as llOperationContainer; both are set from the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llImport;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final TextView tvAdd;

  /**
   * Only bind calls this, so each field holds a found view or the root itself.
   */
  private UViewAddHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llImport, @NonNull LinearLayout llOperationContainer,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llImport = llImport;
    this.llOperationContainer = llOperationContainer;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewAddHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewAddHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent contributes layout params, and the root is added to it
    // only through addView when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.u_view_add_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewAddHeadBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Checked before ll_import, so a layout missing both reports ll_add.
      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_import;
      LinearLayout llImport = ViewBindings.findChildViewById(rootView, id);
      if (llImport == null) {
        break missingId;
      }

      // Uses the root itself rather than a lookup. The id variable still holds R.id.ll_import
      // here, but no break follows, so that stale value is never reported.
      LinearLayout llOperationContainer = (LinearLayout) rootView;

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Casting the root is unchecked, so a root of another type throws ClassCastException here.
      return new UViewAddHeadBinding((LinearLayout) rootView, llAdd, llImport,
          llOperationContainer, tvAdd);
    }
    // Reports the failed id as a full resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
