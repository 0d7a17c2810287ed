package com.module.unit.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class UViewInsuranceQuestionBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    // No lookup or check happens here; the field is returned unchanged.
    return rootView;
  }
}
