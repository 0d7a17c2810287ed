/*
 * Binds the u_dialog_exclusive_consultant layout to a LinearLayout root, a RecyclerView and a
 * TitleBar. bind checks the two children by id and throws, naming the first missing one; the root
 * needs no lookup.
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

public final class UDialogExclusiveConsultantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRankContainer;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TitleBar topBarContainer;

  private UDialogExclusiveConsultantBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRankContainer, @NonNull RecyclerView rvContainer,
      @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.llRankContainer = llRankContainer;
    this.rvContainer = rvContainer;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogExclusiveConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogExclusiveConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.u_dialog_exclusive_consultant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogExclusiveConsultantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llRankContainer is the root itself, not a child, so it and rootView refer to the same
      // LinearLayout; a root of another type throws ClassCastException here.
      LinearLayout llRankContainer = (LinearLayout) rootView;

      // id is first assigned here; both breaks below come after an assignment, so the error
      // message always has a real id.
      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      return new UDialogExclusiveConsultantBinding((LinearLayout) rootView, llRankContainer,
          rvContainer, topBarContainer);
    }
    // Reached only when one of the two child lookups fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
