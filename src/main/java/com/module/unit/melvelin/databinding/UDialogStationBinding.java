/*
 * Wraps a dialog layout rooted in a RelativeLayout with four required members: a nested core
 * dialog binding, a LinearLayout, a RecyclerView and a TitleBar. inflate builds the tree and
 * passes its root to bind. bind finds each child by id, wraps the R.id.ll_dialog view in its own
 * binding, and constructs this object only if every lookup succeeds.
 */
package com.module.unit.melvelin.databinding;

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
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.melvelin.R;

public final class UDialogStationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding, not a view: it is produced by CoreDialogMyBinding.bind from the child at
   * R.id.ll_dialog.
   */
  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final LinearLayout llSearchNoResult;

  @NonNull
  public final RecyclerView rvStation;

  @NonNull
  public final TitleBar topBarContainer;

  private UDialogStationBinding(@NonNull RelativeLayout rootView,
      @NonNull CoreDialogMyBinding llDialog, @NonNull LinearLayout llSearchNoResult,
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
  public static UDialogStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the inflated root comes back and goes to bind. When
    // attachToParent is true, the manual addView requires a non-null parent.
    View root = inflater.inflate(R.layout.u_dialog_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogStationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nested binding is created first, so its bind runs even when a later lookup such as
    // rv_station fails and the exception is thrown.
    missingId: {
      id = R.id.ll_dialog;
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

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

      // All four children exist at this point; the cast throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new UDialogStationBinding((RelativeLayout) rootView, binding_llDialog,
          llSearchNoResult, rvStation, topBarContainer);
    }
    // For example, with ll_dialog and ll_search_no_result found but rv_station missing, id is
    // R.id.rv_station and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
