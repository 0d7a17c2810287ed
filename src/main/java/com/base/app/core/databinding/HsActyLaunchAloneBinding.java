/*
 * Wraps the root RelativeLayout of the hs_acty_launch_alone layout so callers can inflate it or
 * bind an existing view. The layout exposes no child views, so the binding holds only its root.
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

/** Use caution with IDEs when adding view imports in this class! */
public final class HsActyLaunchAloneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private HsActyLaunchAloneBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsActyLaunchAloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsActyLaunchAloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so bind always receives the
    // layout's own root rather than the parent. A null parent throws when attachToParent is true.
    View root = inflater.inflate(R.layout.hs_acty_launch_alone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsActyLaunchAloneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HsActyLaunchAloneBinding((RelativeLayout) rootView);
  }
}
