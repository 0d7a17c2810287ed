/*
 * Binds the p_dialog_station layout, whose root is a RelativeLayout holding a station
 * RecyclerView, a no-result LinearLayout, a title bar and an included loading view. inflate builds
 * the tree and hands its root to bind. bind resolves four ids in order and wraps the ll_dialog
 * view in a CoreViewLoadingBinding. It then either returns the binding or throws naming the first
 * missing id.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.lib.app.core.databinding.CoreViewLoadingBinding;
import com.module.person.melvelin.R;

public final class PDialogStationBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind, so getRoot returns it without a cast at call
   * sites.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoreViewLoadingBinding llDialog;

  @NonNull
  public final LinearLayout llSearchNoResult;

  @NonNull
  public final RecyclerView rvStation;

  @NonNull
  public final TitleBar topBarContainer;

  private PDialogStationBinding(@NonNull RelativeLayout rootView,
      @NonNull CoreViewLoadingBinding llDialog, @NonNull LinearLayout llSearchNoResult,
      @NonNull RecyclerView rvStation, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.llSearchNoResult = llSearchNoResult;
    this.rvStation = rvStation;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PDialogStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p_dialog_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogStationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      // ll_dialog is checked first here, so a layout missing both it and rv_station reports
      // ll_dialog.
      id = R.id.ll_dialog;
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // The nested binding is created before the other three lookups run, so an exception from
      // CoreViewLoadingBinding.bind comes ahead of any later missing id.
      CoreViewLoadingBinding binding_llDialog = CoreViewLoadingBinding.bind(llDialog);

      id = R.id.ll_search_no_result;
      LinearLayout llSearchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchNoResult == null) {
        break missingId;
      }

      id = R.id.rv_station;
      RecyclerView rvStation = ViewBindings.findChildViewById(rootView, id);
      if (rvStation == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even after every
      // lookup has succeeded.
      return new PDialogStationBinding((RelativeLayout) rootView, binding_llDialog, llSearchNoResult,
          rvStation, topBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
