/*
 * Holds the LinearLayout root of layout hs_mn_item_calendar_head; both inflate overloads delegate
 * to bind, which checks and casts the root.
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

public final class HsMnItemCalendarHeadBinding implements ViewBinding {
  public LinearLayout rootView;

  private HsMnItemCalendarHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsMnItemCalendarHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching yield a standalone root that the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsMnItemCalendarHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the view is attached at most once,
    // and only on request.
    View root = inflater.inflate(R.layout.hs_mn_item_calendar_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsMnItemCalendarHeadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this line throws ClassCastException.
    return new HsMnItemCalendarHeadBinding((LinearLayout) rootView);
  }
}
