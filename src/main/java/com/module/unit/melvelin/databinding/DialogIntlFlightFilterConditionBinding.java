/*
 * Wraps the dialog_intl_flight_filter_condition layout: a LinearLayout root holding a CheckBox, a
 * LinearLayout, two RecyclerViews, a TitleBar, two TextViews and a plain View. inflate creates the
 * views and passes the root to bind. bind resolves those eight children by id and builds the
 * holder, or throws a NullPointerException naming the first absent id.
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

public final class DialogIntlFlightFilterConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and non-null like every public field here, since a missing view stops bind before
   * construction.
   */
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
   * Reached only from bind; the parameter order mirrors the call at the end of that method.
   */
  private DialogIntlFlightFilterConditionBinding(@NonNull LinearLayout rootView,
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
  public static DialogIntlFlightFilterConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntlFlightFilterConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true the root is added with
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_intl_flight_filter_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntlFlightFilterConditionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null breaks to the code after the block with id
    // left at the failing lookup. So if rv_menu is missing, the error names rv_menu even though
    // later views might also be absent.
    missingId: {
      id = R.id.cb_not_included_tax;
      // findChildViewById looks through the descendants of rootView and returns null, rather than
      // throwing, when none carries the id.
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

      // The cast assumes the layout root is a LinearLayout, and it runs only after all eight views
      // were found.
      return new DialogIntlFlightFilterConditionBinding((LinearLayout) rootView, cbNotIncludedTax,
          llNotIncludedTax, rvMenu, rvMenuValue, topBarContainer, tvReset, tvSure, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
