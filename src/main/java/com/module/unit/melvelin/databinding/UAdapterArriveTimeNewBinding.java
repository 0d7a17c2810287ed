/*
 * Binds the layout u_adapter_arrive_time_new through its RelativeLayout root alone, with no child
 * fields. inflate turns the layout into views and passes the root to bind, which checks it for
 * null and casts it to RelativeLayout.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

public final class UAdapterArriveTimeNewBinding implements ViewBinding {
  @NonNull
  public RelativeLayout root;

  private UAdapterArriveTimeNewBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UAdapterArriveTimeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterArriveTimeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, shapes the root's layout params even though attaching is left to the
    // branch below. If attachToParent is true, parent must be non-null there, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.u_adapter_arrive_time_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterArriveTimeNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UAdapterArriveTimeNewBinding((RelativeLayout) rootView);
  }
}
