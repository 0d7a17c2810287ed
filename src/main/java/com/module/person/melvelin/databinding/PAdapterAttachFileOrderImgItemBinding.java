package com.module.person.melvelin.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class PAdapterAttachFileOrderImgItemBinding implements ViewBinding {
  /**
   * Never assigned in this class; getRoot returns null until a caller stores a view here.
   */
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
