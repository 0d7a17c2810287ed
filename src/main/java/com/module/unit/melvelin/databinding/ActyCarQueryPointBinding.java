/*
 * Holds typed references to the views of the acty_car_query_point layout, whose RelativeLayout
 * root contains a map view, a title bar and a coordinator-based sheet with a scroll container, an
 * address list, a title and a confirm text. inflate builds the tree and passes it to bind, which
 * looks up all nine children in a fixed order before calling the private constructor. If any child
 * is absent, bind throws a NullPointerException that names that child's id instead of returning a
 * binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class ActyCarQueryPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout designBottomSheet;

  /**
   * The binding makes no calls on the map view; anything the map needs beyond being found is left
   * to the screen that owns this binding.
   */
  @NonNull
  public final MapView gdmapView;

  @NonNull
  public final LinearLayout llAddressContainer;

  @NonNull
  public final RecyclerView rvAddressMenu;

  @NonNull
  public final NestedScrollView scContainer;

  /**
   * Typed as CoordinatorLayout, so whatever is placed inside it can use coordinator behaviours.
   */
  @NonNull
  public final CoordinatorLayout sheetAddressContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvAddressConfirm;

  @NonNull
  public final TextView tvAddressTitle;

  /**
   * Reached only from bind after each of the nine arguments has been checked for null.
   */
  private ActyCarQueryPointBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout designBottomSheet, @NonNull MapView gdmapView,
      @NonNull LinearLayout llAddressContainer, @NonNull RecyclerView rvAddressMenu,
      @NonNull NestedScrollView scContainer, @NonNull CoordinatorLayout sheetAddressContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvAddressConfirm,
      @NonNull TextView tvAddressTitle) {
    this.rootView = rootView;
    this.designBottomSheet = designBottomSheet;
    this.gdmapView = gdmapView;
    this.llAddressContainer = llAddressContainer;
    this.rvAddressMenu = rvAddressMenu;
    this.scContainer = scContainer;
    this.sheetAddressContainer = sheetAddressContainer;
    this.topBarContainer = topBarContainer;
    this.tvAddressConfirm = tvAddressConfirm;
    this.tvAddressTitle = tvAddressTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyCarQueryPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyCarQueryPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the same bind path runs whether or not the root is attached
    // afterwards.
    View root = inflater.inflate(R.layout.acty_car_query_point, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyCarQueryPointBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both this sheet and tv_address_title
      // absent, the error names design_bottom_sheet.
      id = R.id.design_bottom_sheet;
      LinearLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      id = R.id.gdmap_view;
      MapView gdmapView = ViewBindings.findChildViewById(rootView, id);
      if (gdmapView == null) {
        break missingId;
      }

      id = R.id.ll_address_container;
      LinearLayout llAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddressContainer == null) {
        break missingId;
      }

      id = R.id.rv_address_menu;
      RecyclerView rvAddressMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressMenu == null) {
        break missingId;
      }

      id = R.id.sc_container;
      NestedScrollView scContainer = ViewBindings.findChildViewById(rootView, id);
      if (scContainer == null) {
        break missingId;
      }

      id = R.id.sheet_address_container;
      CoordinatorLayout sheetAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetAddressContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_address_confirm;
      TextView tvAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressConfirm == null) {
        break missingId;
      }

      // Last check; getting past it means all nine children are present.
      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      return new ActyCarQueryPointBinding((RelativeLayout) rootView, designBottomSheet, gdmapView,
          llAddressContainer, rvAddressMenu, scContainer, sheetAddressContainer, topBarContainer,
          tvAddressConfirm, tvAddressTitle);
    }
    // Converts the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
