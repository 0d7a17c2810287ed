/*
 * Gives typed access to the views of the dialog_hotel_filter layout. Either inflate overload
 * inflates the layout and passes its root to bind, or a caller can pass an already inflated root
 * to bind directly. bind looks up seven child ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so any instance that is returned has
 * every field set.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class DialogHotelFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIncludedTax;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvMenuValue;

  @NonNull
  public final Switch swIncludedTax;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View vBg;

  /**
   * This constructor is private, so the only way to get an instance is through bind, after every
   * lookup has succeeded.
   */
  private DialogHotelFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIncludedTax, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvMenuValue, @NonNull Switch swIncludedTax, @NonNull TextView tvReset,
      @NonNull TextView tvSure, @NonNull View vBg) {
    this.rootView = rootView;
    this.llIncludedTax = llIncludedTax;
    this.rvMenu = rvMenu;
    this.rvMenuValue = rvMenuValue;
    this.swIncludedTax = swIncludedTax;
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
  public static DialogHotelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout
    // parameters from it, and attaching happens on the next line; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_hotel_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelFilterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block and skips the return; id still holds the
    // id that was being sought, and the code after the block reports it.
    missingId: {
      id = R.id.ll_included_tax;
      LinearLayout llIncludedTax = ViewBindings.findChildViewById(rootView, id);
      if (llIncludedTax == null) {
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

      id = R.id.sw_included_tax;
      Switch swIncludedTax = ViewBindings.findChildViewById(rootView, id);
      if (swIncludedTax == null) {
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

      // This cast requires the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException.
      return new DialogHotelFilterBinding((LinearLayout) rootView, llIncludedTax, rvMenu,
          rvMenuValue, swIncludedTax, tvReset, tvSure, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
