/*
 * Inflates the p_fragment_mine layout and wraps its root RelativeLayout. Both inflate overloads
 * end in bind, which also works alone on an existing view.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.person.melvelin.R;

public final class PFragmentMineBinding implements ViewBinding {
  public RelativeLayout rootLayout;

  private PFragmentMineBinding(@NonNull RelativeLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  /**
   * Returns rootLayout as stored.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Gives a detached view, because it passes no parent and no attaching.
   */
  @NonNull
  public static PFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so a given parent only supplies layout params. With attachToParent true
    // the view is added next, and parent must be non-null.
    View root = inflater.inflate(R.layout.p_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PFragmentMineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RelativeLayout.
    return new PFragmentMineBinding((RelativeLayout) rootView);
  }
}
