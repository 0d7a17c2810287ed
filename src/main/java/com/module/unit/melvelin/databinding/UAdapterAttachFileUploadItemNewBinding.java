/*
 * Binds the layout u_adapter_attach_file_upload_item_new through its RelativeLayout root alone.
 * inflate creates the views, may add the root to parent, and ends in bind, which can also wrap a
 * root inflated elsewhere.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

public final class UAdapterAttachFileUploadItemNewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout root;

  private UAdapterAttachFileUploadItemNewBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UAdapterAttachFileUploadItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterAttachFileUploadItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_adapter_attach_file_upload_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterAttachFileUploadItemNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Wraps the root as given once the null check passes. A root that is not a RelativeLayout
    // throws ClassCastException here, so this binding fits only a layout whose top view is one.
    return new UAdapterAttachFileUploadItemNewBinding((RelativeLayout) rootView);
  }
}
