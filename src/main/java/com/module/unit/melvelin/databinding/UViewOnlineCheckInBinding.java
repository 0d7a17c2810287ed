/*
 * Gives typed access to the LinearLayout root of layout u_view_online_check_in. Both inflate
 * overloads create the tree and pass its root to bind, which checks it for null and wraps it;
 * nothing beyond that root is kept.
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

public final class UViewOnlineCheckInBinding implements ViewBinding {
  public LinearLayout rootView;

  private UViewOnlineCheckInBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewOnlineCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout params on the root element are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewOnlineCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_online_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewOnlineCheckInBinding bind(@NonNull View rootView) {
    // Guards callers that ignore the @NonNull hint; the exception message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewOnlineCheckInBinding((LinearLayout) rootView);
  }
}
