/*
 * Binds the dialog_show_alert_policy layout, which exposes no child fields, so bind only checks
 * for null and casts the root to LinearLayout.
 */
package com.module.app.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.app.launch.R;

public final class DialogShowAlertPolicyBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  public LinearLayout rootView;

  /**
   * Private, so instances are created only through bind.
   */
  private DialogShowAlertPolicyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowAlertPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowAlertPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching is done below on request, and a
    // non-null parent is then required.
    View root = inflater.inflate(R.layout.dialog_show_alert_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowAlertPolicyBinding bind(@NonNull View rootView) {
    // Fails with the message rootView on a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed. The cast throws ClassCastException if the root is not a
    // LinearLayout.
    return new DialogShowAlertPolicyBinding((LinearLayout) rootView);
  }
}
