/*
 * Gives typed access to the root of layout u_view_order_menu_info, a LinearLayout. inflate
 * produces the view tree and passes its root to bind, which checks it for null and wraps it; the
 * binding keeps only that root.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

public final class UViewOrderMenuInfoBinding implements ViewBinding {
  public LinearLayout rootView;

  private UViewOrderMenuInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewOrderMenuInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewOrderMenuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_order_menu_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewOrderMenuInfoBinding bind(@NonNull View rootView) {
    // Guards callers that ignore the @NonNull hint; the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewOrderMenuInfoBinding((LinearLayout) rootView);
  }
}
