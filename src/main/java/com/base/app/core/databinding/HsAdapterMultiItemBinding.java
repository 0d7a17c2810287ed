/*
 * Binds the hs_adapter_multi_item layout: a LinearLayout root holding an ImageView, a nested
 * LinearLayout and four TextViews. Both inflate overloads produce the root and pass it to bind.
 * bind checks the six ids in a fixed order and returns an instance only when every one is found,
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;

public final class HsAdapterMultiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llNameEn;

  @NonNull
  public final TextView tvNameCh;

  @NonNull
  public final TextView tvNameEn;

  @NonNull
  public final TextView tvSubNameCh;

  @NonNull
  public final TextView tvSubNameEn;

  private HsAdapterMultiItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llNameEn, @NonNull TextView tvNameCh, @NonNull TextView tvNameEn,
      @NonNull TextView tvSubNameCh, @NonNull TextView tvSubNameEn) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llNameEn = llNameEn;
    this.tvNameCh = tvNameCh;
    this.tvNameEn = tvNameEn;
    this.tvSubNameCh = tvSubNameCh;
    this.tvSubNameEn = tvSubNameEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsAdapterMultiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsAdapterMultiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, and only when attachToParent is true, in which
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.hs_adapter_multi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsAdapterMultiItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id of the lookup in progress, so breaking out on a null leaves the
    // missing view's id for the error message.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // ll_name_en is assigned to a LinearLayout variable, so a view of another class under that
      // id throws ClassCastException instead of breaking.
      id = R.id.ll_name_en;
      LinearLayout llNameEn = ViewBindings.findChildViewById(rootView, id);
      if (llNameEn == null) {
        break missingId;
      }

      id = R.id.tv_name_ch;
      TextView tvNameCh = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCh == null) {
        break missingId;
      }

      id = R.id.tv_name_en;
      TextView tvNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEn == null) {
        break missingId;
      }

      id = R.id.tv_sub_name_ch;
      TextView tvSubNameCh = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNameCh == null) {
        break missingId;
      }

      id = R.id.tv_sub_name_en;
      TextView tvSubNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNameEn == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new HsAdapterMultiItemBinding((LinearLayout) rootView, ivSelect, llNameEn, tvNameCh,
          tvNameEn, tvSubNameCh, tvSubNameEn);
    }
    // Example: if tv_name_ch and everything before it are found but tv_name_en is missing, id is
    // R.id.tv_name_en. Its resource name, in package:id/tv_name_en form, ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
