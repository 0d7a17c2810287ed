/*
 * Binds a cabin choice row to typed fields: a checkbox, a selection container, the cabin name, a
 * price view and a withdrawal policy text. inflate builds the row from its layout resource and
 * gives the root to bind. bind resolves six child ids in a fixed order and throws at the first one
 * absent, so a returned binding always has every field set. The row's root is a LinearLayout and
 * is returned by getRoot.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.common.R;

public final class UReSelectCabinItemBinding implements ViewBinding {
  /**
   * Private. Callers reach the row through getRoot, for example to set click handling or to add it
   * to a list.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout llCabinItem;

  /**
   * Typed as RelativeLayout, whatever its name suggests. bind assigns the found view to this type,
   * so the view at ll_select must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llSelect;

  @NonNull
  public final TextView tvCabinName;

  /**
   * Typed as the custom MyTextView, unlike the other text fields, so code using it can call that
   * class's own methods.
   */
  @NonNull
  public final MyTextView tvPrice;

  @NonNull
  public final TextView tvWithdrawalPolicy;

  /**
   * Arguments follow field order. tvCabinName and tvWithdrawalPolicy share a type, so a swap would
   * compile and bind the wrong views.
   */
  private UReSelectCabinItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull LinearLayout llCabinItem, @NonNull RelativeLayout llSelect,
      @NonNull TextView tvCabinName, @NonNull MyTextView tvPrice,
      @NonNull TextView tvWithdrawalPolicy) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.llCabinItem = llCabinItem;
    this.llSelect = llSelect;
    this.tvCabinName = tvCabinName;
    this.tvPrice = tvPrice;
    this.tvWithdrawalPolicy = tvWithdrawalPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UReSelectCabinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UReSelectCabinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. The parent only gives the root its layout params, and the
    // optional attach is a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.u_re_select_cabin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UReSelectCabinItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // The first lookup. If cb_select and tv_price are both missing, the exception names
      // cb_select.
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ll_cabin_item;
      LinearLayout llCabinItem = ViewBindings.findChildViewById(rootView, id);
      if (llCabinItem == null) {
        break missingId;
      }

      id = R.id.ll_select;
      RelativeLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_cabin_name;
      TextView tvCabinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // The generic lookup casts the result to MyTextView on assignment, so a plain TextView at
      // tv_price throws ClassCastException, not the missing-view error.
      MyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_policy;
      TextView tvWithdrawalPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalPolicy == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a row whose root is not a LinearLayout fails
      // here.
      return new UReSelectCabinItemBinding((LinearLayout) rootView, cbSelect, llCabinItem, llSelect,
          tvCabinName, tvPrice, tvWithdrawalPolicy);
    }
    // Names the missing view by its full resource name, of the form package:id/entry, built from
    // the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
