/*
 * Binds R.layout.u_view_travel_rank_item, a LinearLayout root with six required children including
 * a RecyclerView, to final fields. inflate creates the root, adds it to a parent on request, and
 * passes it to bind. bind looks the children up in a fixed order and constructs the binding only
 * when all six are present; otherwise it throws naming the first missing id. Callers use getRoot
 * for the item container and the fields for its parts.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class UViewTravelRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llRankTitle;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPsg;

  /**
   * Plain View type, so any view class under v_line is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * Private; reached only from bind once all six lookups have succeeded.
   */
  private UViewTravelRankItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull LinearLayout llRankTitle, @NonNull RecyclerView rvRank, @NonNull TextView tvName,
      @NonNull TextView tvPsg, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llRankTitle = llRankTitle;
    this.rvRank = rvRank;
    this.tvName = tvName;
    this.tvPsg = tvPsg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewTravelRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewTravelRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView below attaches the root, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.u_view_travel_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewTravelRankItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.iv_right;
      // The assignment casts to ImageView; another class under iv_right throws ClassCastException
      // instead of the missing-id error.
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_rank_title;
      LinearLayout llRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRankTitle == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_psg;
      TextView tvPsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPsg == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException.
      return new UViewTravelRankItemBinding((LinearLayout) rootView, ivRight, llRankTitle, rvRank,
          tvName, tvPsg, vLine);
    }
    // Lookups stop at the first gap: with rv_rank and v_line both absent, the message names
    // rv_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
