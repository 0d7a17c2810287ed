/*
 * Wraps the LinearLayout root of layout u_view_intl_hotel_guest_item. Either inflate overload
 * builds the tree and forwards its root to bind, which null-checks and casts it; the binding
 * exposes that root and no child views.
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

public final class UViewIntlHotelGuestItemBinding implements ViewBinding {
  public LinearLayout rootView;

  private UViewIntlHotelGuestItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewIntlHotelGuestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewIntlHotelGuestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.u_view_intl_hotel_guest_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewIntlHotelGuestItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UViewIntlHotelGuestItemBinding((LinearLayout) rootView);
  }
}
