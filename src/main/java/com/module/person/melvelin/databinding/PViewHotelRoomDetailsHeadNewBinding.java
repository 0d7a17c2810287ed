/*
 * Wraps p_view_hotel_room_details_head_new, whose root is an androidx ConstraintLayout, and
 * exposes only that root; inflate creates it and bind casts and stores it.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.module.person.melvelin.R;

public final class PViewHotelRoomDetailsHeadNewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns it without a cast at call sites.
   */
  public ConstraintLayout rootView;

  private PViewHotelRoomDetailsHeadNewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewHotelRoomDetailsHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewHotelRoomDetailsHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root, while attachToRoot false keeps the root, not parent,
    // as the return value bind needs.
    View root = inflater.inflate(R.layout.p_view_hotel_room_details_head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewHotelRoomDetailsHeadNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view is a ConstraintLayout.
    return new PViewHotelRoomDetailsHeadNewBinding((ConstraintLayout) rootView);
  }
}
