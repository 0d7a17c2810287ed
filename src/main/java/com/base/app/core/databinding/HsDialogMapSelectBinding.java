/*
 * Binds the hs_dialog_map_select layout: a LinearLayout root holding an inner LinearLayout, a
 * RecyclerView, an HsTitleBar, a TextView and a plain View. Both inflate overloads end in bind,
 * which checks the five ids in order and builds the instance only when all are present. This class
 * sets no adapter or layout manager on rvMenu and configures none of the other views. It only
 * hands out references.
 */
package com.base.app.core.databinding;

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

import com.base.app.core.R;
import com.custom.widget.bar.HsTitleBar;

public final class HsDialogMapSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View vBg;

  private HsDialogMapSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvMenu,
      @NonNull HsTitleBar topBarContainer, @NonNull TextView tvDesc, @NonNull View vBg) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rvMenu = rvMenu;
    this.topBarContainer = topBarContainer;
    this.tvDesc = tvDesc;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsDialogMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the dialog root comes back detached with no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsDialogMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the returned binding always
    // wraps the layout root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.hs_dialog_map_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsDialogMapSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order ll_container, rv_menu, top_bar_container, tv_desc, v_bg. The first
    // one not found ends the block with id still set to it.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // The assignment to HsTitleBar throws ClassCastException if the view with this id is of
      // another class.
      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root cast happens only here, after all five children are found.
      return new HsDialogMapSelectBinding((LinearLayout) rootView, llContainer, rvMenu,
          topBarContainer, tvDesc, vBg);
    }
    // Example: if rv_menu is absent, the lookup of ll_container succeeds, id becomes R.id.rv_menu,
    // and the thrown message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
