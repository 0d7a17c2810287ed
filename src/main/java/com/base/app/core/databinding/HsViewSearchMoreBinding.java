/*
 * Holds the LinearLayout root of layout hs_view_search_more, reached through inflate or bind, with
 * no child lookups.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.app.core.R;

public final class HsViewSearchMoreBinding implements ViewBinding {
  public LinearLayout rootView;

  private HsViewSearchMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and never attaches, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only; the guarded addView call below does
    // the attach.
    View root = inflater.inflate(R.layout.hs_view_search_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewSearchMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new HsViewSearchMoreBinding((LinearLayout) rootView);
  }
}
