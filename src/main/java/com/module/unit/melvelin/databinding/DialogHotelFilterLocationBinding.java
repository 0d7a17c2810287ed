/*
 * Gives typed access to the views of the dialog_hotel_filter_location layout: two menu lists, a
 * child value list, reset and confirm texts, and a background view. Both inflate overloads end in
 * bind, and bind can also take a root that was inflated elsewhere. Lookups run in a fixed order
 * and stop at the first absent id, which is reported through a NullPointerException.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class DialogHotelFilterLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvMenuValue;

  @NonNull
  public final RecyclerView rvValueChild;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View vBg;

  /**
   * This constructor is only reached from bind, after all six children have been found, so none of
   * the final fields is ever null.
   */
  private DialogHotelFilterLocationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvMenuValue,
      @NonNull RecyclerView rvValueChild, @NonNull TextView tvReset, @NonNull TextView tvSure,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.rvMenuValue = rvMenuValue;
    this.rvValueChild = rvValueChild;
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
  public static DialogHotelFilterLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelFilterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_hotel_filter_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelFilterLocationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names exactly the view that
    // was missing; for example, a layout without rv_value_child stops here after two successful
    // lookups.
    missingId: {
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

      id = R.id.rv_value_child;
      RecyclerView rvValueChild = ViewBindings.findChildViewById(rootView, id);
      if (rvValueChild == null) {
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

      // If the top element of the layout is not a LinearLayout, this cast throws
      // ClassCastException before any instance is created.
      return new DialogHotelFilterLocationBinding((LinearLayout) rootView, rvMenu, rvMenuValue,
          rvValueChild, tvReset, tvSure, vBg);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
