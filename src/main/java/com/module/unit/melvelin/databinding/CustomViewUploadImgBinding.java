/*
 * Wraps the custom_view_upload_img layout in a holder of three descendant views plus its
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind resolves each ID
 * and either returns the holder or throws for the first missing view.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class CustomViewUploadImgBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUploadAttachFile;

  @NonNull
  public final RecyclerView rvUploadAttachFile;

  @NonNull
  public final TextView tvUploadAttachFile;

  private CustomViewUploadImgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llUploadAttachFile, @NonNull RecyclerView rvUploadAttachFile,
      @NonNull TextView tvUploadAttachFile) {
    this.rootView = rootView;
    this.llUploadAttachFile = llUploadAttachFile;
    this.rvUploadAttachFile = rvUploadAttachFile;
    this.tvUploadAttachFile = tvUploadAttachFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewUploadImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewUploadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout root here, because attachToRoot is false; parent only
    // shapes the root's layout params. addView below attaches the root when asked, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_upload_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewUploadImgBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error path after a break can name it.
    int id;
    // The three lookups run in order, and the first null result jumps past the return to the
    // exception below.
    missingId: {
      id = R.id.ll_upload_attach_file;
      LinearLayout llUploadAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (llUploadAttachFile == null) {
        break missingId;
      }

      id = R.id.rv_upload_attach_file;
      RecyclerView rvUploadAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadAttachFile == null) {
        break missingId;
      }

      id = R.id.tv_upload_attach_file;
      TextView tvUploadAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAttachFile == null) {
        break missingId;
      }

      // Casting the root means a tree with a non-LinearLayout root throws ClassCastException here,
      // even when all three IDs are found.
      return new CustomViewUploadImgBinding((LinearLayout) rootView, llUploadAttachFile,
          rvUploadAttachFile, tvUploadAttachFile);
    }
    // Converts the int id into its resource name so the thrown message identifies which required
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
