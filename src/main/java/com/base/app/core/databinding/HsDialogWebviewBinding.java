/*
 * Holds the RelativeLayout root of layout hs_dialog_webview, reached through inflate or bind, with
 * no child views looked up.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.app.core.R;

public final class HsDialogWebviewBinding implements ViewBinding {
  public RelativeLayout rootView;

  private HsDialogWebviewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsDialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsDialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; addView below attaches it, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.hs_dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsDialogWebviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout throws ClassCastException.
    return new HsDialogWebviewBinding((RelativeLayout) rootView);
  }
}
