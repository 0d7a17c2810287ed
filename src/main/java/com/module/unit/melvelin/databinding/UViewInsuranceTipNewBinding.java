/*
 * Wraps the root of layout u_view_insurance_tip_new as a LinearLayout. inflate builds the view
 * tree, optionally attaches it, and delegates to bind, which null-checks and casts the root; the
 * binding holds nothing else.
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

public final class UViewInsuranceTipNewBinding implements ViewBinding {
  public LinearLayout rootView;

  private UViewInsuranceTipNewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewInsuranceTipNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewInsuranceTipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns the inflated root; parent, if
    // present, only provides layout params.
    View root = inflater.inflate(R.layout.u_view_insurance_tip_new, parent, false);
    // When attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewInsuranceTipNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewInsuranceTipNewBinding((LinearLayout) rootView);
  }
}
