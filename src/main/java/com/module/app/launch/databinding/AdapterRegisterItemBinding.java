/*
 * Binds the adapter_register_item layout's title text and value editor under a LinearLayout root.
 * inflate ends in bind, which guards against a null root and then requires both children. It
 * throws naming the first child that is missing.
 */
package com.module.app.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyEditView;
import com.module.app.launch.R;

public final class AdapterRegisterItemBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns this field.
   */
  public LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MyEditView etValue;

  /**
   * Private, so only bind creates instances, after both children are found.
   */
  private AdapterRegisterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull MyEditView etValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etValue = etValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRegisterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRegisterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below only on request, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_register_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRegisterItemBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView, before any lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Holds the id being searched, so the error path can name it.
    int id;
    missingId: {
      // Looked up first: if tv_title and et_value are both missing, tv_title is reported.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.et_value;
      MyEditView etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      // Runs only when both children were found. The cast requires a LinearLayout root.
      return new AdapterRegisterItemBinding((LinearLayout) rootView, tvTitle, etValue);
    }
    // Converts the failing id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
