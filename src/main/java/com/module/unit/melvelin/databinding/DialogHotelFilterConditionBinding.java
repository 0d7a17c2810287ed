/*
 * Binds a layout with a LinearLayout root to six views under it: a RelativeLayout, two
 * RecyclerViews and three TextViews, each reached through a public final field. All instances come
 * from bind, which looks up the six ids in a fixed order and only then calls the private
 * constructor. inflate just builds the tree from the layout resource before handing it to bind.
 * Holding the views saves a findViewById walk each time one of them is used.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class DialogHotelFilterConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RelativeLayout; bind throws ClassCastException if the view with ll_actionbar in the layout
   * is of another class.
   */
  @NonNull
  public final RelativeLayout llActionbar;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvMenuValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  private DialogHotelFilterConditionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llActionbar, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvMenuValue, @NonNull TextView tvCancel, @NonNull TextView tvReset,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.llActionbar = llActionbar;
    this.rvMenu = rvMenu;
    this.rvMenuValue = rvMenuValue;
    this.tvCancel = tvCancel;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotelFilterConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container; the root then gets no LayoutParams from a parent until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelFilterConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, not the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.dialog_hotel_filter_condition, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelFilterConditionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Checks run from ll_actionbar to tv_sure, so the exception names the first absent view in
    // that order.
    missingId: {
      id = R.id.ll_actionbar;
      RelativeLayout llActionbar = ViewBindings.findChildViewById(rootView, id);
      if (llActionbar == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new DialogHotelFilterConditionBinding((LinearLayout) rootView, llActionbar, rvMenu,
          rvMenuValue, tvCancel, tvReset, tvSure);
    }
    // id still holds the failed lookup, since this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
