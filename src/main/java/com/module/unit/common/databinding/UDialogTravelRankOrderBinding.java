/*
 * Binds the views of the u_dialog_travel_rank_order layout to typed fields under a LinearLayout
 * root: a RecyclerView, a MyTabLayout, a TitleBar and a reason TextView. inflate creates the tree
 * and delegates to bind. bind finds each view under the root and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.module.unit.common.R;

public final class UDialogTravelRankOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final MyTabLayout tlTabs;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvReason;

  private UDialogTravelRankOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRank, @NonNull MyTabLayout tlTabs,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.rvRank = rvRank;
    this.tlTabs = tlTabs;
    this.topBarContainer = topBarContainer;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogTravelRankOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogTravelRankOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attachment happens through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.u_dialog_travel_rank_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogTravelRankOrderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID of the current lookup, so on a break it still holds the missing one. For
    // example, it holds R.id.tl_tabs if the RecyclerView was found but the tab layout was not.
    missingId: {
      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The root must be a LinearLayout, the type getRoot returns; any other root type throws
      // ClassCastException here.
      return new UDialogTravelRankOrderBinding((LinearLayout) rootView, rvRank, tlTabs,
          topBarContainer, tvReason);
    }
    // This point is reached only through a break, so id is always a required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
