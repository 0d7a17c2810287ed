/*
 * Wraps the root of layout u_view_hotel_room_details_head_new, which is a ConstraintLayout.
 * inflate builds the tree, optionally adds it to a parent, then delegates to bind, which rejects
 * null and casts the root; the binding exposes no child views.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

public final class UViewHotelRoomDetailsHeadNewBinding implements ViewBinding {
  public ConstraintLayout rootView;

  private UViewHotelRoomDetailsHeadNewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewHotelRoomDetailsHeadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML layout params of the root are dropped and the view is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewHotelRoomDetailsHeadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_hotel_room_details_head_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewHotelRoomDetailsHeadNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, for
    // example a root taken from another layout.
    return new UViewHotelRoomDetailsHeadNewBinding((ConstraintLayout) rootView);
  }
}
