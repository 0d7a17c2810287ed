/*
 * Binds custom_view_attach_file_order, a LinearLayout root holding three LinearLayouts, two
 * RecyclerViews and a TextView. inflate passes the new view to bind, which requires all six
 * children, checks them in a fixed order and throws at the first one that is absent. Fields are
 * assigned once and are non-null afterwards.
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

public final class CustomViewAttachFileOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout llUploadAttachFile;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final TextView tvUploadAttachFile;

  /**
   * Reachable only from bind, so every argument has already passed a null check.
   */
  private CustomViewAttachFileOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFile, @NonNull LinearLayout llPicture,
      @NonNull LinearLayout llUploadAttachFile, @NonNull RecyclerView rvFile,
      @NonNull RecyclerView rvPicture, @NonNull TextView tvUploadAttachFile) {
    this.rootView = rootView;
    this.llFile = llFile;
    this.llPicture = llPicture;
    this.llUploadAttachFile = llUploadAttachFile;
    this.rvFile = rvFile;
    this.rvPicture = rvPicture;
    this.tvUploadAttachFile = tvUploadAttachFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewAttachFileOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewAttachFileOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the attach can be conditional; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_view_attach_file_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewAttachFileOrderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, which reports its ID.
    int id;
    // The six lookups run in the order ll_file, ll_picture, ll_upload_attach_file, rv_file,
    // rv_picture, tv_upload_attach_file; if rv_file and tv_upload_attach_file are both missing,
    // the message names rv_file.
    missingId: {
      id = R.id.ll_file;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.ll_picture;
      LinearLayout llPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.ll_upload_attach_file;
      LinearLayout llUploadAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (llUploadAttachFile == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.tv_upload_attach_file;
      TextView tvUploadAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAttachFile == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root has another type.
      return new CustomViewAttachFileOrderBinding((LinearLayout) rootView, llFile, llPicture,
          llUploadAttachFile, rvFile, rvPicture, tvUploadAttachFile);
    }
    // id is the value assigned just before the failed lookup; it is turned into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
