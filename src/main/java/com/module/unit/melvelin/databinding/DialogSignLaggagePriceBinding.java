/*
 * Wraps the dialog_sign_laggage_price layout in an object with typed fields for its container, its
 * title bar and its two text views. inflate builds the tree and passes it on, and bind looks up
 * the four children by id under the root in a fixed order. bind creates an instance only when all
 * four are found; otherwise it throws with the name of the first id it could not find. The fields
 * are final, so each binding keeps the views it found at bind time.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.R;

public final class DialogSignLaggagePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field, set once by bind and never null in a constructed binding.
   */
  @NonNull
  public final LinearLayout llLaggageContainer;

  /**
   * Typed as TitleBar, so the view with this id in the layout must be a TitleBar or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvBaggage;

  @NonNull
  public final TextView tvCabinRule;

  private DialogSignLaggagePriceBinding(@NonNull LinearLayout rootView,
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
  public static DialogSignLaggagePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignLaggagePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater create layout params that
    // match the parent's type.
    View root = inflater.inflate(R.layout.dialog_sign_laggage_price, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignLaggagePriceBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups go in this order, so if ll_laggage_container and tv_cabin_rule are both missing,
      // the message names ll_laggage_container.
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

      // Every child has been found; the cast needs the layout's root to be a LinearLayout.
      return new DialogSignLaggagePriceBinding((LinearLayout) rootView, llLaggageContainer,
          topBarContainer, tvBaggage, tvCabinRule);
    }
    // Converts the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
