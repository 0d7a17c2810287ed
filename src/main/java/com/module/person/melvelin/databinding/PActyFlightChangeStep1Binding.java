/*
 * Wraps the root of the p_acty_flight_change_step_1 layout without binding any child views, so
 * getRoot is the only thing the binding offers. Both inflate overloads end in bind, which rejects
 * a null root and casts it to RelativeLayout.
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

public final class PActyFlightChangeStep1Binding implements ViewBinding {

  public RelativeLayout rootView;

  private PActyFlightChangeStep1Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActyFlightChangeStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyFlightChangeStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's own root; the attach step below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.p_acty_flight_change_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyFlightChangeStep1Binding bind(@NonNull View rootView) {
    // Throws with the message "rootView" instead of letting the cast below pass a null into the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PActyFlightChangeStep1Binding((RelativeLayout) rootView);
  }
}
