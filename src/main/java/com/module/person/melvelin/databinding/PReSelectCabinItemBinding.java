/*
 * Inflates the p_re_select_cabin_item layout and wraps its root LinearLayout. Both inflate
 * overloads end in bind, which also works alone on an existing view.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.person.melvelin.R;

public final class PReSelectCabinItemBinding implements ViewBinding {
  public LinearLayout rootLayout;

  private PReSelectCabinItemBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  /**
   * Returns rootLayout as stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Gives a detached view, because it passes no parent and no attaching.
   */
  @NonNull
  public static PReSelectCabinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PReSelectCabinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so a given parent only supplies layout params. When attachToParent is
    // true the view is added next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.p_re_select_cabin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PReSelectCabinItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new PReSelectCabinItemBinding((LinearLayout) rootView);
  }
}
