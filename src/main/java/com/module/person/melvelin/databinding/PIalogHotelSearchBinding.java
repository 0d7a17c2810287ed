/*
 * Holds typed references to the views of the p_ialog_hotel_search layout: a text field, a frame, a
 * nested loading binding, two linear containers, two RecyclerViews and a text. Both inflate
 * overloads end in bind. bind looks up every required id under the root and builds the object only
 * when all of them are present. If any is absent it throws, naming the first missing id. Callers
 * then read the public final fields and getRoot; nothing is reassigned after construction.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.app.core.databinding.CoreViewLoadingBinding;
import com.module.person.melvelin.R;

public final class PIalogHotelSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearchKeyDelete;

  /**
   * Not a raw view: bind wraps the view found at ll_dialog with CoreViewLoadingBinding.bind, so
   * callers reach that layout's own views through this object.
   */
  @NonNull
  public final CoreViewLoadingBinding llDialog;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final LinearLayout llSearchNoResult;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvCancel;

  private PIalogHotelSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flSearchKeyDelete, @NonNull CoreViewLoadingBinding llDialog,
      @NonNull LinearLayout llSearchContainer, @NonNull LinearLayout llSearchNoResult,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvSearchResult,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearchKeyDelete = flSearchKeyDelete;
    this.llDialog = llDialog;
    this.llSearchContainer = llSearchContainer;
    this.llSearchNoResult = llSearchNoResult;
    this.rvMenu = rvMenu;
    this.rvSearchResult = rvSearchResult;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PIalogHotelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PIalogHotelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent here only supplies layout params and
    // the addView below does any attaching; parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.p_ialog_hotel_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PIalogHotelSearchBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found, which is what the error below reports.
    int id;
    // Lookups run in a fixed order and the first null leaves this block, skipping the constructor;
    // e.g. if et_search is found but fl_search_key_delete is not, nothing from ll_dialog onward is
    // looked up.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search_key_delete;
      FrameLayout flSearchKeyDelete = ViewBindings.findChildViewById(rootView, id);
      if (flSearchKeyDelete == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining ids are
      // checked.
      CoreViewLoadingBinding binding_llDialog = CoreViewLoadingBinding.bind(llDialog);

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_no_result;
      LinearLayout llSearchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchNoResult == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the view passed to bind
      // to be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new PIalogHotelSearchBinding((LinearLayout) rootView, etSearch, flSearchKeyDelete,
          binding_llDialog, llSearchContainer, llSearchNoResult, rvMenu, rvSearchResult, tvCancel);
    }
    // getResourceName returns a name in the form package:type/entry, so the message ends with e.g.
    // id/fl_search_key_delete for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
