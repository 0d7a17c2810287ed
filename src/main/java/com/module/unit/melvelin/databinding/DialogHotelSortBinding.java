/*
 * Holds the sort dialog's RecyclerView and background view next to its LinearLayout root. Callers
 * get an instance from inflate, which inflates dialog_hotel_sort and forwards to bind, or call
 * bind directly on a root that is already inflated. bind checks rv_menu before v_bg and throws
 * NullPointerException naming the first id that is absent.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class DialogHotelSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final View vBg;

  private DialogHotelSortBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMenu,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotelSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only while attachToParent is false, since the attach branch calls addView
    // on it.
    View root = inflater.inflate(R.layout.dialog_hotel_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new DialogHotelSortBinding((LinearLayout) rootView, rvMenu, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
