/*
 * Provides typed access to the views of the dialog_station layout, whose root is a RelativeLayout.
 * inflate builds the tree and passes it to bind, which finds four children by id in order. One of
 * them, ll_dialog, is not stored as a plain view. It is handed to CoreDialogMyBinding.bind, and
 * the nested binding that results is kept instead. bind returns an instance only if all four are
 * found; otherwise it throws with the missing id.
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

public final class DialogStationBinding implements ViewBinding {
  /**
   * Root typed as RelativeLayout; bind casts to it, so a layout with any other root type fails at
   * construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included part of the layout, not a view. Its own views are reached
   * through it.
   */
  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final LinearLayout llSearchNoResult;

  @NonNull
  public final RecyclerView rvStation;

  @NonNull
  public final TitleBar topBarContainer;

  private DialogStationBinding(@NonNull RelativeLayout rootView,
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
  public static DialogStationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are ignored until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStationBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_dialog;
      // Looked up as a plain View because it is only passed to the nested binding, which applies
      // its own types.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // Built before the remaining lookups. Any exception from this call is not caught here and
      // goes straight to the caller.
      CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

      // If ll_dialog was present but this view is absent, the nested binding is discarded and the
      // message names ll_search_no_result.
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

      // Reached only after all four lookups succeed; the root must be a RelativeLayout for this
      // cast.
      return new DialogStationBinding((RelativeLayout) rootView, binding_llDialog, llSearchNoResult,
          rvStation, topBarContainer);
    }
    // id is the one whose lookup returned null, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
