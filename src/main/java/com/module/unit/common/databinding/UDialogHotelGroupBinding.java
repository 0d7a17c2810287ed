/*
 * Binds layout u_dialog_hotel_group, a LinearLayout root with a title bar, a RecyclerView and a
 * no-result section, into final typed fields. inflate produces the tree and hands it to bind. bind
 * returns a binding only when all three ids are found and otherwise throws a NullPointerException
 * naming the missing one.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.common.R;

public final class UDialogHotelGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearchNoResult;

  @NonNull
  public final RecyclerView rvHotelGroups;

  @NonNull
  public final TitleBar topBarContainer;

  private UDialogHotelGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchNoResult, @NonNull RecyclerView rvHotelGroups,
      @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.llSearchNoResult = llSearchNoResult;
    this.rvHotelGroups = rvHotelGroups;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogHotelGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogHotelGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own; when attachToParent is
    // true it is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.u_dialog_hotel_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogHotelGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_search_no_result, rv_hotel_groups, top_bar_container, and the
    // first null one ends the block, so only that id is reported even if later ones are missing
    // too.
    missingId: {
      id = R.id.ll_search_no_result;
      LinearLayout llSearchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchNoResult == null) {
        break missingId;
      }

      id = R.id.rv_hotel_groups;
      RecyclerView rvHotelGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvHotelGroups == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type passes the lookups
      // and then fails with ClassCastException.
      return new UDialogHotelGroupBinding((LinearLayout) rootView, llSearchNoResult, rvHotelGroups,
          topBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
