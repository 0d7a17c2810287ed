/*
 * A typed holder for one custom_verification_code_item layout: a LinearLayout root with a code
 * TextView and a plain View whose id is view. Both inflate overloads route through bind. bind
 * looks up both children and throws a NullPointerException naming the first id it cannot find.
 */
package com.custom.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.R;

public final class CustomVerificationCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  /**
   * This field holds the child with id R.id.view, not the root, which getRoot returns.
   */
  @NonNull
  public final View view;

  private CustomVerificationCodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCode, @NonNull View view) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVerificationCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut gives a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVerificationCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.custom_verification_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVerificationCodeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so breaking out leaves it on the absent child, and tv_code is
    // checked first.
    missingId: {
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout.
      return new CustomVerificationCodeItemBinding((LinearLayout) rootView, tvCode, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
