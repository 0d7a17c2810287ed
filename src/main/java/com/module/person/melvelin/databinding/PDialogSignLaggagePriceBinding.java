/*
 * Binds the p_dialog_sign_laggage_price layout: a LinearLayout container, a title bar and two text
 * views. inflate builds the tree and passes its root to bind. bind checks four ids in order and
 * returns a fully populated binding, or throws naming the first absent one.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.person.melvelin.R;

public final class PDialogSignLaggagePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like the other fields. bind only finds and stores this container and adds no children
   * to it.
   */
  @NonNull
  public final LinearLayout llLaggageContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvBaggage;

  @NonNull
  public final TextView tvCabinRule;

  private PDialogSignLaggagePriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLaggageContainer, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvBaggage, @NonNull TextView tvCabinRule) {
    this.rootView = rootView;
    this.llLaggageContainer = llLaggageContainer;
    this.topBarContainer = topBarContainer;
    this.tvBaggage = tvBaggage;
    this.tvCabinRule = tvCabinRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PDialogSignLaggagePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_width and layout_height attributes
    // have no parent to produce layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogSignLaggagePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p_dialog_sign_laggage_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogSignLaggagePriceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // Every break jumps past the return to the error code. Control therefore reaches the exception
    // only with id holding the lookup that failed.
    missingId: {
      id = R.id.ll_laggage_container;
      LinearLayout llLaggageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLaggageContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_baggage;
      TextView tvBaggage = ViewBindings.findChildViewById(rootView, id);
      if (tvBaggage == null) {
        break missingId;
      }

      id = R.id.tv_cabin_rule;
      TextView tvCabinRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinRule == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the layout's root. The four children are already non-null
      // here, so a ClassCastException is the remaining way this step can fail.
      return new PDialogSignLaggagePriceBinding((LinearLayout) rootView, llLaggageContainer,
          topBarContainer, tvBaggage, tvCabinRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
