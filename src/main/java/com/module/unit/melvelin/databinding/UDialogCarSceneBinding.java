/*
 * Binds the car scene dialog layout: a right-side bar icon, a scene list and a confirm text, under
 * a LinearLayout root. inflate inflates the layout and passes the root to bind, which can also be
 * called on a root inflated elsewhere. bind resolves the three children by id and constructs the
 * binding only when each exists, throwing with the first missing view's name otherwise.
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

public final class UDialogCarSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBarRight;

  /**
   * This class sets no adapter or layout manager on the list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView rvCarScene;

  @NonNull
  public final TextView tvConfirm;

  private UDialogCarSceneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBarRight,
      @NonNull RecyclerView rvCarScene, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivBarRight = ivBarRight;
    this.rvCarScene = rvCarScene;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogCarSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogCarSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_dialog_car_scene, parent, false);
    // Manual attachment keeps root as the return value; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogCarSceneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_bar_right;
      ImageView ivBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBarRight == null) {
        break missingId;
      }

      // Example: with iv_bar_right present and rv_car_scene absent, the break leaves id at
      // R.id.rv_car_scene, and tv_confirm is never looked up.
      id = R.id.rv_car_scene;
      RecyclerView rvCarScene = ViewBindings.findChildViewById(rootView, id);
      if (rvCarScene == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast needs the layout's root element to be a LinearLayout; all three references
      // are non-null here.
      return new UDialogCarSceneBinding((LinearLayout) rootView, ivBarRight, rvCarScene,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
