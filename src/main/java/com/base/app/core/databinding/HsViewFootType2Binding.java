/*
 * Holds the LinearLayout root of layout hs_view_foot_type_2, obtained by inflating the layout or
 * by binding an existing view.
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

public final class HsViewFootType2Binding implements ViewBinding {
  public LinearLayout rootView;

  private HsViewFootType2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewFootType2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewFootType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching builds the root's layout params for it;
    // addView below adds the root only if asked.
    View root = inflater.inflate(R.layout.hs_view_foot_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewFootType2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast accepts only a LinearLayout root and throws ClassCastException otherwise.
    return new HsViewFootType2Binding((LinearLayout) rootView);
  }
}
