/*
 * Wraps the LinearLayout root of layout u_view_insurance_question. inflate produces the view tree
 * and forwards its root to bind, which refuses null and stores the cast root as the only state;
 * getRoot returns it unchanged.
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

public final class UViewInsuranceQuestionBinding implements ViewBinding {
  public LinearLayout rootView;

  private UViewInsuranceQuestionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewInsuranceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params, so those written on the layout's
    // root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewInsuranceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_insurance_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewInsuranceQuestionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a LinearLayout, such as the root of a
    // different layout.
    return new UViewInsuranceQuestionBinding((LinearLayout) rootView);
  }
}
