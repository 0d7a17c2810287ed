/*
 * Wraps a dialog layout rooted in a RelativeLayout with six required children: three
 * LinearLayouts, a TitleBar and two TextViews. The inflate overloads create the tree and pass the
 * root to bind, which can also take a root built elsewhere. bind looks each child up by id in
 * field order and constructs the binding only after all six are found. If any is missing, it
 * throws an exception naming the first absent id.
 */
package com.module.unit.melvelin.databinding;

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
import com.module.unit.melvelin.R;

public final class UDialogTravelRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three LinearLayout fields share one type, as do the two TextView fields. Only the
   * positional order of constructor arguments ties each found view to its field.
   */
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

  /**
   * Parameter order must stay in step with the call at the end of bind. Two same-typed arguments
   * in the wrong place would compile and swap the fields.
   */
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
    // With attachToRoot false the inflater returns the layout's own root, and parent only provides
    // layout params. Attachment is the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.u_dialog_travel_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogTravelRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so breaking out of this block leaves it at the first child
    // not found. The remaining children are not searched.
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

      // Reached only after all six lookups succeed; the RelativeLayout cast throws
      // ClassCastException for a root of another class.
      return new UDialogTravelRankBinding((RelativeLayout) rootView, llRankContainer,
          llRemarkContainer, llRemarkItemContainer, topBarContainer, tvRankRemarks, tvRemarkName);
    }
    // For example, if the three LinearLayouts are found but top_bar_container is not, id holds
    // R.id.top_bar_container and its package:type/entry name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
