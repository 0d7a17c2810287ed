/*
 * Gives typed, non-null access to the views of the u_dialog_intl_flight_filter_condition layout: a
 * CheckBox and a LinearLayout, two RecyclerViews, a title bar, tvReset and tvSure text views, and
 * a plain view vBg, all under a LinearLayout root. inflate builds the tree and passes the root to
 * bind, which resolves all eight children by id and throws on the first one absent. A binding that
 * is returned therefore has every field set, and it never changes afterwards.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.R;

public final class UDialogIntlFlightFilterConditionBinding implements ViewBinding {
  /**
   * Root given to bind; getRoot returns this same object.
   */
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
   * Private; bind is the only caller, and it calls only after all eight lookups returned non-null.
   */
  private UDialogIntlFlightFilterConditionBinding(@NonNull LinearLayout rootView,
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
  public static UDialogIntlFlightFilterConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogIntlFlightFilterConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's own root, which bind
    // requires; parent here only supplies layout params.
    View root = inflater.inflate(R.layout.u_dialog_intl_flight_filter_condition, parent, false);
    // parent.addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogIntlFlightFilterConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // Views are searched in this order. The first null breaks out with id still holding that
      // view's id, for example R.id.rv_menu if rv_menu is absent, and later views are skipped.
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

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new UDialogIntlFlightFilterConditionBinding((LinearLayout) rootView, cbNotIncludedTax,
          llNotIncludedTax, rvMenu, rvMenuValue, topBarContainer, tvReset, tvSure, vBg);
    }
    // Converts the int id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
