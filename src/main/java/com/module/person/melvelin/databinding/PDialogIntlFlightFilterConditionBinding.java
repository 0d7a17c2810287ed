/*
 * Binds the p_dialog_intl_flight_filter_condition layout in three steps: inflate, then a lookup of
 * eight required descendants in bind, then storage in the private constructor. Callers get a
 * CheckBox, a LinearLayout, two RecyclerView lists, a TitleBar, two TextView and a plain View.
 * Both inflate overloads route through bind, so a missing id surfaces as the NullPointerException
 * thrown at the end of bind rather than as a null field.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.person.melvelin.R;

public final class PDialogIntlFlightFilterConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbNotIncludedTax;

  @NonNull
  public final LinearLayout llNotIncludedTax;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvMenuValue;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View vBg;

  /**
   * Private, so the only instances are those bind builds after finding all eight views.
   */
  private PDialogIntlFlightFilterConditionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbNotIncludedTax, @NonNull LinearLayout llNotIncludedTax,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvMenuValue,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvReset, @NonNull TextView tvSure,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.cbNotIncludedTax = cbNotIncludedTax;
    this.llNotIncludedTax = llNotIncludedTax;
    this.rvMenu = rvMenu;
    this.rvMenuValue = rvMenuValue;
    this.topBarContainer = topBarContainer;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PDialogIntlFlightFilterConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogIntlFlightFilterConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the manual addView below
    // dereferences it.
    View root = inflater.inflate(R.layout.p_dialog_intl_flight_filter_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogIntlFlightFilterConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The CheckBox is checked first, so a layout missing it together with any later id reports
      // cb_not_included_tax.
      id = R.id.cb_not_included_tax;
      CheckBox cbNotIncludedTax = ViewBindings.findChildViewById(rootView, id);
      if (cbNotIncludedTax == null) {
        break missingId;
      }

      id = R.id.ll_not_included_tax;
      LinearLayout llNotIncludedTax = ViewBindings.findChildViewById(rootView, id);
      if (llNotIncludedTax == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_menu_value;
      RecyclerView rvMenuValue = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuValue == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast still needs the layout's root to be a
      // LinearLayout.
      return new PDialogIntlFlightFilterConditionBinding((LinearLayout) rootView, cbNotIncludedTax,
          llNotIncludedTax, rvMenu, rvMenuValue, topBarContainer, tvReset, tvSure, vBg);
    }
    // Worked example: if cb_not_included_tax is absent, the first lookup breaks out with id set to
    // R.id.cb_not_included_tax, and the message ends with its package:id/cb_not_included_tax name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
