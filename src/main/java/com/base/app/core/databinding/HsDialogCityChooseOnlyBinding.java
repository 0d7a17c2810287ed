/*
 * Binds the hs_dialog_city_choose_only layout: a RelativeLayout root holding a title bar, a search
 * field with its cancel text, two city lists, an empty-state view and an included loading area.
 * Either inflate overload builds the tree from that layout and hands the root to bind, which finds
 * each required child by ID and passes them to the private constructor. The included loading area
 * is exposed not as a view but as a nested CoreViewLoadingBinding, bound from the view found under
 * ll_dialog. Any missing child makes bind throw a NullPointerException naming its ID.
 */
package com.base.app.core.databinding;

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

import com.base.app.core.R;
import com.custom.widget.bar.TitleBar;
import com.custom.widget.empty.NullView;
import com.custom.widget.text.MyEditView;
import com.lib.app.core.databinding.CoreViewLoadingBinding;

public final class HsDialogCityChooseOnlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyEditView etSearch;

  /**
   * A nested binding built by CoreViewLoadingBinding.bind from the view under ll_dialog, kept
   * instead of that view itself.
   */
  @NonNull
  public final CoreViewLoadingBinding llDialog;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final LinearLayout llSearchStart;

  @NonNull
  public final NullView nullView;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvSearchCity;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvSearchCancel;

  private HsDialogCityChooseOnlyBinding(@NonNull RelativeLayout rootView,
      @NonNull MyEditView etSearch, @NonNull CoreViewLoadingBinding llDialog,
      @NonNull LinearLayout llSearchContainer, @NonNull LinearLayout llSearchStart,
      @NonNull NullView nullView, @NonNull RecyclerView rvCity, @NonNull RecyclerView rvSearchCity,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llDialog = llDialog;
    this.llSearchContainer = llSearchContainer;
    this.llSearchStart = llSearchStart;
    this.nullView = nullView;
    this.rvCity = rvCity;
    this.rvSearchCity = rvSearchCity;
    this.topBarContainer = topBarContainer;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsDialogCityChooseOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsDialogCityChooseOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false and addView below does the attaching, so layout params still come from
    // the parent; passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.hs_dialog_city_choose_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsDialogCityChooseOnlyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Views are looked up in field order and the first null ends the block. For example, with
    // et_search present but ll_dialog absent, the message names ll_dialog.
    missingId: {
      id = R.id.et_search;
      MyEditView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      // Found as a plain View because only its nested binding is kept; this lookup only checks
      // that ll_dialog exists.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // Runs only after ll_dialog is found. Any exception thrown by this nested bind propagates
      // out of this method unchanged, bypassing the message below.
      CoreViewLoadingBinding llDialogBinding = CoreViewLoadingBinding.bind(llDialog);

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_start;
      LinearLayout llSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (llSearchStart == null) {
        break missingId;
      }

      id = R.id.null_view;
      NullView nullView = ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_search_city;
      RecyclerView rvSearchCity = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchCity == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and it happens only after every lookup has
      // succeeded.
      return new HsDialogCityChooseOnlyBinding((RelativeLayout) rootView, etSearch, llDialogBinding,
          llSearchContainer, llSearchStart, nullView, rvCity, rvSearchCity, topBarContainer,
          tvSearchCancel);
    }
    // id holds the ID of the lookup that broke out, converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
