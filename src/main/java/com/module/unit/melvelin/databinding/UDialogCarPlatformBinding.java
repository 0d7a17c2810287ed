/*
 * Binds the car platform dialog layout: a right-side bar icon, a platform list and a confirm text,
 * on a LinearLayout root. inflate inflates the layout and defers to bind. bind finds the three
 * children by id in order and builds the binding only when all exist; otherwise it throws with the
 * first missing view's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class UDialogCarPlatformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBarRight;

  @NonNull
  public final RecyclerView rvCarPlatform;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private UDialogCarPlatformBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBarRight,
      @NonNull RecyclerView rvCarPlatform, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivBarRight = ivBarRight;
    this.rvCarPlatform = rvCarPlatform;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogCarPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogCarPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no attachment by the inflater, root stays the layout root. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.u_dialog_car_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogCarPlatformBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // A miss here skips the other two lookups, and this lookup's id is the one the exception
      // reports.
      id = R.id.iv_bar_right;
      ImageView ivBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBarRight == null) {
        break missingId;
      }

      id = R.id.rv_car_platform;
      RecyclerView rvCarPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvCarPlatform == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Requires a LinearLayout root element; the cast runs only after all three children are
      // found.
      return new UDialogCarPlatformBinding((LinearLayout) rootView, ivBarRight, rvCarPlatform,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
