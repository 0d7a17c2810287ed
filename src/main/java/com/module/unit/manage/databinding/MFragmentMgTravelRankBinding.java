/*
 * Binds the m_fragment_mg_travel_rank layout: a SwipeRefreshLayout root holding a RecyclerView and
 * a description TextView. The inflate overloads read the layout and delegate to bind, which takes
 * the root as the refresh layout and resolves the two children by id. The constructor runs only
 * after both are found; otherwise a NullPointerException naming the missing id is thrown.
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

/**
 * 出行排行
 */
public final class MFragmentMgTravelRankBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Refers to the root itself, not a child; this field and rootView hold one object.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvRankDesc;

  private MFragmentMgTravelRankBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvRank,
      @NonNull TextView tvRankDesc) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvRank = rvRank;
    this.tvRankDesc = tvRankDesc;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MFragmentMgTravelRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view tree, leaving its placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MFragmentMgTravelRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.m_fragment_mg_travel_rank, parent, false);
    // A true attachToParent with a null parent fails on this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MFragmentMgTravelRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A root that is not a SwipeRefreshLayout makes this cast throw ClassCastException, separate
      // from the missing-view path.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      // Looked up second, so it is reported only when rv_rank was found.
      id = R.id.tv_rank_desc;
      TextView tvRankDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDesc == null) {
        break missingId;
      }

      return new MFragmentMgTravelRankBinding((SwipeRefreshLayout) rootView, refreshLayout, rvRank,
          tvRankDesc);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
