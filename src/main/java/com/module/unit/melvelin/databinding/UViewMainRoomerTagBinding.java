package com.module.unit.melvelin.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class UViewMainRoomerTagBinding implements ViewBinding {
  public TextView rootView;

  @Override
  public TextView getRoot() {
    // The root here is a TextView field, returned exactly as currently assigned.
    return rootView;
  }
}
