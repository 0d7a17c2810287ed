/*
 * Binds view_foot_hotel_gray, which exposes no child views: the binding holds only the
 * LinearLayout root, reached through getRoot. Both inflate overloads end in bind, which rejects a
 * null root and casts the rest.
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

public final class ViewFootHotelGrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewFootHotelGrayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFootHotelGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFootHotelGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_foot_hotel_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFootHotelGrayBinding bind(@NonNull View rootView) {
    // The check is explicit because there are no child lookups that would otherwise touch
    // rootView. A null root fails here with the message "rootView", and a root that is not a
    // LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFootHotelGrayBinding((LinearLayout) rootView);
  }
}
