/*
 * Binds the dialog_hotel_search layout to typed final fields under a LinearLayout root. One of
 * those fields is not a view but a nested CoreDialogMyBinding built from an included section.
 * inflate inflates the layout against an optional parent and passes the root to bind. bind checks
 * eight ids in field order and stops at the first one it cannot resolve. The object only keeps
 * references, so the views live in the tree returned by getRoot().
 */
package com.module.unit.melvelin.databinding;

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

import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.melvelin.R;

public final class DialogHotelSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearchKeyDelete;

  /**
   * A nested binding rather than a view, so the included section's children are reached through
   * llDialog's own fields, not through this class.
   */
  @NonNull
  public final CoreDialogMyBinding llDialog;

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

  private DialogHotelSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flSearchKeyDelete, @NonNull CoreDialogMyBinding llDialog,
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
  public static DialogHotelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; inflate returns the layout
    // root because attach is false, and addView below performs the attach when requested.
    View root = inflater.inflate(R.layout.dialog_hotel_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds every lookup; any break skips the constructor call and falls through
    // to the exception, with id naming the view that failed.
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
      // Fetched as a plain View because only the include's root is needed at this point; once it
      // is found, the section's own lookups are left to CoreDialogMyBinding.bind.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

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

      return new DialogHotelSearchBinding((LinearLayout) rootView, etSearch, flSearchKeyDelete,
          binding_llDialog, llSearchContainer, llSearchNoResult, rvMenu, rvSearchResult, tvCancel);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message; for an id that Resources does not know, it throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
