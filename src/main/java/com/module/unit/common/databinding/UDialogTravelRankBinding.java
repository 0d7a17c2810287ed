/*
 * Binds the views of the u_dialog_travel_rank layout to typed fields under a RelativeLayout root:
 * three LinearLayout containers, a TitleBar and two TextViews. Both inflate overloads end in bind,
 * which can also be called on a view tree inflated elsewhere. bind searches the descendants of the
 * root in a fixed order. It either returns a fully populated binding or throws on the first
 * missing ID, so a binding it returns never holds a null view.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.common.R;

public final class UDialogTravelRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRankContainer;

  @NonNull
  public final LinearLayout llRemarkContainer;

  @NonNull
  public final LinearLayout llRemarkItemContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvRankRemarks;

  @NonNull
  public final TextView tvRemarkName;

  private UDialogTravelRankBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRankContainer, @NonNull LinearLayout llRemarkContainer,
      @NonNull LinearLayout llRemarkItemContainer, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvRankRemarks, @NonNull TextView tvRemarkName) {
    this.rootView = rootView;
    this.llRankContainer = llRankContainer;
    this.llRemarkContainer = llRemarkContainer;
    this.llRemarkItemContainer = llRemarkItemContainer;
    this.topBarContainer = topBarContainer;
    this.tvRankRemarks = tvRankRemarks;
    this.tvRemarkName = tvRemarkName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogTravelRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogTravelRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so one path serves both attached and detached use. The
    // inflater still receives parent so it can compute layout params.
    View root = inflater.inflate(R.layout.u_dialog_travel_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogTravelRankBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if ll_rank_container
    // exists but ll_remark_container does not, id is R.id.ll_remark_container when the break
    // fires, and the later views are never searched.
    missingId: {
      id = R.id.ll_rank_container;
      LinearLayout llRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRankContainer == null) {
        break missingId;
      }

      id = R.id.ll_remark_container;
      LinearLayout llRemarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRemarkContainer == null) {
        break missingId;
      }

      id = R.id.ll_remark_item_container;
      LinearLayout llRemarkItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRemarkItemContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_rank_remarks;
      TextView tvRankRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRankRemarks == null) {
        break missingId;
      }

      id = R.id.tv_remark_name;
      TextView tvRemarkName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new UDialogTravelRankBinding((RelativeLayout) rootView, llRankContainer,
          llRemarkContainer, llRemarkItemContainer, topBarContainer, tvRankRemarks, tvRemarkName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
