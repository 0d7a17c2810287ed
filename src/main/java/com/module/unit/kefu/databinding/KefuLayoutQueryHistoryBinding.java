/*
 * Wraps the kefu_layout_query_history layout, keeping only its LinearLayout root, so there are no
 * child lookups that can fail.
 */
package com.module.unit.kefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.kefu.R;

public final class KefuLayoutQueryHistoryBinding implements ViewBinding {
  public LinearLayout rootView;

  private KefuLayoutQueryHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KefuLayoutQueryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KefuLayoutQueryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params but is not attached to here, because LayoutInflater
    // with attachToRoot true returns parent instead of the inflated view.
    View root = inflater.inflate(R.layout.kefu_layout_query_history, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KefuLayoutQueryHistoryBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the @NonNull annotation is not enforced when the method runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new KefuLayoutQueryHistoryBinding((LinearLayout) rootView);
  }
}
