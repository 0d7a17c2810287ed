/*
 * Wraps the view_upload_img layout in a holder that exposes its LinearLayout root, a nested
 * LinearLayout, a RecyclerView and a TextView. inflate builds the tree and, when asked, adds it to
 * a parent. It then passes it to bind, which finds the three children by id in a fixed order. bind
 * returns the holder, or throws naming the first id that is missing.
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

public final class ViewUploadImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUploadAttachFile;

  @NonNull
  public final RecyclerView rvUploadAttachFile;

  @NonNull
  public final TextView tvUploadAttachFile;

  private ViewUploadImgBinding(@NonNull LinearLayout rootView,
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
  public static ViewUploadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply layout params without
    // attaching. The root is returned whether or not it is added on the next line.
    View root = inflater.inflate(R.layout.view_upload_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadImgBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the child that was not
    // found. For example, a layout lacking rv_upload_attach_file stops at the second lookup, and
    // the message names that id.
    missingId: {
      id = R.id.ll_upload_attach_file;
      LinearLayout llUploadAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (llUploadAttachFile == null) {
        break missingId;
      }

      id = R.id.rv_upload_attach_file;
      // findChildViewById is generic, so the same call returns a RecyclerView here as it returns a
      // LinearLayout and a TextView for the other ids.
      RecyclerView rvUploadAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadAttachFile == null) {
        break missingId;
      }

      id = R.id.tv_upload_attach_file;
      TextView tvUploadAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAttachFile == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast needs rootView to be a
      // LinearLayout.
      return new ViewUploadImgBinding((LinearLayout) rootView, llUploadAttachFile,
          rvUploadAttachFile, tvUploadAttachFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
