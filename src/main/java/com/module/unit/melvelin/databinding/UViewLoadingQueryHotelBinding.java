/*
 * Gives typed access to the root of layout u_view_loading_query_hotel, a NotScrollview. inflate
 * builds the view tree and passes its root to bind, which checks it for null and wraps it; no
 * children are looked up.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.custom.widget.scroll.NotScrollview;
import com.module.unit.melvelin.R;

public final class UViewLoadingQueryHotelBinding implements ViewBinding {
  public NotScrollview rootView;

  private UViewLoadingQueryHotelBinding(@NonNull NotScrollview rootView) {
    this.rootView = rootView;
  }

  @Override
  public NotScrollview getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewLoadingQueryHotelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout params on the root element are ignored and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewLoadingQueryHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_loading_query_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewLoadingQueryHotelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a NotScrollview, such as the root of a
    // different layout.
    return new UViewLoadingQueryHotelBinding((NotScrollview) rootView);
  }
}
