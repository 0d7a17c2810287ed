/*
 * Binds the acty_train_refund_step_1 layout and exposes only its RelativeLayout root, because no
 * child view is looked up. Both inflate methods end in bind, which rejects a null view and casts
 * any other view to RelativeLayout.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.unit.melvelin.R;

public final class ActyTrainRefundStep1Binding implements ViewBinding {
  /**
   * Not final, so it can be reassigned after construction. getRoot returns whatever it holds at
   * the time of the call.
   */
  public RelativeLayout rootView;

  private ActyTrainRefundStep1Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyTrainRefundStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyTrainRefundStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acty_train_refund_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyTrainRefundStep1Binding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would stop a null root here, and the cast alone lets
    // null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActyTrainRefundStep1Binding((RelativeLayout) rootView);
  }
}
