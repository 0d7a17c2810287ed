/*
 * View binding for mine_acty_trip_bind_person: a LinearLayout root with a nested dialog binding, a
 * swipe-refresh container, a RecyclerView and a title bar. inflate produces the root, and bind
 * resolves the four children in order. bind returns the holder only when all four exist; otherwise
 * it throws a NullPointerException carrying the resource name of the first missing one.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.mine.R;

public final class MineActyTripBindPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the ll_dialog include in CoreDialogMyBinding, so its inner views are reached through
   * this field.
   */
  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPersonBind;

  @NonNull
  public final TitleBar topBarContainer;

  /**
   * Reached only through bind, which ensures every argument is non-null.
   */
  private MineActyTripBindPersonBinding(@NonNull LinearLayout rootView,
      @NonNull CoreDialogMyBinding llDialog, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvPersonBind, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.refreshLayout = refreshLayout;
    this.rvPersonBind = rvPersonBind;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActyTripBindPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the returned root is detached and its root layout
    // attributes are not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActyTripBindPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled after inflation rather than by the inflater, which is why false is
    // passed here.
    View root = inflater.inflate(R.layout.mine_acty_trip_bind_person, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActyTripBindPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order; the first null ends the block and leaves its id in id.
    missingId: {
      id = R.id.ll_dialog;
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // Binding the include can itself throw if one of its own required views is absent.
      CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_person_bind;
      RecyclerView rvPersonBind = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonBind == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new MineActyTripBindPersonBinding((LinearLayout) rootView, binding_llDialog,
          refreshLayout, rvPersonBind, topBarContainer);
    }
    // Runs only after a break out of the block above; a full set of lookups returns before
    // reaching it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
