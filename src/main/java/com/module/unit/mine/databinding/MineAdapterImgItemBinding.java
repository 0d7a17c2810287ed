/*
 * Binds the image item layout, rooted in a RelativeLayout, to typed fields for two frames, two
 * images and a delete container. inflate builds the view tree and hands its root to bind. bind
 * resolves the five children by id in a fixed order and constructs the binding only when all are
 * found; otherwise it throws, naming the first absent id.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.mine.R;

public final class MineAdapterImgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlDelete;

  /**
   * Only bind calls this, after all five lookups returned non-null views.
   */
  private MineAdapterImgItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAdd,
      @NonNull FrameLayout flImg, @NonNull ImageView ivAdd, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlDelete) {
    this.rootView = rootView;
    this.flAdd = flAdd;
    this.flImg = flImg;
    this.ivAdd = ivAdd;
    this.ivImg = ivImg;
    this.rlDelete = rlDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAdapterImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAdapterImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it.
    View root = inflater.inflate(R.layout.mine_adapter_img_item, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAdapterImgItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run fl_add, fl_img, iv_add, iv_img, rl_delete, and that order decides which id
      // is reported. With iv_img and rl_delete both missing, the error names iv_img.
      id = R.id.fl_add;
      FrameLayout flAdd = ViewBindings.findChildViewById(rootView, id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.fl_img;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the supplied root is not a RelativeLayout.
      return new MineAdapterImgItemBinding((RelativeLayout) rootView, flAdd, flImg, ivAdd, ivImg,
          rlDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
