package com.module.unit.melvelin.databinding;

import androidx.viewbinding.ViewBinding;

import com.custom.widget.scroll.NotScrollview;

public final class UViewLoadingQueryTrainBinding implements ViewBinding {
  public NotScrollview rootView;

  @Override
  public NotScrollview getRoot() {
    // Returns the NotScrollview field as last assigned; nothing is checked.
    return rootView;
  }
}
