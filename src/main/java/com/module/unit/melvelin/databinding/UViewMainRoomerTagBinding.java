/*
 * Gives typed access to the root of layout u_view_main_roomer_tag, which is a single TextView.
 * inflate creates the view and passes it to bind, which checks it for null and wraps it; the
 * binding holds nothing else.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

public final class UViewMainRoomerTagBinding implements ViewBinding {
  public TextView rootView;

  private UViewMainRoomerTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewMainRoomerTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params, so those on the TextView element
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewMainRoomerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_view_main_roomer_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewMainRoomerTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view handed in is not a TextView.
    return new UViewMainRoomerTagBinding((TextView) rootView);
  }
}
