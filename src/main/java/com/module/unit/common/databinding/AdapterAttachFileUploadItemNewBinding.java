/*
 * Holds typed references to the root RelativeLayout and six children of one inflated item layout:
 * two ImageViews and four RelativeLayouts. Callers either inflate the layout, optionally adding it
 * to a parent, or hand an existing view to bind. Both paths end in bind, which resolves every
 * child by id before building the instance. When any id cannot be found, no instance is returned
 * and a NullPointerException names the missing resource.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class AdapterAttachFileUploadItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDocUpload;

  @NonNull
  public final ImageView ivImgUpload;

  @NonNull
  public final RelativeLayout rlDocDelete;

  @NonNull
  public final RelativeLayout rlDocUpload;

  @NonNull
  public final RelativeLayout rlImgDelete;

  @NonNull
  public final RelativeLayout rlImgUpload;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private AdapterAttachFileUploadItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDocUpload, @NonNull ImageView ivImgUpload,
      @NonNull RelativeLayout rlDocDelete, @NonNull RelativeLayout rlDocUpload,
      @NonNull RelativeLayout rlImgDelete, @NonNull RelativeLayout rlImgUpload) {
    this.rootView = rootView;
    this.ivDocUpload = ivDocUpload;
    this.ivImgUpload = ivImgUpload;
    this.rlDocDelete = rlDocDelete;
    this.rlDocUpload = rlDocUpload;
    this.rlImgDelete = rlImgDelete;
    this.rlImgUpload = rlImgUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAttachFileUploadItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-based layout params are generated for the root and it
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAttachFileUploadItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; a null parent is allowed
    // here unless attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_attach_file_upload_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAttachFileUploadItemNewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each failed lookup leaves the block with id still set to that view's id; the first absent
    // one in this order, starting with iv_doc_upload, is the one reported.
    missingId: {
      id = R.id.iv_doc_upload;
      ImageView ivDocUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivDocUpload == null) {
        break missingId;
      }

      id = R.id.iv_img_upload;
      ImageView ivImgUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivImgUpload == null) {
        break missingId;
      }

      id = R.id.rl_doc_delete;
      RelativeLayout rlDocDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDocDelete == null) {
        break missingId;
      }

      id = R.id.rl_doc_upload;
      RelativeLayout rlDocUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlDocUpload == null) {
        break missingId;
      }

      id = R.id.rl_img_delete;
      RelativeLayout rlImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlImgDelete == null) {
        break missingId;
      }

      id = R.id.rl_img_upload;
      RelativeLayout rlImgUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlImgUpload == null) {
        break missingId;
      }

      // The root cast needs the bound view to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new AdapterAttachFileUploadItemNewBinding((RelativeLayout) rootView, ivDocUpload,
          ivImgUpload, rlDocDelete, rlDocUpload, rlImgDelete, rlImgUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
