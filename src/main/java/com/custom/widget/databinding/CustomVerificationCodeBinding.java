/*
 * A typed holder for the custom_verification_code layout, whose RelativeLayout root holds a code
 * EditText and a LinearLayout for the code content. inflate always inflates the layout detached,
 * optionally adds the root to the parent, and then runs bind. bind fails fast if either child is
 * absent.
 */
package com.custom.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.R;

public final class CustomVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout llCodeContent;

  private CustomVerificationCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull LinearLayout llCodeContent) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.llCodeContent = llCodeContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut returns a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params here. It must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.custom_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVerificationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, and the edit field is checked before the content row, so if
    // both are missing the exception names et_code.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ll_code_content;
      LinearLayout llCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (llCodeContent == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, otherwise it throws a
      // ClassCastException.
      return new CustomVerificationCodeBinding((RelativeLayout) rootView, etCode, llCodeContent);
    }
    // The numeric id is resolved to its resource name so the message says which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
