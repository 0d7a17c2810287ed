/*
 * Binds the p_dialog_hotel_group layout, whose fields are a hotel group RecyclerView, a no-result
 * LinearLayout and a title bar. inflate builds the tree and calls bind, which resolves the three
 * ids in order. The binding is returned only when all three are present; otherwise bind throws
 * naming the missing one.
 */
package com.module.person.melvelin.databinding;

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
import com.module.person.melvelin.R;

public final class PDialogHotelGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like every other field, so bind fails if the layout lacks this view.
   */
  @NonNull
  public final LinearLayout llSearchNoResult;

  @NonNull
  public final RecyclerView rvHotelGroups;

  @NonNull
  public final TitleBar topBarContainer;

  private PDialogHotelGroupBinding(@NonNull LinearLayout rootView,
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
  public static PDialogHotelGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogHotelGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Through the one-argument inflate the parent is null, so the root gets no parent-derived
    // layout params. attachToParent is false there, so nothing is added.
    View root = inflater.inflate(R.layout.p_dialog_hotel_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogHotelGroupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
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

      // Reached only when all three lookups succeeded, so none of the constructor's arguments is
      // null. The cast requires a LinearLayout root.
      return new PDialogHotelGroupBinding((LinearLayout) rootView, llSearchNoResult, rvHotelGroups,
          topBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
