/*
 * Wraps the RelativeLayout root of p_view_loading_query_hotel_item; inflate creates the tree and
 * hands the root to bind, which rejects null and casts.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.person.melvelin.R;

public final class PViewLoadingQueryHotelItemBinding implements ViewBinding {
  public RelativeLayout rootView;

  private PViewLoadingQueryHotelItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewLoadingQueryHotelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewLoadingQueryHotelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p_view_loading_query_hotel_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewLoadingQueryHotelItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a RelativeLayout root passes this cast; no children are checked.
    return new PViewLoadingQueryHotelItemBinding((RelativeLayout) rootView);
  }
}
