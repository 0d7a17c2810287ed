/*
 * Binds the acty_wallet_recharge layout: a RelativeLayout root holding an EditText, a
 * NestedScrollView, a TitleBar and two TextViews. inflate creates the tree and calls bind, which
 * checks the five IDs in order and throws on the first one missing, so a returned instance has all
 * five children.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class ActyWalletRechargeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText amountEditText;

  /**
   * Bound from R.id.sl_container, while the visa details binding uses R.id.nsv_container for its
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TitleBar topBar;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView payText;

  public ActyWalletRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText amountEditText, @NonNull NestedScrollView scrollContainer,
      @NonNull TitleBar topBar, @NonNull TextView currencyText, @NonNull TextView payText) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.scrollContainer = scrollContainer;
    this.topBar = topBar;
    this.currencyText = currencyText;
    this.payText = payText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyWalletRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params without attaching. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.acty_wallet_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyWalletRechargeBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view being looked up, so a break leaves it pointing at the first missing
    // one.
    missingId: {
      id = R.id.et_amount;
      // The generic result is cast to EditText on assignment. Another view class under this ID
      // throws ClassCastException rather than breaking out.
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      return new ActyWalletRechargeBinding((RelativeLayout) rootView, amountEditText,
          scrollContainer, topBar, currencyText, payText);
    }
    // For example, with et_amount missing, the first check breaks out at once and the message
    // names et_amount; the other four IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
