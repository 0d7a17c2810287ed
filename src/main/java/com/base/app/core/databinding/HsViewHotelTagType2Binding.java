/*
 * Wraps the LinearLayout root of layout hs_view_hotel_tag_type_2, reached through inflate or bind.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.app.core.R;

public final class HsViewHotelTagType2Binding implements ViewBinding {
  public LinearLayout rootView;

  private HsViewHotelTagType2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewHotelTagType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewHotelTagType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root matching layout params, and
    // addView below adds it only on request.
    View root = inflater.inflate(R.layout.hs_view_hotel_tag_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewHotelTagType2Binding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind accepts only a LinearLayout root and throws ClassCastException for anything else.
    return new HsViewHotelTagType2Binding((LinearLayout) rootView);
  }
}
