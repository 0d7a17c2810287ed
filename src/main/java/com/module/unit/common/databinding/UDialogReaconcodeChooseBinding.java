/*
 * Binds the views of the u_dialog_reaconcode_choose layout to typed final fields, so callers reach
 * them without repeated lookups. The inflate overloads create the layout from its resource and
 * pass the root to bind. bind resolves each child by id and builds the instance. bind can also be
 * called directly on a root that was inflated elsewhere. Every field is set once in the private
 * constructor, so one instance stays tied to one view tree.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.common.R;

public final class UDialogReaconcodeChooseBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llRankContainer;

  @NonNull
  public final LinearLayout llRankItemContainer;

  @NonNull
  public final LinearLayout llReasonContainer;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvContinueBook;

  @NonNull
  public final TextView tvRankTitle;

  private UDialogReaconcodeChooseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReason, @NonNull ImageView ivOther, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llRankContainer,
      @NonNull LinearLayout llRankItemContainer, @NonNull LinearLayout llReasonContainer,
      @NonNull RecyclerView rvContainer, @NonNull NestedScrollView slContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvCancle,
      @NonNull TextView tvContinueBook, @NonNull TextView tvRankTitle) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.ivOther = ivOther;
    this.llContainer = llContainer;
    this.llOther = llOther;
    this.llRankContainer = llRankContainer;
    this.llRankItemContainer = llRankItemContainer;
    this.llReasonContainer = llReasonContainer;
    this.rvContainer = rvContainer;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvCancle = tvCancle;
    this.tvContinueBook = tvContinueBook;
    this.tvRankTitle = tvRankTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogReaconcodeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogReaconcodeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so the parent only supplies layout params here and
    // attaching happens on the next lines through addView. When attachToParent is true the parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.u_dialog_reaconcode_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogReaconcodeChooseBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends in an
    // exception naming its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break;
    // reaching the return inside it means every lookup succeeded.
    missingId: {
      // id is updated before every lookup, so after a break it still holds the id that was not
      // found.
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      // The cast runs while later ids are still unchecked, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_rank_container;
      LinearLayout llRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRankContainer == null) {
        break missingId;
      }

      id = R.id.ll_rank_item_container;
      LinearLayout llRankItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRankItemContainer == null) {
        break missingId;
      }

      id = R.id.ll_reason_container;
      LinearLayout llReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReasonContainer == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_continue_book;
      TextView tvContinueBook = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueBook == null) {
        break missingId;
      }

      id = R.id.tv_rank_title;
      TextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle == null) {
        break missingId;
      }

      return new UDialogReaconcodeChooseBinding((LinearLayout) rootView, etReason, ivOther,
          llContainer, llOther, llRankContainer, llRankItemContainer, llReasonContainer, rvContainer,
          slContainer, topBarContainer, tvCancle, tvContinueBook, tvRankTitle);
    }
    // Turns the failed numeric id into its full resource name in package:type/entry form. For
    // example, a missing tv_rank_title gives a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown without any null being dereferenced; a mismatch between layout and binding reaches
    // callers as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
