/*
 * Binds the m_fragment_mg_rc layout, whose root is a SwipeRefreshLayout around a RecyclerView and
 * a notice TextView. inflate reads the layout and passes its root to bind. bind checks the two
 * children by id and throws a NullPointerException naming the first one missing.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.manage.R;

public final class MFragmentMgRcBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Same object as rootView: the layout's root is the refresh layout itself, so bind takes it by
   * cast rather than by lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFlightRank;

  @NonNull
  public final TextView tvNotice;

  private MFragmentMgRcBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvFlightRank,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvFlightRank = rvFlightRank;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MFragmentMgRcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MFragmentMgRcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below so the layout's root is what gets bound;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.m_fragment_mg_rc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MFragmentMgRcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast needs the root to be a SwipeRefreshLayout; otherwise it throws ClassCastException
      // before any child lookup runs.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // Checked before tv_notice, so if both are absent the error names rv_flight_rank.
      id = R.id.rv_flight_rank;
      RecyclerView rvFlightRank = ViewBindings.findChildViewById(rootView, id);
      if (rvFlightRank == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new MFragmentMgRcBinding((SwipeRefreshLayout) rootView, refreshLayout, rvFlightRank,
          tvNotice);
    }
    // Reached only through a break, with id holding the first id that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
