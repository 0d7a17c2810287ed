/*
 * Gives access to the RelativeLayout root of the layout u_adapter_attach_file_upload_item and to
 * nothing inside it. Both inflate overloads funnel into bind, which checks the root for null and
 * casts it.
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

public final class UAdapterAttachFileUploadItemBinding implements ViewBinding {
  @NonNull
  public RelativeLayout root;

  private UAdapterAttachFileUploadItemBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UAdapterAttachFileUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterAttachFileUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own RelativeLayout root, which bind needs
    // for its cast. With attach true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.u_adapter_attach_file_upload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterAttachFileUploadItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UAdapterAttachFileUploadItemBinding((RelativeLayout) rootView);
  }
}
