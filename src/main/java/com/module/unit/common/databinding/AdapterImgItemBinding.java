/*
 * Binds the adapter_img_item layout, whose root is a RelativeLayout, to typed fields for its six
 * required child views. inflate builds the view tree and passes it to bind. bind looks up each
 * child by id and either returns a binding with every field filled or throws, naming the first id
 * it could not find.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class AdapterImgItemBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvDoc;

  private AdapterImgItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAdd,
      @NonNull FrameLayout flImg, @NonNull ImageView ivAdd, @NonNull ImageView ivImg,
      @NonNull RelativeLayout rlDelete, @NonNull TextView tvDoc) {
    this.rootView = rootView;
    this.flAdd = flAdd;
    this.flImg = flImg;
    this.ivAdd = ivAdd;
    this.ivImg = ivImg;
    this.rlDelete = rlDelete;
    this.tvDoc = tvDoc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches below only on request; when attachToParent is true,
    // parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.adapter_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImgItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a failed check breaks out of this labeled block with id naming
    // the missing view.
    missingId: {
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

      id = R.id.tv_doc;
      TextView tvDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvDoc == null) {
        break missingId;
      }

      // Every child was found; the cast throws ClassCastException if the given root is not a
      // RelativeLayout.
      return new AdapterImgItemBinding((RelativeLayout) rootView, flAdd, flImg, ivAdd, ivImg,
          rlDelete, tvDoc);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
