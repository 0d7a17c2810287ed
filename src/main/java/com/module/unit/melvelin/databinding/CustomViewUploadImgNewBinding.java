/*
 * Wraps the custom_view_upload_img_new layout in a typed holder. It covers six descendant views,
 * one of them the MyLinearLayout under ll_add_upload, plus a LinearLayout root. inflate produces
 * the view tree and hands its root to bind. bind resolves the IDs in a fixed order and builds the
 * holder only when all six are present; otherwise it throws naming the first one not found. Each
 * instance only points into the one tree it was built from.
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

import com.custom.widget.containr.MyLinearLayout;
import com.module.unit.melvelin.R;

public final class CustomViewUploadImgNewBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as the top-level LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyLinearLayout, so the element with ID ll_add_upload must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final MyLinearLayout llAddUpload;

  @NonNull
  public final LinearLayout llUploadAttachFile;

  @NonNull
  public final RecyclerView rvUploadAttachFile;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvUploadAttachFile;

  @NonNull
  public final TextView tvUploadCount;

  private CustomViewUploadImgNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyLinearLayout llAddUpload, @NonNull LinearLayout llUploadAttachFile,
      @NonNull RecyclerView rvUploadAttachFile, @NonNull TextView tvError,
      @NonNull TextView tvUploadAttachFile, @NonNull TextView tvUploadCount) {
    this.rootView = rootView;
    this.llAddUpload = llAddUpload;
    this.llUploadAttachFile = llUploadAttachFile;
    this.rvUploadAttachFile = rvUploadAttachFile;
    this.tvError = tvError;
    this.tvUploadAttachFile = tvUploadAttachFile;
    this.tvUploadCount = tvUploadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewUploadImgNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewUploadImgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root rather than
    // parent. parent still sizes the root's layout params.
    View root = inflater.inflate(R.layout.custom_view_upload_img_new, parent, false);
    // addView is called on parent directly, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewUploadImgNewBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the ID that returned null.
    int id;
    // The first missing view ends the block. Views checked after it are not reported, even if they
    // are also missing.
    missingId: {
      id = R.id.ll_add_upload;
      MyLinearLayout llAddUpload = ViewBindings.findChildViewById(rootView, id);
      if (llAddUpload == null) {
        break missingId;
      }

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

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_upload_attach_file;
      TextView tvUploadAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAttachFile == null) {
        break missingId;
      }

      id = R.id.tv_upload_count;
      TextView tvUploadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCount == null) {
        break missingId;
      }

      // The root is cast only after all six lookups have succeeded. A non-LinearLayout root
      // therefore surfaces as ClassCastException, not as a missing-ID error.
      return new CustomViewUploadImgNewBinding((LinearLayout) rootView, llAddUpload,
          llUploadAttachFile, rvUploadAttachFile, tvError, tvUploadAttachFile, tvUploadCount);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
