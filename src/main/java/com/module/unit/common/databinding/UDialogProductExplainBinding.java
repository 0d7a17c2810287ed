/*
 * Binds the u_dialog_product_explain layout to a LinearLayout root and its title and description
 * text views. bind requires both text views and throws, naming the missing id, when either is
 * absent.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UDialogProductExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProductContainer;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductTitle;

  private UDialogProductExplainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProductContainer, @NonNull TextView tvProductDescription,
      @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.llProductContainer = llProductContainer;
    this.tvProductDescription = tvProductDescription;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogProductExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogProductExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached here only on request; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.u_dialog_product_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogProductExplainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container field is the root view itself rather than a looked-up child, so both fields
      // name one view.
      LinearLayout llProductContainer = (LinearLayout) rootView;

      // Description is checked before title, so if both are missing the error names the
      // description id.
      id = R.id.tv_product_description;
      TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // Both texts were found; rootView is passed twice, once as the root and once as the
      // container.
      return new UDialogProductExplainBinding((LinearLayout) rootView, llProductContainer,
          tvProductDescription, tvProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
