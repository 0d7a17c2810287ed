/*
 * Wraps the root of layout p_acty_dorde_ria, a RelativeLayout with no child views looked up by id,
 * so binding only casts the root. The inflate overloads build the view tree and hand it to bind,
 * which creates the holder.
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

public final class PActyDordeRiaBinding implements ViewBinding {
  public RelativeLayout rootView;

  private PActyDordeRiaBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyDordeRiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyDordeRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters, and makes the
    // inflater return the layout's own root for bind. Attaching happens only through the addView
    // below.
    View root = inflater.inflate(R.layout.p_acty_dorde_ria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyDordeRiaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PActyDordeRiaBinding((RelativeLayout) rootView);
  }
}
